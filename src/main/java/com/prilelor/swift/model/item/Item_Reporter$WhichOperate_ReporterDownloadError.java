package com.prilelor.swift.model.item;

import com.prilelor.swift.model.item.IItem.IWhichOperate;

import java.util.HashMap;
import java.util.Map;

public class Item_Reporter$WhichOperate_ReporterDownloadError implements IWhichOperate {
		public static final String sOperate = "ReportDownloadError";
		final Item_Reporter item;
		public Item_Reporter$WhichOperate_ReporterDownloadError(Item_Reporter item, int type, String url, String title,
				int errCode) {
			this.item = item;
			this.type = type;
			this.url = url;
			this.title = title;
			this.errCode = errCode;
		}
		public String urlOfOperate() {
			String url = "http://app-backend.example:8088" +
					"/client" +
					"/dlProcess"+
					".do";
			return url;
		}
		
		public String operate() {
			return sOperate;
		}
		
		public Map<String, String> paramsOfOperate(){
			Map<String, String> params = new HashMap<String,String>();
			params.put("type", String.valueOf(this.type));
			
			params.put("url", this.url);
			if (this.title != null) {
				params.put("title", this.title);
			}
			params.put("errCode", String.valueOf(this.errCode));
			
			return params;
		}
		public void run() {
			item.getConn().handlePostOperate(item, this);
		}
		private int type;
		private String url;
		private String title;
		private int errCode;
	}
