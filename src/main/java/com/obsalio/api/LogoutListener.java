package com.obsalio.api;

/**
 * Set with SDK7477.setLogoutListener; told the result of each logout.
 */
public interface LogoutListener {
    void onLogoutSuccess();

    void onLogoutError(String msg);
}
