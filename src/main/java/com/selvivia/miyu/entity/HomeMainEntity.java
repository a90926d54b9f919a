/*
 * Aggregate of banners, info texts, menu types and three product lists. The fields are public and
 * are also exposed through plain getters and setters, so either form reads and writes the same
 * value.
 */
package com.selvivia.miyu.entity;

import java.util.List;

public class HomeMainEntity {
    /**
     * BannerEntity and BannerTextEntity here are the top-level classes of this package, not the
     * nested classes of BannerListEntity.
     */
    public List<BannerEntity> bannerList;
    public List<BannerTextEntity> informationsList;
    public List<MenuEntity> typeList;
    /**
     * The three product lists share the ProductEntity type and differ only by field name.
     */
    public List<ProductEntity> rmList;
    public List<ProductEntity> jrtjList;
    public List<ProductEntity> dbList;

    public List<BannerEntity> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerEntity> bannerList) {
        this.bannerList = bannerList;
    }

    public List<BannerTextEntity> getInformationsList() {
        return informationsList;
    }

    public void setInformationsList(List<BannerTextEntity> informationsList) {
        this.informationsList = informationsList;
    }

    public List<MenuEntity> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<MenuEntity> typeList) {
        this.typeList = typeList;
    }

    public List<ProductEntity> getRmList() {
        return rmList;
    }

    public void setRmList(List<ProductEntity> rmList) {
        this.rmList = rmList;
    }

    public List<ProductEntity> getJrtjList() {
        return jrtjList;
    }

    public void setJrtjList(List<ProductEntity> jrtjList) {
        this.jrtjList = jrtjList;
    }

    public List<ProductEntity> getDbList() {
        return dbList;
    }

    public void setDbList(List<ProductEntity> dbList) {
        this.dbList = dbList;
    }

    /**
     * Non-static inner class, so building one by hand needs an enclosing HomeMainEntity instance,
     * as in outer.new MenuEntity(). Its link fields mirror those of BannerEntity: listUrl, imgUrl,
     * listImgUrl and listType.
     */
    public class MenuEntity {
        public int typeId;
        public String listUrl;
        public String imgUrl;
        public String listImgUrl;
        public int listType;
        public String name;

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getListImgUrl() {
            return listImgUrl;
        }

        public void setListImgUrl(String listImgUrl) {
            this.listImgUrl = listImgUrl;
        }

        public String getListUrl() {
            return listUrl;
        }

        public void setListUrl(String listUrl) {
            this.listUrl = listUrl;
        }

        public int getListType() {
            return listType;
        }

        public void setListType(int listType) {
            this.listType = listType;
        }
    }
}
