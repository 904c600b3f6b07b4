/*
 * Serializable entry with title, action, poster and an integer heat.
 */
package com.prilelor.swift.model.item.dataitem;

import java.io.Serializable;

public class HotVideosItem implements Serializable {

    public String title;
    public String action;
    public String poster;
    public Integer heat;

}
