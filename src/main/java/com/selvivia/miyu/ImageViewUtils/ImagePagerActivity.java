/*
 * Shows a list of photo URLs taken from the starting intent in a swipeable pager, one page per
 * photo, opening at the given index. initViews builds an adapter that creates an ImageView for
 * each page and loads it with Glide. A page-change listener keeps the "current/total" indicator in
 * step with the pager. The intent must carry "image_urls", because every count in the adapter and
 * the indicator calls size() on that list.
 */
package com.selvivia.miyu.ImageViewUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.selvivia.miyu.R;
import com.selvivia.miyu.base.BaseActivity;

import java.util.ArrayList;

/**
 * Pages through photos ("image_urls"), opening at "image_index"; a tap on a photo closes it.
 */
public class ImagePagerActivity extends BaseActivity {

    @Override
    protected int createLayout() {
        return R.layout.activity_image_pager;
    }

    protected ArrayList<String> getUrls() {
        return getIntent().getStringArrayListExtra("image_urls");
    }

    /**
     * A missing "image_index" opens the first photo (0).
     */
    protected int getIndex() {
        return getIntent().getIntExtra("image_index", 0);
    }

    @Override
    public void initViews() {
        super.initViews();
        final ArrayList<String> urls = getUrls();
        final TextView indicator = findViewById(R.id.tv_image_pager_indicator);
        ViewPager pager = findViewById(R.id.vp_image_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // There is one page for each URL, so an empty list gives an empty pager.
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a page matches
                // its key only when they are the same view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                // The image loads asynchronously into a view that is not yet attached, and Glide
                // ties the request to this activity's lifecycle.
                Glide.with(ImagePagerActivity.this).load(urls.get(position)).into(image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view that instantiateItem added, so pages the pager no longer keeps
                // leave the container.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions count from 0, so the third of five photos (position 2) shows "3/5".
                indicator.setText((position + 1) + "/" + urls.size());
            }
        });
        pager.setCurrentItem(getIndex());
        // Sets the indicator for the opening page here, because no selection callback runs when
        // the pager stays on its current item (for example, at index 0).
        indicator.setText((getIndex() + 1) + "/" + urls.size());
    }
}
