/*
 * Wraps a single public, mutable string passed to the constructor.
 */
package com.selvivia.miyu.event;

public class MenuSelectEvent {

    public String s;

    public MenuSelectEvent(String s) {
        this.s = s;
    }
}
