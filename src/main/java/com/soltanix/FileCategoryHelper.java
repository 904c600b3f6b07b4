/*
 * Sorts files into categories and queries Android's MediaStore for them. categoryOf classifies a
 * path by its MIME type, while contentUriFor, mediaSelection and sortClause build the URI, WHERE
 * clause and ORDER BY that queryCategory and deleteFile pass to the content resolver.
 * refreshCategoryCounts fills the per-instance categoryInfos map with a count and total size for
 * each shown category, read back through getCategoryInfo. The filter, title and shown-category
 * tables are static and shared by every instance, while the current category belongs to each
 * instance.
 */
package com.soltanix;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.ellaria.android.gui.util.ToastHelper;

import java.io.FilenameFilter;
import java.util.HashMap;
import java.util.Iterator;

public class FileCategoryHelper
{
  private static String apkExtension = "apk";
  private static String mtzExtension = "mtz";
  private static String[] archiveExtensions = { "zip", "rar" };
  /**
   * Only the Custom entry is written in this class, by setCustomExtensions.
   */
  public static HashMap<FileCategory, ExtensionFilter> categoryFilters = new HashMap();//每个FileCategory对应一个ExtensionFilter类型实例
  public static FileCategory[] shownCategories;//要展示的FileCategory数组
  public static HashMap<FileCategory, Integer> categoryTitleIds = new HashMap();//每个FileCategory对应一个标题ID
  private HashMap<FileCategory, CategoryInfo> categoryInfos = new HashMap();//FileCategory与CategoryInfo的对应表
  private Context context;
  private FileCategory currentCategory;//当前FileCategory

  static
  {
    categoryTitleIds.put(FileCategory.All, 2131099714);
    categoryTitleIds.put(FileCategory.Music, 2131099716);
    categoryTitleIds.put(FileCategory.Video, 2131099963);
    categoryTitleIds.put(FileCategory.Picture, 2131099718);
    categoryTitleIds.put(FileCategory.MyDownload, 2131099717);
    categoryTitleIds.put(FileCategory.Other, 2131100042);
    categoryTitleIds.put(FileCategory.SafeBox, 2131099719);

    // Only these four categories are zeroed by refreshCategoryCounts.
    shownCategories = new FileCategory[] { FileCategory.Music, FileCategory.Video, FileCategory.MyDownload, FileCategory.SafeBox };
  }

  public FileCategoryHelper(Context context)
  {
    this.context = context;
    this.currentCategory = FileCategory.All;
  }

  /**
   * Checks audio, then video, then image, then document MIME types, and the first match wins;
   * anything else, including paths with no known type, is Other, so Zip and Apk are never
   * returned.
   */
  public static FileCategory categoryOf(String path)
  {
    FileTypeInfo typeInfo = MimeTypeHelper.getFileType(path);
    if (typeInfo != null)
    {
      if (MimeTypeHelper.isAudioType(typeInfo.fileType))
    	  return FileCategory.Music;
      if (MimeTypeHelper.isVideoType(typeInfo.fileType))
    	  return FileCategory.Video;
      if (MimeTypeHelper.isImageType(typeInfo.fileType))
    	  return FileCategory.Picture;
      if (FileUtils.docMimeTypes.contains(typeInfo.mimeType))
    	  return FileCategory.Doc;
    }
    if (path.lastIndexOf('.') >= 0)
    {
      return FileCategory.Other;
    }
    return FileCategory.Other;
  }

  private String sortClause(SortMethod sort)
  {
    String clause = null;
    // Sort methods not listed give null, which lets the provider use its default order; date sorts
    // newest first.
    switch (sort)
    {
    default:
      break;
    case name:
      clause = "title asc";
      break;
    case size:
      clause = "_size asc";
      break;
    case date:
      clause = "date_modified desc";
      break;
    case type:
      clause = "mime_type asc, title asc";
      break;
    }
    return clause;
  }

  private void setCategoryInfo(FileCategory category, long count, long size)
  {
    CategoryInfo info = categoryInfos.get(category);
    
    if (info == null)
    {
      info = new CategoryInfo(this);
      categoryInfos.put(category, info);
    }
    info.count = count;
    info.size = size;
  }

  /**
   * Projects COUNT(*) and SUM(_size), so the query yields one aggregate row. It returns false if
   * the query throws or gives no cursor, and true once that row is stored. For example, songs of
   * 1000, 2000 and 500 bytes store count 3 and size 3500.
   */
  private boolean refreshMediaCategory(FileCategory category, Uri uri)
  {
    boolean found = false;
    Cursor cursor = null;
    try
    {
      String[] columns = new String[2];
      columns[0] = "COUNT(*)";
      columns[1] = "SUM(_size)";
      cursor = context.getContentResolver().query(uri, columns, mediaSelection(category), null, null);
    }
    catch (Exception e)
    {
      Log.e("FileCategoryHelper", "refreshMediaCategory met an exception: e" + e);
      return false;
    }
    if (cursor == null)
    {
      Log.e("FileCategoryHelper", "fail to query uri:" + uri);
      return false;
    }
    if (cursor.moveToNext())
    {
      setCategoryInfo(category, cursor.getLong(0), cursor.getLong(1));
      Log.v("FileCategoryHelper", "Retrieved " + category.name() + " info >>> count:" + cursor.getLong(0) + " size:" + cursor.getLong(1));
      cursor.close();
      found = true;
    }

    return found;
  }

  private String pathSelection(FileCategory category, String path)
  {
    String selection = "";
    switch (category)
    {
    case Doc:
    case Zip:
    case Apk:
    case Music:
    case Video:
    case Picture:
      // Matches rows whose _data equals the path bound as the single selection argument; other
      // categories get an empty selection.
      selection = "_data = ?";
      break;
    default:
      break;
    }

    return selection;
  }

  private String mediaSelection(FileCategory category)
  {
    // Stays null for Music, Video, Picture and the rest, so their queries cover every row under
    // the URI.
    String selection = null;
    switch (category)
    {
    case Doc:
      selection = mimeTypeSelection();
      break;
    case Zip:
      selection = "(mime_type == '" + FileUtils.zipMimeType + "')";
      break;
    case Apk:
      selection = "_data LIKE '%.apk'";
      break;
    default:
      break;
    }
    return selection;
  }

  private Uri contentUriFor(FileCategory category)
  {
    Uri uri = null;
    // Only Music, Video, Picture, Doc, Zip and Apk get a URI; the others yield null, which
    // queryCategory and deleteFile treat as invalid.
    switch (category)
    {
    default:
      break;
    case Music:
      uri = MediaStore.Audio.Media.getContentUri("external");
      break;
    case Video:
      uri = MediaStore.Video.Media.getContentUri("external");
      break;
    case Picture:
      uri = MediaStore.Images.Media.getContentUri("external");
      break;
    case Doc:
    case Zip:
    case Apk:
      uri =  MediaStore.Files.getContentUri("external");
      break;
    case MyDownload:
    case Other:
    case SafeBox:
    }

    return uri;
  }

  private String mimeTypeSelection()
  {
    StringBuilder builder = new StringBuilder();
    Iterator<String> iterator = FileUtils.docMimeTypes.iterator();
    while (true)
    {
      if (!iterator.hasNext())
      {
        // Each type adds a clause followed by " OR ", and cutting after the last ")" drops the
        // trailing one; types a and b give (mime_type=='a') OR (mime_type=='b').
        int i = builder.lastIndexOf(")");
        return builder.substring(0, i + 1);
      }
      String mimeType = iterator.next();
      builder.append("(mime_type=='" + mimeType + "') OR ");
    }
  }

  /**
   * Returns null without querying when the category has no URI; otherwise each row carries id,
   * path, size and modification time.
   */
  public Cursor queryCategory(FileCategory category, SortMethod sort)
  {
    Uri uri = contentUriFor(category);
    String selection = mediaSelection(category);
    String sortOrder = sortClause(sort);
    if (uri == null)
    {
      Log.e("FileCategoryHelper", "invalid uri, category:" + category.name());
      return null;
    }
    String[] columns = new String[4];
    columns[0] = "_id";
    columns[1] = "_data";
    columns[2] = "_size";
    columns[3] = "date_modified";
    return this.context.getContentResolver().query(uri, columns, selection, null, sortOrder);
  }

  public FileCategory getCurrentCategory()
  {
    return this.currentCategory;
  }

  public void setCurrentCategory(FileCategory category)
  {
    this.currentCategory = category;
  }

  public void deleteFile(FileCategory category, String path)
  {
    Uri uri = contentUriFor(category);
    if (uri == null)
    {
      Log.e("FileCategoryHelper", "invalid uri, category:" + category.name());
      return;
    }
    try
    {
      this.context.getContentResolver().delete(uri, pathSelection(category, path), new String[] { path });
    }
    catch (Exception e)
    {
      // Any delete failure is shown to the user as a toast instead of being thrown.
      ToastHelper.show(this.context, this.context.getResources().getString(2131099944));
    }
  }

  public void setCustomExtensions(String[] extensions)
  {
    // Switches only this instance to Custom, but the filter goes into the static map, so it
    // replaces the Custom filter for every instance.
    this.currentCategory = FileCategory.Custom;
    if (categoryFilters.containsKey(FileCategory.Custom))
      categoryFilters.remove(FileCategory.Custom);
    categoryFilters.put(FileCategory.Custom, new ExtensionFilter(extensions));
  }

  public int getCategoryTitleId()
  {
    // The current category needs a title entry: for Doc, Zip, Apk or Custom the map returns null
    // and unboxing throws NullPointerException.
    return categoryTitleIds.get(this.currentCategory).intValue();
  }

  public CategoryInfo getCategoryInfo(FileCategory category)
  {
    CategoryInfo categoryInfo;
    // Creates and stores a zero-valued info on first request, so callers never get null.
    if (this.categoryInfos.containsKey(category))
    {
      categoryInfo = this.categoryInfos.get(category);
    }
    else
    {
      categoryInfo = new CategoryInfo(this);
      this.categoryInfos.put(category, categoryInfo);
    }
    return categoryInfo;
  }

  public FilenameFilter getCurrentFilter()
  {
    // Gives null when no filter is registered for the current category.
    return categoryFilters.get(this.currentCategory);
  }

  public HashMap<FileCategory, CategoryInfo> getCategoryInfos()
  {
    // Returns the live map rather than a copy, so callers see later refreshes.
    return this.categoryInfos;
  }

  /**
   * 重新查询各类型文件的统计信息，如数量，占用大小等
   */
  public void refreshCategoryCounts()
  {
    // Zeroing first means a category whose query fails, and SafeBox, which is never queried, reads
    // count and size 0 rather than stale values.
    for (FileCategory category: shownCategories){
      setCategoryInfo(category, 0, 0);
    }

    refreshMediaCategory(FileCategory.Music, MediaStore.Audio.Media.getContentUri("external"));
    refreshMediaCategory(FileCategory.Video, MediaStore.Video.Media.getContentUri("external"));
    // MyDownload has no selection, so it totals every row of the external Files table.
    refreshMediaCategory(FileCategory.MyDownload, MediaStore.Files.getContentUri("external"));
  }
}
