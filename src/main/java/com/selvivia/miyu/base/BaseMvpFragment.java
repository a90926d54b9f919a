/*
 * Base fragment that pairs each created view with a presenter and runs Rx requests tied to that
 * view. onViewCreated builds and attaches the presenter, addSubscriber tracks requests, and
 * onDestroyView cancels them and then detaches the presenter. The loading calls are forwarded to
 * the base fragment's own loading helpers.
 */
package com.selvivia.miyu.base;

import android.os.Bundle;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragment implements BaseView {
    public T mPresenter;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A new presenter is made each time the view is created, and it is attached before super
        // runs, so it already exists during BaseFragment's own onViewCreated. If createPresenter
        // returns null, nothing is attached and the detach step is skipped.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests still running for this view end with it.
        disposables.clear();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    protected abstract T createPresenter();

    @Override
    public <T> void addSubscriber(Observable<T> observable, BaseSubscriber<T> subscriber) {
        // Work runs on the io scheduler and callbacks run on the main thread. The method's T is
        // its own type parameter, separate from the presenter type.
        disposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber));
    }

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
