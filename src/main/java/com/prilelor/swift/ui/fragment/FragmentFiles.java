/*
 * Shows a file-manager screen with total and free storage and music and video counts. Its entries
 * open a player browser or a file-encryption screen, or request storage access. setupUiForState
 * inflates the content layout and onUiStateDidChange wires it, creating the text views and
 * category helper that the refresh methods use, so that wiring must happen before onTime refreshes
 * anything. onTime, also called from onResume, refreshes the counts and storage figures once the
 * model is initialized, and then on every 24th call. Storage figures are read only after the
 * storage permission check succeeds.
 */
package com.prilelor.swift.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltanix.CategoryInfo;
import com.soltanix.FileCategory;
import com.soltanix.FileCategoryHelper;
import com.soltanix.FileEncryptActivity;
import com.soltanix.FileUtils;
import com.soltanix.LongPair;
import com.prilelor.swift.player.PlayBrowserActivity;
import com.prilelor.swift.ui.AppUiUtils;
import com.prilelor.swift.ui.BaseFragment;
import com.prilelor.swift.ui.PermissionCallback;
import com.prilelor.swift.ui.UiState;
import com.prilelor.swift.util.AppUtils;
import com.ellaria.android.gui.util.ToastHelper;

import java.util.List;

public class FragmentFiles
  extends BaseFragment
  implements View.OnClickListener
{
  /**
   * Storage bar whose view id is also handled in onClick, so tapping it requests storage access
   * with code 5.
   */
  private View mBarStorage;
  private FileCategoryHelper mCategoryHelper;
  TextView mTextAvailable;
  TextView mTextCapability;
  private TextView mTextMusicCount;
  private TextView mTextVideoCount;
  /**
   * Call counter for onTime; it starts at 0 so the first initialized call refreshes immediately.
   */
  private int mUpdateInfoTick = 0;
  
  private void refreshCategoryInfo()
  {
    this.mCategoryHelper.refreshCategoryCounts();
    CategoryInfo musicInfo = this.mCategoryHelper.getCategoryInfo(FileCategory.Music);
    String musicCount;
    // A zero count shows an empty label instead of "(0)"; otherwise 12 songs, for example, gives
    // "(12)".
    if (musicInfo.count == 0L) {
      musicCount = "";
    } else {
      musicCount = "(" + musicInfo.count + ")";
    }
    this.mTextMusicCount.setText(musicCount);
    CategoryInfo videoInfo = this.mCategoryHelper.getCategoryInfo(FileCategory.Video);
    String videoCount;
    
    if (videoInfo.count == 0L) {
      videoCount = "";
    } else {
      videoCount = "(" + videoInfo.count + ")";
    }
    
    this.mTextVideoCount.setText(videoCount);
  }
  
  private void refreshStorageInfo()
  {
    // The storage query runs inside the permission callback, so the labels change only when
    // permission is granted; a refusal shows a toast instead.
    checkAndRequestReadWriteStoragePermissions(new PermissionCallback() {

		@Override
		public void onRequestPermissionsAllAllowed() {
			LongPair space = FileUtils.getStorageSpace();
		    // A null result from getStorageSpace leaves both labels as they were.
		    if (space == null) {
		      return;
		    }
		    // first is shown as total capacity and second as available space.
		    mTextCapability.setText(getString(2131099892, FileUtils.formatSize(space.first)));
		    mTextAvailable.setText(getString(2131099891, FileUtils.formatSize(space.second)));
		}

		@Override
		public void onRequestPermissionsNotAllowed(
				List<String> permissions) {
			ToastHelper.showToast(mApp, getString(2131099860));
		}
    	
    });
    
  }
  
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // Result code 3 triggers another storage-access request with arguments 4 and 1; any other
    // result is ignored.
    if (resultCode == 3)
    {
      AppUiUtils.requestStorageAccess(this, getActivity(), 4, 1);
      return;
    }
  }
  
  public void onClick(View view) {
    // These ids match the views wired in onUiStateDidChange. Music opens the player browser
    // directly, while video, downloads and the storage bar go through requestStorageAccess with
    // codes 3, 1 and 5.
    switch (view.getId()) { default: 
    
	      break;
	    case 2131492977: 
	      startActivity(new Intent(getActivity(), PlayBrowserActivity.class));
	      AppUtils.logEvent(getActivity(), "file_manager_category_click/Music", "");
	      break;
	    case 2131492980: 
	      AppUiUtils.requestStorageAccess(this, getActivity(), 3, 1);
	      AppUtils.logEvent(getActivity(), "file_manager_category_click/Video", "");
	      break;
	    case 2131492982: 
	      AppUiUtils.requestStorageAccess(this, getActivity(), 1, 1);
	      AppUtils.logEvent(getActivity(), "file_manager_mydownload_click", null);
	      break;
	    case 2131492984: 
	      // Started with request code 0; onActivityResult checks only the result code.
	      startActivityForResult(new Intent(getActivity(), FileEncryptActivity.class), 0);
	      AppUtils.logEvent(getActivity(), "file_manager_safebox_click", null);
	      break;
	    case 2131492986: 
	      AppUiUtils.requestStorageAccess(this, getActivity(), 5, 1);
	      return;
    }
  }
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setInitialState(UiState.eUiStateContent);
  }
  
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Delegates to getSchemaView; this class inflates its content layout in setupUiForState.
    return getSchemaView();
  }
  
  public void onResume()
  {
    super.onResume();
    onTime();
  }
  
  public void onTime()
  {
    // Returns without advancing the counter, so the first call after initialization still
    // refreshes.
    if (!this.mModel.isInitialized()) {
      return;
    }
    // The post-increment tests the old value: 0 refreshes and resets the counter to 1, then the
    // next 23 calls test 1 to 23, and the 24th tests 24 and refreshes again.
    if (this.mUpdateInfoTick++ % 24 == 0)
    {
      this.mUpdateInfoTick = 1;
      refreshStorageInfo();
      refreshCategoryInfo();
    }
  }
  
  public void onUiStateDidChange(UiState fromState, UiState toState) {
    // Only the content state has views to wire here.
    if (toState != UiState.eUiStateContent) {
      return;
    }
    View content = getView(UiState.eUiStateContent);
    this.mBarStorage = content.findViewById(2131492986);
    this.mBarStorage.setOnClickListener(this);
    this.mTextCapability = ((TextView)this.mBarStorage.findViewById(2131492989));
    this.mTextAvailable = ((TextView)this.mBarStorage.findViewById(2131492990));
    content.findViewById(2131492982).setOnClickListener(this);
    content.findViewById(2131492977).setOnClickListener(this);
    content.findViewById(2131492980).setOnClickListener(this);
    content.findViewById(2131492984).setOnClickListener(this);
    this.mTextMusicCount = (TextView)content.findViewById(2131492978);
    this.mTextVideoCount = (TextView)content.findViewById(2131492981);
    // Created only once the content state is reached, so category refreshes depend on this having
    // run.
    this.mCategoryHelper = new FileCategoryHelper(this.mApp);
  }
  
  public void onUiStateWillChange(UiState fromState, UiState toState) {}
  
  public View setupUiForState(UiState state) {
    // Non-content states use the base class's view, and the content state inflates this screen's
    // layout with no parent.
    if (state != UiState.eUiStateContent)
    {
      return super.setupUiForState(state);
    }
    return getActivity().getLayoutInflater().inflate(2130903049, null);
  }
}
