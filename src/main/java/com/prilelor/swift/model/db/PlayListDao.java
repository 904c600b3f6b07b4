/*
 * Keeps the play list in ORMLite's tb_play_list table through the shared DbManager DAO. Unlike the
 * other DAOs, entries are listed oldest first, so the list keeps the order in which tracks were
 * added. The bulk helpers clearData and deleteByPath are built from listAll and deleteById rather
 * than from new SQL.
 */
package com.prilelor.swift.model.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PlayListDao {
	private Dao<PlayListTable, Integer> playListDao;

	private Context mContext;
	public PlayListDao(Context context) {
		mContext = context;
		try {
			playListDao = DbManager.getHelper(context).getDao(
					PlayListTable.class);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	
	/**
	 * Deletes row by row, one statement per entry; a failed delete is printed and the loop moves
	 * on to the next entry.
	 */
	public void clearData(){
		List<PlayListTable> lists = listAll() ; 
		if(lists != null && lists.size() > 0){
			for (PlayListTable playListTable : lists) {
				deleteById(playListTable.id) ;
			}
		}
	}
	public void create(PlayListTable bean) {
	       try { 
	    		bean.createTime = System.currentTimeMillis() ;
	           playListDao.create(bean);  
	       } catch (SQLException e) {  
	           e.printStackTrace();  
	       }  
	}
	
	public int deleteById(int id) {  
		try {
        	if(playListDao != null){
        		return playListDao.deleteById(id);
        	}
		} catch (SQLException e) {
			e.printStackTrace();
		}
        return -1;	
	}
	
	public boolean deleteByIds(Collection<Integer> ids) {  
		boolean deleted = true;
		try {
        	// Gives false when deleteIds throws, including when the DAO was never obtained, or
        	// when it reports a negative count.
        	if(playListDao.deleteIds(ids) <= -1){ 
        		deleted = false;
        	}
		} catch (Exception e) {
			e.printStackTrace();
			deleted = false;
		}
        return deleted;	
	}
	
	/**
	 * Only the first row with this path is removed; any further rows sharing the path stay.
	 */
	public void deleteByPath(String path){
		List<PlayListTable> lists = listAll(path)  ;
		if(lists != null && lists.size() > 0){
			deleteById(lists.get(0).id) ;
		}
	}
	public List<PlayListTable> listAll() {
	       List<PlayListTable> entries = null;  
	       try {  
	           // Ascending createTime puts the earliest added track first.
	           entries = playListDao.queryBuilder().orderBy("createTime", true).query();
	       } catch (SQLException e) {  
	           e.printStackTrace();  
	           entries = new ArrayList<PlayListTable>();  
	       }  
	       return entries;  
	}
	
	
	public List<PlayListTable> listAll(String path){
		List<PlayListTable> entries = null ;
		try{
			entries = playListDao.queryBuilder().where().eq("path", path).query() ;
		}catch(SQLException ex){
			ex.printStackTrace();
			entries = new ArrayList<PlayListTable>();
		}
		return entries ;
	}
	
}
