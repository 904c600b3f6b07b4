/*
 * Wraps the ORMLite DAO for the favorites table, which the constructor takes from the shared
 * DbManager. SQL failures are printed and turned into a neutral result: -1, false or an empty
 * list.
 */
package com.prilelor.swift.model.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FavoriteDao {
	private Dao<FavoriteTable, Integer> favDao;

	private Context mContext;
	public FavoriteDao(Context context) {
		mContext = context;
		try {
			favDao = DbManager.getHelper(context).getDao(
					FavoriteTable.class);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	
	/**
	 * The timestamp is set here and overwrites any value the caller gave; it drives the
	 * newest-first order of listAll.
	 */
	public void create(FavoriteTable bean) {  
	       try {
	    		bean.setCreateTime(System.currentTimeMillis());
	           favDao.create(bean);  
	       } catch (SQLException e) {  
	           e.printStackTrace();  
	       }  
	}
	
	/**
	 * Returns the deleted row count from ORMLite, or -1 when the DAO was not obtained or the
	 * delete threw.
	 */
	public int deleteById(int id) {  
		try {
        	if(favDao != null){
        		return favDao.deleteById(id);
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
        	if(favDao.deleteIds(ids) <= -1){ 
        		deleted = false;
        	}
		} catch (Exception e) {
			e.printStackTrace();
			deleted = false;
		}
        return deleted;	
	}
	/**
	 * Ordered by createTime descending, so the newest favorite comes first.
	 */
	public List<FavoriteTable> listAll() {  
	       List<FavoriteTable> favorites = null;  
	       try {  
	           favorites = favDao.queryBuilder().orderBy("createTime", false).query();
	       } catch (SQLException e) {  
	           e.printStackTrace();  
	           favorites = new ArrayList<FavoriteTable>();  
	       }  
	       return favorites;  
	}
	
	
	/**
	 * Matches the stored URL exactly; an empty list comes back when no row has that URL or when
	 * the query fails.
	 */
	public List<FavoriteTable> listAll(String url){
		List<FavoriteTable> favs = null ;
		try{
			favs = favDao.queryBuilder().where().eq("favUrl", url).query() ;
		}catch(SQLException ex){
			ex.printStackTrace();
			favs = new ArrayList<FavoriteTable>();
		}
		return favs ;
	}
}
