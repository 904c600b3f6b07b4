package com.downloader.core.engine.worker;

import com.downloader.core.db.model.DownloadTask;
import com.downloader.core.db.model.TaskChunk;
import com.downloader.core.engine.StreamUtils;
import com.downloader.core.storage.file.FileStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Appends the chunk files to the target file in list order, so the list must be in byte order.
 */
public class ChunkMerger implements Runnable{
	
	List<TaskChunk> chunks ;
	DownloadTask task;
	DownloadScheduler scheduler;
	
	public ChunkMerger(DownloadTask task,List<TaskChunk> chunks,DownloadScheduler scheduler){
		this.chunks = chunks;
		this.task = task;
		this.scheduler = scheduler;
	}

	@Override
	public void run() {
		if(scheduler!=null&&scheduler.listener!=null){
			scheduler.listener.onMergeStart(task.id);
		}
		
		File saveFile = FileStore.getTargetFile(task.saveDir, task.name+"."+task.extension);
		long keptLength = saveFile.length();
		FileOutputStream saveFileStream = null;
		try {
			// Append mode keeps anything already in the target file in front of the merged data.
			saveFileStream = new FileOutputStream(saveFile,true);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		FileInputStream chunkStream = null;
		
		int readBytes = 0;
		byte[] buf = new byte[1024*4];
		boolean failed = false;
		for(TaskChunk chunk:chunks){
			chunkStream = FileStore.openChunkStream(task.chunkDir, String.valueOf(chunk.id));
			try {
				// A read or write error stops the merge.
				while((readBytes=chunkStream.read(buf))>0){
					saveFileStream.write(buf, 0, readBytes);
				}
			} catch (IOException e) {
				e.printStackTrace();
				failed = true;
			} catch (Exception e) {
				e.printStackTrace();
				failed = true;
			}
			StreamUtils.close(chunkStream);
			if(failed){
				break;
			}
			
			if(saveFileStream!=null){
				try {
					saveFileStream.flush();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		if(failed&&saveFileStream!=null){
			// The target file goes back to its length before the merge, so that merging again
			// appends the chunks to what was there.
			try {
				saveFileStream.getChannel().truncate(keptLength);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		StreamUtils.close(saveFileStream);
		
		if(scheduler!=null){
			if(failed){
				// The chunk files are kept and an error is reported; the resumed task merges again.
				scheduler.notifyRemoved(task.id);
			} else {
				scheduler.deleteChunks(task, chunks);
			}
		}
	}
}
