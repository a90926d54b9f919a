/*
 * Wraps one ProductEntity reference from the constructor in a public mutable field.
 */
package com.selvivia.miyu.event;

import com.selvivia.miyu.entity.ProductEntity;

public class MenuSelectEvent2 {
    public ProductEntity entity;

    public MenuSelectEvent2(ProductEntity entity) {
        this.entity = entity;
    }
}
