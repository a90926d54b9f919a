package com.selvivia.miyu.event;

/*****
 * 描述：列表点击事件
 *****/
public interface OnItemClickListener {
    //定义点击事件
    public void onItemClick(int position);
}
