/*
 * Base presenter that holds a weak reference to its view, a model built on each attach, and a
 * composite of Rx subscriptions. attachView must run before getView returns anything, and
 * detachView drops the view and cancels the tracked subscriptions. The subscriber helpers put work
 * on the io scheduler and pass the resulting disposable to addDisposable. createBody turns a
 * parameter map into a JSON request body.
 */
package com.selvivia.miyu.base;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class BasePresenter<T, E> {
    protected E mModel;
    private WeakReference<T> mViewRef;
    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * 防止内存泄露
     */
    public void attachView(T view) {
        mViewRef = new WeakReference<T>(view);
        mModel = createModel();
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }

        //解除订阅
        if (disposable != null && !disposable.isDisposed()) {
            disposable.clear();
            // attachView does not recreate the composite, so after a detach addDisposable silently
            // ignores new subscriptions.
            disposable = null;
        }
    }

    protected abstract E createModel();

    public void addDisposable(Disposable subscription) {
        if (disposable != null && subscription != null) {
            disposable.add(subscription);
        }
    }

    public <T> void addSubscriber(Observable<T> observable, BaseSubscriber<T> subscriber) {
        addDisposable(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(throwable -> null)
                .subscribeWith(subscriber));
    }

    /**
     * There is no observeOn here, so the subscriber's callbacks run on whatever thread emits, and
     * they must not touch views.
     */
    public <T> void addBackSubscriber(Observable<T> observable, BaseSubscriber<T> subscriber) {
        addDisposable(observable.subscribeOn(Schedulers.io())
                .subscribeWith(subscriber));
    }

    /**
     * Returns null before attach, after detach, or once the view has been collected, so callers
     * must check the result before using it.
     */
    public T getView() {
        if (mViewRef != null) {
            return mViewRef.get();
        } else {
            return null;
        }
    }

    public RequestBody createBody(HashMap mParams) {
        Gson gson = new Gson();
        String strEntity = gson.toJson(mParams);
        // The whole map is written as one JSON object; for example, a map with key a and value 1
        // becomes the body {"a":1}.
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
    }
}
