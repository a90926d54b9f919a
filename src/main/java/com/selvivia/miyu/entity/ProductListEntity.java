/*
 * One batch of products: dataList, with dataCount stored beside it.
 */
package com.selvivia.miyu.entity;

import java.util.List;

public class ProductListEntity {
    public int dataCount;
    public List<ProductEntity> dataList;

}
