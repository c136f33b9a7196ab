package com.obsalio.bean;

/**
 * Reply of the platform API: ret 0 means success, msg is the server's text and data the typed
 * result, which may be null.
 */
public class ObjectBean<T> {
    private int ret;
    private String msg;
    public T data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }
}
