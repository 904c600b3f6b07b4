/*
 * Plain mutable holder of a name, active flag, path and size.
 */
package com.ellaria.model;

public class SiteInfo {

    public String name ;
    public boolean active;
    public String path;
    public long size;
}
