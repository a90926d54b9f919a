/*
 * Product record with ids and display strings. Rate bounds are kept as text, while money and day
 * bounds are ints.
 */
package com.selvivia.miyu.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Being Serializable lets instances travel through Java serialization, such as an Intent extra.
 */
public class ProductEntity implements Serializable {
    public int productId;
    public int typeId;
    public String label;
    public String name;
    public String logo;
    public String loanNum;
    public String loanTime;
    public String rateMax;
    public String rateMin;
    public int rateType;
    public int applyNum;
    public String url;
    public String homeUrl;
    public int moneyMin;
    public int moneyMax;
    public int dayMin;
    public int dayMax;
    public String adver;
    public int success;
    public String applicationConditions;//申请条件
    public String requiredMaterials;//所需材料
    public String applicationProcess;//申请过程

    /**
     * These are two separate label lists; the single label string above is a third, independent
     * field.
     */
    public List<String> labels;//标签
    public List<String> labelList;//标签
    public boolean select;
    public String time;
    public int type;

    public String loanTypeName;
    public int loanTypeId;
    public String imgUrl;

    /**
     * The only constructor sets name alone; every other field keeps its default value until it is
     * assigned.
     */
    public ProductEntity(String name) {
        this.name = name;
    }

}
