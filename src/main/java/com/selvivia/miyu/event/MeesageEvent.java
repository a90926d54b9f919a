/*
 * Empty class with no state; instances differ only by their type.
 */
package com.selvivia.miyu.event;

public class MeesageEvent {
}
