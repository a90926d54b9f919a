/*
 * Hosts two child fragments in the R.id.vp_center_fragment container and switches between them by
 * hiding and showing rather than replacing, so each keeps its state. initViews builds the fragment
 * list and adds the first fragment. onViewClicked handles two tab labels and a filter label,
 * restyles the tabs and calls setIndexSelected, which owns mIndex, the index of the visible
 * fragment. Clicks on the second tab and on the filter label are first checked with
 * SpHelper.isLogin; when that returns true, a shared TextHintDialog is shown instead, and it can
 * send the user to LoginSelectActivity.
 */
package com.selvivia.miyu.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivia.miyu.R;
import com.selvivia.miyu.adapter.FragmentPagerAdapter;
import com.selvivia.miyu.base.BaseFragment;
import com.selvivia.miyu.utils.SpHelper;
import com.selvivia.miyu.widgets.TextHintDialog;

import java.util.ArrayList;

public class CenterlistFragment extends BaseFragment {
    @BindView(R.id.tv_center_fragment_tuijian)
    TextView tv_Tuijian;
    @BindView(R.id.tv_center_fragment_guanzhu)
    TextView tv_Guanzhu;
    @BindView(R.id.view_center_tuijian)
    View view_Tuijian;
    @BindView(R.id.view_center_guanzhu)
    View view_Guanzhu;

    /**
     * Index into fragments of the visible child; it starts at 0, which matches the fragment added
     * directly in initViews.
     */
    private int mIndex;
    private TuiJianDongTaiFragment tuiJianDongTaiFragment;
    private GuanZhuDongTaiFragment guanZhuDongTaiFragment;
    private TextHintDialog textHintDialog;
    /**
     * Order matters: position 0 holds the TuiJianDongTaiFragment and position 1 the
     * GuanZhuDongTaiFragment, which are the indexes onViewClicked passes.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    private String[] titles = {"推荐", "关注"};
    private FragmentPagerAdapter pagerAdapter;

    public CenterlistFragment() {

    }

    @Override
    protected int createLayout() {
        return R.layout.center_fragment;
    }

    @Override
    public void initViews() {
        super.initViews();

        // One dialog instance is reused; each guarded click sets its texts, colors and listener
        // again before showing it.
        textHintDialog = new TextHintDialog(getActivity());


        tuiJianDongTaiFragment = new TuiJianDongTaiFragment();
        guanZhuDongTaiFragment = new GuanZhuDongTaiFragment();
        fragments.add(tuiJianDongTaiFragment);
        fragments.add(guanZhuDongTaiFragment);
        // The first fragment is added here directly because setIndexSelected(0) below returns at
        // once while mIndex is still 0.
        getChildFragmentManager().beginTransaction().add(R.id.vp_center_fragment, tuiJianDongTaiFragment).commit();
        setIndexSelected(0);
    }


    /**
     * Shows fragments.get(index) and hides the current one in one transaction, adding the target
     * to the container on first use; a call with the current index does nothing.
     */
    private void setIndexSelected(int index) {
        if (mIndex == index) {
            return;
        }
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // Animation direction follows the move: going from 1 to 0 uses slide_right_in for the
        // entering fragment and slide_left_out for the leaving one, while going from 0 to 1 uses
        // slide_left_in and slide_right_out; the last two arguments are fixed pop animations.
        ft.setCustomAnimations(
                mIndex > index ? R.anim.jxgoo_slide_right_in : R.anim.jxgoo_slide_left_in,
                mIndex > index ? R.anim.jxgoo_slide_left_out : R.anim.jxgoo_slide_right_out,
                R.anim.jxgoo_slide_left_in,
                R.anim.jxgoo_slide_right_out
        );

        // The fragment is hidden, not removed, so it stays added and its views and state survive
        // the switch.
        ft.hide(fragments.get(mIndex));
        if (!fragments.get(index).isAdded()) {
            ft.add(R.id.vp_center_fragment, fragments.get(index)).show(fragments.get(index));
        } else {
            ft.show(fragments.get(index));
        }

        ft.commit();
        // mIndex is updated only after the hide above has used the old index; commit schedules the
        // transaction rather than running it immediately.
        mIndex = index;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv_center_fragment_tuijian, R.id.tv_center_fragment_guanzhu, R.id.tv_center_fragment_saixuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_center_fragment_guanzhu:
                //关注
                if (SpHelper.isLogin(getActivity())) {
                    textHintDialog.hideTitleText()
                            .setContentText("请先注册/登录您的账号，再使用此功能.")
                            .setLeftBtnText("暂时不").setLeftBtnTextColor(getResources().getColor(R.color.color_000000))
                            .setRightBtnText("去登陆").setRightBtnTextColor(getResources().getColor(R.color.c_fa))
                            .setContentTextColor(getResources().getColor(R.color.color_000000))
                            .setTitleTextColor(getResources().getColor(R.color.color_000000))
                            .setOnClickListener(new TextHintDialog.OnClickListener() {
                                @Override
                                public void leftBtnClick() {
                                    textHintDialog.dismiss();
                                }

                                @Override
                                public void rightBtnClick() {
                                    // Opens LoginSelectActivity and then finishes the host
                                    // activity, which takes this fragment down with it.
                                    startActivity(LoginSelectActivity.class);
                                    textHintDialog.dismiss();
                                    getActivity().finish();
                                }
                            }).show();
                    return;
                }
                setIndexSelected(1);
                // The selected tab's text gets color_000000 and the other gets color_666666; the
                // other tab's underline is set INVISIBLE rather than GONE, so it keeps its layout
                // space and the labels do not shift.
                tv_Guanzhu.setTextColor(getActivity().getResources().getColor(R.color.color_000000));
                tv_Tuijian.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
                view_Guanzhu.setVisibility(View.VISIBLE);
                view_Tuijian.setVisibility(View.INVISIBLE);
                break;

            case R.id.tv_center_fragment_tuijian:
                //推荐
                setIndexSelected(0);
                tv_Guanzhu.setTextColor(getActivity().getResources().getColor(R.color.color_666666));
                tv_Tuijian.setTextColor(getActivity().getResources().getColor(R.color.color_000000));
                view_Tuijian.setVisibility(View.VISIBLE);
                view_Guanzhu.setVisibility(View.INVISIBLE);
                break;

            case R.id.tv_center_fragment_saixuan:
                // Same check and dialog as the tv_center_fragment_guanzhu case, placed before the
                // filter screen opens.
                if (SpHelper.isLogin(getActivity())) {
                    textHintDialog.hideTitleText()
                            .setContentText("请先注册/登录您的账号，再使用此功能.")
                            .setLeftBtnText("暂时不").setLeftBtnTextColor(getResources().getColor(R.color.color_000000))
                            .setRightBtnText("去登陆").setRightBtnTextColor(getResources().getColor(R.color.c_fa))
                            .setContentTextColor(getResources().getColor(R.color.color_000000))
                            .setTitleTextColor(getResources().getColor(R.color.color_000000))
                            .setOnClickListener(new TextHintDialog.OnClickListener() {
                                @Override
                                public void leftBtnClick() {
                                    textHintDialog.dismiss();
                                }

                                @Override
                                public void rightBtnClick() {
                                    startActivity(LoginSelectActivity.class);
                                    textHintDialog.dismiss();
                                    getActivity().finish();
                                }
                            }).show();
                    return;
                }
                //筛选
                Bundle bd = new Bundle();
                // SaiXuanActivity receives the index of the visible child, 0 or 1, under the key
                // "mIndex".
                bd.putInt("mIndex", mIndex);
                startActivity(SaiXuanActivity.class, bd);
                break;
        }
    }

}
