/*
 * Plays an in-memory queue of Track objects through a single MediaPlayer, and keeps the current
 * index and a state of -1 (stopped), 0 (paused) or 1 (playing). Commands arrive as broadcasts
 * caught by commandReceiver, as onStartCommand intents, or as direct calls through the
 * LocalBinder. playAt stops any current playback, sets the file as data source, prepares it
 * asynchronously and marks the state as playing; next and previous choose the index from
 * repeatMode. The queue is stored through PlayListDao and the position through HotwordCache, and
 * loadPlaylist restores both in onCreate without starting playback. Most changes end in
 * signalChange, which wakes threads waiting on the service's monitor.
 */
package com.prilelor.swift.player;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.prilelor.swift.model.db.PlayListDao;
import com.prilelor.swift.model.db.PlayListTable;
import com.prilelor.swift.player.model.Song;
import com.prilelor.swift.util.AppUtils;
import com.prilelor.swift.util.HotwordCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class PlayerService extends Service {
	/**
	 * Created in onCreate and handed to every client by onBind.
	 */
	private IBinder binder;
	/**
	 * Created in onCreate; most methods use it without a null check.
	 */
	ArrayList<Track> playlist;
	private MediaPlayer mediaPlayer;
	/**
	 * -1 means no current track; it is set by playAt and reset by stopPlayback.
	 */
	int currentIndex;
	// -1 stopped, 0 paused, 1 playing
	private int playState;
	private PlayerNotification mediaNotifier;
	public int repeatMode = 1;
	final Random random = new Random();
	boolean openEventPending = true;
	private PhoneStateListener phoneListener;
	/**
	 * Set by markLoading and cleared by signalChange under the same monitor.
	 */
	private boolean loading;
	// Missing files met in a row by playAt.
	private int missingCount;

	/**
	 * Registered in onCreate for the actions in its filter and unregistered in onDestroy.
	 */
	private final BroadcastReceiver commandReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			handleCommand(intent);
		}
	};

	/**
	 * Matches either the "command" extra or the intent action. For example, togglepause pauses
	 * when playing and otherwise calls togglePlayback, which resumes from paused or starts track 0
	 * from stopped. The music-service-command action matches no action name, so those intents are
	 * routed only by their extra. "play" has no action form at all.
	 */
	void handleCommand(Intent intent) {
		String action = intent.getAction();
		String command = intent.getStringExtra("command");

		if ("next".equals(command)
				|| "com.prilelor.swift.next".equals(action))
			next();
		else if ("previous".equals(command)
				|| "com.prilelor.swift.previous".equals(action))
			previous();
		else if ("togglepause".equals(command)
				|| "com.prilelor.swift.togglepause".equals(action)) {
			if (isPlaying())
				pause();
			else
				togglePlayback();
		} else if ("pause".equals(command)
				|| "com.prilelor.swift.pause".equals(action))
			pause();
		else if ("play".equals(command))
			togglePlayback();
		else if ("stop".equals(command)
				|| "com.prilelor.swift.stop".equals(action)) {
			// Stop is pause plus a seek to 0 and removing the notification; the current index is
			// kept, so play resumes the same track.
			pause();
			seekTo(0);
			mediaNotifier.removeNotification();
		} else if ("com.prilelor.swift.repeat".equals(action)) {

		} else if ("com.prilelor.swift.shuffle".equals(action)) {

		}
	}

	/**
	 * Position changes are not broadcast. The other actions are sent as sticky broadcasts carrying
	 * the current track's metadata, and only when a current track exists; a play-state change also
	 * refreshes the notification's play/pause icon.
	 */
	private void broadcastState(String action) {
		if (action != null
				&& action.equals("com.prilelor.swift.positionchanged"))
			return;
		Track track = getCurrentTrack();
		if (track != null) {
			Intent intent = new Intent(action);
			intent.putExtra("id", track.id);
			intent.putExtra("artist", track.artist);
			intent.putExtra("album", track.album);
			intent.putExtra("track", track.title);
			intent.putExtra("playing", isPlaying());
			intent.putExtra("isfavorite", false);
			sendStickyBroadcast(intent);
			if (action.equals("com.prilelor.swift.playstatechanged")) {
				if (mediaNotifier != null) {
					mediaNotifier.updatePlayPauseIcon(isPlaying());
				}
			}
		}
	}
	/**
	 * Minutes are not padded and seconds are padded to two digits, so 125000 ms gives "2:05" and
	 * 3600000 ms gives "60:00".
	 */
	public static String formatTime(int millis) {
		String minutes = Integer.toString(millis / 1000 / 60);
		String seconds = Integer.toString(millis / 1000 % 60);
		if (seconds.length() == 1)
			seconds = "0" + seconds;

		return minutes + ":" + seconds;
	}

	private void setState(int state) {
		playState = state;
	}

	/**
	 * The notification is shown only while playing with the app in the background, and removed
	 * while the app is in the foreground; when paused in the background it is left as it is.
	 */
	private void updateNotification() {
		if (mediaNotifier == null)
			createNotifier();
		if (!inForeground && isPlaying()) {
			Track track = getCurrentTrack();
			if (track != null) {
				mediaNotifier.showNotification(track.album, track.artist, track.title, track.albumId, null, isPlaying());
			}
		} else if (inForeground) {
			mediaNotifier.removeNotification();
		}
	}

	final boolean isPlaying() {
		return getState() == 1;
	}

	/**
	 * notifyAll must run while holding this object's monitor, which the synchronized block
	 * provides.
	 */
	private void signalChange() {
		synchronized (this) {
			loading = false;
			notifyAll();
		}
	}

	public void createNotifier() {
		mediaNotifier = new PlayerNotification(this);
	}

	/**
	 * Appends only; it neither stores the queue nor starts playback.
	 */
	public void addTrack(int id) {
		playlist.add(new Track(this, id));
		signalChange();
	}

	/**
	 * Out-of-range positions are ignored. When forcePlay is true and that index is already
	 * playing, nothing happens; with false, the track restarts. Any running playback is stopped
	 * first, which resets the MediaPlayer so a new data source can be set. The track starts in
	 * onPrepared, but the state is marked as playing at once.
	 */
	public void playAt(int position, boolean forcePlay) {
		if (playlist.size() <= position || position < 0)
			return;
		if (currentIndex == position && getState() == 1 && forcePlay)
			return;
		Track t = getCurrentTrack();
		if (t != null)
			t.playing = false;
		if (playState > -1) {
			stopPlayback();
		}

		try {
			// Playback was already stopped above, so a track without a path leaves the service
			// stopped with currentIndex -1.
			if(playlist.get(position).getPath() == null) return;
			
			File file = new File(playlist.get(position).getPath());
			
			if(file == null) return;
			
			FileInputStream fis = new FileInputStream(file);
			// The player holds its own duplicate of the descriptor, so the stream can be closed.
			try {
				mediaPlayer.setDataSource(fis.getFD());
			} finally {
				fis.close();
			}
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer player) {
					player.start();
				}
			});
			mediaPlayer.prepareAsync();
		} catch (FileNotFoundException e1) {
			AppUtils.showToast(this,"song not be exist!, play next");
			// Records the failed position so next() moves past it instead of seeing -1 and
			// stopping; once every track of the queue was missing in a row, playback stops.
			currentIndex = position;
			// With a queue of 3 missing files, the counter goes 1 and 2 (next each time) and then
			// 3, which stops playback.
			if (++missingCount < playlist.size())
				next();
			else
				stopPlayback();
			e1.printStackTrace();
			return;
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A successful start ends a run of missing files.
		missingCount = 0;
		currentIndex = position;
		// Stored so that loadPlaylist can restore the position after a restart.
		HotwordCache.setPlaylistCurrentPos(this, currentIndex);
		setState(1);
		broadcastState("com.prilelor.swift.playstatechanged");
		playlist.get(position).playing = true;
		signalChange();
		updateNotification();
	}

	/**
	 * Matches by path, so a track already queued is played where it is. A track with a null path
	 * never matches. A new track goes to the head, the stored queue is rewritten, and index 0
	 * plays.
	 */
	public void addIfAbsent(Track track) {
		if (playlist == null)
			return;
		int size = playlist.size();
		for (int i = 0; i < size; i++) {
			Track t = playlist.get(i);
			if (t.path != null && t.path.equals(track.path)) {
				play(i);
				return;
			}
		}
		Track t = getCurrentTrack();
		if (t != null)
			t.playing = false;
		playlist.add(0, track);
		saveQueue();
		play(0);
	}

	/**
	 * Compares getId against the id cast to int, and removes only the first match.
	 */
	public void removeById(long id) {
		if (playlist != null && playlist.size() > 0) {
			int size = playlist.size();
			for (int i = 0; i < size; i++) {
				if (playlist.get(i).getId() == (int) id) {
					removeAt(i);
					return;
				}
			}
		}
	}

	/**
	 * With currentIndex 2, the track goes to index 3 and plays next in order. With no current
	 * track, it goes to index 0 and starts at once.
	 */
	public void insertAfterCurrent(Track track) {
		if (currentIndex >= 0) {
			playlist.add(currentIndex + 1, track);
		} else {
			playlist.add(0, track);
			skipTo(0);
		}
		saveQueue();
		signalChange();
	}

	public void skipTo(int index) {
		playAt(index, false);
	}

	/**
	 * Keeps currentIndex on the same track. Removing index 1 while at 3 moves it to 2. Removing
	 * the current index 2 first plays index 3 (in order mode); 2 < 3 then moves currentIndex to 2,
	 * where that track lands after the removal.
	 */
	public void removeAt(int index) {
		if (index == currentIndex)
			next();
		if (index < currentIndex)
			currentIndex--;
		Track t = playlist.remove(index);
		deleteFromDb(t);
		signalChange();
	}

	public void playIndex(int position, boolean forcePlay) {
		playAt(position, forcePlay);
	}

	/**
	 * A null or empty list changes nothing. The queue and its stored rows are cleared, and the
	 * songs are appended. The song matching currentSongId starts as soon as it is appended, while
	 * it is still the last element. If nothing is playing after the loop, index 0 starts.
	 */
	public void setPlaylist(ArrayList<Song> playlist, long currentSongId) {
		if (playlist != null && playlist.size() > 0) {
			clearPlaylist();
			for (Song s : playlist) {
				addTrack((int) s.id);
				if (currentSongId != -1 && s.id == currentSongId) {
					skipTo(this.playlist.size() - 1);
				}
			}
			savePlaylistAsync();
			if (getState() != 1) {
				skipTo(0);
			}
		}
	}

	public void deleteFromDb(Track track) {
		new PlayListDao(this).deleteByPath(track.path);
	}

	/** Stores the queue anew, so that loadPlaylist reads it back in this order. */
	private void saveQueue() {
		new PlayListDao(this).clearData();
		new SavePlaylistTask(this).run();
	}

	public void markLoading() {
		loading = true;
	}

	/**
	 * Copies the track's fields into one PlayListTable row with type 1.
	 */
	public void saveToDb(Track track) {
		PlayListDao dao = new PlayListDao(this);
		PlayListTable table = new PlayListTable();
		table.path = track.path;
		table.album = track.album;
		table.name = track.title;
		table.duration = track.duration;
		table.singer = track.artist;
		table.type = 1;
		dao.create(table);
	}

	public int getState() {
		return playState;
	}

	public void stopNotification() {
		if (mediaNotifier != null)
			mediaNotifier.removeNotification();
	}

	public void play(int position){
		playAt(position, false);
	}

	public ArrayList<Track> getPlaylist() {
		return playlist;
	}

	/**
	 * Ignored while stopped.
	 */
	public void seekTo(int millis) {
		if (playState > -1) {
			if (mediaPlayer != null)
				mediaPlayer.seekTo(millis);
			signalChange();
		}
	}

	/**
	 * Returns null at index -1 and when a restored index lies past the end of the list.
	 */
	public Track getCurrentTrack() {
		return currentIndex >= 0 && playlist.size() > currentIndex ? playlist
				.get(currentIndex) : null;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public void noop() {
	}

	/**
	 * stopPlayback, which resets currentIndex, runs only when not already stopped; with the list
	 * emptied, getCurrentTrack returns null either way. The stored queue is wiped as well.
	 */
	public void clearPlaylist() {
		if (playState > -1) {
			stopPlayback();
		}
		playlist.clear();
		new PlayListDao(this).clearData();
		if (mediaNotifier != null)
			mediaNotifier.removeNotification();
		signalChange();
	}

	/**
	 * From stopped it starts index 0, not the remembered index; from paused it resumes; from
	 * playing it pauses.
	 */
	public void togglePlayback() {
		switch (playState) {
		case -1:
			if (!playlist.isEmpty())
				play(0);
			break;
		case 0:
			if (mediaPlayer != null)
				mediaPlayer.start();
			setState(1);
			broadcastState("com.prilelor.swift.playstatechanged");
			break;
		case 1:
			if (mediaPlayer != null)
				mediaPlayer.pause();
			setState(0);
			broadcastState("com.prilelor.swift.playstatechanged");
			break;
		default:
			break;
		}
		signalChange();
	}

	public void pause() {
		if (mediaPlayer != null)
			mediaPlayer.pause();
		// The state is set before the broadcast so that its "playing" extra is false.
		setState(0);
		signalChange();
		broadcastState("com.prilelor.swift.playstatechanged");
	}

	public void stopPlayback() {
		if (mediaPlayer != null) {
			// stop followed by reset returns the player to idle, which setDataSource in playAt
			// requires.
			mediaPlayer.stop();
			mediaPlayer.reset();
		}
		currentIndex = -1;
		setState(-1);
		signalChange();
	}

	// Repeat modes 1 and 2 play in order; any other mode picks a random track.
	public boolean next() {
		// Returns false only when it stops playback. In order mode, with 3 tracks, index 2 wraps
		// to 0, and index -1 plays 0 whenever the list is not empty.
		int size = playlist.size();
		if (currentIndex < size - 1) {
			if (repeatMode == 1
					|| repeatMode == 2) {
				play(currentIndex + 1);
			} else if (playlist.size() > 0) {
				playIndex(random.nextInt(playlist.size()), false);
			} else {
				stopPlayback();
				return false;
			}
		} else if (currentIndex == size - 1 && currentIndex >= 0) {
			if (repeatMode == 1
					|| repeatMode == 2) {
				play(0);
			} else if (playlist.size() > 0) {
				playIndex(random.nextInt(playlist.size()), false);
			} else {
				stopPlayback();
				return false;
			}
		} else {
			stopPlayback();
			return false;
		}
		return true;
	}

	/**
	 * In order mode, index 0 wraps to the last track. With no current track (-1), it returns false
	 * without touching playback.
	 */
	public boolean previous() {
		int pos = currentIndex;
		if (pos > 0) {
			if (repeatMode == 1
					|| repeatMode == 2) {
				play(pos - 1);
			} else if (playlist.size() > 0) {
				playIndex(random.nextInt(playlist.size()), false);
			}
		} else if (pos == 0) {
			if (repeatMode == 1
					|| repeatMode == 2) {
				play(playlist.size() - 1);
			} else if (playlist.size() > 0) {
				playIndex(random.nextInt(playlist.size()), false);
			}
		} else {
			return false;
		}
		return true;
	}

	/**
	 * Returns 0 when stopped, and also when the player throws IllegalStateException.
	 */
	public int getPosition() {
		if (playState > -1 && mediaPlayer != null
				&& getState() >= 0) {
			try {
				return mediaPlayer.getCurrentPosition();
			} catch (IllegalStateException e) {
			}
		}
		return 0;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The player and the list must exist before loadPlaylist and the listeners use them.
		mediaPlayer = new MediaPlayer();
		playlist = new ArrayList<Track>();
		currentIndex = -1;
		setState(-1);
		binder = new LocalBinder(this);
		mediaPlayer.setOnCompletionListener(new CompletionListener(this));
		// Returning true marks the error as handled after the reset, and the queue moves on to the
		// next track.
		mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				mp.reset();

				next();
				return true;
			}

		});
		loadPlaylist();
		createNotifier();
		IntentFilter f = new IntentFilter();
		f.addAction("com.android.music.musicservicecommand");
		f.addAction("com.prilelor.swift.togglepause");
		f.addAction("com.prilelor.swift.pause");
		f.addAction("com.prilelor.swift.stop");
		f.addAction("com.prilelor.swift.next");
		f.addAction("com.prilelor.swift.previous");
		f.addAction("com.prilelor.swift.repeat");
		f.addAction("com.prilelor.swift.shuffle");
		registerReceiver(commandReceiver, f);
		// Listens to call state through PhoneCallListener; onDestroy removes it with LISTEN_NONE.
		phoneListener = new PhoneCallListener(this);
		TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		if (manager != null)
			manager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The player is released and set to null; the methods that check mediaPlayer for null then
		// skip it.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		try {
			unregisterReceiver(commandReceiver);
		} catch (Throwable t) {
		}
		TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		if (manager != null)
			manager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);

	}

	/**
	 * Changed only through the "nowinforeground" extra in onStartCommand.
	 */
	private boolean inForeground = false;
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent is returned early without handling; the shutdown action skips command
		// handling and returns START_NOT_STICKY.
		if (intent == null)
			return START_STICKY;
		String action = intent.getAction();
		if (intent.hasExtra("nowinforeground")) {
			inForeground = intent.getBooleanExtra(
					"nowinforeground", false);
			updateNotification();
		}
		if ("com.prilelor.swift.shutdown".equals(action)) {
			return START_NOT_STICKY;
		}
		handleCommand(intent);
		return START_STICKY;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}

	/**
	 * Returns 0 when stopped or when there is no current track.
	 */
	public int getDuration() {
		return playState > -1 && currentIndex >= 0
				&& playlist.size() > currentIndex ? playlist.get(currentIndex)
				.getDuration() : 0;
	}

	/**
	 * Does not wipe the stored rows itself; setPlaylist calls it right after clearPlaylist has
	 * wiped them.
	 */
	public void savePlaylistAsync() {
		new Thread(new SavePlaylistTask(this)).start();
	}

	/**
	 * Builds the tracks from stored paths in listAll order. The saved position is restored only
	 * when it lies within the list, and the state stays -1, so nothing plays.
	 */
	public void loadPlaylist() {
		List<PlayListTable> tables = new PlayListDao(this).listAll();
		playlist.clear();
		if (tables != null && tables.size() > 0) {
			for (PlayListTable table : tables) {
				playlist.add(new Track(this, table.path));
			}
		}
		int playPos = HotwordCache.getPlaylistCurrentPos(this);
		if (playlist.size() > playPos)
			currentIndex = playPos;
	}
}
