/*
 * Page of hot videos; toString prints only pageCount, not the list.
 */
package com.prilelor.swift.model.item.dataitem;

import java.io.Serializable;
import java.util.List;

public class CommendDataItem implements Serializable {

    @Override
    public String toString() {
        return "{ pageCount:" + pageCount + " }";
    }

    public Integer pageCount;
    public List<HotVideosItem> hotVideos;

}
