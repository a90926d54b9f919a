/*
 * Opens a CustomDatePicker limited to 1990-01-01 through 2020-12-31, sets the shown
 * DatePickerDialog to 8 March 1996 and confirms it, then checks that the timestamp passed back
 * formats as 1996-03-08. A second show with 1980-1-1, before the start of the range, is expected
 * to open on 1990.
 */
package com.selvivia.miyu.widgets.datepicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.selvivia.miyu.utils.TimeUntil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomDatePickerTest {
    private long picked;

    @Test
    public void callsBackTheChosenDayWithinTheRange() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        CustomDatePicker picker = new CustomDatePicker(activity, timestamp -> picked = timestamp,
                DateFormatUtils.str2Long("1990-01-01", false), DateFormatUtils.str2Long("2020-12-31", false));
        picker.show("1995-6-15");
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 2 is March.
        dialog.getDatePicker().updateDate(1996, 2, 8);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs anything the click left queued on the main looper before picked is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1996-03-08", TimeUntil.timeStampYMD(picked));

        picker.show("1980-1-1");
        dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(1990, dialog.getDatePicker().getYear());
    }
}
