package com.obsalio.bean;

import java.util.List;

/**
 * Reply of the platform API whose data is a list, such as the gift bags.
 */
public class ArrayBean<T> {
    private int ret;
    private String msg;
    public List<T> data;

    public int getRet() {
        return ret;
    }

    public String getMsg() {
        return msg;
    }
}
