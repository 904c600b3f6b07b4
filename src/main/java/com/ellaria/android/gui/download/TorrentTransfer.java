/*
 * Wraps one torrent of the BitTorrent session as a download list entry. The constructor, tick,
 * stop and resume copy the handle's status, name and, once known, torrent info into fields. The
 * getters read those fields, so what they show can be up to one tick old. Skipping a file changes
 * its priority in the session, and cancelling removes the transfer from the manager's list and the
 * torrent from the session.
 */
package com.ellaria.android.gui.download;

import com.ellaria.android.gui.services.ServiceManager;
import com.ellaria.android.gui.util.ToastHelper;
import com.ellaria.task.DownloadTask;
import com.frostwire.jlibtorrent.FileStorage;
import com.frostwire.jlibtorrent.Priority;
import com.frostwire.jlibtorrent.Session;
import com.frostwire.jlibtorrent.TorrentHandle;
import com.frostwire.jlibtorrent.TorrentInfo;
import com.frostwire.jlibtorrent.TorrentStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A BitTorrent transfer: one torrent of the session, added from a magnet link or a .torrent.
 * Its status is read from the session on each tick; the detail screen shows its files, each of
 * which may be skipped, and its torrent page.
 */
public final class TorrentTransfer implements FileTransfer, ResumableTransfer, ClipboardTransfer, MultiTransfer {

	private final TransferManager manager;
	private final Session session;
	private final TorrentHandle handle;
	private final String url;
	private final File saveDir;
	/**
	 * Creation time of this object, not of the torrent in the session.
	 */
	private final Date created = new Date();
	/**
	 * Set by the first tick that sees the torrent finished; it stays null until then.
	 */
	private Date completed;
	private int downloadType = DownloadType.eTypeByOthers.ordinal();
	/**
	 * Never null after the constructor, since the getters read it without checking.
	 */
	private TorrentStatus status;
	/**
	 * Null until the metadata is known: at once for a .torrent, later for a magnet link.
	 */
	private TorrentInfo info;
	private String name;
	/** The page of the search result it was added from, if any. */
	String detailsUrl;

	/** The session adds torrents paused; this one is managed by the user and starts at once. */
	TorrentTransfer(TransferManager manager, Session session, TorrentHandle handle, String url, File saveDir) {
		this.manager = manager;
		this.session = session;
		this.handle = handle;
		this.url = url;
		this.saveDir = saveDir;
		// Taken out of the session's automatic queueing, so only stop and resume pause or start
		// it.
		handle.setAutoManaged(false);
		handle.resume();
		// Fills status before any getter can run.
		refresh();
	}

	private void refresh() {
		status = handle.getStatus();
		name = handle.getName();
		// A magnet link's torrent is known once its metadata has arrived from the peers.
		if (info == null && status.hasMetadata()) {
			// Read only once, since a torrent's info does not change after it is known.
			info = handle.getTorrentInfo();
		}
	}

	/** Reads the status; the first time it is complete, the finished notice goes out. */
	@Override
	public void tick() {
		refresh();
		// The null check sends the finished notice once, even though the torrent stays finished on
		// every later tick.
		if (completed == null && isComplete()) {
			completed = new Date();
			ServiceManager.getInstance().notifyDownloadFinished(getName(), getSavePath());
		}
	}

	/** The torrent's name, a magnet link's "dn" until the metadata comes, else the link. */
	@Override
	public String getName() {
		return name == null || name.isEmpty() ? url : name;
	}

	@Override
	public String getStatusText() {
		// Finished is tested before paused, so a finished torrent that was stopped still reads
		// Completed.
		if (isComplete()) {
			return "Completed";
		}
		if (status.isPaused()) {
			return "Paused";
		}
		if (status.getState() == TorrentStatus.State.DOWNLOADING_METADATA) {
			return "Downloading metadata";
		}
		return isConnecting() ? "Connecting" : "Downloading";
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public int getProgress() {
		// The session reports progress from 0 to 1, so 0.456 becomes 45.
		return isComplete() ? 100 : (int) (status.getProgress() * 100);
	}

	/** The size of the files picked; 0 until a magnet link's metadata comes. */
	@Override
	public long getSize() {
		// Skipped files are left out of this total.
		return status.getTotalWanted();
	}

	@Override
	public File getSavePath() {
		// Before the metadata arrives, the name may be the link itself.
		return new File(saveDir, getName());
	}

	/** Running, with no peer yet. */
	@Override
	public boolean isConnecting() {
		// A download with zero peers counts as connecting, whether it just started or lost every
		// peer.
		return isDownloading() && status.getNumPeers() == 0;
	}

	@Override
	public boolean isDownloading() {
		// Derived from the cached status, so it follows the last refresh.
		return !status.isPaused() && !isComplete();
	}

	@Override
	public boolean isFinishing() {
		return false;
	}

	@Override
	public boolean isComplete() {
		return status.isFinished();
	}

	@Override
	public int getDownloadType() {
		return downloadType;
	}

	@Override
	public void setDownloadType(int type) {
		downloadType = type;
	}

	@Override
	public int getConvertType() {
		// Torrents are never converted, which is ordinal 0.
		return 0;
	}

	@Override
	public Date getCreated() {
		return created;
	}

	@Override
	public Date getCompleted() {
		return completed;
	}

	@Override
	public long getBytesReceived() {
		// Counts only the bytes of the files that are wanted, matching getSize.
		return status.getTotalWantedDone();
	}

	@Override
	public long getBytesSent() {
		return status.getAllTimeUpload();
	}

	@Override
	public long getDownloadSpeed() {
		return status.getDownloadPayloadRate();
	}

	@Override
	public long getUploadSpeed() {
		return status.getUploadPayloadRate();
	}

	/** Seconds left; unknown size gives 0 and no speed Long.MAX_VALUE, as for HTTP downloads. */
	@Override
	public long getEta() {
		// Example: 1000 wanted, 400 received and 100 per second gives (1000 - 400) / 100 = 6
		// seconds.
		long size = getSize();
		if (size <= 0) {
			return 0;
		}
		long speed = getDownloadSpeed();
		return speed > 0 ? (size - getBytesReceived()) / speed : Long.MAX_VALUE;
	}

	@Override
	public int getPeers() {
		return status.getNumPeers();
	}

	/** One item per file once the torrent is known (a magnet link: none before its metadata). */
	@Override
	public List<DownloadTask> getItems() {
		// Built fresh from the handle on each call, so each item holds the progress and skip state
		// of that moment.
		List<DownloadTask> items = new ArrayList<DownloadTask>();
		if (info != null) {
			FileStorage files = info.getFiles();
			// Both arrays are indexed by file, in the same order as info's files.
			long[] received = handle.getFileProgress();
			Priority[] priorities = handle.getFilePriorities();
			for (int i = 0; i < info.getNumFiles(); i++) {
				items.add(new TorrentFileItem(i, new File(saveDir, files.getFilePath(i)), files.getFileSize(i), received[i],
						priorities[i] == Priority.IGNORE));
			}
		}
		return items;
	}

	/** A skipped file is ignored by the session; one taken back is wanted as usual. */
	@Override
	public void setSkipped(DownloadTask item, boolean skipped) {
		// Only items that getItems returned can be passed here; any other DownloadTask fails the
		// cast.
		handle.setFilePriority(((TorrentFileItem) item).index, skipped ? Priority.IGNORE : Priority.NORMAL);
	}

	@Override
	public void delete(boolean deleteFile) {
		cancel(deleteFile);
	}

	@Override
	public void cancel() {
		cancel(false);
	}

	/** Leaves the list and the session, with its files if asked. */
	@Override
	public void cancel(boolean deleteFile) {
		// Leaves the list before the session drops the handle, so the ticker no longer ticks it.
		manager.remove(this);
		if (deleteFile) {
			session.removeTorrent(handle, Session.Options.DELETE_FILES);
		} else {
			session.removeTorrent(handle);
		}
	}

	/** Torrents post no progress notification. */
	@Override
	public void updateNotification(boolean remove) {
	}

	@Override
	public void stop() {
		handle.pause();
		// Updating at once lets the status text change without waiting for the next tick.
		refresh();
	}

	@Override
	public void resume() {
		handle.resume();
		refresh();
	}

	public CharSequence getPieceSize() {
		// Empty until the metadata is known.
		return info == null ? "" : ToastHelper.formatSize(info.getPieceLength());
	}

	/** Pieces had of all, e.g. "3/7". */
	public CharSequence getPieces() {
		// The status counts the pieces already here; info gives the count for the whole torrent.
		return info == null ? "" : status.getNumPieces() + "/" + info.getNumPieces();
	}
}
