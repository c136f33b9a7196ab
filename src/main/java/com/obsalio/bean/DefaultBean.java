package com.obsalio.bean;

/**
 * Data of a reply that carries nothing but its ret and msg.
 */
public class DefaultBean {
}
