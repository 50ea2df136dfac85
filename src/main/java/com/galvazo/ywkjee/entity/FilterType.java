/*
 * Public mutable holder for tid, tidlist, desc and child strings.
 */
package com.galvazo.ywkjee.entity;

import java.util.List;

public class FilterType {
    public String tid;
    public List<String> tidlist;
    public String desc;
    public List<String> child;
}
