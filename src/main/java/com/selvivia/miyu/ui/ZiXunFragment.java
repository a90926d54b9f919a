/*
 * Messages tab. It shows three counters with their new entries, and a list of system messages.
 * initViews wires each counter row to open MyLikeActivity with its name and sets up the list
 * adapter. onResume fetches the counters and the messages each time the tab is shown again, so
 * both stay current after returning from another screen. Failed fetches are ignored and leave the
 * last shown values in place.
 */
package com.selvivia.miyu.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivia.miyu.R;
import com.selvivia.miyu.adapter.CommonAdapter;
import com.selvivia.miyu.adapter.ViewHolder;
import com.selvivia.miyu.base.BaseFragment;
import com.selvivia.miyu.base.BaseSubscriber;
import com.selvivia.miyu.entity.TjDataBean;
import com.selvivia.miyu.entity.XiTongMessageBean;
import com.selvivia.miyu.retrofit.HttpResult;

/**
 * The messages tab: who likes me, whom I like and who viewed me, with their counts and the new
 * ones, each opening its list in MyLikeActivity, then the system messages.
 */
public class ZiXunFragment extends BaseFragment {
    private LoginModel loginModel;
    private CommonAdapter<XiTongMessageBean.TypeListBean> adapter;

    @Override
    protected int createLayout() {
        return R.layout.zixun_fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
        loginModel = new LoginModel();
        // getView() is read here, so the fragment's view must exist before initViews runs.
        View root = getView();
        openList(root, R.id.ll_zixun_fragment_likeme, "喜欢我");
        openList(root, R.id.ll_zixun_fragment_melike, "我喜欢");
        openList(root, R.id.ll_zixun_fragment_browse, "看过我");
        // Each row shows a message's title, content and time.
        adapter = new CommonAdapter<XiTongMessageBean.TypeListBean>(R.layout.item_xitong_message) {
            @Override
            public void convert(ViewHolder holder, XiTongMessageBean.TypeListBean message, int position) {
                holder.setText(R.id.tv_xitong_message_title, message.getTitle());
                holder.setText(R.id.tv_xitong_message_content, message.getContent());
                holder.setText(R.id.tv_xitong_message_time, message.getTime());
            }
        };
        RecyclerView rcl = root.findViewById(R.id.rcl_zixun_fragment);
        rcl.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcl.setAdapter(adapter);
    }

    /**
     * The name string is the only thing that tells MyLikeActivity which list to show.
     */
    private void openList(View root, int rowId, final String name) {
        root.findViewById(rowId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("name", name);
                startActivity(MyLikeActivity.class, bundle);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so counts refresh after the user comes back from a list.
        addSubscriber(loginModel.tjData(), new BaseSubscriber<HttpResult<TjDataBean>>() {
            @Override
            protected void onSuccess(HttpResult<TjDataBean> result) {
                showCount(R.id.tv_zixun_fragment_likeme, result.data.getLikeMeNum(), result.data.getNewLikeMeNum());
                showCount(R.id.tv_zixun_fragment_melike, result.data.getMeLikeNum(), result.data.getNewMeLikeNum());
                showCount(R.id.tv_zixun_fragment_browse, result.data.getBrowseNum(), result.data.getNewBrowseNum());
            }

            @Override
            protected void onFail(String message) {
            }
        });
        addSubscriber(loginModel.systemInfoList(), new BaseSubscriber<HttpResult<XiTongMessageBean>>() {
            @Override
            protected void onSuccess(HttpResult<XiTongMessageBean> result) {
                // The old list is cleared before the new one is added, so repeated resumes do not
                // duplicate messages.
                adapter.clearn().addAll(result.data.getTypeList()).notifyDataSetChanged();
            }

            @Override
            protected void onFail(String message) {
            }
        });
    }

    /**
     * Counts arrive as strings. A new count of "0" shows the total alone; otherwise the new count
     * is appended in parentheses, e.g. total "12" and new "3" show "12" followed by the bracketed
     * "3".
     */
    private void showCount(int id, String count, String fresh) {
        ((TextView) getView().findViewById(id)).setText(count + ("0".equals(fresh) ? "" : "（新增" + fresh + "）"));
    }
}
