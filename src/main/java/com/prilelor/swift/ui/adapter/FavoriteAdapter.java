/*
 * Lists favorite items by name and URL and keeps a per-position selection flag for delete mode.
 * getView reuses rows through a ViewHolder kept in each row's tag. While delete mode is on,
 * getView shows each row's check image with its selected state taken from mSelectArray. selectAll,
 * selectItem and setDelMode change the shared selection state and ask the list to redraw, and
 * selectedCount totals it.
 */
package com.prilelor.swift.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilelor.swift.model.item.dataitem.FavoriteItem;

import java.util.List;

public class FavoriteAdapter extends BaseAdapter {
	private boolean isDelMode;
	private boolean isSelectAll;
	private Context mContext;
	private List<FavoriteItem> mItemsList;
	/**
	 * Indexed by list position, so getView reads entry position and the array must be at least as
	 * long as the list whenever delete mode is drawn.
	 */
	private boolean[] mSelectArray;

	public FavoriteAdapter(Context context, List<FavoriteItem> list) {
		this.mContext = context;
		this.mItemsList = list;
		// The selection array is sized from the list here and again on each change of mode, so
		// entry i tracks item i.
		this.mSelectArray = new boolean[list.size()];
	}

	public int getCount() {
		return this.mItemsList.size();
	}

	public Object getItem(int position) {
		return this.mItemsList.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	public boolean[] getSelectArray() {
		return this.mSelectArray;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		ViewHolder holder;
		// A null convertView means there is no recycled row, so inflate one and cache its three
		// child views in a holder on the tag; recycled rows then skip findViewById.
		if (convertView == null) {
			view = LayoutInflater.from(this.mContext).inflate(
					2130903103, null);
			holder = new ViewHolder((TextView) view.findViewById(2131492894),
					(TextView) view.findViewById(2131493211),
					(ImageView) view.findViewById(2131493212));
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}
		FavoriteItem item = this.mItemsList.get(position);
		holder.name.setText(item.name);
		holder.url.setText(item.url);
		if (this.isDelMode) {
			holder.delCheck.setVisibility(View.VISIBLE);
			// The check image's selected state mirrors this position's flag.
			holder.delCheck.setSelected(this.mSelectArray[position]);
		} else {
			holder.delCheck.setVisibility(View.GONE);
		}
		return view;
	}

	public boolean isDelMode() {
		return this.isDelMode;
	}

	public boolean isSelectAll() {
		return this.isSelectAll;
	}

	/**
	 * Sets every flag to the given value and records it in isSelectAll; for example select=false
	 * on flags {true,false} leaves {false,false}, so selectedCount returns 0.
	 */
	public void selectAll(boolean select) {
		if (select) {
			this.isSelectAll = true;
			for (int i = 0; i < this.mSelectArray.length; i++) {
				this.mSelectArray[i] = true;
			}
		} else {
			for (int i = 0; i < this.mSelectArray.length; i++) {
				this.mSelectArray[i] = false;
			}
			this.isSelectAll = false;
		}
		notifyDataSetChanged();
	}

	/**
	 * Toggles one entry, so calling it twice with the same index restores the original flag.
	 */
	public void selectItem(int index) {
		this.mSelectArray[index] = !this.mSelectArray[index];
		notifyDataSetChanged();
	}

	/**
	 * Counts the true entries; for example {true,false,true} gives 2.
	 */
	public int selectedCount() {
		int c = 0;
		for (int i = 0; i < this.mSelectArray.length; i++) {
			if (this.mSelectArray[i]) {
				c++;
			}
		}
		return c;
	}

	public void setDelMode(boolean isDelMode) {
		this.isDelMode = isDelMode;
		notifyDataSetChanged();
		// Entering or leaving delete mode clears the selection by allocating a fresh all-false
		// array sized to the current list, which may have grown since the adapter was built.
		this.mSelectArray = new boolean[this.mItemsList.size()];
	}

	/**
	 * Only stores the flag; unlike selectAll it leaves mSelectArray unchanged and does not redraw.
	 */
	public void setSelectAll(boolean isSelectAll) {
		this.isSelectAll = isSelectAll;
	}
}
