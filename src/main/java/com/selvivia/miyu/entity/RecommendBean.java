/*
 * Holds one page of dynamics. Each one carries its author's profile, its text, time and images,
 * the like and friend flags, and nested lists of likes and comments. Gson fills these fields from
 * the answer; any field missing from the answer stays null.
 */
package com.selvivia.miyu.entity;

import java.util.List;

/**
 * One page of dynamics, each with its author's profile fields, its likes and its comments.
 */
public class RecommendBean {
    private List<TypeListBean> typeList;

    public List<TypeListBean> getTypeList() {
        return typeList;
    }

    public static class TypeListBean {
        private String dynamicId;
        private String userId;
        private String nickName;
        private String headImg;
        private String sex;
        private String birthdayYear;
        /**
         * The birthday arrives as three separate strings: year, month and day.
         */
        private String birthdayMonth;
        private String birthdayDay;
        private String hyFalg;
        /**
         * The flag is a string, and its setter lets a screen change the local copy after a like or
         * unlike without reloading the page.
         */
        private String likeFalg;
        private String content;
        private String time;
        private List<String> imgs;
        /**
         * Because likes compare by user id, a like built with new DzListBean(someId) finds, in
         * contains or remove, the like that user gave.
         */
        private List<DzListBean> dzList;
        private List<PlListBean> plList;

        public String getDynamicId() {
            return dynamicId;
        }

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthdayYear() {
            return birthdayYear;
        }

        public String getBirthdayMonth() {
            return birthdayMonth;
        }

        public String getBirthdayDay() {
            return birthdayDay;
        }

        public String getHyFalg() {
            return hyFalg;
        }

        public String getLikeFalg() {
            return likeFalg;
        }

        public void setLikeFalg(String likeFalg) {
            this.likeFalg = likeFalg;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public List<DzListBean> getDzList() {
            return dzList;
        }

        public List<PlListBean> getPlList() {
            return plList;
        }

        /**
         * A like, equal to another by the user who gave it.
         */
        public static class DzListBean {
            private String userId;
            private String dynamicFabulousId;

            /**
             * Only the user id is set here, which is all that equals and hashCode look at.
             */
            public DzListBean(String userId) {
                this.userId = userId;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getDynamicFabulousId() {
                return dynamicFabulousId;
            }

            public void setDynamicFabulousId(String dynamicFabulousId) {
                this.dynamicFabulousId = dynamicFabulousId;
            }

            @Override
            public boolean equals(Object o) {
                // A null userId is never equal to anything, not even the same object, so such a
                // like cannot be found or removed through equals.
                return o instanceof DzListBean && userId != null && userId.equals(((DzListBean) o).userId);
            }

            @Override
            public int hashCode() {
                // Keeps hashCode consistent with equals, using 0 for a null id.
                return userId == null ? 0 : userId.hashCode();
            }
        }

        /**
         * A comment on the dynamic: the commenter's nickname and avatar, and the comment text.
         */
        public static class PlListBean {
            private String nickName;
            private String headImg;
            private String content;

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
