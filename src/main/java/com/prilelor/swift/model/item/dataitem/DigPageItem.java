/*
 * Reduced media record: name, resolution, image, type, size and download link.
 */
package com.prilelor.swift.model.item.dataitem;

import java.io.Serializable;

public class DigPageItem implements Serializable {

    public String name;
    public String resolution;
    public String img;
    public String mediumType;
    public String size;
    public String downLoadUrl;

}
