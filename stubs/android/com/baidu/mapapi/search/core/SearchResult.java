package com.baidu.mapapi.search.core;

/** Stand-in for the Baidu map SDK's SearchResult (com.baidu.mapapi.search.core): the error of an answer, written for this app's callers. */
public class SearchResult {
    /**
     * Only two codes here; Baidu's enum has more, such as network and key errors.
     */
    public enum ERRORNO { NO_ERROR, RESULT_NOT_FOUND }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
