/*
 * ORMLite maps each annotated field to a column of the same name; id is generated by the database
 * on insert, and only createTime has a setter.
 */
package com.prilelor.swift.model.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Row of tb_file_safebox. FileSafeboxDao queries the columns "createTime" and "fileName" by these
 * field names.
 */
@DatabaseTable(tableName = "tb_file_safebox")
public class FileSafeboxTable implements Serializable{

	@DatabaseField(generatedId = true)
    private Integer id;
	@DatabaseField
    private long createTime;
	@DatabaseField
    private String fileName;
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
}
