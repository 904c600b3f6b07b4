/*
 * Downloads one chunk's byte range over HTTP and appends it to that chunk's file, reporting each
 * buffer's size to the scheduler as progress and calling onChunkFinished when the stream ends
 * without a stop. A non-2xx response follows up to nine 301/302 redirects by rewriting task.url
 * and rerunning; any other failed response sleeps, then asks the scheduler to start a fresh worker
 * for the chunk with the raised retry count. After 16 retries the task is reported, removed and
 * paused. An exception waits 5 seconds and restarts with the count reset to 0, and stop() sets a
 * flag checked before the request, around each read and before any restart.
 */
package com.downloader.core.engine.worker;

import android.util.Log;

import com.downloader.core.db.model.DownloadTask;
import com.downloader.core.db.model.TaskChunk;
import com.downloader.core.engine.StreamUtils;
import com.downloader.core.storage.file.FileStore;
import com.ellaria.android.gui.download.TransferManager;
import com.ellaria.util.TlsHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/*
 * 负责下载一个文件分块
 */
public class ChunkWorker implements Runnable {
	
	private final DownloadTask task;
	private final TaskChunk chunk;
	private final int bufferSize = 1024 * 4;
	/**
	 * Set by stop(); once true the worker writes no further data and neither reports the chunk
	 * finished nor starts a replacement.
	 */
	private boolean stopped = false;
	private final DownloadScheduler scheduler;
	/**
	 * Failed responses counted so far for this chunk; 503 and 416 cancel their own increment, and
	 * past 16 the task is given up.
	 */
	private int retryCount = 0;
	/**
	 * Kept across the recursive run() of a redirect, so it counts consecutive redirects: the first
	 * nine are followed and the tenth is not.
	 */
	private int redirectCount = 0;
	private byte[] buffer = new byte[bufferSize];
	
	/**
	 * Downloads one chunk into its own chunk file. retryCount is the retry budget already used,
	 * carried over from the worker this one replaces.
	 */
	public ChunkWorker(DownloadTask task,TaskChunk chunk,DownloadScheduler scheduler,int retryCount){
		this.task = task;
		this.chunk = chunk;
		this.scheduler = scheduler;
		this.retryCount = retryCount;
	}
	
	@Override
	public void run() {
		HttpURLConnection urlConn = null;
		try {
			// A resumed chunk whose begin has passed end is reported finished without a request.
			// Begin 0 is excluded so that the 0/0 whole-file chunk of a non-resumable task still
			// downloads.
			if(chunk.begin > 0 && chunk.begin > chunk.end){
				Log.d("swift", "AsyncWorker run for taskId:"+task.id+"chunkId:"+chunk.id+" url:"+task.url +" with same begin and end chunk, finished!!!");
				scheduler.onChunkFinished(chunk);
				return;
			}
			
			if(stopped){
				Log.d("swift", "AsyncWorker run begin with stopped!");
				return;
			}
			else {
				Log.d("swift", "AsyncWorker run for taskId:"+task.id+"chunkId:"+chunk.id+" url:"+task.url);
			}
			
			// Only spaces are encoded, as %20; every other character goes to URL unchanged.
			urlConn = (HttpURLConnection) (new URL(task.url.replaceAll(" ", "%20"))).openConnection();
			// set timeout
			urlConn.setConnectTimeout(60000);
			urlConn.setReadTimeout(60000);
			urlConn.setRequestProperty("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_10_2) AppleWebKit/600.3.18 (KHTML, like Gecko) Version/8.0.3 Safari/600.3.18");
			urlConn.setRequestProperty("Accept", " */*");
			
			// A chunk with end 0 marks a non-resumable whole-file download, so no Range header is
			// sent and the server returns the full body; begin 400 and end 999 request
			// bytes=400-999, the 600 bytes still missing.
			if(chunk.end>0&&chunk.begin>=0){
				Log.d("swift", "AsyncWorker run for taskId:"+task.id+" chunkId:"+chunk.id+" range begin:"+chunk.begin+", end:"+chunk.end);
				urlConn.setRequestProperty("Range", "bytes="+chunk.begin+"-"+chunk.end);
			}
			if(urlConn instanceof HttpsURLConnection){
				TlsHelper.configure((HttpsURLConnection)urlConn);
			}
			
			urlConn.connect();
			int responseCode = urlConn.getResponseCode();
			// 2xx 表示请求成功
			if (responseCode >= 200 && responseCode < 300) {
				File chunkFile = new File(FileStore.getChunkPath(task.chunkDir, String.valueOf(chunk.id)));//根据分块目录和chunkID找到分块文件路径
				InputStream in = urlConn.getInputStream();
				// Appending is required: on resume the file already holds the bytes the scheduler
				// counted when it moved begin forward.
				FileOutputStream out = new FileOutputStream(chunkFile,true);
				
				int readBytes;
				// The flag is tested on both sides of the blocking read, so a stop that lands
				// during a read drops that buffer instead of writing it.
				while(!stopped && (readBytes=in.read(buffer))>0 && !stopped){
					out.write(buffer, 0, readBytes);
					reportProgress(readBytes);
				}
				
				out.flush();
				out.close();
				StreamUtils.close(urlConn);
				Log.d("swift", "AsyncWorker run out of while taskId:"+task.id+"chunkId:"+chunk.id+", stop:"+stopped);
				// A stopped worker reports nothing, so the entry pauseTask or a replacing worker
				// removed from the scheduler stays removed.
				if(!stopped){
					scheduler.onChunkFinished(chunk);
				}
			} else {
				Log.e("swift", "AsyncWorker run met error, taskId:" + task.id + " statusCode:" + responseCode+"chunkId:"+chunk.id);
				int sleepSecs = 10;
				
				switch (responseCode) {
				case 301://MOVED_PERM：永久性转移
				case 302://MOVED_TEMP：暂时性转移
					redirectCount ++;
					if(redirectCount<10){
						// Location overwrites url on the in-memory task, and run() repeats the
						// request on this thread with the same retry and redirect counts.
						String newUrl = urlConn.getHeaderField("Location");
						if(newUrl!=null){
							task.url = newUrl;
							Log.e("swift", "AsyncWorker run met re-direct error, new location:"+newUrl);
							run();
							return;
						}
					}
					break;
				case 503://HTTP_UNAVAILABLE：服务暂不可用
					if(urlConn.getHeaderField("Retry-After")!=null){
						// second(s), Retry-After中的时间单位是second
						sleepSecs = Integer.parseInt(urlConn.getHeaderField("Retry-After"));
						if(sleepSecs<=0){
							sleepSecs = 10;
						}
					}
					// Decrementing before the shared increment below leaves the count unchanged,
					// so 503 waits do not use up the retry budget; at 0 it still rises to 1.
					if(retryCount>0){
						retryCount --;//抵消下面的重试计数
					}
					// Only tasks with more than one connection report the URL to the transfer
					// manager.
					if (task.threadCount > 1) {
						TransferManager.getInstance().reportBadUrl(task.url);
					}
					break;
					
				case 416://HTTP_RANGE_NOT_SATISFIABLE：请求的范围无效
					if(retryCount>0){
						retryCount --;
					}
					if (task.threadCount > 1) {
						TransferManager.getInstance().reportBadUrl(task.url);
					}
					break;
				case 401://HTTP_UNAUTHORIZED：鉴权失败
				case 403://HTTP_FORBIDDEN：禁止使用
					// The wait grows with each retry: after two earlier failures it is 10*3 = 30
					// seconds.
					sleepSecs = 10*(retryCount+1);
					if (task.threadCount > 1) {
						TransferManager.getInstance().reportBadUrl(task.url);
					}
					break;
				default:
					break;
				}
				
				retryCount ++;
				// Counts 1 through 16 sleep and restart; the restart goes through the scheduler,
				// which starts a worker only while the task is in state 2.
				if(retryCount<=16){
					Thread.sleep(sleepSecs * 1000);
					StreamUtils.close(urlConn);
					if(!stopped){
						scheduler.startWorkerForChunk(chunk.taskId,chunk.id,retryCount);
					}
				}
				else{
					// Giving up reports the HTTP status code to the listener as the state, then
					// the removal, then pauses the task through the scheduler.
					scheduler.reportState(task.id, responseCode);
					scheduler.notifyRemoved(task.id);
					reportFailure();//stop the task
					StreamUtils.close(urlConn);
				}
			}
			return;
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 出现异常时，等待5秒后重新下载该分块
		Log.e("swift", "AsyncWorker run over but task has not been finished, retry 5 seconds later...taskId:"+task.id+"chunkId:"+chunk.id); 
		// Any exception, including one from the read loop, ends here; the new worker starts at
		// retry 0, and for a resumable task the scheduler moves begin past the bytes already
		// written.
		StreamUtils.close(urlConn);
		try {
			Thread.sleep(1000*5);
		} catch (Exception e) {
		}
		
		if(!stopped){
			scheduler.startWorkerForChunk(task.id,chunk.id,0);
		}
	}
	
	private void reportProgress(int size){
		scheduler.updateProgress(chunk.taskId, size);
	}
	
	private void reportFailure(){
		scheduler.pauseTask(task.id);
	}
	
	public void stop(){
		stopped = true;
	}

}
