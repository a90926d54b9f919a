package com.selvivia.miyu.event;

/*****
 * 描述：喜欢事件
 *****/
public class LikeEvent {
}
