/*
 * Maps one row of tb_favorite for ORMLite. Each annotated field becomes a column named after the
 * field, which is why the DAO queries by "createTime" and "favUrl".
 */
package com.prilelor.swift.model.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "tb_favorite")
public class FavoriteTable implements Serializable{

	/**
	 * Left null on new beans; the database assigns it when FavoriteDao.create inserts the row.
	 */
	@DatabaseField(generatedId = true)
    private Integer id;
	@DatabaseField
    private long createTime;
	@DatabaseField
    private String titleName;
	@DatabaseField
    private String favUrl;
	@DatabaseField
    private int favType;
	public long getCreateTime() {
		return createTime;
	}
	public int getFavType() {
		return favType;
	}
	public String getFavUrl() {
		return favUrl;
	}
	public Integer getId() {
		return id;
	}
	public String getTitleName() {
		return titleName;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	public void setFavType(int favType) {
		this.favType = favType;
	}
	public void setFavUrl(String favUrl) {
		this.favUrl = favUrl;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}
}
