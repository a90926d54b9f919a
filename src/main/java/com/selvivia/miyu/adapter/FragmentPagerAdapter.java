package com.selvivia.miyu.adapter;

/**
 * Named by CenterlistFragment, which switches its two feeds by fragment transactions instead.
 */
public class FragmentPagerAdapter {
}
