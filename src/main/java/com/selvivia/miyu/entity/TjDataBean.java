/*
 * Six counters held as Strings, each with a getter and a setter: three totals (likeMeNum,
 * meLikeNum, browseNum) and a new counterpart for each. Because they are Strings, they can hold
 * null or non-numeric text, so parse them before comparing or adding.
 */
package com.selvivia.miyu.entity;

public class TjDataBean {
    private String likeMeNum;
    private String meLikeNum;
    private String browseNum;
    /**
     * Each new field pairs with the same-named total above; for example, newBrowseNum pairs with
     * browseNum.
     */
    private String newLikeMeNum;
    private String newMeLikeNum;
    private String newBrowseNum;

    public String getLikeMeNum() {
        return likeMeNum;
    }

    public void setLikeMeNum(String likeMeNum) {
        this.likeMeNum = likeMeNum;
    }

    public String getMeLikeNum() {
        return meLikeNum;
    }

    public void setMeLikeNum(String meLikeNum) {
        this.meLikeNum = meLikeNum;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    public String getNewLikeMeNum() {
        return newLikeMeNum;
    }

    public void setNewLikeMeNum(String newLikeMeNum) {
        this.newLikeMeNum = newLikeMeNum;
    }

    public String getNewMeLikeNum() {
        return newMeLikeNum;
    }

    public void setNewMeLikeNum(String newMeLikeNum) {
        this.newMeLikeNum = newMeLikeNum;
    }

    public String getNewBrowseNum() {
        return newBrowseNum;
    }

    public void setNewBrowseNum(String newBrowseNum) {
        this.newBrowseNum = newBrowseNum;
    }
}
