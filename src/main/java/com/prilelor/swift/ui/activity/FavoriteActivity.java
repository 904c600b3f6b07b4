/*
 * Lists saved favorites from FavoriteDao and supports deleting several at once. onUiStateDidChange
 * binds the buttons, fills favoriteItems from the database and hands that same list to
 * FavoriteAdapter. The edit button puts the adapter into selection mode and shows the delete bar
 * and select-all button. Delete removes each selected row by its database id, reloads the list,
 * and resetToNormalMode restores the normal layout; pressing back while editing does the same.
 */
package com.prilelor.swift.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prilelor.swift.R;
import com.prilelor.swift.model.db.FavoriteDao;
import com.prilelor.swift.model.db.FavoriteTable;
import com.prilelor.swift.model.item.dataitem.FavoriteItem;
import com.prilelor.swift.ui.ActivityBase;
import com.prilelor.swift.ui.UiState;
import com.prilelor.swift.ui.adapter.FavoriteAdapter;

import java.util.ArrayList;
import java.util.List;

public class FavoriteActivity extends ActivityBase implements OnClickListener{
	private ListView listView;
	private FavoriteDao favoriteDao;
	/**
	 * Kept in the same order as favoriteItems, so a selection index from the adapter maps directly
	 * to a database row here.
	 */
	private List<FavoriteTable> favoriteTables;
	private View contentView = null;
	/**
	 * The adapter holds this list instance, so loadFavorites refills it in place rather than
	 * replacing it, and notifyDataSetChanged is enough to redraw.
	 */
	List<FavoriteItem> favoriteItems = new ArrayList<FavoriteItem>();
	FavoriteAdapter adapter;
	TextView selectedCountText;
	private View deleteBar;
	private ImageView editButton;
	ImageView selectAllButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		favoriteDao = new FavoriteDao(this);
		setInitialState(UiState.eUiStateContent);
		setContentView(getContentView());
	}
	
	@Override
	public View setupUiForState(UiState eUiState) {
		if(eUiState == UiState.eUiStateContent){
			return getLayoutInflater().inflate(R.layout.favorite_home, null);
		}
		return super.setupUiForState(eUiState);
	}

	@Override
	public void onUiStateWillChange(UiState eOldUiState, UiState eNewUiState) {
		
	}

	@Override
	public void onUiStateDidChange(UiState eOldUiState, UiState eNewUiState) {
		if(eNewUiState == UiState.eUiStateContent && contentView == null){
			contentView = getViewForState(eNewUiState);
			selectedCountText = (TextView) contentView.findViewById(R.id.tv_favorite_selected_count);
			deleteBar = contentView.findViewById(R.id.bt_favorite_delete);
			editButton = (ImageView) contentView.findViewById(R.id.iv_favorite_edit);
			selectAllButton = (ImageView) contentView.findViewById(R.id.iv_favorite_select_all);
			contentView.findViewById(R.id.iv_detail_nav_back).setOnClickListener(this);
			editButton.setOnClickListener(this);
			deleteBar.setOnClickListener(this);
			selectAllButton.setOnClickListener(this);
			listView = (ListView) contentView.findViewById(R.id.list);
			loadFavorites();
			adapter = new FavoriteAdapter(this,favoriteItems);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new FavoriteItemClickListener(this));
		}
	}
	
	private void resetToNormalMode() {
		deleteBar.setVisibility(View.GONE);
		editButton.setVisibility(View.VISIBLE);
		selectAllButton.setVisibility(View.GONE);
		adapter.setDelMode(false);
		selectedCountText.setText(getString(R.string.favorite_select_text));
	}

	private void loadFavorites(){
		// Clearing first keeps reloads from duplicating entries; an empty table leaves both lists
		// empty.
		favoriteItems.clear();
		favoriteTables = favoriteDao.listAll();
		for(FavoriteTable favoriteTable:favoriteTables){
			FavoriteItem favoriteItem = new FavoriteItem();
			favoriteItem.name = favoriteTable.getTitleName();
			favoriteItem.url = favoriteTable.getFavUrl();
			favoriteItems.add(favoriteItem);
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.iv_detail_nav_back:{
			finish();
			break;
		}
		case R.id.iv_favorite_edit:{
			deleteBar.setVisibility(View.VISIBLE);
			editButton.setVisibility(View.GONE);
			selectAllButton.setVisibility(View.VISIBLE);
			adapter.setDelMode(true);
			// Edit mode always starts with zero items selected.
			selectedCountText.setText(String.format(
				"%d Selected", 0));
			break;
		}
		case R.id.bt_favorite_delete:{
			boolean[] selectedBits = adapter.getSelectArray();
			// Every deletion uses the favoriteTables snapshot taken before this click. Reloading
			// only after the loop keeps the indices matching the selection array.
			for(int i = 0; i < selectedBits.length; i++){
				if(selectedBits[i]){
					favoriteDao.deleteById(favoriteTables.get(i).getId());
				}
			}
			loadFavorites();
			adapter.notifyDataSetChanged();
			resetToNormalMode();
			break;
		}
		case R.id.iv_favorite_select_all:{
			// Toggles the selection: if everything is already selected, this clears it all,
			// otherwise it selects all. The count text and the button then show the adapter's new
			// state.
			adapter.selectAll(!adapter.isSelectAll());
			this.selectedCountText.setText(String.format(
				"%d Selected",
				adapter.selectedCount()));
			selectAllButton.setSelected(adapter.isSelectAll());
			break;
		}
		}
		
	}

	@Override
	public void onBackPressed() {
		// While the delete bar is visible, back leaves edit mode instead of closing the screen.
		if(deleteBar.getVisibility() == View.VISIBLE){
			resetToNormalMode();
		}else{
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
