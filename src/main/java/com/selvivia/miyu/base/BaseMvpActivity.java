package com.selvivia.miyu.base;

import android.os.Bundle;

/**
 * Activities extending this get a presenter bound to their view for their whole life.
 */
public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity implements BaseView {
    public T mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is attached before the base setup, so initViews and initData can use it.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    protected abstract T createPresenter();

    @Override
    public void showLoading(String msg) {
        showBaseLoading(msg);
    }

    @Override
    public void showLoading(String msg, boolean touchOutside) {
        showBaseLoading(msg, touchOutside);
    }

    @Override
    public void hideLoading() {
        hideBaseLoading();
    }
}
