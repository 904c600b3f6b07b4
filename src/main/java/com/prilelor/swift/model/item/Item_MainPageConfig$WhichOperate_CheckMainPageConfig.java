package com.prilelor.swift.model.item;

import com.prilelor.swift.model.item.IItem.IWhichOperate;

import java.util.HashMap;
import java.util.Map;

public class Item_MainPageConfig$WhichOperate_CheckMainPageConfig implements IWhichOperate {
		public static final String sOperate = "OperateMainPageConfig";
		final Item_MainPageConfig item;
		public Item_MainPageConfig$WhichOperate_CheckMainPageConfig(Item_MainPageConfig item, int version, String marketCode, String country) {
			this.item = item;
			this.versionCode = version;
			this.marketCode = marketCode;
			this.country = country;
		}
		public String urlOfOperate() {
			String url = String.format("http://app-backend.example:8088" +
					"/commonsConfig/get.do"+
					"?channel=%s&country=%s&versionCode=%d&proVersionCode=%d",
					this.marketCode,this.country,this.versionCode,2);
			return url;
		}
		
		public String operate() {
			return sOperate;
		}
		
		public Map<String, String> paramsOfOperate(){
			Map<String, String> params = new HashMap<String,String>();
			return params;
		}
		public void run() {
			item.getConn().handleGetOperate(item, this);
		}
		
		String country;
		String marketCode;
		int versionCode;
	}
