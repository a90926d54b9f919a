package com.selvivia.miyu.entity;

import java.util.Map;

/**
 * The map that PayTask.payV2 answers: resultStatus "9000" is paid, "8000" is being confirmed.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
