/*
 * Maps one tb_play_list row for ORMLite. The fields are public because PlayListDao reads id and
 * sets createTime directly.
 */
package com.prilelor.swift.model.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "tb_play_list")
public class PlayListTable implements Serializable{

	/**
	 * Null until the row is inserted; the database generates it.
	 */
	@DatabaseField(generatedId = true)
	public Integer id;
	@DatabaseField
	public long createTime;
	@DatabaseField
	public String name;
	@DatabaseField
	public String singer;
	@DatabaseField
	public String album;
	@DatabaseField
	public long duration;
	@DatabaseField
	public String path;
	@DatabaseField
	public int type;
}
