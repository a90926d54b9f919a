package com.selvivia.miyu.retrofit;

/**
 * The server's answer: code 0 (or 6) with data on success, otherwise a message.
 */
public class HttpResult<T> {
    public int code;
    public String message;
    public T data;
}
