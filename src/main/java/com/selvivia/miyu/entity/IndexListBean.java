/*
 * Holds the home card list. Each card describes one user with profile fields, a cover image, every
 * image URL and an image count.
 */
package com.selvivia.miyu.entity;

import java.util.List;

/**
 * The home cards: one entry a user, with the first photo, all photos and their count.
 */
public class IndexListBean {
    private List<TypeListBean> typeList;

    public List<TypeListBean> getTypeList() {
        return typeList;
    }

    public static class TypeListBean {
        private String userId;
        private String nickName;
        private String sex;
        private String birthdayYear;
        private String city;
        private String imgUrl;
        /**
         * The count arrives as a string, not a number, and is kept separately from imgUrls.
         */
        private String imgUrlNum;
        /**
         * This is the full photo list; imgUrl holds a single image on its own.
         */
        private List<String> imgUrls;

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthdayYear() {
            return birthdayYear;
        }

        public String getCity() {
            return city;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getImgUrlNum() {
            return imgUrlNum;
        }

        public List<String> getImgUrls() {
            return imgUrls;
        }
    }
}
