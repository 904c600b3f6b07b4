package com.prilelor.swift.model.item;

import com.prilelor.swift.model.item.IItem.IWhichOperate;

import java.util.HashMap;
import java.util.Map;

public class Item_Sample$WhichOperate_DoSample implements IWhichOperate {
		public static final String sOperate = "OperateDoSample";
		final Item_Sample item;
		public Item_Sample$WhichOperate_DoSample(Item_Sample item,String param1,String param2) {
			this.item = item;
			this.param1 = param1;
			this.param2 = param2;
		}
		public String urlOfOperate() {
			String url = "http://app-backend.example:8088" +
					"/"+
					"/doSample"+
					".do";
			return url;
		}
		
		public String operate() {
			return sOperate;
		}
		
		public Map<String, String> paramsOfOperate(){
			Map<String, String> params = new HashMap<String,String>();
			params.put("param1", this.param1);
			params.put("param2", this.param2);
			return params;
		}
		public void run() {
			item.getConn().handlePostOperate(item, this);
		}
		private String param1;
		private String param2;
	}
