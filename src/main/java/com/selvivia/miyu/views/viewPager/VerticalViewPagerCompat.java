/*
 * Static helper that registers a DataSetObserver on a PagerAdapter, plus an empty DataSetObserver
 * subclass callers can extend; the class has no instances.
 */
package com.selvivia.miyu.views.viewPager;

import androidx.viewpager.widget.PagerAdapter;

public final class VerticalViewPagerCompat {

  private VerticalViewPagerCompat() {
  }

  public static void setDataSetObserver(PagerAdapter adapter, android.database.DataSetObserver observer) {
    adapter.registerDataSetObserver(observer);
  }

  public static class DataSetObserver extends android.database.DataSetObserver {
  }

}
