package com.selvivia.miyu.ui;

import com.alipay.sdk.app.PayTask;
import com.selvivia.miyu.ServerRule;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;

/**
 * Test code only: a billing provider that pays. It confirms the order with the server, as the
 * provider's notice does, and answers "9000".
 */
@Implements(PayTask.class)
public class ShadowPaidTask {

    @Implementation
    protected Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        ServerRule.confirm(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", orderInfo);
        return result;
    }
}
