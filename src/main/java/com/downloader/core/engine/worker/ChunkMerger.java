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
		for(TaskChunk chunk:chunks){
			chunkStream = FileStore.openChunkStream(task.chunkDir, String.valueOf(chunk.id));
			try {
				// A read or write error abandons the rest of this chunk and moves on to the next
				// one.
				while((readBytes=chunkStream.read(buf))>0){
					saveFileStream.write(buf, 0, readBytes);
				}
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			if(saveFileStream!=null){
				try {
					saveFileStream.flush();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		StreamUtils.close(saveFileStream);
		
		if(scheduler!=null){
			// The chunk files are deleted even if errors were hit while merging.
			scheduler.deleteChunks(task, chunks);
		}
	}
}
