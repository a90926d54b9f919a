/*
 * Checks that TimeTool.getConversationTime shows a time one year back as the same text
 * TimeTool.formatDate gives with "MM/dd/yy", and a time one day back as "Yesterday".
 */
package com.selvivia.miyu.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;

public class TimeToolTest {

    @Test
    public void aConversationTimeCountsTheYear() {
        Calendar yearAgo = Calendar.getInstance();
        yearAgo.add(Calendar.YEAR, -1);
        assertEquals(TimeTool.formatDate(yearAgo.getTimeInMillis(), "MM/dd/yy"), TimeTool.getConversationTime(yearAgo.getTimeInMillis()));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals("Yesterday", TimeTool.getConversationTime(yesterday.getTimeInMillis()));
    }
}
