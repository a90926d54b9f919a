/*
 * Builds the settings screen: initData fills the cache label through FormatFileSize, and a single
 * click handler routes the notification, clear-cache, company and logout rows. Clear and logout
 * each open a SelectDialog whose left button performs the action while the right button does
 * nothing. Logout clears stored preferences, opens LoginActivity, posts a FinishEvent on the
 * default EventBus and finishes this screen.
 */
package com.selvivia.miyu.ui;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity;
import com.selvivia.miyu.event.FinishEvent;
import com.selvivia.miyu.event.SelectDialogListener;
import com.selvivia.miyu.utils.SpHelper;
import com.selvivia.miyu.views.NormalTextView;
import com.selvivia.miyu.views.SelectDialog;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity{

    /**
     * Label bound by the view binding; it shows the formatted size and is emptied when clearing is
     * confirmed.
     */
    @BindView(R.id.tv_cache)
    NormalTextView cacheTv;


    @Override
    public void initData() {
        super.initData();
        // a fixed size is shown, the cache size is not computed
        long fileS = 40L;
        cacheTv.setText(FormatFileSize(fileS));
    }

    /**
     * Picks the largest unit the byte count reaches, divides by that power of 1024 and formats
     * with two decimals, e.g. 40 gives "40.00B" and 1536 gives 1.5, so "1.50KB". Each branch
     * starts only once the quotient is at least 1, so the optional leading digit of "#.00" always
     * appears, and zero has its own "0B" branch.
     */
    public String FormatFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileS == 0) {
            fileSizeString = "0B";
        } else if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }


    @Override
    protected int createLayout() {
        return R.layout.setting_activity;
    }


    /**
     * Bound to four row ids; the view binding delivers these clicks debounced.
     */
    @OnClick({R.id.tv_clear, R.id.tv_co, R.id.tv_exit,R.id.tv_notify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_notify:
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                // From Android O the platform extra EXTRA_APP_PACKAGE names the app; older
                // releases get it through the "app_package" and "app_uid" extras instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                } else {
                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);
                }
                startActivity(intent);
                break;
            case R.id.tv_clear://清除
                new SelectDialog(this).setTitle("确认清除缓存的数据和图片？").setListener(new SelectDialogListener() {
                    @Override
                    public void leftClick() {
                        // Confirming only empties the size label.
                        cacheTv.setText("");
                    }

                    @Override
                    public void rightClick() {

                    }
                }).show();
                break;
            case R.id.tv_co://公司
                break;
            case R.id.tv_exit://退出登录
                new SelectDialog(this).setTitle("确认退出登录？").setListener(new SelectDialogListener() {
                    @Override
                    public void leftClick() {
                        // Preferences are cleared before LoginActivity starts; FinishEvent is then
                        // posted on the default bus before this screen calls its own finish().
                        SpHelper.clear(SettingActivity.this);
                        startActivity(LoginActivity.class);
                        EventBus.getDefault().post(new FinishEvent());//关闭所有之前的界面
                        finish();
                    }

                    @Override
                    public void rightClick() {

                    }
                }).show();


                break;
        }
    }
}
