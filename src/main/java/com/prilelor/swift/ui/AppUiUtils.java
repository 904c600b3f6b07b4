/*
 * Static helpers for the download and file screens, with no shared state. They map transfers,
 * download tasks and extensions to drawable icons, all through getIconRes. They start or stop a
 * transfer when its row is tapped, show the mobile-data, confirm and update dialogs, and open
 * files by MIME type. They also keep the media store in step with files on disk through scan
 * broadcasts and deletes. For deletes, getMediaStoreUri and buildDataWhereClause are both derived
 * from the same file type, so the table and the selection column always match. Each dialog gets
 * its own listener object that holds the dialog.
 */
package com.prilelor.swift.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.prilelor.swift.R;
import com.prilelor.swift.SwiftApp;
import com.prilelor.swift.model.AppModel;
import com.prilelor.swift.model.item.IItem.ItemType;
import com.prilelor.swift.model.item.Item_Download;
import com.prilelor.swift.model.item.Item_Ota;
import com.prilelor.swift.model.item.gson.Gson_Ota;
import com.prilelor.swift.player.NowPlayingActivity;
import com.prilelor.swift.ui.activity.ActivityDownloadTorrentPicker;
import com.prilelor.swift.util.Utils;
import com.ellaria.android.core.CoreInitializer;
import com.ellaria.android.core.SearchFileType;
import com.ellaria.android.gui.NetworkGuard;
import com.ellaria.android.gui.download.ConvertType;
import com.ellaria.android.gui.download.FileTransfer;
import com.ellaria.android.gui.download.HttpDownload;
import com.ellaria.android.gui.download.MultiTransfer;
import com.ellaria.android.gui.download.ResumableTransfer;
import com.ellaria.android.gui.download.Transfer;
import com.ellaria.android.gui.download.TransferManager;
import com.ellaria.android.gui.util.ToastHelper;
import com.ellaria.task.DownloadTask;
import com.ellaria.util.UrlUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class AppUiUtils {
	
	/**
	 * A MultiTransfer always gets the playlist icon. An HttpDownload in audio-extraction mode
	 * shows the audio icon whatever its file name, so a video download converted to audio looks
	 * like audio. Other HTTP downloads go by their file extension, and any other transfer gets the
	 * generic download icon.
	 */
	public final static int getIconResForItem(final Transfer t) {
		int icon;
		
		if (t instanceof MultiTransfer) {
			icon = R.drawable.icon_download_playlist;
		} else if (t instanceof HttpDownload) {
			if( ((HttpDownload)t).getConvertType() == ConvertType.eConvertExtractAudio.ordinal()){
				icon = R.drawable.icon_audio;
			} else {
				// A null file gives a null extension and counts as not a directory.
				File f = ((HttpDownload)t).getFile();
				//获取文件的后缀
				icon = AppUiUtils.getIconRes(org.apache.commons.io.FilenameUtils.getExtension(f != null ? f.getName() : null), f != null && f.isDirectory());
			}
		} else {
			icon = R.drawable.icon_download;
		}
		
		return icon;
	}
	
	public final static int getIconResForFile(final DownloadTask f) {
		return AppUiUtils.getIconRes(org.apache.commons.io.FilenameUtils.getExtension(f.getFile().getName()), f.getFile().isDirectory());
	}
	
	public final static int getIconResForExtension(final String extension) {
		return AppUiUtils.getIconRes(extension, false);
	}
	
	/**
	 * Starts from the folder icon, which survives only for a directory whose extension matches no
	 * type or matches a type not listed below. For example, "PDF" finds the document type and
	 * then, compared ignoring case, gives icon_pdf. A torrent gives the playlist icon for a
	 * directory and the download icon otherwise. Any other non-directory gets the unknown icon.
	 */
	public final static int getIconRes(final String extOrType, final boolean isDirectory) {
		int res = R.drawable.icon_folder;

        //check typeByExtension
        SearchFileType searchFileType = SearchFileType.fromExtension(extOrType);
        boolean isType = false;
        
        // When the value is not a known extension, the words "audio" and "video" are accepted as
        // category names, so callers can pass a media kind instead of an extension.
        if(searchFileType == null) {
        	//检查是否是type类型
        	if("audio".equals(extOrType)) {
        		isType = true;
        		res = R.drawable.icon_audio;
        	} else if("video".equals(extOrType)) {
        		isType = true;
        		res = R.drawable.icon_video;
        	}
        }  
        
        if (!isType) {
        	if (searchFileType == null) {
	        	 if (!isDirectory) {
	        		 res = R.drawable.icon_unknow;
	        	 }
	         } else if (searchFileType.equals(SearchFileType.application())) {
	        	 res = R.drawable.icon_apk;
	         } else if (searchFileType.equals(SearchFileType.audio())) {
	        	 res = R.drawable.icon_audio;
	         } else if (searchFileType.equals(SearchFileType.document())) {
	        	 if (extOrType.equalsIgnoreCase("txt")) {
	        		 res = R.drawable.icon_txt;
	        	 } else if (extOrType.equalsIgnoreCase("pdf")) {
	        		 res = R.drawable.icon_pdf;
	        	 } else if (extOrType.equalsIgnoreCase("ppt")) {
	        		 res = R.drawable.icon_ppt;
	        	 } else if (extOrType.equalsIgnoreCase("zip") || extOrType.equalsIgnoreCase("rar")) {
	        		 res = R.drawable.icon_zip;
	        	 } else if (extOrType.equalsIgnoreCase("xml")) {
	        		 res = R.drawable.icon_xml;
	        	 } else {
	        		 res = R.drawable.icon_document;
	        	 }
	         } else if (searchFileType.equals(SearchFileType.picture())) {
	        	 res = R.drawable.icon_picture;
	         } else if (searchFileType.equals(SearchFileType.video())) {
	        	 res = R.drawable.icon_video;
	         } else if (searchFileType.equals(SearchFileType.torrent())) {
	        	 res = isDirectory ? R.drawable.icon_download_playlist : R.drawable.icon_download; 
	         } else if (!isDirectory) {
	        	 res = R.drawable.icon_unknow;
	         }
        }
        
		return res;
	}

	/**
	 * Returns null for any type other than audio, picture or video, and deleteMediaRecords then
	 * skips the file.
	 */
	private static Uri getMediaStoreUri(final SearchFileType ext) {
		Uri uri = null;
		
		if (ext.equals(SearchFileType.audio())) {
			uri = MediaStore.Audio.Media.getContentUri("external");
		} else if (ext.equals(SearchFileType.picture())) {
			uri = MediaStore.Images.Media.getContentUri("external");
		} else if (ext.equals(SearchFileType.video())) {
			uri = MediaStore.Video.Media.getContentUri("external");
		}
		
		return uri;
	}
	
    /**
     * Adds a 320x50 banner to the container and gives the listener both the container and the
     * view, so it can act on the layout once the load result arrives. Loading then starts, and the
     * returned view is already attached.
     */
    public static AdView addAdBanner(final Context context, ViewGroup bannerContainer){
		AdView adView = new AdView(context, "YOUR_PLACEMENT_ID", AdSize.BANNER_320_50);
		bannerContainer.addView(adView);
		adView.setAdListener(new BannerAdListener(bannerContainer, adView));
		// Initiate a request to load an ad.
		adView.loadAd();
		return adView;
    }

	/**
	 * Builds the selection on the data column; the path is passed as a selection argument.
	 */
	private static String buildDataWhereClause(final SearchFileType ext) {
		String dataWhereClause = null;
		
		if( ext.equals(SearchFileType.audio()) ) {
			dataWhereClause = MediaStore.Audio.Media.DATA + " = ?";
		} else if( ext.equals(SearchFileType.picture()) ) {
			dataWhereClause = MediaStore.Images.Media.DATA + " = ?";
		} else if( ext.equals(SearchFileType.video()) ) {
			dataWhereClause = MediaStore.Video.Media.DATA + " = ?";
		} else {
			// deleteMediaRecords never reaches this branch, because getMediaStoreUri returns null
			// for every type that gets here.
			dataWhereClause = MediaStore.Files.FileColumns.DATA + " = ?";
		}

		return dataWhereClause;
	}
	
	public static String getDisplayExtension(final String extension, final int convertType) {
		// Returns extension unchanged unless the convert mode is audio extraction, in which case it
		// returns "mp3".
		String displayExtension = extension;

		if( convertType == ConvertType.eConvertExtractAudio.ordinal()){
			displayExtension = "mp3";
		}
		return displayExtension;
	}
	
	/**
	 * A null date gives null. A new formatter is built on each call, using the default locale and
	 * time zone; HH gives a 24-hour clock, so 2 p.m. prints as 14:00:00.
	 */
	public static String formatDate(Date date) {
		String retVal = null;
		if (date != null) {
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			retVal = f.format(date);
		}

		return retVal;
	}
	
	/**
	 * Works as a toggle: a waiting or downloading transfer is stopped, a complete one is left
	 * alone, and any other one is resumed. Resuming is held back in two cases. If downloads are
	 * blocked, only a toast is shown. If the user has not allowed mobile data and is on it, the
	 * confirmation dialog decides instead.
	 */
	public static void handleItemClick(final Activity activity, final FileTransfer transfer) {
		// Stop the transfer if it is active
		if (transfer.isWaiting() || transfer.isDownloading()) {
			if (transfer instanceof ResumableTransfer) {
		        ((ResumableTransfer)transfer).stop();
			} else if (transfer instanceof HttpDownload) {
		        ((HttpDownload)transfer).stop();
			}
		} else if (transfer.isComplete()) {
			// nothing to do
		} else {
			if( TransferManager.isDownloadBlocked() ) {
				ToastHelper.showToast(activity,
						activity.getString(R.string.dialog_download_started));
			} else {
				// The pref records whether mobile data may be used; when it is false the user must
				// confirm before a transfer resumes over mobile data.
				boolean asktouser = ! CoreInitializer.getInstance().getBoolean("swift.prefs.network.use_mobile_data");
				if( asktouser && NetworkGuard.getInstance().isUsingMobileData() ){
					showMobileDataDialog(activity, (Transfer)transfer);
				} else {
					if (transfer instanceof ResumableTransfer) {
						((ResumableTransfer)transfer).resume();
					} else if (transfer instanceof HttpDownload) {
						((HttpDownload)transfer).resume();
					}
				}
			}
		}
	}
	
	/**
	 * The dialog is shown first, then both buttons get one shared listener. The listener holds the
	 * transfer and the dialog and tells the buttons apart by the clicked view.
	 */
	private static void showMobileDataDialog(final Activity activity, final Transfer transfer) {
		
		View view = activity.getLayoutInflater().inflate(R.layout.dialog_mobile_data_warning, null);
		AlertDialog dlg = new AlertDialog.Builder(activity).setView(view).show();
		DialogMobileDataClickListener handler = new DialogMobileDataClickListener(transfer, dlg);

		TextView tv = ((TextView)view.findViewById(R.id.dialog_message));
		tv.setText(activity.getString(R.string.alert_msg_mobile_data));

		tv = ((TextView)view.findViewById(R.id.dialog_button2));
		tv.setOnClickListener(handler);
		tv.setText(activity.getString(R.string.alert_msg_mobile_data_option2));
		
		tv = ((TextView)view.findViewById(R.id.dialog_button1));
		tv.setOnClickListener(handler);
		tv.setText(activity.getString(R.string.alert_msg_mobile_data_option1));
	}
	
	/**
	 * The message goes into the title text view and is also handed to the shared button listener,
	 * together with the activity and the dialog.
	 */
	public static void showConfirmDialog(final Activity activity, final String title, final String message) {
		
		View view = activity.getLayoutInflater().inflate(R.layout.dialog_message, null);
		AlertDialog dlg = new AlertDialog.Builder(activity).setView(view).show();
		FileDialogClickListener handler = new FileDialogClickListener(activity, message, dlg);

		view.findViewById(R.id.dialog_button1).setOnClickListener(handler);
		view.findViewById(R.id.dialog_button2).setOnClickListener(handler);
		
		TextView tv = ((TextView)view.findViewById(R.id.dsss_title_tv));
		tv.setText(message);
	}
	
	/**
	 * Nothing happens, and nothing is reported, when the transfer manager does not allow adding a
	 * torrent.
	 */
	public static void openTorrentPicker(final Context context) {
		boolean addTorrentAllowed = TransferManager.getInstance().isAddTorrentAllowed();
		
		if (addTorrentAllowed) {
			Intent intent = new Intent();
			intent.setClass(context, ActivityDownloadTorrentPicker.class);
			context.startActivity(intent);
		}
	}
	
	//Asks the media scanner to index the given file or directory
	public static void scanMediaFile(final Context context, final String scanFilePath) {
		if (scanFilePath != null && context != null) {
			// From KitKat on, a directory is scanned through MediaScannerConnection, because the
			// scan-file broadcast covers a single file. Before KitKat, a directory instead sends a
			// media-mounted broadcast to the media provider's receiver, which rescans the whole
			// external storage root rather than the given path.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				File file = new File(scanFilePath);
				if(file.isDirectory()) {
					MediaScannerConnection.scanFile(context,new String[]{scanFilePath},null,null);
				} else {
			        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			        Uri contentUri = Uri.fromFile(file);
			        mediaScanIntent.setData(contentUri);
			        context.sendBroadcast(mediaScanIntent);
				}
			} else {
				Intent intent = null;
				if (new File(scanFilePath).isDirectory()) {
				    intent = new Intent(Intent.ACTION_MEDIA_MOUNTED);  
				    intent.setClassName("com.android.providers.media", "com.android.providers.media.MediaScannerReceiver");  
				    intent.setData(Uri.fromFile(Environment.getExternalStorageDirectory()));
				} else {
				    intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				    intent.setData(Uri.fromFile(new File(scanFilePath)));
				}
			    context.sendBroadcast(intent);
			}
		}
	}
	
	/**
	 * The extension of each path decides the media-store table, and paths with an unknown or
	 * non-media extension are skipped. For example, "/sdcard/a.mp3" deletes rows in the external
	 * audio table whose data column equals that exact path. Each delete is wrapped on its own, so
	 * a failure on one path is logged and the loop goes on.
	 */
	public static void deleteMediaRecords(final Context context, final List<String> localfiles) {
		if(localfiles != null) {
			for(String scanFilePath : localfiles) {
				SearchFileType ext = SearchFileType.fromExtension(org.apache.commons.io.FilenameUtils.getExtension(scanFilePath));
				
				if( ext != null ) {
					Uri uri = getMediaStoreUri(ext);
					
					if (uri != null) {
						try {
							int ret = context.getContentResolver().delete(uri,
									buildDataWhereClause(ext), new String[]{scanFilePath});
							Utils.Log.logDebug("AppUI deleteRecordsFromMediaStore path:" + scanFilePath + ", uri:" + uri + ", ret:" + ret);
						} catch (Exception e) {
							e.printStackTrace();
							Utils.Log.logError("AppUI deleteRecordsFromMediaStore met an error:"+e);
						}
					}
				}
			}
		} 
	}
	
	//Update the View UI according to download info
	public static void updateStatusViews(final TextView statusTextV, final ImageView startOrPauseImg, final FileTransfer transfer) {
		// Only a transfer that is not waiting, downloading or complete shows the resume icon; the
		// other three show the pause icon. Only a downloading transfer shows its speed, as the
		// formatSize output plus "/s", instead of its status text.
		statusTextV.setVisibility(View.VISIBLE);
		startOrPauseImg.setVisibility(View.VISIBLE);
		if (transfer.isWaiting()) {
			statusTextV.setText(transfer.getStatusText());
			startOrPauseImg.setImageResource(R.drawable.item_pause);
		} else if (transfer.isDownloading()) {
			statusTextV.setText(ToastHelper.formatSize(transfer.getDownloadSpeed()) + "/s");
			startOrPauseImg.setImageResource(R.drawable.item_pause);
		} else if (transfer.isComplete()) {
			statusTextV.setText(transfer.getStatusText());
			startOrPauseImg.setImageResource(R.drawable.item_pause);
		} else {
			statusTextV.setText(transfer.getStatusText());
			startOrPauseImg.setImageResource(R.drawable.item_resume);
		}
	}
	
	//Show check Update dialog
	public static void showUpdateDialog(final AppModel model, Activity activity, final Item_Ota otaItem, final boolean isNativeOpen) {

		// Nothing is shown unless the config holds an OTA entry with a version name. When
		// isNativeOpen is true, the download-now and background-download options are hidden.
		// Background download starts out selected, and all four buttons share one listener that
		// holds the dialog, OTA data, model, item and activity.
		Gson_Ota otaUpdate = model.getConfigModel().ota;
		if (otaUpdate != null && otaUpdate.versionName != null) {
			LayoutInflater layoutInflater = activity.getLayoutInflater();
			View view = layoutInflater.inflate(R.layout.dialog_update, null);
		 	TextView totalSize = (TextView)view.findViewById(R.id.update_total_size);
		 	totalSize.setText(otaUpdate.versionName + activity.getString(R.string.update_total_size_gap));
		 	((TextView)view.findViewById(R.id.update_content_info)).setText(otaUpdate.releaseNote);
		 	
		 	if (isNativeOpen) {
		 		view.findViewById(R.id.background_download).setVisibility(View.GONE);
		 		view.findViewById(R.id.download_now).setVisibility(View.GONE);
		 	}
		 	
			AlertDialog dlg = new AlertDialog.Builder(activity).setView(view).show();
			OtaDownloadClickListener handler = new OtaDownloadClickListener(dlg, otaUpdate, 
					    model, otaItem, activity);
		 	view.findViewById(R.id.background_download).setSelected(true);
			view.findViewById(R.id.download_now).setOnClickListener(handler);
			view.findViewById(R.id.background_download).setOnClickListener(handler);
			view.findViewById(R.id.dialog_ok).setOnClickListener(handler);
			view.findViewById(R.id.dialog_cancel).setOnClickListener(handler);
		}
	}

    public static void requestStoragePermission(final UiHost uiHost, final Activity act) {
        // Passes 0 for both type and back type; requestStorageAccess lets the caller choose them.
        uiHost.checkAndRequestReadWriteStoragePermissions(new PermissionsFileExplorerCallback(act, 0, 0));
    }
    
    public static void requestStorageAccess(UiHost uiHost, Activity act, int type, int backType) {
        uiHost.checkAndRequestReadWriteStoragePermissions(new PermissionsFileExplorerCallback(act, type, backType));
    
    }
    	
	
    public static boolean openFile(Context context, File file){
    	boolean ret = true;
    	
    	if( file == null ){
    		Utils.Log.logError("AppUI openFile given a null file!");
    		ret = false;
    	} else if( !file.exists() ){
    		ToastHelper.showToast(context, context.getString(R.string.file_not_found));
    		ret = false;
    	} else {
			String ext = org.apache.commons.io.FilenameUtils.getExtension(file.getName());
			String type = UrlUtils.getMimeTypeFromExtension(ext);
			
			Utils.Log.logDebug("AppUI openFile ext:" + ext + ", name:" + file.getName() + ", type:" + type);

			try {
				if (type == null) {
					type = "*/*";
				}
				// A torrent file is added to the download list with its file URI and name instead
				// of being opened in another app.
				if (type.equalsIgnoreCase("application/x-bittorrent")) {
					Uri uri = Uri.fromFile(file);
					Item_Download itemDownload = (Item_Download) ((SwiftApp) context.getApplicationContext())
							.getComponents().getItem(ItemType.eItemDownload);
					itemDownload.operate_doAdd(uri.toString(), null, file.getName(), 
							Item_Download.DOWNLOAD_ADDED_BY_OTHERS, 0);
				} else if (type.startsWith("audio") || "ogg".equalsIgnoreCase(ext)) {
					Intent nowPlaying = new Intent(context, NowPlayingActivity.class);
					nowPlaying.putExtra("song", file.getAbsolutePath());
					context.startActivity(nowPlaying);
				} else {
					Intent openIntent = new Intent(Intent.ACTION_VIEW);
					openIntent.setDataAndType(Uri.fromFile(file), type);
					context.startActivity(openIntent);
				}
			} catch (Exception e) {
				Utils.Log.logError("AppUI openFile error launch file:" + file);
				ret = false;
			}
		}
		
		return ret;
    }
    
    /**
     * In audio-extraction mode the path and extension are dropped, so "/dl/clip.webm" becomes
     * "clip.mp3"; in any other mode the name is returned unchanged.
     */
    public static String getConvertedName(final String name, final int convertType) {
		return (convertType == ConvertType.eConvertExtractAudio.ordinal()) ? 
				   org.apache.commons.io.FilenameUtils.getBaseName(name) + ".mp3" : name;
	}
    
    /**
     * Only HTTP downloads are checked, and the match ignores case, so "VIDEO.MP4" counts.
     */
    public static boolean isMp4Item(Transfer item) {
    	boolean result = false;
    	
    	if (item instanceof HttpDownload) {
    		String type = org.apache.commons.io.FilenameUtils.getExtension(((HttpDownload) item).getFile()
    				.getAbsolutePath());
    		result = AppUiUtils.isMp4Extension(type);
    	}
    	
    	return result;
    }
    
    public static boolean isMp4Extension(final String type) {
    	boolean result = false;
    	
    	if (type != null) {
    		if (type.equalsIgnoreCase("mp4")) {
    			result = true;
    		}
    	}
    	
    	return result;
    }
}
