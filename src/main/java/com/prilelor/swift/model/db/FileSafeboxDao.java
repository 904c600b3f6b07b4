/*
 * Wraps the ORMLite DAO for FileSafeboxTable rows, which the constructor takes from the shared
 * DbManager. The methods work like the favorites DAO: create stamps the creation time, deletes
 * report -1 or false on failure, and queries fall back to an empty list. create and the unfiltered
 * listAll also send the error text to the app log.
 */
package com.prilelor.swift.model.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.prilelor.swift.util.Utils.Log;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FileSafeboxDao {

private Dao<FileSafeboxTable, Integer> safeboxDao;
	
	private Context mContext;
	public FileSafeboxDao(Context context) {
		mContext = context;
		try {
			safeboxDao = DbManager.getHelper(context).getDao(
					FileSafeboxTable.class);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	
	/**
	 * createTime is overwritten with the current time in milliseconds before the insert.
	 */
	public void create(FileSafeboxTable bean) {  
	       try {
	    		bean.setCreateTime(System.currentTimeMillis());
	           safeboxDao.create(bean);  
	       } catch (SQLException e) {
	    	   Log.logError(e.toString());
	           e.printStackTrace();  
	       }  
	}
	
	/**
	 * Gives the number of rows ORMLite deleted, or -1 if the DAO is missing or the delete throws.
	 */
	public int deleteById(int id) {  
		try {
        	if(safeboxDao != null){
        		return safeboxDao.deleteById(id);
        	}
		} catch (SQLException e) {
			e.printStackTrace();
		}
        return -1;	
	}
	
	public boolean deleteByIds(Collection<Integer> ids) {  
		boolean deleted = true;
		try {
        	// Returns false when deleteIds reports a negative count or throws, or the DAO is missing.
        	if(safeboxDao.deleteIds(ids) <= -1){ 
        		deleted = false;
        	}
		} catch (Exception e) {
			e.printStackTrace();
			deleted = false;
		}
        return deleted;	
	}
	/**
	 * Newest entries come first, since createTime is sorted descending.
	 */
	public List<FileSafeboxTable> listAll() {
	       List<FileSafeboxTable> files = null;  
	       try {  
	           files = safeboxDao.queryBuilder().orderBy("createTime", false).query();
	       } catch (SQLException e) {  
	    	   Log.logError(e.toString());
	           e.printStackTrace();  
	           files = new ArrayList<FileSafeboxTable>();  
	       }  
	       return files;  
	}
	
	
	/**
	 * Matches fileName exactly. A query failure here is only printed, not logged, and yields an
	 * empty list.
	 */
	public List<FileSafeboxTable> listAll(String fileName){
		List<FileSafeboxTable> files = null ;
		try{
			files = safeboxDao.queryBuilder().where().eq("fileName", fileName).query() ;
		}catch(SQLException ex){
			ex.printStackTrace();
			files = new ArrayList<FileSafeboxTable>();
		}
		return files ;
	}
	}
