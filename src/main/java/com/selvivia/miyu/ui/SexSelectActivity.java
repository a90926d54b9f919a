/*
 * Lets the user pick a sex on a radio group and confirm it. The checked-change listener keeps the
 * sex field current; the confirm click then either stores it locally and opens HomeActivity when
 * the "type" extra is "1", or sends it to the server through LoginModel.editUserData and, on
 * success, stores it and moves to AddMiYuActivity. Back simply finishes the screen.
 */
package com.selvivia.miyu.ui;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity;
import com.selvivia.miyu.base.BaseSubscriber;
import com.selvivia.miyu.retrofit.HttpResult;
import com.selvivia.miyu.utils.SpHelper;

public class SexSelectActivity extends BaseActivity{

    @BindView(R.id.rg_sexselelct_activity)
    RadioGroup rg;


    /**
     * 1 for the nan button, 2 for the nv button; starts at 1, so confirming without touching the
     * group sends 1.
     */
    private int sex=1;

    LoginModel loginModel;
    /**
     * Read from the launching intent's "type" extra in initData; "1" selects the local-only path
     * on confirm.
     */
    String type="";

    @Override
    public void initData() {
        super.initData();
        loginModel=new LoginModel();
        type=getIntent().getStringExtra("type");
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id, including -1 when the group is cleared, leaves sex
                // unchanged.
                switch (checkedId){
                    case R.id.rb_sexselelct_activity_nan:
                        sex=1;
                        break;
                    case R.id.rb_sexselelct_activity_nv:
                        sex=2;
                        break;


                }
            }
        });

    }

    @Override
    protected int createLayout() {
        return R.layout.activity_sexselect;
    }


    @OnClick({R.id.iv_sexselelct_activity_back, R.id.rg_sexselelct_activity, R.id.tv_sexselelct_activity_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sexselelct_activity_back:
                finish();
                break;
            case R.id.tv_sexselelct_activity_ok:
                // In this branch nothing is sent to the server and this screen stays in the back
                // stack.
                if (type.equals("1")){
                    SpHelper.setsex(this, sex);
                    startActivity(HomeActivity.class);
                }else {
                    showBaseLoading("");
                    // Request body: current time in milliseconds, the app name, and sex as 1 or 2.
                    JsonObject o=new JsonObject();
                    o.addProperty("timestamp",System.currentTimeMillis());
                    o.addProperty("appName","蜜遇");
                    o.addProperty("sex",sex);
                    addSubscriber(loginModel.editUserData(o), new BaseSubscriber<HttpResult>() {
                        @Override
                        protected void onSuccess(HttpResult data) {
                            hideBaseLoading();
                            // Sex is stored locally only after the server accepts it; on failure
                            // the stored value stays as it was and the loading indicator is hidden
                            // before the toast.
                            SpHelper.setsex(SexSelectActivity.this, sex);
                            startActivity(AddMiYuActivity.class);
                            finish();
                        }

                        @Override
                        protected void onFail(String message) {
                            hideBaseLoading();
                            showToast(message);
                        }
                    });
                }



                break;
        }
    }
}
