/*
 * Callback pair that receives a goods id string to pay or to cancel.
 */
package com.selvivia.miyu.event;

public interface OrderListListener  {
    void payOrder(String goodsId);

    void cancelOrder(String goodsId);
}
