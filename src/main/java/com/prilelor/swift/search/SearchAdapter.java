/*
 * Backs a results list with a flat list of SearchResults: addResults appends to it and clear
 * empties it, and getView draws each entry as a FileSearchResult. Preview playback shares its
 * state across the adapter and the row listeners, each of which is given the adapter. mPlayer,
 * mPlayingSr and the playing row's icon and spinner live here. changeStatus resets the row, and
 * stopAudio and destroy release the player.
 */
package com.prilelor.swift.search;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prilelor.swift.R;
import com.prilelor.swift.SwiftApp;
import com.prilelor.swift.model.item.IItem;
import com.prilelor.swift.model.item.Item_KeywordUrlReport;
import com.prilelor.swift.model.item.dataitem.SearchDetailsItem;
import com.ellaria.android.gui.util.ToastHelper;
import com.ellaria.search.FileSearchResult;
import com.ellaria.search.SearchResult;
import com.ellaria.search.archiveorg.ArchiveorgCrawledSearchResult;
import com.ellaria.search.soundcloud.SoundcloudSearchResult;
import com.ellaria.search.torrent.TorrentSearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The results of one tab (file type 0 music, 2 video, 6 torrent). Each row downloads or shares its
 * result; audio that a site streams plays as a preview on the adapter's one MediaPlayer.
 */
public class SearchAdapter extends BaseAdapter {

	Context mContext;
	String mCurrentKeyword;
	/**
	 * Chooses the idle row icon. Besides that, only fileType 0 gives archive results play
	 * controls.
	 */
	int fileType;
	/**
	 * One player for the whole adapter. playAudio creates a new one, and it is null once released.
	 */
	MediaPlayer mPlayer;
	/** The row that is playing, with its type icon and spinner; null when none plays. */
	FileSearchResult mPlayingSr;
	/**
	 * The type icon and spinner of the row whose preview is playing, which changeStatus updates.
	 */
	ImageView mFileTypeIcon;
	ProgressBar mMusicLoading;

	private final List<SearchResult> results = new ArrayList<SearchResult>();

	public SearchAdapter(Context context) {
		this.mContext = context;
	}

	protected void searchResultClicked(SearchResult sr) {
	}

	public void setFileType(int fileType) {
		this.fileType = fileType;
	}

	public void setKeyword(String keyword) {
		this.mCurrentKeyword = keyword;
	}

	/**
	 * all is the whole batch the bucket was taken from; only the bucket belongs to this tab.
	 */
	public void addResults(List<? extends SearchResult> all, List<? extends SearchResult> bucket) {
		// Appends without removing earlier results, so a new search needs clear first.
		results.addAll(bucket);
		notifyDataSetChanged();
	}

	public void clear() {
		results.clear();
		notifyDataSetChanged();
	}

	public void destroy() {
		stopAudio();
	}

	/** As the results screen reports a keyword: through the keyword report item. */
	void reportServer(String json, int type) {
		((Item_KeywordUrlReport) ((SwiftApp) mContext.getApplicationContext()).getComponents()
				.getItem(IItem.ItemType.eItemKeywordUrlReport)).operate_reportKeywordUrl(json, type);
	}

	/** Streams the result on a new player; preparing runs off the UI thread. */
	void playAudio(FileSearchResult sr) {
		// The listeners are attached before the thread starts, so they are in place before the
		// runnable does anything with the player.
		mPlayer = new MediaPlayer();
		mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mPlayer.setOnBufferingUpdateListener(new BufferingUpdateListener(this));
		mPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
		mPlayer.setOnPreparedListener(new PlaybackPreparedListener(this));
		new Thread(new PreviewRunnable(this, sr)).start();
	}

	void stopAudio() {
		if (mPlayer != null) {
			// Nulling the field after release lets the next playAudio start fresh and makes a
			// second call do nothing.
			mPlayer.release();
			mPlayer = null;
		}
	}

	/**
	 * 2: the preview is prepared and plays, its spinner goes. 0: the playing row is shown stopped.
	 */
	void changeStatus(int status) {
		// The spinner hides for any status, not only 0 and 2.
		if (mMusicLoading != null) {
			mMusicLoading.setVisibility(View.GONE);
		}
		// Only these three result classes carry playStatus, so each is cast in turn; other types
		// keep no play state.
		if (status == 0 && mPlayingSr != null) {
			if (mPlayingSr instanceof ArchiveorgCrawledSearchResult) {
				((ArchiveorgCrawledSearchResult) mPlayingSr).playStatus = 0;
			} else if (mPlayingSr instanceof SoundcloudSearchResult) {
				((SoundcloudSearchResult) mPlayingSr).playStatus = 0;
			} else if (mPlayingSr instanceof SearchDetailsItem) {
				((SearchDetailsItem) mPlayingSr).playStatus = 0;
			}
			// mFileTypeIcon is used without a null check, so it must have been set together with
			// mPlayingSr.
			mFileTypeIcon.setImageResource(R.drawable.music_play);
			// Clearing it lets getView hide the spinner on every row again.
			mPlayingSr = null;
		}
	}

	@Override
	public int getCount() {
		return results.size();
	}

	@Override
	public Object getItem(int position) {
		return results.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they change when the list is cleared or refilled.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled, so every view state below, including visibility and listeners, is set
		// again on each call.
		View view = convertView != null ? convertView
				: LayoutInflater.from(mContext).inflate(R.layout.view_bittorrent_search_result_list_item, parent, false);
		// Every result must be a FileSearchResult, or this cast throws ClassCastException.
		FileSearchResult sr = (FileSearchResult) results.get(position);
		ImageView icon = (ImageView) view.findViewById(R.id.view_bittorrent_search_result_list_item_filetype_icon);
		ProgressBar loading = (ProgressBar) view.findViewById(R.id.music_loading);
		View play = view.findViewById(R.id.view_bittorrent_search_result_list_item_play_layout);

		((TextView) view.findViewById(R.id.view_bittorrent_search_result_list_item_title)).setText(sr.getDisplayName());
		((TextView) view.findViewById(R.id.view_bittorrent_search_result_list_item_file_size)).setText(ToastHelper.formatSize(sr.getSize()));
		((TextView) view.findViewById(R.id.view_bittorrent_search_result_list_item_text_source)).setText(sr.getSource());
		TextView seeds = (TextView) view.findViewById(R.id.view_bittorrent_search_result_list_item_text_seeds);
		// Set in both directions because a recycled row may have shown a torrent before.
		seeds.setVisibility(sr instanceof TorrentSearchResult ? View.VISIBLE : View.GONE);
		if (sr instanceof TorrentSearchResult) {
			seeds.setText(mContext.getString(R.string.search_seeds, ((TorrentSearchResult) sr).getSeeds()));
		}

		// -1 marks a row with no preview. A playable row reports its own playStatus: 1 shows pause
		// and stops on tap, and any other non-negative value shows play and toggles.
		int playStatus = -1;
		// Archive results are playable only in the music tab (fileType 0); SoundcloudSearchResult
		// and SearchDetailsItem results are playable in any tab.
		if (sr instanceof ArchiveorgCrawledSearchResult && fileType == 0) {
			playStatus = ((ArchiveorgCrawledSearchResult) sr).playStatus;
		} else if (sr instanceof SoundcloudSearchResult) {
			playStatus = ((SoundcloudSearchResult) sr).playStatus;
		} else if (sr instanceof SearchDetailsItem) {
			playStatus = ((SearchDetailsItem) sr).playStatus;
		}
		// Example: a TorrentSearchResult keeps -1, so in tab 6 it gets the download icon and a
		// NoOpClickListener. That listener replaces any listener left on the recycled view.
		if (playStatus < 0) {
			icon.setImageResource(fileType == 2 ? R.drawable.icon_video : fileType == 6 ? R.drawable.icon_download : R.drawable.icon_audio);
			play.setOnClickListener(new NoOpClickListener(this));
		} else {
			icon.setImageResource(playStatus == 1 ? R.drawable.music_pause : R.drawable.music_play);
			play.setOnClickListener(playStatus == 1 ? new PlayStopClickListener(this, sr, icon, loading)
					: new PlayToggleClickListener(this, sr, icon, loading));
		}
		// Only the playing row may keep its spinner visible; other rows hide one left over from an
		// earlier use of the view.
		if (sr != mPlayingSr) {
			loading.setVisibility(View.GONE);
		}
		// New listeners are made on each bind, so they hold this row's result and not one from an
		// earlier use of the view.
		view.findViewById(R.id.search_download_icon).setOnClickListener(new ItemInfoClickListener(this, sr));
		view.findViewById(R.id.search_share_icon).setOnClickListener(new ShareItemClickListener(this, sr));
		return view;
	}
}
