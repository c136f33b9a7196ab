package com.obsalio.api;

/**
 * Told once when init has finished, or has failed.
 */
public interface InitListener {
    void onInitComplete();

    void onInitError();
}
