/*
 * Hosts four tab fragments in R.id.fl_replace under a bottom bar of four tabs, each an icon and a
 * label. initViews creates the prompt dialog and builds a FragmentHelper over the list from
 * getFragments, starting at index 0. A tab click calls checkFragment with that tab's index, which
 * asks the helper to show that fragment and restyles all four tabs so only the chosen one is
 * highlighted. The third and fourth tabs first check SpHelper.isLogin and, when it returns true,
 * show the prompt dialog instead of switching.
 */
package com.selvivia.miyu.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity;
import com.selvivia.miyu.helper.FragmentHelper;
import com.selvivia.miyu.utils.SpHelper;
import com.selvivia.miyu.widgets.TextHintDialog;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity {
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.tv_shopping)
    TextView tvShopping;
    @BindView(R.id.tv_my)
    TextView tvMy;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.iv_category)
    ImageView ivCategory;
    @BindView(R.id.iv_shopping)
    ImageView ivShopping;
    @BindView(R.id.iv_my)
    ImageView ivMy;
    private FragmentHelper fragmentHelper;
    private LoginModel loginModel;
    private TextHintDialog textHintDialog;

    private long mExitTime = 0;

    /**
     * 修改首页底部tabbar背景
     *
     * @param isSelect false图标背景
     */
    public void setHomeMenuBg(boolean isSelect) {
        // true picks R.mipmap.homeselect with R.color.main_color and false picks R.mipmap.home
        // with R.color.color_130; the other three tab setters follow the same pattern with their
        // own icons.
        ivHome.setImageResource(isSelect ? R.mipmap.homeselect : R.mipmap.home);
        tvHome.setTextColor(this.getResources().getColor(isSelect ? R.color.main_color : R.color.color_130));
    }

    /**
     * 修改第二页面底部tabbar背景
     *
     * @param isSelect false图标背景
     */
    public void setCategoryBg(boolean isSelect) {
        ivCategory.setImageResource(isSelect ? R.mipmap.vipselect : R.mipmap.vip);
        tvCategory.setTextColor(this.getResources().getColor(isSelect ? R.color.main_color : R.color.color_130));
    }

    /**
     * 修改第三页面底部tabbar背景
     *
     * @param isSelect false图标背景
     */
    public void setShoppingBg(boolean isSelect) {
        ivShopping.setImageResource(isSelect ? R.mipmap.jtselect : R.mipmap.jt);
        tvShopping.setTextColor(this.getResources().getColor(isSelect ? R.color.main_color : R.color.color_130));
    }

    /**
     * 修改第四页面底部tabbar背景
     *
     * @param isSelect false图标背景
     */
    public void setMyBg(boolean isSelect) {
        ivMy.setImageResource(isSelect ? R.mipmap.myselect : R.mipmap.my);
        tvMy.setTextColor(this.getResources().getColor(isSelect ? R.color.main_color : R.color.color_130));
    }

    /**
     * The order fixes the indices that checkFragment and the tab handler use, 0 to 3. Each call
     * creates new fragment instances, and initFragments is its only caller here.
     */
    public List<Fragment> getFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new HomeFragment());
        fragmentList.add(new CenterlistFragment());
        fragmentList.add(new ZiXunFragment());
        fragmentList.add(new MyFragment());
        return fragmentList;
    }

    public FragmentManager getMyFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The dialog exists before any tab click can reach onViewClicked, and the same instance is
        // reconfigured for each gated tab.
        textHintDialog = new TextHintDialog(this);
        initFragments();
        loginModel = new LoginModel();
    }


    /**
     * 初始化Fragment
     */
    public void initFragments() {
        // Built with the support FragmentManager, the four fragments, the container id from
        // getReplace, and index 0 as the first fragment shown.
        fragmentHelper = FragmentHelper.builder()
                .setFragmentManager(getMyFragmentManager())
                .setFragmentList(getFragments())
                .setReplace(getReplace())
                .setShowIndex(0)
                .build();
    }


    public void checkFragment(int position) {
        // Example: checkFragment(2) shows the third fragment, then calls setHomeMenuBg(false),
        // setCategoryBg(false), setShoppingBg(true) and setMyBg(false), so exactly one tab is
        // highlighted. For a position outside 0 to 3, no setter receives true.
        fragmentHelper.show(position);
        setHomeMenuBg(position == 0);
        setCategoryBg(position == 1);
        setShoppingBg(position == 2);
        setMyBg(position == 3);
    }

    @Override
    protected int createLayout() {
        return R.layout.home_activity;
    }

    public int getReplace() {
        return R.id.fl_replace;
    }

    @OnClick({R.id.lin_home, R.id.lin_category, R.id.lin_shopping, R.id.lin_my})
    public void onViewClicked(View view) {
        // Home and category switch at once; shopping and my are gated on SpHelper.isLogin.
        switch (view.getId()) {
            case R.id.lin_home:
                checkFragment(0);
                break;
            case R.id.lin_category:
                checkFragment(1);
                break;
            case R.id.lin_shopping:
                // When SpHelper.isLogin(this) returns true the prompt replaces the switch, and
                // when it returns false the tab opens. The shared dialog is reconfigured on every
                // click, so all texts and colours are set again each time.
                if (SpHelper.isLogin(this)) {
                    textHintDialog.hideTitleText()
                            .setContentText("请先注册/登录您的账号，再使用此功能.")
                            .setLeftBtnText("暂时不")
                            .setLeftBtnTextColor(getResources().getColor(R.color.color_000000))
                            .setRightBtnText("去登陆")
                            .setRightBtnTextColor(getResources().getColor(R.color.c_fa))
                            .setContentTextColor(getResources().getColor(R.color.color_000000))
                            .setTitleTextColor(getResources().getColor(R.color.color_000000))
                            .setOnClickListener(new TextHintDialog.OnClickListener() {
                                @Override
                                public void leftBtnClick() {

                                    // The left button only closes the dialog and leaves the
                                    // current tab showing.
                                    textHintDialog.dismiss();
                                }

                                @Override
                                public void rightBtnClick() {
                                    // The right button opens LoginSelectActivity, dismisses the
                                    // dialog before finishing so it is not left attached to a
                                    // finishing activity, and then ends HomeActivity.
                                    startActivity(LoginSelectActivity.class);
                                    textHintDialog.dismiss();
                                    finish();
                                }
                            })
                            .show();
                } else {
                    checkFragment(2);
                }
                break;
            case R.id.lin_my:
                // Uses the same gate and dialog as the shopping tab and leads to index 3 when
                // isLogin returns false.
                if (SpHelper.isLogin(this)) {
                    textHintDialog.hideTitleText()
                            .setContentText("请先注册/登录您的账号，再使用此功能.")
                            .setLeftBtnText("暂时不")
                            .setLeftBtnTextColor(getResources().getColor(R.color.color_000000))
                            .setRightBtnText("去登陆")
                            .setRightBtnTextColor(getResources().getColor(R.color.c_fa))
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
                                    finish();
                                }
                            })
                            .show();
                } else {
                    checkFragment(3);
                }
                break;
        }
    }
}
