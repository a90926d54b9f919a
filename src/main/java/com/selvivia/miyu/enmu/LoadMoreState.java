/*
 * Five load-more states: loading, two kinds of end, failed, and hidden.
 */
package com.selvivia.miyu.enmu;

public enum  LoadMoreState {
    STATE_LOADING, STATE_END_FORONCE, STATE_END_FORALL, STATE_FAILED, STATE_HIDE, ;

}
