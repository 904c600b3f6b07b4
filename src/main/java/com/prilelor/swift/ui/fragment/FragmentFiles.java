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

/**
 * Files screen showing storage capacity, music and video counts, and entries that open each
 * category.
 */
public class FragmentFiles
  extends BaseFragment
  implements View.OnClickListener
{
  private View mBarStorage;
  private FileCategoryHelper mCategoryHelper;
  TextView mTextAvailable;
  TextView mTextCapability;
  private TextView mTextMusicCount;
  private TextView mTextVideoCount;
  private int mUpdateInfoTick = 0;
  
  private void refreshCategoryInfo()
  {
    this.mCategoryHelper.refreshCategoryCounts();
    CategoryInfo localCategoryInfo = this.mCategoryHelper.getCategoryInfo(FileCategory.Music);
    TextView str1 = this.mTextMusicCount;
    String str2;
    // A zero count shows empty text rather than "(0)", while a count of 12 shows "(12)".
    if (localCategoryInfo.count == 0L) {
      str2 = "";
    } else {
      str2 = "(" + localCategoryInfo.count + ")";
    }
    str1.setText(str2);
    CategoryInfo localCategoryInfo1 = this.mCategoryHelper.getCategoryInfo(FileCategory.Video);
    TextView localTextView = this.mTextVideoCount;
    String str3;
    
    if (localCategoryInfo1.count == 0L) {
      str3 = "";
    } else {
      str3 = "(" + localCategoryInfo1.count + ")";
    }
    
    localTextView.setText(str3);
  }
  
  private void refreshStorageInfo()
  {
    // Storage figures are read only once read/write permissions are granted. On denial a toast
    // appears and the texts keep their previous values.
    checkAndRequestReadWriteStoragePermissions(new PermissionCallback() {

		@Override
		public void onRequestPermissionsAllAllowed() {
			LongPair localLongPair = FileUtils.getStorageSpace();
		    // Without storage data, the capacity and available texts stay as they were.
		    if (localLongPair == null) {
		      return;
		    }
		    TextView localTextView1 = mTextCapability;
		    localTextView1.setText(getString(2131099892, FileUtils.formatSize(localLongPair.first)));
		    TextView localTextView2 = mTextAvailable;
		    localTextView2.setText(getString(2131099891, FileUtils.formatSize(localLongPair.second)));
		}

		@Override
		public void onRequestPermissionsNotAllowed(
				List<String> paramList) {
			ToastHelper.showToast(mApp, getString(2131099860));
		}
    	
    });
    
  }
  
  public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // Any other result code is ignored.
    if (resultCode == 3)
    {
      AppUiUtils.requestStorageAccess(this, getActivity(), 4, 1);
      return;
    }
  }
  
  public void onClick(View view) {
    int i = view.getId();
    switch (i) { default: 
    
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
	      Intent localFileEncryptIntent = new Intent(getActivity(), FileEncryptActivity.class);
	      startActivityForResult(localFileEncryptIntent, 0);
	      AppUtils.logEvent(getActivity(), "file_manager_safebox_click", null);
	      break;
	    // Unlike the other entries, this one logs no event.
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
  
  public View onCreateView(LayoutInflater localLayoutInflater, ViewGroup localViewGroup, Bundle localBundle)
  {
	  // The content layout is built in setupUiForState, not inflated here.
	  View localView = getSchemaView();
    return localView;
  }
  
  public void onResume()
  {
    super.onResume();
    // A resume counts as a tick, so the first resume refreshes at once.
    onTime();
  }
  
  public void onTime()
  {
    // No refresh while the model is inactive.
    if (!this.mModel.isInitialized()) {
      return;
    }
    int i;
    // Refreshes on the first call and then on every 24th call. After a refresh the counter is set
    // to 1, so calls with ticks 1 through 23 skip and tick 24 refreshes again.
    if (this.mUpdateInfoTick++ % 24 == 0) {
      i = 1;
    } else {
      i = 0;
    }
    if (i != 0)
    {
      this.mUpdateInfoTick = 1;
      refreshStorageInfo();
      refreshCategoryInfo();
    }
  }
  
  public void onUiStateDidChange(UiState paramUiState1, UiState paramUiState2) {
    if (paramUiState2 != UiState.eUiStateContent) {
      return;
    }
    // The views and helper used by the refresh methods are bound here, once the content state is
    // active.
    View localView = getView(UiState.eUiStateContent);
    this.mBarStorage = localView.findViewById(2131492986);
    this.mBarStorage.setOnClickListener(this);
    this.mTextCapability = ((TextView)this.mBarStorage.findViewById(2131492989));
    this.mTextAvailable = ((TextView)this.mBarStorage.findViewById(2131492990));
    localView.findViewById(2131492982).setOnClickListener(this);
    localView.findViewById(2131492977).setOnClickListener(this);
    localView.findViewById(2131492980).setOnClickListener(this);
    localView.findViewById(2131492984).setOnClickListener(this);
    TextView localTextView2 = (TextView)localView.findViewById(2131492978);
    this.mTextMusicCount = localTextView2;
    TextView localTextView3 = (TextView)localView.findViewById(2131492981);
    this.mTextVideoCount = localTextView3;
    // A new category helper is created each time the content state is entered.
    FileCategoryHelper localFileCategoryHelper = new FileCategoryHelper(this.mApp);
    this.mCategoryHelper = localFileCategoryHelper;
  }
  
  public void onUiStateWillChange(UiState paramUiState1, UiState paramUiState2) {}
  
  public View setupUiForState(UiState state) {
    // Only the content state uses this fragment's own layout. Every other state comes from the
    // base class.
    if (state != UiState.eUiStateContent)
    {
      return super.setupUiForState(state);
    }
    LayoutInflater localLayoutInflater = getActivity().getLayoutInflater();
    int i = 2130903049;
    View localView = localLayoutInflater.inflate(i, null);
    return localView;
  }
}
