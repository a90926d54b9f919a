/*
 * Holder for a code string, a name and two java.io.File references, each with a getter and a
 * setter. The files are local File objects, not URLs, and nothing here reads or checks them.
 */
package com.selvivia.miyu.entity;

import java.io.File;

public class MyInfoBean {
    private String infocode;
    private File zhengfile;
    private File fanfile;
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfocode() {
        return infocode;
    }

    public void setInfocode(String infocode) {
        this.infocode = infocode;
    }

    public File getZhengfile() {
        return zhengfile;
    }

    public void setZhengfile(File zhengfile) {
        this.zhengfile = zhengfile;
    }

    public File getFanfile() {
        return fanfile;
    }

    public void setFanfile(File fanfile) {
        this.fanfile = fanfile;
    }
}
