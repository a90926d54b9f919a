/*
 * Holds a list of TypeListBean items. Each item carries a title, content, two id strings and a
 * time kept as a String.
 */
package com.selvivia.miyu.entity;

import java.util.List;

public class XiTongMessageBean {

    /**
     * The field is named dataList, but its accessors are getTypeList and setTypeList, so anything
     * that maps by field name uses dataList.
     */
    private List<TypeListBean> dataList;

    public List<TypeListBean> getTypeList() {
        return dataList;
    }

    public void setTypeList(List<TypeListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Static nested class, so it can be created without an enclosing XiTongMessageBean, unlike
     * HomeMainEntity.MenuEntity.
     */
    public static class TypeListBean {
        private String title;
        private String content;
        private String systemInfoId;
        private String sourceMaterialId;
        private String time;

        public String getSystemInfoId() {
            return systemInfoId;
        }

        public void setSystemInfoId(String systemInfoId) {
            this.systemInfoId = systemInfoId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSourceMaterialId() {
            return sourceMaterialId;
        }

        public void setSourceMaterialId(String sourceMaterialId) {
            this.sourceMaterialId = sourceMaterialId;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
