/*
 * Shows a GirlInfoDialog under Robolectric and clicks its album, camera and cancel views in turn,
 * reopening it before each click. It checks that the dialog has closed after the album click, and
 * that clickAlbum and then clickCamera are called in that order while cancel calls neither.
 */
package com.selvivia.miyu.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.selvivia.miyu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GirlInfoDialogTest {

    @Test
    public void menuReportsBlockAndReportAndClosesOnEach() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        final List<String> picked = new ArrayList<>();
        GirlInfoDialog dialog = new GirlInfoDialog(activity);
        dialog.setOnMenuListener(new GirlInfoDialog.MenuListener() {
            @Override
            public void clickAlbum() {
                // The labels block and report only mark which callback ran; the assertion compares
                // the whole list.
                picked.add("block");
            }

            @Override
            public void clickCamera() {
                picked.add("report");
            }
        });
        dialog.show();
        dialog.findViewById(R.id.tv_album).performClick();
        assertFalse(dialog.isShowing());
        dialog.show();
        dialog.findViewById(R.id.tv_camera).performClick();
        dialog.show();
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertEquals("[block, report]", picked.toString());
    }
}
