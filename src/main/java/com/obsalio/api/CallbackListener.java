package com.obsalio.api;

/**
 * Result listener the game passes in; code is 2000 success, 2001 failure or 2002 cancel.
 */
public interface CallbackListener<T> {
    void callback(int code, T data);
}
