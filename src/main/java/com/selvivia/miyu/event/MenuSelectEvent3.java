/*
 * Carries an int sort value and a title string, both public.
 */
package com.selvivia.miyu.event;

public class MenuSelectEvent3 {

    public int sort;
    public String title;

    public MenuSelectEvent3(int sort, String title) {
        this.sort = sort;
        this.title = title;
    }
}
