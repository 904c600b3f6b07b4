/*
 * Holds the latest search keyword with its results, plus one Transfer, set and read through plain
 * accessors. It sends no requests, so its network callbacks do nothing and it never notifies
 * observers.
 */
package com.prilelor.swift.model.item;

import android.content.Context;

import com.prilelor.swift.ErrorCode;
import com.ellaria.android.gui.download.Transfer;

import org.apache.http.Header;

public class Item_Clipboard extends ItemBase {
	
	private String mSearchKeyword;
	private Object mSearchResults;
	private Transfer mTransfer;

	public Item_Clipboard(Context _app) {
		super(_app);
	}
	
	public String getSearchKeyword() {
		return mSearchKeyword;
	}
	
	public Object getSearchResults() {
		return mSearchResults;
	}
	
	public Transfer getTransfer() {
		return mTransfer;
	}
	
	@Override
	public void onOperateError(IWhichOperate operate, Header[] headers, ErrorCode err) {
		
	}
	
	@Override
	public void onOperateProgress(IWhichOperate operate, float progress) {
		
	}
	
	@Override
	public void onOperateSuccess(IWhichOperate operate, Header[] headers, String json) {
		
	}
	
	/**
	 * Sets both values together so the keyword always matches the results stored with it.
	 */
	public void setSearchKeywordAndResults(String keyword, Object results) {
		mSearchKeyword = keyword;
		mSearchResults = results;
	}
	
	public void setTransfer(Transfer t) {
		mTransfer = t;
	}
}
