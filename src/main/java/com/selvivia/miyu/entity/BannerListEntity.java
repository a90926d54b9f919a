/*
 * Holds a banner list and an info list. Inside this class, both element types resolve to the
 * nested classes declared below, not to the same-named top-level classes of this package.
 */
package com.selvivia.miyu.entity;

import java.util.List;

public class BannerListEntity {
    public List<BannerEntity> banner;
    public List<BannerTextEntity> info;

    public class BannerEntity {
        public int inId;//信息id
        public String name;//消息名称
        public String logo;//logo地址
        public int type;
    }

    public class BannerTextEntity {
        public int productId;
        public String content;


    }
}
