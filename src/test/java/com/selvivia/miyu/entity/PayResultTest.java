/*
 * Checks that PayResult, built from a result map, returns its resultStatus and result values as
 * given, with an empty result staying an empty string.
 */
package com.selvivia.miyu.entity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class PayResultTest {

    @Test
    public void readsTheStatusAndResultOfAnUnpaidAnswer() {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "4000");
        answer.put("result", "");
        PayResult result = new PayResult(answer);
        assertEquals("4000", result.getResultStatus());
        assertEquals("", result.getResult());
    }
}
