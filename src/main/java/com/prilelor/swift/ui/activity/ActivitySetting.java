/*
 * Settings screen that reads and writes preference flags through the CoreInitializer singleton,
 * turns push delivery and the floating service on or off, lets the user change the storage path
 * and checks for app updates. onCreate looks up the OTA item and registers this activity as its
 * observer. The content view comes from setupUiForState, and the first time the content state
 * appears, onUiStateDidChange binds the click listeners and calls refreshSettingsState to sync the
 * switches from stored values. An update check started in onClick reports back through
 * onItemOperated or onItemError, which close the progress popup it opened. Storage-path changes
 * run through dialogs and onActivityResult and end in settings.setStoragePath.
 */
package com.prilelor.swift.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilelor.swift.ErrorCode;
import com.prilelor.swift.R;
import com.prilelor.swift.floating.FloatingService;
import com.prilelor.swift.model.item.IItem;
import com.prilelor.swift.model.item.Item_Ota;
import com.prilelor.swift.ui.ActivityBase;
import com.prilelor.swift.ui.AppUiUtils;
import com.prilelor.swift.ui.PopupType;
import com.prilelor.swift.ui.UiState;
import com.prilelor.swift.util.Utils;
import com.ellaria.android.util.SdkVersion;
import com.ellaria.android.core.CoreInitializer;
import com.ellaria.android.gui.util.ToastHelper;
import com.umeng.message.PushAgent;

import java.io.File;

public class ActivitySetting extends ActivityBase implements View.OnClickListener, IItem.ItemObserver {

	/**
	 * Stays null until the content state is first shown; onUiStateDidChange relies on that to bind
	 * listeners only once, and later methods that touch views assume it is set.
	 */
	View contentView = null;
	CoreInitializer settings = CoreInitializer.getInstance();
	/**
	 * Assigned in onCreate and cleared in onDestroy; its currentVersionCode is compared with the
	 * config model's OTA versionCode to decide whether a newer version exists.
	 */
	private Item_Ota itemOta;
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.iv_detail_nav_back:{
			finish();
			break;
		}
		case R.id.tv_switch_download_via_gprs:{
			v.setSelected(!v.isSelected());
			// The preference is stored inverted: a selected switch writes false to
			// use_mobile_data. refreshSettingsState reads it back with the same inversion, so both
			// places must change together.
			settings.setBoolean("swift.prefs.network.use_mobile_data",
				!v.isSelected());
			ToastHelper.showToast(this,
				v.isSelected()? getString(R.string.settings_click_gprs_open) : getString(R.string.settings_click_gprs_close));
			break;
		}
		case R.id.layout_storage_path:{
			// The callback receives this activity; the path itself changes later, through the
			// dialogs and onActivityResult.
			checkAndRequestReadWriteStoragePermissions(new StoragePermissionCallback(this));
			break;
		}
		case R.id.tv_switch_push:{
			PushAgent mPushAgent = PushAgent.getInstance(this);
			// Selected means push was on before this click, so the agent is disabled first and the
			// switch is toggled afterwards.
			if(v.isSelected()){
				mPushAgent.disable();
			}else{
				mPushAgent.enable();
			}
			v.setSelected(!v.isSelected());
			settings.setBoolean("com.prilelor.swift.prefs.push_message_switch",
				v.isSelected());
			ToastHelper.showToast(this,
				v.isSelected()? getString(R.string.settings_click_push_open) : getString(R.string.settings_click_push_close));
			break;
		}
		case R.id.tv_switch_floating:{
			v.setSelected(!v.isSelected());
			settings.setBoolean("com.prilelor.swift.prefs.floating_switch",
				v.isSelected());
			ToastHelper.showToast(this,
				v.isSelected()? getString(R.string.settings_click_float_open) : getString(R.string.settings_click_float_close));
			// The service follows the new switch state: selected starts FloatingService and
			// unselected stops it.
			Intent intent = new Intent();
			intent.setClass(this, FloatingService.class);
			if (v.isSelected()){
				startService(intent);
			} else {
				stopService(intent);
			}
			break;
		}
		case R.id.tv_check_update:{
			// If the config model already holds a higher versionCode, the update dialog opens at
			// once with no new check. Otherwise a check starts, and the progress popup stays up
			// until onItemOperated or onItemError closes it.
			if(model.getConfigModel().ota.versionCode > itemOta.currentVersionCode){
				AppUiUtils.showUpdateDialog(model, this, itemOta, true);
			}else{
				itemOta.operate_CheckOta();
				showPopup(PopupType.ePopupProgress, null, getString(R.string.settings_version_wait_tips));
			}
			break;
		}
		case R.id.tv_go_aboutus:{
			Intent intent = new Intent();
			intent.setClass(app, AboutActivity.class);
			startActivity(intent);
			break;
		}
		}
		
	}
	
	@Override
	public View setupUiForState(UiState eUiState) {
		if(eUiState == UiState.eUiStateContent){
			return getLayoutInflater().inflate(R.layout.setting, null);
		}
		return super.setupUiForState(eUiState);
	}

	@Override
	public void onUiStateWillChange(UiState eOldUiState, UiState eNewUiState) {
		
	}

	@Override
	public void onUiStateDidChange(UiState eOldUiState, UiState eNewUiState) {
		// The null check limits the binding to the first switch into the content state, so
		// listeners are not attached twice.
		if(eNewUiState == UiState.eUiStateContent && contentView == null){
			contentView = getViewForState(eNewUiState);
			contentView.findViewById(R.id.iv_detail_nav_back).setOnClickListener(this);
			contentView.findViewById(R.id.tv_switch_download_via_gprs).setOnClickListener(this);
			contentView.findViewById(R.id.layout_storage_path).setOnClickListener(this);
			contentView.findViewById(R.id.tv_switch_push).setOnClickListener(this);
			contentView.findViewById(R.id.tv_switch_floating).setOnClickListener(this);
			contentView.findViewById(R.id.tv_check_update).setOnClickListener(this);
			contentView.findViewById(R.id.tv_go_aboutus).setOnClickListener(this);
			refreshSettingsState();
		}
	}
	
	/**
	 * Copies stored preference values into the views. The new-version badge is VISIBLE only when
	 * the config versionCode is strictly greater, e.g. 12 against a current 11, and INVISIBLE when
	 * it is equal or lower.
	 */
	private void refreshSettingsState() {
		CoreInitializer settings = this.settings;
		contentView.findViewById(R.id.tv_switch_download_via_gprs).setSelected(
			!settings.getBoolean("swift.prefs.network.use_mobile_data"));
		contentView.findViewById(R.id.tv_switch_push).setSelected(
			settings.getBoolean("com.prilelor.swift.prefs.push_message_switch"));
		contentView.findViewById(R.id.tv_switch_floating).setSelected(
			settings.getBoolean("com.prilelor.swift.prefs.floating_switch"));
		((TextView) contentView.findViewById(R.id.tv_storage_path)).setText(
			settings.getStoragePath());
		TextView tv = (TextView) contentView.findViewById(R.id.tv_has_new_version);
		if(model.getConfigModel().ota.versionCode> itemOta.currentVersionCode){
			tv.setVisibility(View.VISIBLE);
		}else{
			tv.setVisibility(View.INVISIBLE);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// itemOta is fetched and attached before the content state is set up, because
		// refreshSettingsState and the click handlers read it.
		itemOta = (Item_Ota) model.getItem(IItem.ItemType.eItemOta);
		itemOta.attach(this);
		setInitialState(UiState.eUiStateContent);
		setContentView(getContentView());
	}
	
	@Override
	protected void onDestroy() {
		// Detaching before super.onDestroy stops the OTA item from calling back into a destroyed
		// activity.
		itemOta.detach(this);
		itemOta = null;
		super.onDestroy();
	}

	@Override
	public void onItemError(IItem item, String method, ErrorCode code, String msg) {
		// Only errors from the OTA check are handled here; failures of other item methods are
		// ignored.
		if(method.equals("OperateCheckOta")){
			hidePopup(PopupType.ePopupProgress);
			ToastHelper.showToast(this, getString(R.string.settings_version_net_error));
		}
		
	}

	@Override
	public void onItemProgress(IItem item, String method, float progress) {
		
	}

	@Override
	public void onItemOperated(IItem item, String method) {
		// Runs when the check started in onClick completes. The config model then holds the latest
		// OTA data, so a newer version shows the dialog and a badge with its versionName;
		// otherwise a toast says the app is current.
		if(method.equals("OperateCheckOta")){
			hidePopup(PopupType.ePopupProgress);
			TextView tv = (TextView) contentView.findViewById(R.id.tv_has_new_version);
			if(model.getConfigModel().ota.versionCode> itemOta.currentVersionCode){
				AppUiUtils.showUpdateDialog(model, this, itemOta, true);
				tv.setVisibility(View.VISIBLE);
				tv.setText(model.getConfigModel().ota.versionName);
			}else{
				tv.setVisibility(View.INVISIBLE);
				ToastHelper.showToast(this, getString(R.string.settings_version_already_new));
			}
		}
		
	}
	
	/**
	 * If Utils.deleteTempFile returns true for the Swift folder on primary external storage, that
	 * folder replaces the passed path. A null path falls back to the stored one. The setting and
	 * the label change only when the chosen path differs ignoring case, so a stored /sdcard/Swift
	 * and a chosen /SDCARD/swift leave both alone. Any exception is logged and swallowed.
	 */
	void applyStoragePath(File filePath) {
		try {
			File dir = new File(Environment.getExternalStorageDirectory(), "Swift");
			filePath = (Utils.deleteTempFile(app, dir.getAbsolutePath()) ? dir : filePath);
			CoreInitializer core = this.settings;
			String finalPath = core.getStoragePath();
			String choosePath = (filePath != null ? filePath.getAbsolutePath() : finalPath);
			if ( !choosePath.equalsIgnoreCase(finalPath) ){
				core.setStoragePath(choosePath);
				((TextView) this.contentView.findViewById(R.id.tv_storage_path)).setText(choosePath);
			}
		} catch (Exception err) {
			Utils.Log.logError("ActivitySetting setPathToPrimaryExternalStorage met an err:" + err);
		}
	}
	
	/**
	 * Shows both storage locations with their free space. currentOrChoosed is true when the stored
	 * and chosen paths differ, which selects the current row; when they match, the origin row is
	 * selected instead.
	 */
	void showPathChoiceDialog(File currentFile, File choosedfile, boolean currentIcon) {
		CoreInitializer core = this.settings;
		String currentPath = core.getStoragePath();
		String choosedPath = choosedfile.getAbsolutePath();
		long currentSize = SdkVersion.getFreeSpace(currentFile);
		long choosedSize = SdkVersion.getFreeSpace(choosedfile);
		Context context = this;
		View sdcardPathView = getLayoutInflater().inflate(
			R.layout.activity_storage_path, null);
		boolean currentOrChoosed = (!currentPath.equalsIgnoreCase(choosedPath) ? true : false);
		View originPathLayout = sdcardPathView
			.findViewById(R.id.storage_path_origin_value);
		TextView originPathTextView = (TextView) originPathLayout
			.findViewById(R.id.storage_path_origin_text);
		originPathTextView.setSelected(!currentOrChoosed);
		TextView originPathSizeText = (TextView) originPathLayout
			.findViewById(R.id.storage_path_origin_size);
		originPathSizeText.setSelected(!currentOrChoosed);
		// The origin row shows the chosen file's free space and the current row shows the current
		// file's. A negative getFreeSpace result is printed as unknown, giving text like ( unknown
		// ).
		originPathSizeText.setText(new StringBuilder().append("(").append(" ")
			.append(choosedSize >= 0 ? ToastHelper.formatSize(choosedSize) : "unknown")
			.append(" ").append(")").toString());
		ImageView originPathIcon = (ImageView) originPathLayout
			.findViewById(R.id.storage_path_origin_icon);
		originPathIcon.setSelected(!currentOrChoosed);
		// When currentIcon is true, both row icons are replaced with dedicated drawables; when it
		// is false, the layout's own icons stay.
		if (currentIcon) {
			originPathIcon.setImageResource(R.drawable.storage_path_icon);
		}
		TextView currentPathText = (TextView) originPathLayout
			.findViewById(R.id.storage_path_current_text);
		currentPathText.setSelected(currentOrChoosed);
		TextView currentPathSizeText = (TextView) originPathLayout
			.findViewById(R.id.storage_path_current_size);
		currentPathSizeText.setSelected(currentOrChoosed);
		currentPathSizeText.setText(new StringBuilder().append("(").append(" ")
			.append(currentSize >= 0 ? ToastHelper.formatSize(currentSize) : "unknown")
			.append(" ").append(")").toString());
		ImageView currentPathIcon = (ImageView) originPathLayout
			.findViewById(R.id.storage_path_current_icon);
		currentPathIcon.setSelected(currentOrChoosed);
		if (currentIcon) {
			currentPathIcon.setImageResource(R.drawable.current_path_icon);
		}
		// The dialog is created and shown before the listener is built, since the listener takes
		// the dialog instance along with the current file and the chosen path.
		AlertDialog dialog = new AlertDialog.Builder(context)
			.setView(sdcardPathView).show();
		PathChoiceListener pcListener = new PathChoiceListener(this,
			currentFile, dialog, choosedPath);
		sdcardPathView.findViewById(R.id.storage_path_current_item).setOnClickListener(
			pcListener);
		sdcardPathView.findViewById(R.id.storage_path_origin_item).setOnClickListener(
			pcListener);
		sdcardPathView.findViewById(R.id.tv_record_choice_close)
			.setOnClickListener(pcListener);
		
	}
	
	/**
	 * Offers the app-specific external files directory as the path. The confirm and close buttons
	 * share one PathConfirmListener, which receives that path and the dialog.
	 */
	private void showSdcardPathDialog() {		
		Context context = this;
		View sdcardPathView = getLayoutInflater().inflate(
			R.layout.activity_sdcard_path, null);
		String value = new StringBuilder(app.getExternalFilesDir(null)
			.getAbsolutePath()).toString();
		Utils.Log.logDebug("ActivitySetting sdcard kk path:" + value);
		((TextView) sdcardPathView.findViewById(R.id.sdcard_path_text))
			.setText(value);
		AlertDialog dialog = new AlertDialog.Builder(context)
			.setView(sdcardPathView).show();
		
		PathConfirmListener pcListener = new PathConfirmListener(this,
			value, dialog);
		sdcardPathView.findViewById(R.id.tv_record_choice_close).setOnClickListener(
			pcListener);
		sdcardPathView.findViewById(R.id.tv_record_choice_sure).setOnClickListener(
			pcListener);
	}
	
	/**
	 * Opened when the picked folder cannot be written to; both buttons go to one
	 * FolderPickListener that holds the dialog.
	 */
	private void showPermissionDialog() {
		View folderPickView = getLayoutInflater().inflate(R.layout.activity_folder_pick, null);
		AlertDialog dialog = new AlertDialog.Builder(this).setView(folderPickView)
			.show();
		FolderPickListener fb2Listener = new FolderPickListener(this, dialog);
		folderPickView.findViewById(R.id.tv_record_choice_close).setOnClickListener(
			fb2Listener);
		folderPickView.findViewById(R.id.tv_record_choice_sure).setOnClickListener(
			fb2Listener);
		
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Utils.Log
			.logDebug("ActivitySetting onActivityResult requestCode:" + requestCode
				+ ", resultCode:" + resultCode + ", intent:" + data);
		// Only request code 2 with a result intent is handled. Before KitKat, or when
		// Utils.deleteTempFile returns true for the picked path, a writable folder is saved as the
		// storage path and an unwritable one opens the permission dialog. On KitKat or later, a
		// false result opens the sdcard path dialog instead.
		if (requestCode == 2 && data != null) {
			String dataString = data.getDataString();
			Utils.Log.logDebug("ActivitySetting onActivityResult filePath:"
				+ dataString);
			// The File is built directly from the intent's data string, so its path is exactly
			// what that string holds.
			File file = new File(dataString);
			if (!SdkVersion.isKitKatOrLater() || Utils.deleteTempFile(this, file.getAbsolutePath())) {
				if (file.canWrite()) {
					((TextView) this.contentView.findViewById(R.id.tv_storage_path))
						.setText(file.getAbsolutePath());
					this.settings.setStoragePath(file.getAbsolutePath());
				} else {
					showPermissionDialog();
				}
			} else {
				showSdcardPathDialog();
			}
		}
	}
}
