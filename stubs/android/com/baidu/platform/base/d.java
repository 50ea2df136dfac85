package com.baidu.platform.base;

/** Stand-in for the Baidu map SDK's result callback (com.baidu.platform.base.d), written for core.a.e. */
public interface d<T> {
    void a(T result);
}
