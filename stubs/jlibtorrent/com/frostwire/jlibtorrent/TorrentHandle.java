// Stands in for jlibtorrent's TorrentHandle on Arm, where no native jlibtorrent is served: a
// torrent of a session that meets no peers, so nothing arrives; a magnet link's metadata never
// comes, and its name is the link's "dn".
package com.frostwire.jlibtorrent;

import java.io.File;
import java.util.Arrays;

public final class TorrentHandle {

    private final TorrentInfo info;
    private final File saveDir;
    private Priority[] priorities;
    private final String name;
    private boolean paused = true;

    /** info null: a magnet link; priorities null: every file wanted. */
    TorrentHandle(TorrentInfo info, File saveDir, Priority[] priorities, String name) {
        this.info = info;
        this.saveDir = saveDir;
        this.priorities = priorities == null ? null : priorities.clone();
        this.name = name;
    }

    /** The wanted size counts the files not ignored; no byte of them was received. */
    public TorrentStatus getStatus() {
        long wanted = 0;
        for (int i = 0; info != null && i < info.getNumFiles(); i++) {
            if (priorities == null || priorities[i] != Priority.IGNORE) {
                wanted += info.getFiles().getFileSize(i);
            }
        }
        return new TorrentStatus(info == null ? TorrentStatus.State.DOWNLOADING_METADATA : TorrentStatus.State.DOWNLOADING,
                paused, info != null, wanted);
    }

    public Priority[] getFilePriorities() {
        if (priorities != null) {
            return priorities.clone();
        }
        Priority[] all = new Priority[info.getNumFiles()];
        Arrays.fill(all, Priority.NORMAL);
        return all;
    }

    /** Changes whether the file is wanted, and so the wanted size of the status. */
    public void setFilePriority(int index, Priority priority) {
        if (priorities == null) {
            priorities = new Priority[info.getNumFiles()];
            Arrays.fill(priorities, Priority.NORMAL);
        }
        priorities[index] = priority;
    }

    /** The bytes received of each file: none, with no peers. */
    public long[] getFileProgress() {
        return new long[info == null ? 0 : info.getNumFiles()];
    }

    public String getName() {
        return name;
    }

    public TorrentInfo getTorrentInfo() {
        return info;
    }

    /** No queue runs here, so no torrent is started or paused on its own. */
    public void setAutoManaged(boolean value) {
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    /** The torrent's files under its save path, as removing it with DELETE_FILES does. */
    void deleteFiles() {
        for (int i = 0; info != null && i < info.getNumFiles(); i++) {
            new File(saveDir, info.getFiles().getFilePath(i)).delete();
        }
    }
}
