/*
 * Holds the blacklist answer: a list of users, each with id, nickname, avatar and city.
 */
package com.selvivia.miyu.entity;

import java.util.List;

/**
 * The users I have blacklisted.
 */
public class HeiMingDanBean {
    /**
     * Gson leaves this null when the answer has no list.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String userId;
        private String nickName;
        private String headImg;
        private String city;

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getCity() {
            return city;
        }
    }
}
