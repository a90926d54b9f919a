/*
 * Shows one post, passed in as JSON, together with its comments, and lets the user send a new
 * comment. initViews parses the "json" extra into typeListBean and builds the header from it in
 * heardview. getAdapter then creates the list adapter with that header attached, and setAdapter
 * installs it on the RecyclerView; finally the post's comment list fills the adapter. Sending a
 * comment goes through loginModel.pl; on success a locally built entry is appended to the shared
 * list and the adapter is redrawn. typeListBean must be set before the header is built, and the
 * header must exist before the adapter is created.
 */
package com.selvivia.miyu.ui;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.selvivia.miyu.R;
import com.selvivia.miyu.adapter.CommonAdapter;
import com.selvivia.miyu.adapter.ViewHolder;
import com.selvivia.miyu.base.BaseActivity;
import com.selvivia.miyu.base.BaseSubscriber;
import com.selvivia.miyu.entity.RecommendBean;
import com.selvivia.miyu.retrofit.HttpResult;
import com.selvivia.miyu.utils.CornerTransform;
import com.selvivia.miyu.utils.SpHelper;
import com.selvivia.miyu.utils.TimeUntil;
import com.selvivia.miyu.utils.UniversalItemDecoration;
import com.selvivia.miyu.views.NormalTextView;

import java.util.ArrayList;
import java.util.List;

//动态详情
public class DongTaiDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rcl_dongtaidetials_activity)
    RecyclerView rcl;
    @BindView(R.id.et_dongtaidetails_activity_pinlun)
    EditText et_Pinlun;
    /**
     * Header layout inflated in heardview and added as the adapter's header view; its child views
     * are cached in the fields below.
     */
    private View header;
    private ImageView iv_icon;
    /**
     * The parsed post. Every header field and the initial comment list are read from it.
     */
    private RecommendBean.TypeListBean typeListBean;
    private CommonAdapter<RecommendBean.TypeListBean.PlListBean> adapter;
    /**
     * After initViews this is the same list object returned by typeListBean.getPlList. Comments
     * appended on send therefore also land in the bean's list.
     */
    private List<RecommendBean.TypeListBean.PlListBean> list = new ArrayList<>();
    /**
     * Raw JSON string from the "json" extra, kept exactly as received.
     */
    private String data;
    private NormalTextView tv_pl;
    private TextView tv_name;
    private TextView tv_content;
    private TextView tv_dz;
    private TextView tv_gz;
    private TextView tv_xz;
    private TextView tv_xb;
    private View view_vip;
    private ImageView iv_1;
    private ImageView iv_2;
    private ImageView iv_3;
    private ImageView iv_4;
    /**
     * Created in initViews and used to send comments.
     */
    private LoginModel loginModel;

    @Override
    protected int createLayout() {
        return R.layout.activity_dongtaidetails;
    }

    @Override
    public void initViews() {
        super.initViews();
        tvTitle.setText("动态详情");
        loginModel=new LoginModel();
        // typeListBean is parsed only when extras exist. The header and list steps below read it
        // unconditionally.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            data = extras.getString("json");
            typeListBean = new Gson().fromJson(data, RecommendBean.TypeListBean.class);
        }
        // The order matters: heardview fills header, getAdapter attaches it, and the adapter must
        // exist before data is added to it.
        heardview();
        getAdapter();
        list = typeListBean.getPlList();
        // The value returned by clearn is used to chain addAll and the redraw. The whole list is
        // reloaded rather than items being inserted one by one.
        adapter.clearn().addAll(list).notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back, R.id.tv_dongtaidetails_activity_fasong})
    public void onViewClicked(View view) {
        // Both ids are wired through the binding class, and the view id decides which branch runs.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_dongtaidetails_activity_fasong:
                // Only an exactly empty string is rejected; text made only of spaces passes this
                // check.
                if (et_Pinlun.getText().toString().isEmpty()) {
                    showToast("您还没有输入评论内容哦！");
                } else {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
                    // HIDE_NOT_ALWAYS hides the keyboard unless it was explicitly forced open.
                    imm.hideSoftInputFromWindow(et_Pinlun.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    //发表评论
                    final String content = et_Pinlun.getText().toString();
                    // The comment is posted under the post's dynamic id, with the text captured
                    // just above.
                    addSubscriber(loginModel.pl(typeListBean.getDynamicId(),content), new BaseSubscriber<HttpResult>() {
                        @Override
                        protected void onSuccess(HttpResult t) {
                            // On success, the new comment is shown locally from the saved nickname
                            // and avatar instead of reloading the list, with the text that was
                            // sent. The field is cleared unless it has been edited since.
                            RecommendBean.TypeListBean.PlListBean bean1 = new RecommendBean.TypeListBean.PlListBean();
                            bean1.setContent(content);
                            bean1.setNickName(SpHelper.getnickName(DongTaiDetailsActivity.this));
                            bean1.setHeadImg(SpHelper.getheadImg(DongTaiDetailsActivity.this));
                            // The new entry has only content, nickname and head image set, so the
                            // row shows just those.
                            list.add(bean1);
                            adapter.clearn().addAll(list).notifyDataSetChanged();
                            if (et_Pinlun.getText().toString().equals(content)) {
                                et_Pinlun.setText("");
                            }
                        }

                        // A failed request leaves both the list and the input text unchanged.
                        @Override
                        protected void onFail(String message) {

                        }
                    });
                }
                break;
        }
    }

    /**
     * Fills the header from typeListBean: avatar, name, text, like count, sex, age, star sign,
     * membership and follow flags, and up to four images. It reads getSex, getHyFalg, getLikeFalg,
     * getDzList, getPlList and the three birthday fields directly, so each must be non-null.
     */
    private void heardview() {
        header = View.inflate(this, R.layout.dongtaidetailsheardview, null);
        tv_name = header.findViewById(R.id.tv_doongtaidetails_heard_name);
        tv_content = header.findViewById(R.id.tv_doongtaidetails_heard_content); //内容
        tv_dz = header.findViewById(R.id.tv_doongtaidetails_heard_dz); //点赞
        tv_gz = header.findViewById(R.id.tv_doongtaidetails_heard_gz); //关注
        tv_xz = header.findViewById(R.id.tv_doongtaidetails_heard_xz);//星座
        tv_xb = header.findViewById(R.id.tv_doongtaidetails_heard_sex);//性别
        view_vip = header.findViewById(R.id.iv_doongtaidetails_heard_vip);
        iv_icon = header.findViewById(R.id.iv_doongtaidetails_heard_icon);
        iv_1 = header.findViewById(R.id.iv_doongtaidetails_heard_image1);
        iv_2 = header.findViewById(R.id.iv_doongtaidetails_heard_image2);
        iv_3 = header.findViewById(R.id.iv_doongtaidetails_heard_image3);
        iv_4 = header.findViewById(R.id.iv_doongtaidetails_heard_image4);
        tv_pl = (NormalTextView) header.findViewById(R.id.tv_doongtaidetails_heard_pinlun);//评论
        // The avatar is center-cropped, circle-cropped and requested at 200 by 200.
        Glide.with(this)
                .load(typeListBean.getHeadImg())
                .apply(new RequestOptions().centerCrop()
                        .transform(new CircleCrop())
                        .override(200, 200))
                .into(iv_icon);
        tv_name.setText(typeListBean.getNickName());
        tv_content.setText(typeListBean.getContent());
        // The like count is the size of the like list, turned into text by appending an empty
        // string.
        tv_dz.setText(typeListBean.getDzList().size() + "");
        // Sex "1" picks one background; any other value, including an empty string, picks the
        // other.
        if (typeListBean.getSex().equals("1")) {
            tv_xb.setBackgroundResource(R.mipmap.xinbienan);
        } else {
            tv_xb.setBackgroundResource(R.mipmap.xinbienv);
        }
        // Age is the value returned by TimeUntil.getTime4 minus the birth year, and it is shown as
        // the text of the sex badge. Integer.valueOf throws NumberFormatException on non-numeric
        // year, month or day text.
        int age = TimeUntil.getTime4() - Integer.valueOf(typeListBean.getBirthdayYear());
        tv_xb.setText(age + "");
        // Month and day are parsed separately and passed to getAstro, which expects a month from 1
        // to 12.
        tv_xz.setText(getAstro(Integer.valueOf(typeListBean.getBirthdayMonth()), Integer.valueOf(typeListBean.getBirthdayDay())));
        //1 为会员
        if (typeListBean.getHyFalg().equals("1")) {
            view_vip.setVisibility(View.VISIBLE);
        } else {
            view_vip.setVisibility(View.GONE);
        }
        // The follow view is hidden when the like flag is "1" and shown for any other value.
        if (typeListBean.getLikeFalg().equals("1")) {
            tv_gz.setVisibility(View.GONE);
        } else {
            tv_gz.setVisibility(View.VISIBLE);
        }
        // The comment count is taken once, when the header is built.
        tv_pl.setText(typeListBean.getPlList().size() + "");
        // The image count picks the layout. Null or empty hides all four slots, 1 to 3 images show
        // that many slots, and 4 or more show the first four, so any further images are not
        // displayed.
        if (typeListBean.getImgs() != null && typeListBean.getImgs().size() != 0) {
            if (typeListBean.getImgs().size() == 1) {
                iv_1.setVisibility(View.VISIBLE);
                // Each slot gets its own CornerTransform with 40 as the radius argument and its
                // own flag set for setExceptCorner. A single image passes all false.
                CornerTransform transformation1 = new CornerTransform(this, 40);
                transformation1.setExceptCorner(false, false, false, false);
                Glide.with(this)
                        .load(typeListBean.getImgs().get(0))
                        .apply(new RequestOptions()
                                .centerCrop()
                                .transform(transformation1)
                                .override(1000, 1000))
                        .into(iv_1);
                iv_2.setVisibility(View.GONE);
                iv_3.setVisibility(View.GONE);
                iv_4.setVisibility(View.GONE);
            } else if (typeListBean.getImgs().size() == 2) {
                iv_1.setVisibility(View.VISIBLE);
                CornerTransform transformation1 = new CornerTransform(this, 40);
                // With two images, the two slots pass mirrored flag sets.
                transformation1.setExceptCorner(false, true, false, true);
                Glide.with(this)
                        .load(typeListBean.getImgs().get(0))
                        .apply(new RequestOptions()
                                .centerCrop()
                                .transform(transformation1)
                                .override(1000, 1000))
                        .into(iv_1);
                iv_2.setVisibility(View.VISIBLE);
                CornerTransform transformation2 = new CornerTransform(this, 40);
                transformation2.setExceptCorner(true, false, true, false);
                Glide.with(this)
                        .load(typeListBean.getImgs().get(1))
                        .apply(new RequestOptions()
                                .centerCrop()
                                .transform(transformation2)
                                .override(1000, 1000))
                        .into(iv_2);
                iv_3.setVisibility(View.GONE);
                iv_4.setVisibility(View.GONE);
            } else if (typeListBean.getImgs().size() == 3) {
                // With three images, each slot passes a different flag combination. All images are
                // requested at 1000 by 1000 after center-cropping.
                CornerTransform transformation1 = new CornerTransform(this, 40);
                transformation1.setExceptCorner(false, true, true, true);
                CornerTransform transformation2 = new CornerTransform(this, 40);
                transformation2.setExceptCorner(true, false, true, false);
                CornerTransform transformation3 = new CornerTransform(this, 40);
                transformation3.setExceptCorner(true, true, false, false);
                iv_1.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(typeListBean.getImgs().get(0))
                        .apply(new RequestOptions()
                                .centerCrop()
                                .transform(transformation1)
                                .override(1000, 1000))
                        .into(iv_1);
                iv_2.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(typeListBean.getImgs().get(1))
                        .apply(new RequestOptions()
                                .centerCrop()
                                .transform(transformation2)
                                .override(1000, 1000))
                        .into(iv_2);
                iv_3.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(typeListBean.getImgs().get(2))
                        .apply(new RequestOptions()
                                .centerCrop()
                                .transform(transformation3)
                                .override(1000, 1000))
                        .into(iv_3);
                iv_4.setVisibility(View.GONE);
            } else {
                // With four or more images, each transform passes false in a different position:
                // the first position for slot one, through the last position for slot four.
                CornerTransform transformation1 = new CornerTransform(this, 40);
                transformation1.setExceptCorner(false, true, true, true);
                CornerTransform transformation2 = new CornerTransform(this, 40);
                transformation2.setExceptCorner(true, false, true, true);
                CornerTransform transformation3 = new CornerTransform(this, 40);
                transformation3.setExceptCorner(true, true, false, true);
                CornerTransform transformation4 = new CornerTransform(this, 40);
                transformation4.setExceptCorner(true, true, true, false);
                iv_1.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(typeListBean.getImgs().get(0))
                        .apply(new RequestOptions()
                                .centerCrop()
                                .transform(transformation1)
                                .override(1000, 1000))
                        .into(iv_1);
                iv_2.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(typeListBean.getImgs().get(1))
                        .apply(new RequestOptions()
                                .centerCrop()
                                .transform(transformation2)
                                .override(1000, 1000))
                        .into(iv_2);
                iv_3.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(typeListBean.getImgs().get(2))
                        .apply(new RequestOptions()
                                .centerCrop()
                                .transform(transformation3)
                                .override(1000, 1000))
                        .into(iv_3);
                iv_4.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(typeListBean.getImgs().get(3))
                        .apply(new RequestOptions()
                                .centerCrop()
                                .transform(transformation4)
                                .override(1000, 1000))
                        .into(iv_4);
            }
        } else {
            iv_1.setVisibility(View.GONE);
            iv_2.setVisibility(View.GONE);
            iv_3.setVisibility(View.GONE);
            iv_4.setVisibility(View.GONE);
        }

    }

    /**
     * Installs a linear layout, an item decoration and the adapter on rcl, then stores the adapter
     * in the field. The decoration gives every position, header and last item included, a white
     * bottom offset of 40; both branches set the same values. Each call adds one more decoration,
     * so this runs once, from getAdapter.
     */
    private void setAdapter(CommonAdapter adapter) {
        rcl.setLayoutManager(new LinearLayoutManager(this));
        rcl.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public Decoration getItemOffsets(int position) {
                ColorDecoration decoration = new ColorDecoration();
                if (position == adapter.getItemCount() - 1) {
                    decoration.bottom = 40;
                    decoration.decorationColor = getResources().getColor(R.color.color_ffffff);
                } else {
                    decoration.bottom = 40;
                    decoration.decorationColor = getResources().getColor(R.color.color_ffffff);
                }
                return decoration;
            }
        });
        rcl.setAdapter(adapter);
        this.adapter = adapter;
    }

    private void getAdapter() {
        // Each comment row is inflated from pinlun_item and filled in convert.
        adapter = new CommonAdapter<RecommendBean.TypeListBean.PlListBean>(R.layout.pinlun_item) {
            @Override
            public void convert(ViewHolder holder, RecommendBean.TypeListBean.PlListBean recommendBean, int position) {
                // The avatar falls back to the heard image when the URL is null (fallback) or the
                // load fails (error).
                Glide.with(DongTaiDetailsActivity.this)
                        .load(recommendBean.getHeadImg())
                        .apply(new RequestOptions().centerCrop()
                                .transform(new CircleCrop())
                                .fallback(R.mipmap.heard)
                                .error(R.mipmap.heard)
                                .override(200, 200))
                        .into((ImageView) holder.getView(R.id.iv_pinlun_activity_icon));

                holder.setText(R.id.tv_pinlun_activity_content, recommendBean.getContent());
                // A null or empty nickname shows the placeholder name instead.
                if (recommendBean.getNickName()==null||recommendBean.getNickName().isEmpty()||recommendBean.getNickName().equals("")){
                    holder.setText(R.id.tv_pinlun_activity_name, "未命名");
                }else{
                    holder.setText(R.id.tv_pinlun_activity_name, recommendBean.getNickName());
                }

            }
        };
        // The header is added before setAdapter, so it is in place when the RecyclerView first
        // asks for items.
        adapter.addHeaderView(header);
        setAdapter(adapter);
    }

    /**
     * Maps a month (1 to 12) and a day to a star sign name. The index is month - 1 before that
     * month's boundary day, and month from the boundary day on. For month 1, day 15: 15 < 20 gives
     * index 0. For month 12, day 25: 25 >= 22 gives index 12, which repeats the first name, so
     * late December wraps around to it. A month outside 1 to 12 throws
     * ArrayIndexOutOfBoundsException.
     */
    private String getAstro(int month, int day) {
        String[] astro = new String[]{"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        // 每个月星座交界的日期
        int[] arr = new int[]{20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22};
        // 早于交界日期时取上一个星座
        int n = (day < arr[month - 1]) ? month - 1 : month;
        // 返回对应的星座名称
        return astro[n];
    }
}
