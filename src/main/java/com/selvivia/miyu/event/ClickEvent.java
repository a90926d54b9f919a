/*
 * Empty class with no fields or methods; only its type carries information.
 */
package com.selvivia.miyu.event;

public class ClickEvent {
}
