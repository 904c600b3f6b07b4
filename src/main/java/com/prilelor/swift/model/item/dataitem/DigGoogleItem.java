/*
 * Serializable record of one found media entry: name, image, size, source, description and
 * download link.
 */
package com.prilelor.swift.model.item.dataitem;

import java.io.Serializable;

public class DigGoogleItem implements Serializable {

    public String name;
    public String resolution;
    public String img;
    public Integer resultType;
    public String mediumType;
    public String size;
    public String source;
    public String desc;
    public String sourceUrl;
    public String downLoadUrl;

}
