/*
 * Holds one page of a like list. Each entry has a user's id, nickname, avatar, birth year, city
 * and introduction.
 */
package com.selvivia.miyu.event;

import java.util.List;

/**
 * One page of a like list: whom I like, who likes me, or who viewed me.
 */
public class MeLikeBean {
    /**
     * This stays null when the answer carries no list.
     */
    private List<TypeListBean> typeList;

    public List<TypeListBean> getTypeList() {
        return typeList;
    }

    public static class TypeListBean {
        private String userId;
        private String nickName;
        private String headImg;
        private String birthdayYear;
        private String city;
        private String introduction;

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getBirthdayYear() {
            return birthdayYear;
        }

        public String getCity() {
            return city;
        }

        public String getIntroduction() {
            return introduction;
        }
    }
}
