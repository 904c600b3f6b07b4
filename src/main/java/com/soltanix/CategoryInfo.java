/*
 * Holds a mutable item count and total byte size for one category.
 */
package com.soltanix;

/**
 统计相关信息
*/
public class CategoryInfo
{
  final FileCategoryHelper helper;
  public long count;
  public long size;

  public CategoryInfo(FileCategoryHelper helper)
  {
    this.helper = helper;
  }
}
