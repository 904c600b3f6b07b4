/*
 * Wraps one task of the download engine's TaskManager as a FileTransfer, creating, starting,
 * pausing, renaming and deleting it through that manager and receiving its callbacks as a
 * DownloadTaskListener. Each callback updates a numeric status code, the byte count and the speed,
 * and all queries (progress, status text, ETA) are derived from that state. When the engine
 * reports completion, the file is either finished at once or, when a convert type is set, passed
 * to MediaKit for audio extraction; onMediaCommandOver then renames the task to the output and
 * finishes. Finishing may copy the file, then notifies the listener, the TransferManager,
 * ServiceManager and LibraryScanner.
 */
package com.ellaria.android.gui.download;

import android.app.Notification;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import com.downloader.engine.manager.TaskManager;
import com.downloader.engine.task.TaskInfo;
import com.downloader.engine.task.listener.DownloadTaskListener;
import com.ellaria.android.core.SystemPaths;
import com.ellaria.android.gui.LibraryScanner;
import com.ellaria.android.gui.services.ServiceManager;
import com.ellaria.media.MediaCommandListener;
import com.ellaria.media.MediaKit;
import com.ellaria.task.DownloadTask;
import com.ellaria.util.FileUtils;
import org.apache.commons.io.FilenameUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class HttpDownload implements DownloadTaskListener, FileTransfer,
		MediaCommandListener {

	private final DownloadRequest request;
	/**
	 * Ordinal of DownloadType; starts as eTypeByOthers and changes only through setDownloadType.
	 */
	private int downloadType;
    private long bytesDownloaded;
	/**
	 * Last HTTP error code from the engine; 0 means none. It is cleared on each start and makes
	 * statusText show "Link Expired" for codes 400 to 404.
	 */
	private int httpStatus = 0;
	private final TransferManager manager;
	/**
	 * Target file; replaced by the engine's own save file on start, restart callbacks and renames.
	 */
	private File file;
	private DownloadChangeListener listener;

    private final TaskManager taskManager;
	// 1 downloading, 2 complete, 3 error, 4 cancelled, 5 copying flagged file,
	// 6 no save directory, 7 storage full, 8 paused, 9 rebuilding, 10 converting
	private int status;
	/**
	 * Creation time: now for a new download, or the engine's stored start time for a restored one.
	 */
	private Date startDate;
	private Date finishDate;
	private String type;
	/**
	 * Byte count and time at the previous speed sample; updateSpeed measures against these.
	 */
	private long lastSpeedBytes;
	private long lastSpeedTime;
	/**
	 * Bytes per second, as computed by updateSpeed.
	 */
	private long speed;
	/**
	 * Set on engine error and by setStopRequested; tryResume(true) restarts only while it is true.
	 */
	private boolean stopRequested;
	/**
	 * Ensures manager.onHttpError runs at most once for this transfer; it is never reset.
	 */
	private boolean errorReported;
	/**
	 * Engine task id; 0 means no engine task exists yet, and start() creates one.
	 */
	private int taskId;
	private NotificationCompat.Builder notificationBuilder;
	/**
	 * Id of the posted notification; 0 means none is posted.
	 */
	private int notificationId;
	private int progressTicks;
	/**
	 * Copied from the request; set to 0 when conversion fails.
	 */
	private int convertType;

	/**
	 * Restores a transfer for an existing engine task, using the save file's name as both file and
	 * display name. Any status the delegated constructor chose (6 or 7) is replaced by mapStatus.
	 */
	HttpDownload(TransferManager manager, TaskInfo tracker) {
		this(manager, tracker.getSaveFile().getParentFile(), new DownloadRequest(
				tracker.getUrl(), tracker.getDetailsUrl(), tracker.getSaveFile().getName(), tracker
						.getSaveFile().getName(), tracker.getSize(), false, tracker.getConvertType()));

		taskId = tracker.getTaskId();
		request.setSize(tracker.getSize());
		status = mapStatus(tracker);
		bytesDownloaded = tracker.getDownloadedSize();
		long time = tracker.getStartTime();
		if (time > 0) {
			startDate = new Date(time);
		}
		time = tracker.getFinishTime();
		if (time > 0) {
			finishDate = new Date(time);
		}
		// A complete task counts its full size as received. Every other state except paused is
		// forced to paused, and a running task is paused in the engine first so engine and status
		// agree.
		if (status == 2) {
			bytesDownloaded = tracker.getSize();
		} else if (status != 8) {
			if (status == 1) {
				taskManager.pauseTask(taskId);
			}
			status = 8;
		}
	}

	HttpDownload(TransferManager manager, DownloadRequest request) {
		this(manager, SystemPaths.getDownloadsDirectory(), request);
	}

	/**
	 * Status starts at 8 (paused); it becomes 6 when no directory is given or it cannot be
	 * created, and 7 when storage is full, which is checked last and so wins over 6.
	 */
	HttpDownload(TransferManager manager, File dir, DownloadRequest request) {
		this.manager = manager;
		this.request = request;
		startDate = new Date();
		downloadType = DownloadType.eTypeByOthers.ordinal();
		convertType = request.getConvertType();
		file = new File(dir, request.getFileName());
		status = 8;
		if (dir == null) {
			status = 6;
		} else if (!dir.isDirectory() && !dir.mkdirs()) {
			status = 6;
		}
		if (TransferManager.isStorageFull()) {
			status = 7;
		}
		taskManager = manager.getTaskManager();
	}

	@Override
	public String getName() {
		return file.getName();
	}

	@Override
	public void tick() {
		/*
		 * Ticks come often, the speed is only recomputed
		 * every few ticks.
		 */
		progressTicks++;
		// The counter exceeds 8 on the 9th tick; onDownloadProgress also resets it, so this path
		// only recomputes the speed after 9 ticks with no progress callback.
		if (progressTicks > 8) {
			updateSpeed();
			progressTicks = 0;
		}
	}

	@Override
	public String getUrl() {
		return request.getUrl();
	}

	@Override
	public synchronized void updateNotification(boolean remove) {
		// Removal clears builder and id, so the next non-remove call posts a fresh notification.
		if (remove) {
			if (notificationId != 0) {
				NotificationManagerCompat.from(manager.getContext()).cancel(notificationId);
				notificationBuilder = null;
				notificationId = 0;
			}
		} else {
			if (notificationBuilder == null) {
				// The id is the current time truncated to int. If the manager returns no builder,
				// nothing is posted and the next call tries again.
				notificationId = (int)System.currentTimeMillis();
				notificationBuilder = manager.createNotificationBuilder(this);
				if (notificationBuilder == null) {
					return;
				}
			}
			// Any exception while building or posting is swallowed, so notification failures never
			// reach the caller.
			try {
				notificationBuilder.setProgress(100, getProgress(), false);
				Notification notification = notificationBuilder.build();
				notification.flags |= Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT | Notification.FLAG_SHOW_LIGHTS;
				NotificationManagerCompat.from(manager.getContext()).notify(notificationId, notification);
			} catch (Exception e) {
			}
		}
	}

	@Override
	public String getStatusText() {
		return statusText(status);
	}

	public void resume() {
		tryResume(false);
	}

	@Override
	public int getProgress() {
		long bytesRequested = request.getSize();
		// The float cast avoids integer division: 500,000 of 2,000,000 bytes gives 25. An unknown
		// size (0 or less) gives 0 even when complete.
		int percentage = bytesRequested > 0 ? (isComplete() ? 100 :
			(int) ((float) bytesDownloaded / bytesRequested * 100f)) : 0;
		return percentage;
	}

	@Override
	public void setDownloadType(int type) {
		downloadType = type;
	}

	@Override
	public long getSize() {
		return request.getSize();
	}

	@Override
	public File getSavePath() {
		return file;
	}

	@Override
	public boolean isConnecting() {
		// Running but with no measured speed yet counts as connecting.
		return status == 1 && getDownloadSpeed() <= 0;
	}

	@Override
	public boolean isDownloading() {
		return status == 1;
	}

	@Override
	public boolean isFinishing() {
		return status == 9 ||
			status == 10;
	}

	@Override
	public int getDownloadType() {
		return downloadType;
	}

	@Override
	public int getConvertType() {
		return convertType;
	}

	@Override
	public java.util.Date getCreated() {
		return startDate;
	}

	@Override
	public java.util.Date getCompleted() {
		return finishDate;
	}

	@Override
	public long getBytesReceived() {
		return bytesDownloaded;
	}

	@Override
	public long getBytesSent() {
		return 0;
	}

	@Override
	public long getDownloadSpeed() {
		// A stale speed from before a pause is hidden by reporting 0 unless the status is
		// downloading.
		return isDownloading() ? speed : 0;
	}

	@Override
	public long getUploadSpeed() {
		return 0;
	}

	@Override
	public long getEta() {
		long remaining = 0;
		long bytesRequested = request.getSize();
		// Speed is bytes per second, so this is seconds: (10,000,000 − 4,000,000) / 200,000 = 30.
		// An unknown size gives 0 and a zero speed gives Long.MAX_VALUE.
		if (bytesRequested > 0) {
			long speed = getDownloadSpeed();
			if (speed > 0) {
				remaining = (bytesRequested - getBytesReceived()) / speed;
			} else {
				remaining = Long.MAX_VALUE;
			}
		}
		return remaining;
	}

	@Override
	public boolean isComplete() {
		return status == 2;
	}

	@Override
	public List<DownloadTask> getItems() {
		return Collections.emptyList();
	}

	@Override
	public void cancel() {
		cancel(false);
	}

	@Override
	public void onDownloadStarted(long taskId) {
		TaskInfo tracker = taskManager.getTask((int)taskId);
		Log.d("swift", "HttpDownload httpdownload onDownloadStarted report:" + tracker.getReport());
		// Size, type and file are refreshed from the engine; clearing httpStatus stops an earlier
		// "Link Expired" text from showing.
		request.setSize(tracker.getSize());
		type = tracker.getType();
		file = tracker.getSaveFile();
		bytesDownloaded = tracker.getDownloadedSize();
		status = 1;
		httpStatus = 0;
	}

	@Override
	public void onDownloadProgress(long taskId, double percentage, long downloaded) {
		bytesDownloaded = downloaded;
		updateSpeed();
		progressTicks = 0;
		// After cancel, the next progress callback throws back into the engine's calling code.
		if (status == 4) {
			throw new RuntimeException("Invalid status, transfer cancelled");
		}
	}

	@Override
	public void onDownloadHttpError(long taskId, int httpStatus) {
		this.httpStatus = httpStatus;
		if (!errorReported) {
			errorReported = true;
			manager.onHttpError(this.httpStatus, this);
		}
	}

	@Override
	public void onDownloadFinished(long taskId) {
		Log.d("swift", "HttpDownload httpdownload OnDownloadFinished taskId:" + taskId);
		// Only the byte count changes here; status stays until onDownloadCompleted.
		bytesDownloaded = request.getSize();
	}

	@Override
	public void onDownloadRebuildFinished(long taskId) {
		Log.d("swift", "HttpDownload httpdownload OnDownloadRebuildFinished taskId:" + taskId);
	}

	@Override
	public void onDownloadCompleted(long taskId) {
		Log.d("swift", "HttpDownload httpdownload OnDownloadCompleted taskId:" + taskId + " convertType:" + convertType);
		// With conversion, finishDownload runs later from onMediaCommandOver instead of here.
		if(convertType > 0){
			startConversion();
		} else {
			finishDownload();
		}
	}

	@Override
	public void onDownloadError(long taskId) {
		status = 3;
		// Setting stopRequested lets a later tryResume(true) restart the task after an error.
		stopRequested = true;
	}

	@Override
	public void onDownloadRebuildStart(long taskId) {
		Log.d("swift", "HttpDownload httpdownload OnDownloadRebuildStart taskId:" + taskId);
		// Status 9 makes isFinishing true, so pause and resume leave the task alone.
		status = 9;
	}

	@Override
	public void onDownloadPaused(long taskId) {
		Log.d("swift", "HttpDownload httpdownload OnDownloadPaused taskId:" + taskId);
		speed = 0;
		status = 8;
	}

	public void start() {
		// The engine task is created only on the first call, always in the downloads directory
		// whatever directory the constructor used; later calls restart the existing task.
		if (taskId == 0) {
			int threadCount = resolveThreadCount(request.getUrl());
			taskId = taskManager.createTask(request.getFileName(),
				request.getUrl(), request.getDetailsUrl(), threadCount,
				SystemPaths.getDownloadsDirectory().getAbsolutePath(),
				false, false, convertType);
			file = taskManager.getTask(taskId).getSaveFile();
		}

		Log.d("swift", "HttpDownload start downloading report:" + taskManager.getTask(taskId).getReport());
		taskManager.startTask(taskId);
		// Status is set to downloading at once, without waiting for onDownloadStarted.
		status = 1;
	}

	public void stop() {
		// Passing false clears stopRequested, so a plain stop is not undone by tryResume(true).
		setStopRequested(false);
	}

	public void setListener(DownloadChangeListener listener) {
		this.listener = listener;
	}

	public boolean isTorrent() {
		return type != null && type.equalsIgnoreCase("torrent");
	}

	public boolean isNameFree(String name) {
		return taskManager.nameExists(name) == false;
	}

	public boolean renameTo(String name) {
		return renameFile(name, null);
	}

	public void setStopRequested(boolean stopRequested) {
		this.stopRequested = stopRequested;

		// Nothing is paused when no engine task exists or the file is complete or being rebuilt or
		// converted.
		if(taskId > 0 && isComplete() == false && isFinishing() == false){
			taskManager.pauseTask(taskId);
			status = 8;
		}
	}

	public boolean renameFile(String name, String extension) {
		// On failure the file field keeps its previous value.
		if(taskManager.renameTask(taskId, name, extension) == true){
			file = taskManager.getTask(taskId).getSaveFile();
			Log.d("swift", "HttpDownload renameTo name:" + name + ", savePath:" + file.getAbsolutePath());
			return true;
		}
		return false;
	}

	public void tryResume(boolean justStopped) {
		// With justStopped, only a transfer marked by stopRequested (an error or
		// setStopRequested(true)) is resumed.
		if(justStopped && !stopRequested){
			return;
		}

		if(taskId > 0){
			// Transfers already running, rebuilding, converting or complete are left as they are.
			if(isConnecting() == true || isDownloading() == true || isFinishing() == true || isComplete() == true){
				return;
			}
			taskManager.startTask(taskId);
			status = 1;
		} else {
			Log.e("FW.HttpDownload", "HttpDownload resume could not be performed! isComplete:" + isComplete());
		}
	}

	@Override
	public void cancel(boolean deleteFile) {
		// The engine task is paused, then deleted along with its file when deleteFile is true.
		if (taskId > 0) {
			stop();
			taskManager.deleteTask(taskId, deleteFile);
		}
		updateNotification(true);
		// A complete download keeps status 2 and its file unless deleteFile is set; any other
		// download becomes cancelled and loses its file.
		if (status != 2) {
			status = 4;
		}
		if (status != 2 || deleteFile) {
			deleteFile();
		}
		manager.remove(this);
	}

	/**
	 * Copies the URL's body into out in 1 KB chunks, with one timeout for both connect and read.
	 * Both streams are closed in finally even on failure, so the caller must not use out
	 * afterwards; in is still null if opening fails, and that case falls into the ignored catch.
	 */
	static void download(String url, OutputStream out, int timeout)
			throws IOException {
		InputStream in = null;
		try {
			URLConnection c = new URL(url).openConnection();
			c.setConnectTimeout(timeout);
			c.setReadTimeout(timeout);
			in = c.getInputStream();
			byte[] buffer = new byte[1024];
			while (true) {
				int len = in.read(buffer, 0, buffer.length);
				if (len == -1) {
					break;
				}
				out.write(buffer, 0, len);
			}
		} finally {
			try {
				out.close();
			} catch (Throwable t) {
			}
			try {
				in.close();
			} catch (Throwable t) {
			}
		}
	}

	private void updateSpeed() {
		long currentTime = System.currentTimeMillis();
		if (isComplete()) {
			speed = 0;
			lastSpeedTime = currentTime;
			lastSpeedBytes = 0;
		} else {
			// A complete transfer or one with no bytes resets the baseline so the next sample
			// starts from now.
			if (bytesDownloaded == 0) {
				speed = 0;
				lastSpeedTime = currentTime;
				lastSpeedBytes = 0;
			} else {
				// Samples closer than 900 ms keep the previous speed. Example: 1,500,000 more
				// bytes over 1,000 ms gives 1,500,000 * 1000 / 1000 = 1,500,000 bytes per second.
				if (currentTime - lastSpeedTime > 900) {
					long bytes = bytesDownloaded - lastSpeedBytes;
					speed = bytes * 1000 / (currentTime - lastSpeedTime);
					lastSpeedTime = currentTime;
					lastSpeedBytes = bytesDownloaded;
				}
			}
		}
	}

	private void finishDownload() {
	    boolean success = true;
	    String savePath = null;
		// A flagged request copies the file to the same path without its extension, with status 5
		// during the copy; a failed copy goes to handleError.
		if (request.isFlagged()) {
			status = 5;
			savePath = FilenameUtils.removeExtension(file.getAbsolutePath());
			File newFile = new File(savePath);
			success = FileUtils.copyFile(file, newFile);
		}
		Log.d("swift", "HttpDownload complete success:" + success + ", bytesReceived:" + bytesDownloaded);
        if (success) {
        	TaskInfo tracker = taskManager.getTask(taskId);
        	long time = tracker != null ? tracker.getFinishTime() : 0;
        	if(time > 0){
        		finishDate = new Date(time);
        	}
        	// The listener is notified before status becomes 2, so it still sees the previous
        	// status.
        	if(listener != null){
        		listener.onDownloadChanged(this);
        	}
        	bytesDownloaded = request.getSize();
    		status = 2;
    		manager.onTransferComplete();
    		if(isTorrent() == false){
    			ServiceManager.getInstance().notifyDownloadFinished(getName(), getSavePath());
    		}
            File dest = file.getAbsoluteFile();
            // The library scan covers the copy when flagged, otherwise the file itself, and runs
            // only when the downloaded file still exists.
            if (dest.exists()) {
	    		LibraryScanner.getInstance().scan(
					request.isFlagged() ? new File(savePath) : getSavePath().getAbsoluteFile()
				);
            }
        } else {
            handleError(new Exception("Error"));
        }
	}

    private void deleteFile() {
		try {
			file.delete();
		} catch (Throwable t) {
		}
    }

    private int mapStatus(TaskInfo tracker) {
		// Engine states 0 to 2 map to downloading, 3 and 4 to paused, 5 to complete, and anything
		// else to error.
		switch (tracker.getState()) {
        case 0:
        case 1:
        case 2:
        	return 1;
        case 3:
        case 4:
        	return 8;
        case 5:
    		return 2;
        }
        return 3;
    }

	public String getDetailsUrl() {
		return request.getDetailsUrl();
	}

	private void handleError(Throwable t) {
		// Errors after cancel are ignored; otherwise the file is deleted and the status becomes
		// error, or storage full when the message contains "No space left on device".
		if (status != 4) {
			Log.e("FW.HttpDownload", String.format("Error downloading url: %s", request.getUrl()),
					t);
			status = 3;
			if (t.getMessage() != null && t.getMessage().contains("No space left on device")) {
				status = 7;
			}
			deleteFile();
		}
	}

    private String statusText(int status) {
        // The parameter only chooses "Converting" (10) over "Finishing"; the checks run in order,
        // and every status from 3 to 8 falls through to "Paused" unless the HTTP code is 400 to
        // 404.
        if (isComplete()) {
        	return "Completed";
        }
        if (isFinishing()) {
        	return status == 10 ? "Converting" : "Finishing";
        }
        if (isConnecting()) {
        	return "Connecting";
        }
        if (isDownloading()) {
        	return "Downloading";
        }
        switch (httpStatus) {
        case HttpURLConnection.HTTP_BAD_REQUEST:
        case HttpURLConnection.HTTP_UNAUTHORIZED:
        case HttpURLConnection.HTTP_PAYMENT_REQUIRED:
        case HttpURLConnection.HTTP_FORBIDDEN:
        case HttpURLConnection.HTTP_NOT_FOUND:
        	return "Link Expired";
        }
        return "Paused";
    }

	int getStatus() {
		return status;
	}

	public int getTaskId() {
		return taskId;
	}

	private int resolveThreadCount(String url) {
		// A URL reported bad is fetched in 1 chunk, all others in 4.
		if (manager.isBadUrl(url)) {
			return 1;
		}
		return 4;
	}

	private void startConversion() {
		// Status 10 keeps isFinishing true until onMediaCommandOver reports the result; the
		// broadcast carries only an event name.
		status = 10;
		String localPath = file.getAbsolutePath();
		Log.d("swift", "HttpDownload will convert file:" + localPath);
		MediaKit.getInstance().MediaCommand_ExtractingAudio(this, localPath, null, this);

		Intent intent = new Intent();
		intent.setAction("com.prilelor.swift.model.Item_Reporter.CONVERT");
		intent.putExtra("event",
				"download_convert_to_mp3_auto");
		manager.getContext().sendBroadcast(intent);
	}

	/**
	 * Only the final media command event acts; queue, start and progress events are ignored.
	 */
	@Override
	public void onMediaCommandQueued(Object sender, String target) {
	}

	@Override
	public void onMediaCommandStart(Object sender, String target) {
	}

	@Override
	public void onMediaCommandProgress(Object sender, String target,
			int progress) {
	}

	@Override
	public void onMediaCommandOver(Object sender, String target, String output,
			int errorCode, String errorContent) {
		Log.d("swift", "HttpDownload onMediaCommandOver i[" + target + "] o[" + output + "] err:" + errorCode + " msg:" + errorContent);
		// Inside this branch, file is a local that hides the field; the field changes only through
		// renameFile.
		if (errorCode == 0) {
			File origin = new File(target);
			File file = new File(output);
			long size = file.length();
			String saveName = FilenameUtils.getBaseName(output);
			String extension = FilenameUtils.getExtension(output);

			// Same base name: only the extension changes. Otherwise a free name is used as is, or
			// "_1", "_2" and so on are added until the engine name is free and no such file
			// exists, e.g. "song.mp3" becomes "song_1.mp3". The input file is deleted only after a
			// successful rename.
			if (taskManager.getTask(taskId).getName().equals(saveName)) {
				if (renameFile(null, extension)) {
					// The origin file is no longer needed.
					origin.delete();
				}
			} else {
				if (isNameFree(saveName)) {
					if (renameFile(saveName, extension)) {
						// The origin file is no longer needed.
						origin.delete();
					}
				} else {
					String fullName = null;
					int i = 0;
					do {
						i++;
						fullName = saveName + "_" + i;
						file = new File(file.getParent(), fullName + "." + extension);
					} while(isNameFree(fullName) == false || file.exists() == true);

					if (new File(output).renameTo(file)
							&& renameFile(fullName, extension)) {
						origin.delete();
					}
				}
			}

			// The output's size becomes the download size both here and in the engine.
			request.setSize(size);
			taskManager.updateTask(taskId, null, null,
					-1, size);
		} else {
			// On failure convertType is cleared, so the file is finished unconverted.
			convertType = 0;
			taskManager.updateTask(taskId, null, null, 0, -1);
		}

		// Runs after either outcome, then the broadcast reports "done" or "failed" with the error
		// code and message.
		finishDownload();

		Intent intent = new Intent();
		intent.setAction("com.prilelor.swift.model.Item_Reporter.CONVERT");
		if(errorCode == 0){
			intent.putExtra("event",
					"download_convert_to_mp3_auto_done");
		}else{
			intent.putExtra("event",
					"download_convert_to_mp3_auto_failed" + "/err:" + errorCode + "-msg:" + errorContent);
		}
		manager.getContext().sendBroadcast(intent);
	}
}
