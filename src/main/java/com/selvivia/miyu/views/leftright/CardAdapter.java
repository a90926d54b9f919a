/*
 * Binds a list of users to card views for a BaseAdapter host, with positions standing as ids. Each
 * getView reuses or inflates card_item, fills it straight from the item with no holder, loads the
 * photo through Glide and replaces the bottom click listener.
 */
package com.selvivia.miyu.views.leftright;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selvivia.miyu.R;
import com.selvivia.miyu.entity.IndexListBean;
import com.selvivia.miyu.event.adapterBottomEvent;
import com.selvivia.miyu.utils.GlideRoundTransform;
import com.selvivia.miyu.utils.TimeUntil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The home cards: photo, name, photo count, age, city and a sex badge. A tap on the card's
 * bottom posts adapterBottomEvent with the card's user.
 */
public class CardAdapter extends BaseAdapter {
    private final Context context;
    private final List<IndexListBean.TypeListBean> list;

    public CardAdapter(Context context, List<IndexListBean.TypeListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.card_item, parent, false);
        // Final so that the click listener captures this item; since the listener is set anew on
        // every bind, a reused view always posts the user it shows now.
        final IndexListBean.TypeListBean itemData = list.get(position);
        Glide.with(context).load(itemData.getImgUrl())
                .apply(new RequestOptions().centerCrop().transform(new GlideRoundTransform(context, 10)))
                .into((ImageView) view.findViewById(R.id.card_image_view));
        ((TextView) view.findViewById(R.id.card_user_name)).setText(itemData.getNickName());
        ((TextView) view.findViewById(R.id.card_pic_num)).setText("" + itemData.getImgUrlNum());
        ((TextView) view.findViewById(R.id.card_address)).setText("" + itemData.getCity());
        TextView tvSex = view.findViewById(R.id.card_sex);
        // Despite the view's id, this shows an age: the current year minus birthdayYear. A
        // birthdayYear that isn't a whole number throws NumberFormatException out of getView. The
        // "" prefix makes the argument a String, so it is never read as a resource id.
        tvSex.setText("" + (TimeUntil.getTime4() - Integer.valueOf(itemData.getBirthdayYear())));
        // A sex of "1" picks the xinbienan background and any other value picks xinbienv; a null
        // sex throws NullPointerException.
        tvSex.setBackgroundResource(itemData.getSex().equals("1") ? R.mipmap.xinbienan : R.mipmap.xinbienv);
        view.findViewById(R.id.card_bottom_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new adapterBottomEvent(itemData.getUserId()));
            }
        });
        return view;
    }
}
