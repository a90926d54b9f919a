/*
 * About screen that shows the app's installed version name.
 */
package com.selvivia.miyu.ui;

import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity;

/**
 * About the app: its version.
 */
public class GuanYuActivity extends BaseActivity {
    TextView tvGuanyuText;
    ImageView ivRight;

    @Override
    protected int createLayout() {
        return R.layout.activity_guanyu;
    }

    @Override
    public void initViews() {
        super.initViews();
        try {
            // The version is read from the package manager for this app's own package.
            tvGuanyuText.setText("当前版本 v" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, the text view keeps its layout text.
            e.printStackTrace();
        }
    }

    public void onViewClicked() {
        finish();
    }
}
