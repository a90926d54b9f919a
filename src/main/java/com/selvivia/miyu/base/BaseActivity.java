/*
 * Base for screens: it builds the content view in a fixed order, joins the EventBus for the life
 * of the screen, and offers toasts, a shared loading dialog, navigation and RxJava requests to its
 * subclasses.
 */
package com.selvivia.miyu.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.selvivia.miyu.event.FinishEvent;
import com.selvivia.miyu.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sets the layout from createLayout, binds it, then runs initViews and initData. Every screen
 * closes on FinishEvent, which logout posts to close all earlier screens.
 */
public abstract class BaseActivity extends FragmentActivity {
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife binds it, and the binding must be done
        // before initViews uses any bound field.
        setContentView(createLayout());
        unbinder = ButterKnife.bind(this);
        // Registration needs at least one @Subscribe method; onFinishEvent is that method for
        // every subclass.
        EventBus.getDefault().register(this);
        initViews();
        initData();
    }

    protected abstract int createLayout();

    public void initViews() {
    }

    public void initData() {
    }

    @Subscribe
    public void onFinishEvent(FinishEvent event) {
        finish();
    }

    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * A null bundle starts the screen without extras.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showBaseLoading(String msg) {
        showBaseLoading(msg, false);
    }

    public void showBaseLoading(String msg, boolean touchOutside) {
        // One dialog is created on first use and then reused; each call replaces its message and
        // touch-outside setting.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.setCanceledOnTouchOutside(touchOutside);
        loadingDialog.show();
    }

    public void hideBaseLoading() {
        // Does nothing when no dialog has been created or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public <T> void addSubscriber(Observable<T> observable, BaseSubscriber<T> subscriber) {
        // The request runs on the IO scheduler and the subscriber is called back on the main
        // thread, so it can touch views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog while the window still exists, before the activity is torn down.
        hideBaseLoading();
        // Undoes the registration from onCreate, so a later FinishEvent does not reach this
        // destroyed screen.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        super.onDestroy();
    }
}
