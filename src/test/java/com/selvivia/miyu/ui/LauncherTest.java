/*
 * Opens LoginSelectActivity, records its visible texts and a PNG of its window, then checks where
 * each of its three buttons leads. The texts come from a depth-first walk of the view tree. The
 * screenshot is the decor view drawn onto a bitmap, which relies on the native graphics mode set
 * on the class.
 */
package com.selvivia.miyu.ui;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvivia.miyu.R;
import com.selvivia.miyu.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: the manifest's launcher screen against the server stand-in. It prints the texts on
 * the screen and saves target/screenshots/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void opensOnLoginRegisterOrLookAroundFirst() throws Exception {
        LoginSelectActivity activity = Robolectric.buildActivity(LoginSelectActivity.class).setup().get();
        List<String> texts = new ArrayList<>();
        // Walks the view tree from the decor view, so texts from every visible layer are gathered
        // in tree order.
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("Screen texts: " + texts);
        File shot = new File("target/screenshots/launcher.png");
        // mkdirs creates target/screenshots if needed, because the output stream cannot create
        // missing folders.
        shot.getParentFile().mkdirs();
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + shot.getAbsolutePath());

        ServerRule.click(activity.findViewById(R.id.tv_loginselect_activity_login));
        // Each click is followed by next with the expected activity class: the view with id
        // tv_loginselect_activity_login leads to RegisterActivity, and
        // tv_loginselect_activity_register leads to LoginActivity.
        ServerRule.next(activity, RegisterActivity.class);
        ServerRule.click(activity.findViewById(R.id.tv_loginselect_activity_register));
        ServerRule.next(activity, LoginActivity.class);
        ServerRule.click(activity.findViewById(R.id.tv_loginselect_activity_xgg));
        // The look-around choice passes type 1 to SexSelectActivity.
        assertEquals("1", ServerRule.next(activity, SexSelectActivity.class).getIntent().getStringExtra("type"));
    }

    private static void collect(View view, List<String> texts) {
        // A text counts only if it is non-empty and isShown, which also excludes views whose
        // ancestors are hidden.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
