/*
 * Base for fragments that inflate createLayout, bind it with ButterKnife, and then call initViews.
 * Loading, toast and navigation calls are passed to the host, which must be a BaseActivity.
 * Requests started through addSubscriber are gathered in one CompositeDisposable and end when the
 * view is destroyed.
 */
package com.selvivia.miyu.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.selvivia.miyu.utils.ToastUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Inflates createLayout, binds it in onViewCreated, then runs initViews.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;
    /**
     * clear() is used rather than dispose(), so the same container accepts new requests when the
     * view is created again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(createLayout(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds against the inflated view, so bound fields are ready by the time initViews runs.
        unbinder = ButterKnife.bind(this, view);
        initViews();
    }

    protected abstract int createLayout();

    public void initViews() {
    }

    public void showToast(String msg) {
        // getActivity() is null once the fragment is detached.
        ToastUtil.showToast(getActivity(), msg);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * This cast and the ones below need a host that is a BaseActivity and still attached;
     * otherwise they throw.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        ((BaseActivity) getActivity()).startActivity(cls, bundle);
    }

    public void showBaseLoading(String msg) {
        ((BaseActivity) getActivity()).showBaseLoading(msg);
    }

    public void showBaseLoading(String msg, boolean touchOutside) {
        ((BaseActivity) getActivity()).showBaseLoading(msg, touchOutside);
    }

    public void hideBaseLoading() {
        ((BaseActivity) getActivity()).hideBaseLoading();
    }

    public <T> void addSubscriber(Observable<T> observable, BaseSubscriber<T> subscriber) {
        // Each subscription is kept so that onDestroyView can end it.
        disposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests still running for this view end with it.
        disposables.clear();
        // Clears the bound view fields of the view that is gone.
        unbinder.unbind();
    }
}
