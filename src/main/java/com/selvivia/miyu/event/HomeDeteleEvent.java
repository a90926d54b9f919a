/*
 * Mutable holder of a url, an int id and a title, all public.
 */
package com.selvivia.miyu.event;

public class HomeDeteleEvent {
    public String url;
    public int id;
    public String title;
}
