package com.selvivia.miyu.base;

/**
 * The model side of a contract: it builds the requests that its presenter subscribes to.
 */
public abstract class BaseModel {
}
