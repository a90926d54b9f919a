package com.selvivia.miyu.event;

/*****
 * 描述：关闭界面
 *****/
public class FinishEvent {
}
