package com.baidu.platform.base;

/** Stand-in for the Baidu map SDK's search kinds (com.baidu.platform.base), written for core.a.d. */
public enum SearchType { DISTRICT_SEARCH }
