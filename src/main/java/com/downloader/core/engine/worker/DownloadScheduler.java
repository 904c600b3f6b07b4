/*
 * Coordinates the chunk downloads of tasks: prepareTask builds a progress tracker, sets the task
 * to state 2 and starts a ChunkWorker for each chunk on the shared executor, and workers call back
 * with progress, completion, retries and failure. runningWorkers maps chunk id to its current
 * worker and records which chunks are still downloading. When onChunkFinished leaves no chunk of
 * the task in it, the task is set to state 4 and a ChunkMerger joins the files; after a successful
 * merge, deleteChunks removes chunk rows and files and sets state 5. A pause sets state 3 and
 * stops the workers, and the listener is told at each stage.
 */
package com.downloader.core.engine.worker;

import android.util.Log;

import com.downloader.core.db.ChunkStore;
import com.downloader.core.db.TaskStore;
import com.downloader.core.db.model.DownloadTask;
import com.downloader.core.db.model.TaskChunk;
import com.downloader.core.engine.runner.ModeratorCallback;
import com.downloader.core.engine.runner.TaskRunner;
import com.downloader.core.progress.ProgressTracker;
import com.downloader.core.progress.listener.SchedulerListener;
import com.downloader.core.storage.file.FileStore;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class DownloadScheduler {
	
	/**
	 * 20 KiB: progress reaches the listener once this many bytes have accumulated since the last
	 * push, or earlier at 1% of the total.
	 */
	private final int progressStep = 1024*20;
	/**
	 * Counts bytes since the last push for all tasks of this scheduler together, not for each
	 * task.
	 */
	private int downloadedBytes = 0;
	private TaskStore taskStore;
	private ChunkStore chunkStore;
	/**
	 * Keyed by chunk id alone; an entry goes away when its chunk finishes, is paused or gets a
	 * replacement worker.
	 */
	private HashMap<Integer,ChunkWorker> runningWorkers;
	private HashMap<Integer,ProgressTracker> progressTrackers;
	private HashMap<Integer,TaskRunner> runners;
	/**
	 * Replaced on every startDownload and prepareTask call, so all tasks report to the most recent
	 * listener.
	 */
	public SchedulerListener listener;
	private ModeratorCallback callback;
	private final ExecutorService executor;
	
	public DownloadScheduler(TaskStore taskStore, ChunkStore chunkStore,ExecutorService executor){
		this.taskStore = taskStore;
		this.chunkStore = chunkStore;
		this.runningWorkers = new HashMap<Integer,ChunkWorker>();
		this.progressTrackers = new HashMap<Integer,ProgressTracker>();
		this.runners = new HashMap<Integer,TaskRunner>();
		this.executor = executor;
	}
	
	public synchronized void registerRunner(int taskId,TaskRunner runner){
		runners.put(taskId, runner);
	}
	
	public synchronized void unregisterRunner(int taskId,TaskRunner runner){
		runners.remove(taskId);
	}
	
	/**
	 * A registered runner is restarted; otherwise a new TaskRunner is built from the stored task
	 * and run on the executor.
	 */
	public synchronized void startDownload(int taskId,SchedulerListener listener){
		this.listener = listener;
		TaskRunner runner = runners.get(taskId);
		if(runner != null){
			runner.start();
		}
		else{
			DownloadTask task = taskStore.getTask(taskId);
			Log.d("Swift", "Moderator startDownload taskId:"+task.id+" state:"+task.state);
			runner = new TaskRunner(taskStore, chunkStore, this,listener,task);
			executor.execute(runner);
		}
	}
	
	/*
	 * 此方法会由下载线程触发
	 */
	public synchronized void pauseTask(int taskID){
		// With a runner registered, pausing is left to it; otherwise each worker of a task below
		// state 4 is stopped and removed, and state 3 is written only if the state was above 0.
		TaskRunner runner = runners.get(taskID);
		if(runner != null){
			runner.stop();
		}
		else {
			DownloadTask task = taskStore.getTask(taskID);
			Log.d("swift", "Moderator pause taskID:"+taskID+", task:"+(task!=null?task.describe():null));
			if(task!=null&&task.state<4){
				List<TaskChunk> chunks = chunkStore.getChunks(task.id);
				ChunkWorker worker;
				for(TaskChunk chunk:chunks){
					worker = this.runningWorkers.get(chunk.id);
					if(worker!=null){
						worker.stop();//after chunkWorker is stopped, it won't report to DownloadScheduler
						this.runningWorkers.remove(chunk.id);
					}
				}
				if(task.state>0){
					task.state = 3;
					taskStore.updateTask(task);
				}
				// notify ui for rendering the dashboard
				if(this.listener!=null){
					this.listener.onPaused(task.id);
				}
			}
		}
	}
	
	/**
	 * Workers call this to retry it; the task and chunk are reloaded from the stores, and a worker
	 * starts only while the task is in state 2, which is how a pause stops pending retries.
	 */
	public void startWorkerForChunk(int taskID,int chunkID,int retryCount){
		DownloadTask task = taskStore.getTask(taskID);
		TaskChunk chunk = chunkStore.getChunk(taskID, chunkID);
		if(task != null && chunk != null){
			Log.d("swift", "Moderator startWorkerForChunk taskId:"+task.id+" state:"+task.state+" chunkId:"+chunk.id);
			if(task.state == 2){
				if(!task.resumable){
					// A non-resumable chunk restarts from byte 0, so its partial file and the
					// tracker's count are thrown away first.
					FileStore.deleteChunkFile(task.chunkDir, String.valueOf(chunk.id));
					progressTrackers.get(taskID).reset();
				}
				startWorker(task, chunk, retryCount);
			}
		}
	}
	
	public synchronized void updateProgress(int taskID, long increment){
		ProgressTracker tracker = progressTrackers.get(taskID);
		// With a total of 1,000,000 bytes, 10,000 accumulated bytes reach 1% and push before 20
		// KiB; with a total of 0 only the 20 KiB step applies and percent stays -1.
		long downProgress = tracker.addProgress(increment);
		double percent = -1;
		downloadedBytes += increment;
		// refresh UI when 1% or 20k downloaded since last refresh
		if(downloadedBytes>=progressStep
				||(tracker.getTotalSize()>0&&(((float)downloadedBytes)/tracker.getTotalSize()*100)>=1f)){
			downloadedBytes = 0;
			if(tracker.getTotalSize()>0){
				percent = (float)downProgress/tracker.getTotalSize()*100;
			}
			if(listener!=null){
				listener.onProgress(taskID, percent, downProgress);
			}
		}
	}
	
	public void reportState(int taskID,int state){
		if(listener!=null){
			listener.onStateChanged(taskID, state);
		}
	}
	
	public void prepareTask(DownloadTask task,SchedulerListener listener){
		this.listener = listener;
		List<TaskChunk> chunks = chunkStore.getChunks(task.id);
		ProgressTracker tracker = new ProgressTracker();
		tracker.init(task, chunks);
		progressTrackers.put(task.id, tracker);
		TaskChunk chunk;
		// With an empty chunk list the task is still set to state 2 and reported prepared, but no
		// worker starts, so nothing calls onChunkFinished.
		if(chunks!=null){
			task.state = 2;
			taskStore.updateTask(task);
			for(int i=0,len=chunks.size();i<len;i++){
				chunk = chunks.get(i);
				startWorker(task, chunk,0);
			}
			
			if(listener!=null){
				listener.onPrepared(task.id);
			}
		}
	}
	
	synchronized private void startWorker(DownloadTask task,TaskChunk chunk,int retryCount){//start the downloading of this piece
		// cancel previous
		ChunkWorker worker = runningWorkers.get(chunk.id);
		// The older worker for the same chunk is stopped first, so it stops writing to the chunk
		// file and stops reporting.
		if(worker!=null){
			worker.stop();
			runningWorkers.remove(chunk.id);
		}
		
		Long chunkLength = new Long(FileStore.getChunkLength(task.chunkDir, String.valueOf(chunk.id)));
		// end is inclusive: for begin 0 and end 999, 400 bytes on disk move begin to 400, and an
		// already complete file of 1000 bytes moves it past end, to 1000, so its worker reports
		// the chunk finished without a request.
		if(!task.resumable){// url不支持断点续传
			// A non-resumable task always uses 0/0, which the worker sends without a Range header
			// and which the skip check there lets through.
			chunk.begin=0;
			chunk.end=0;
			worker = new ChunkWorker(task, chunk, this,retryCount);
			runningWorkers.put(chunk.id, worker);
			executor.execute(worker);
		} else {
			chunk.begin += chunkLength;
			worker = new ChunkWorker(task, chunk, this,retryCount);
			runningWorkers.put(chunk.id, worker);
			executor.execute(worker);
		}// end of if
	}
	
	/**
	 * Merging starts only when no chunk of the task still has a worker entry; the merger appends
	 * files in the order chunkStore returns the chunks.
	 */
	public synchronized void onChunkFinished(TaskChunk chunk){
		runningWorkers.remove(chunk.id);
		List<TaskChunk> chunks =  chunkStore.getChunks(chunk.taskId);
		boolean freezed=false;
		for(TaskChunk freezedChunk:chunks){
			if (runningWorkers.get(freezedChunk.id)!=null){
				freezed = true;
				break;
			}
		}
		
		if(!freezed){
			DownloadTask task = taskStore.getTask(chunk.taskId);
			task.state = 4;
			task.finishedTime = new Date().getTime();
			taskStore.updateTask(task);
			if(listener!=null){
				listener.onMerging(task.id);
			}
			ChunkMerger merger = new ChunkMerger(task,chunks,this);
			executor.execute(merger);
		}
	}

	/**
	 * ChunkMerger calls this after a successful merge; each chunk's row and file are removed, then
	 * the task is stored with state 5 and completed set to false, and the listener and callback
	 * are told.
	 */
	public void deleteChunks(DownloadTask task,List<TaskChunk> chunks){
		for(TaskChunk _chunk:chunks){
			chunkStore.removeChunk(_chunk.id);
			FileStore.deleteChunkFile(task.chunkDir, String.valueOf(_chunk.id));
		}
		if(listener!=null){
			listener.onDeleting(task.id);
		}
		task.state = 5;
		task.completed = false;
		taskStore.updateTask(task);
		if(listener!=null){
			listener.onDeleted(task.id);
		}
		// notify ui for rendering the dashboard
		notifyCallback(task.id);
	}
	
	private void notifyCallback(int taskID){
		if(callback!=null){
			callback.onTaskUpdated(taskID);
		}
	}
	
	public void notifyRemoved(int taskId){
		if(listener!=null){
			listener.onRemoved(taskId);
		}
	}
}
