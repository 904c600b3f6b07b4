/*
 * Lists the file categories used as map keys and switch cases by the helper.
 */
package com.soltanix;

public enum FileCategory
{
  All, Music, Video, Picture, MyDownload, Doc, Zip, Apk, Custom, Other, SafeBox;
  private FileCategory(){
  }
}
