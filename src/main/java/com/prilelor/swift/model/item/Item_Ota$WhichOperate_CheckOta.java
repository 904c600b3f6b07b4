package com.prilelor.swift.model.item;

import com.prilelor.swift.model.item.IItem.IWhichOperate;

import java.util.HashMap;
import java.util.Map;

public class Item_Ota$WhichOperate_CheckOta implements IWhichOperate {
		public static final String sOperate = "OperateCheckOta";
		final Item_Ota item;
		public Item_Ota$WhichOperate_CheckOta(Item_Ota item, int version, String marketCode, boolean bManually) {
			this.item = item;
			this.versionCode = version;
			this.marketCode = marketCode;
			this.manually = bManually;
		}
		public String urlOfOperate() {
			String url = String.format("http://app-backend.example:8088" +
					"/client/checkVersion.do"+
					"?channel=%s&versionCode=%d",
					this.marketCode,this.versionCode);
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
		
		String marketCode;
		int versionCode;
		boolean manually;
	}
