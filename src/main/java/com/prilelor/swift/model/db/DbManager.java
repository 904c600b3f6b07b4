/*
 * Opens the app's SQLite database through ORMLite as one shared helper, creates its three tables
 * and hands out per-table DAOs. Callers go through getHelper, which builds the helper once from
 * the application context. getDao caches each DAO, so repeated lookups return the same object.
 * onUpgrade reuses onCreate, so raising DATABASE_VERSION only adds tables that are missing.
 */
package com.prilelor.swift.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class DbManager extends OrmLiteSqliteOpenHelper {

	private static final String DB_NAME = "swift.db";

	public static final int DATABASE_VERSION = 2;
	
	private static DbManager instance;
	// DAOs cached by the simple name of their table class
	private Map<String, Dao> daos = new HashMap<String, Dao>(); 
	private Context mContext ;
	public DbManager(Context context, String databaseName,
			SQLiteDatabase.CursorFactory factory, int databaseVersion) {
		super(context, databaseName, factory, databaseVersion);
		mContext = context ;
	}
	public DbManager(Context context) {
		super(context.getApplicationContext(), DB_NAME, null, DATABASE_VERSION);
		mContext = context ;
	}

	/**
	 * Synchronized so that concurrent first calls build only one helper. Using the application
	 * context keeps the shared instance from holding on to a shorter-lived context passed in by
	 * the caller.
	 */
	public static synchronized DbManager getHelper(Context context) {
		Context c = context.getApplicationContext();
		if (instance == null) {
			synchronized (DbManager.class) {
				if (instance == null) {
					instance = new DbManager(c);

				}
			}
		}

		return instance;
	}
	
	
	@Override
	public void close() {
		super.close();
	}
	
	
	@Override
	public synchronized Dao getDao(Class type) throws SQLException {
		  Dao dao = null;
		  String className = type.getSimpleName();
		  
          if (daos.containsKey(className)) {
              dao = daos.get(className);
          }
          // A missing entry is filled from ORMLite's own lookup and stored, so the second request
          // for FavoriteTable returns the cached DAO.
          if (dao == null) {
              dao = super.getDao(type);
              daos.put(className, dao);
          }
          return dao;
	}
	
	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
	       // All three creations share one try, so if one throws, the tables after it are not
	       // created in this call.
	       try {  
	           TableUtils.createTableIfNotExists(connectionSource, FavoriteTable.class);
	           TableUtils.createTableIfNotExists(connectionSource, FileSafeboxTable.class);
	           TableUtils.createTableIfNotExists(connectionSource, PlayListTable.class);
	       } catch (SQLException e) {  
	           e.printStackTrace();  
	       }  
	}

	// Only creates the tables that are missing; existing tables are kept as they are
	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion,
			int newVersion) {
	       onCreate(database, connectionSource);  
	}
}
