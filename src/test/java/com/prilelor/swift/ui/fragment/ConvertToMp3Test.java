/*
 * Tests converting a downloaded mp4 to mp3, with files served by the backend server from a
 * temporary folder. serve copies the server's data files into that folder and adds three mp4s
 * under files: two made by ffmpeg and one holding plain text. Each test points the server at the
 * folder through the server.data property. convertFromTheCompletedList downloads a file, finds its
 * row in the Completed tab, picks convert in the row's menu, and waits for the progress dialog to
 * close. The tests check the result dialog, the failure dialog, closing the screen mid-conversion,
 * and a download marked for mp3 that converts on completion. ffmpeg and ffprobe must be on the
 * path.
 */
package com.prilelor.swift.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.ellaria.android.gui.download.HttpDownload;
import com.ellaria.android.gui.download.TransferManager;
import com.ellaria.media.MediaCommandListener;
import com.ellaria.media.MediaKit;
import com.prilelor.swift.AppStartTest;
import com.prilelor.swift.R;
import com.prilelor.swift.model.AppModel;
import com.prilelor.swift.model.item.IItem;
import com.prilelor.swift.model.item.Item_Download;
import com.prilelor.swift.model.item.Item_MainPageConfig;
import com.prilelor.swift.ui.DownloadCategory;
import com.prilelor.swift.ui.activity.ActivityDownloadCenter;
import com.prilelor.swift.ui.activity.MainActivityTest;
import com.soltanix.FileExplorerTabActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import server.BackendServer;

/** "Convert to MP3" from a completed download's menu in the download center, with the media kit's ffmpeg stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConvertToMp3Test {
	/**
	 * As a class rule, one folder serves every test in the class and is removed after the last
	 * one.
	 */
	@ClassRule public static TemporaryFolder data = new TemporaryFolder();

	/** The backend stand-in, its files joined by two one-second mp4s with a tone that ffmpeg makes and an mp4 that is not media. */
	@BeforeClass
	public static void serve() throws Exception {
		File files = data.newFolder("files");
		// Only plain files are copied, into the folder's root; subfolders are skipped.
		for (File f : new File("stubs/server/data").listFiles()) {
			if (f.isFile()) {
				Files.copy(f.toPath(), new File(data.getRoot(), f.getName()).toPath());
			}
		}
		for (String name : new String[] {"Menu_Clip.mp4", "Auto_Clip.mp4"}) {
			// -v error limits ffmpeg's output to errors; -shortest ends each file with the shorter
			// of its two one-second inputs.
			run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=d=1", "-f", "lavfi", "-i", "color=d=1", "-shortest", new File(files, name).getPath());
		}
		Files.write(new File(files, "Left_Clip.mp4").toPath(), "not media".getBytes());
		BackendServer.start();
	}

	@Before
	public void ourData() {
		// Set for each test and cleared after it, so other test classes run with the property
		// unset.
		System.setProperty("server.data", data.getRoot().getPath());
	}

	@After
	public void defaultData() {
		System.clearProperty("server.data");
	}

	interface Condition {
		boolean met();
	}

	static void idleUntil(Condition condition) throws InterruptedException {
		// Up to 1200 rounds, each running 50 ms of looper time and sleeping 50 ms, so at least a
		// minute of wall time. It then fails with "timed out" rather than returning quietly.
		for (int i = 0; i < 1200 && !condition.met(); i++) {
			ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
			Thread.sleep(50);
		}
		assertTrue("timed out", condition.met());
	}

	/** Downloads the file host's name, opens the Completed list and picks "convert to mp3" in its row's menu; leave closes the screen at once. */
	static HttpDownload convertFromTheCompletedList(String name, boolean leave) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Permissions are granted before the model starts the download.
		MainActivityTest.grantPermissions();
		final AppModel model = AppStartTest.started(new boolean[1]);
		((Item_MainPageConfig) model.getItem(IItem.ItemType.eItemMainPageConfig)).operate_CheckMainPageConfig();
		String url = "http://files.example:8088/files/" + name;
		// The last argument is 0 here and 1 in the test where the download is added for mp3.
		assertTrue(((Item_Download) model.getItem(IItem.ItemType.eItemDownload)).operate_doAdd(url, null, null,
				Item_Download.DOWNLOAD_ADDED_BY_OTHERS, 0));
		final HttpDownload download = (HttpDownload) TransferManager.getInstance().findTransfer(url);
		idleUntil(new Condition() {
			public boolean met() {
				// Also waits until the config model holds a main page config.
				return download.isComplete() && model.getConfigModel().mainPageConfig != null;
			}
		});

		Intent intent = new Intent(app, ActivityDownloadCenter.class);
		Bundle extra = new Bundle();
		// The Completed tab is chosen through the "tab" int inside the "extra" bundle.
		extra.putInt("tab", DownloadCategory.eCategoryCompleted.ordinal());
		ActivityController<ActivityDownloadCenter> screen = Robolectric.buildActivity(ActivityDownloadCenter.class,
				intent.putExtra("extra", extra)).setup();
		final ActivityDownloadCenter center = screen.get();
		final FragmentDownload[] completed = new FragmentDownload[1];
		final int[] row = new int[1];
		// Fragments appear after setup, so the scan repeats. It ends when a FragmentDownload whose
		// category argument is Completed lists this very download object.
		idleUntil(new Condition() {
			public boolean met() {
				for (Fragment f : center.getSupportFragmentManager().getFragments()) {
					TransferListAdapter rows = f instanceof FragmentDownload ? ((FragmentDownload) f).mAdapter : null;
					for (int i = 0; rows != null && i < rows.getCount(); i++) {
						if (rows.getItem(i) == download && f.getArguments().getInt("category") == DownloadCategory.eCategoryCompleted.ordinal()) {
							completed[0] = (FragmentDownload) f;
							row[0] = i;
						}
					}
				}
				return completed[0] != null;
			}
		});
		ListView list = (ListView) completed[0].getView().findViewById(R.id.file_list_view);
		// A fresh row view from the adapter, so it reflects the adapter's current state.
		View view = completed[0].mAdapter.getView(row[0], null, list);
		// the tip points at the first mp4 row until its menu is opened once
		assertEquals(View.VISIBLE, view.findViewById(R.id.iv_file_info_disclose).getVisibility());
		// Tapping the info icon opens the row's menu and turns the tip off in the runtimes, so a
		// newly fetched view hides the disclose mark.
		view.findViewById(R.id.iv_file_info).performClick();
		assertTrue(model.getConfigModel().runtimes.convertTipDisabled);
		assertEquals(View.INVISIBLE, completed[0].mAdapter.getView(row[0], null, list).findViewById(R.id.iv_file_info_disclose).getVisibility());

		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		assertTrue(menu.getMenu().findItem(R.id.menu_convert_to_mp3).isVisible());
		// Calls the menu's listener directly with the convert item, as choosing it would.
		shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_convert_to_mp3));
		if (leave) {
			// Closes the screen right after picking convert, before the conversion ends.
			screen.pause().stop().destroy();
			return download;
		}
		final String src = download.getSavePath().getPath();
		// The progress dialog's message is the source path; the conversion counts as done once
		// that dialog is no longer showing.
		idleUntil(new Condition() {
			public boolean met() {
				for (Dialog d : ShadowDialog.getShownDialogs()) {
					if (d instanceof ProgressDialog && !d.isShowing() && src.equals(shadowOf((ProgressDialog) d).getMessage())) {
						return true;
					}
				}
				return false;
			}
		});
		// Runs what the end of the conversion posted, such as the result dialog.
		ShadowLooper.idleMainLooper();
		return download;
	}

	static String run(String... cmd) throws Exception {
		// stderr is merged into stdout so one read gets all output; reading before waitFor keeps
		// the process from stalling on a full pipe.
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes());
		p.waitFor();
		return out;
	}

	static void assertAudioOfOneSecond(File mp3) throws Exception {
		// Prints each stream's codec_type and the format's duration as key=value lines.
		String probe = run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type:format=duration", "-of", "default=nw=1", mp3.getPath());
		assertTrue(probe, probe.contains("codec_type=audio") && !probe.contains("codec_type=video"));
		// The regex pulls out the duration number; with a tolerance of 0.2, for example,
		// duration=1.044 passes and 1.3 fails.
		assertEquals(1.0, Double.parseDouble(probe.replaceAll("(?s).*duration=([0-9.]+).*", "$1")), 0.2);
	}

	@Test
	public void anMp4BecomesAnMp3ShownInTheDoneDialogAndScanned() throws Exception {
		HttpDownload download = convertFromTheCompletedList("Menu_Clip.mp4", false);
		// The mp3 is written next to the mp4, with the same base name.
		File mp3 = new File(download.getSavePath().getParent(), "Menu_Clip.mp3");
		assertAudioOfOneSecond(mp3);

		AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(mp3.getPath(), ((TextView) done.findViewById(R.id.dsss_title_tv)).getText().toString());
		Application app = RuntimeEnvironment.getApplication();
		// The new file must have been broadcast to the media scanner by its file Uri.
		assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())
				&& Uri.fromFile(mp3).equals(i.getData())));
		// The first button opens the file explorer at the mp3's folder and closes the dialog.
		done.findViewById(R.id.dialog_button1).performClick();
		Intent folder = shadowOf(app).getNextStartedActivity();
		assertEquals(FileExplorerTabActivity.class.getName(), folder.getComponent().getClassName());
		assertEquals(mp3.getParent(), folder.getStringExtra("root_directory"));
		assertFalse(done.isShowing());
	}

	@Test
	public void aFileThatIsNotMediaGivesTheFailureDialogWithItsReason() throws Exception {
		HttpDownload download = convertFromTheCompletedList("Night_Drive.mp4", false);
		AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
		Application app = RuntimeEnvironment.getApplication();
		assertEquals(app.getString(R.string.extract_failed), shadowOf(failed).getTitle().toString());
		// the text, then ffmpeg's reason
		String message = shadowOf(failed).getMessage().toString();
		// The message starts with the two string resources and then carries ffmpeg's "Invalid data
		// found" reason.
		assertTrue(message, message.startsWith(app.getString(R.string.dialog_extract_failed) + app.getString(R.string.impact_of_failure))
				&& message.contains("Invalid data found"));
		// A failed conversion leaves the downloaded source in place.
		assertTrue(download.getSavePath().exists());
	}

	/** The failure comes after the user has left the download center: nothing is shown, nothing breaks. */
	@Test
	public void aFailureAfterTheScreenIsGoneIsOnlyLogged() throws Exception {
		HttpDownload download = convertFromTheCompletedList("Left_Clip.mp4", true);
		// commands run one at a time and report in order, so this one's end comes after the first's
		final boolean[] over = new boolean[1];
		// A second extraction of the same file, with null for the other arguments; its listener
		// only records that it ended.
		MediaKit.getInstance().MediaCommand_ExtractingAudio(null, download.getSavePath().getPath(), null, new MediaCommandListener() {
			public void onMediaCommandQueued(Object o, String input) { }
			public void onMediaCommandStart(Object o, String input) { }
			public void onMediaCommandProgress(Object o, String input, int progress) { }
			public void onMediaCommandOver(Object o, String input, String output, int code, String errmsg) { over[0] = true; }
		});
		idleUntil(new Condition() {
			public boolean met() {
				return over[0];
			}
		});
		// The source is still there after the failure, even though the screen is gone.
		assertTrue(download.getSavePath().exists());
	}

	@Test
	public void aDownloadAddedForMp3IsConvertedWhenItCompletes() throws Exception {
		final AppModel model = AppStartTest.started(new boolean[1]);
		String url = "http://files.example:8088/files/Auto_Clip.mp4";
		// The given file name and the trailing 1 add this download for mp3, so it is converted as
		// soon as it completes.
		assertTrue(((Item_Download) model.getItem(IItem.ItemType.eItemDownload)).operate_doAdd(url, null, "Auto_Clip.mp4",
				Item_Download.DOWNLOAD_ADDED_BY_OTHERS, 1));
		final HttpDownload download = (HttpDownload) TransferManager.getInstance().findTransfer(url);
		idleUntil(new Condition() {
			public boolean met() {
				return download.isComplete();
			}
		});
		// the task now is the mp3, the mp4 it was made from is gone
		File mp3 = download.getSavePath();
		assertEquals("Auto_Clip.mp3", mp3.getName());
		assertFalse(new File(mp3.getParent(), "Auto_Clip.mp4").exists());
		// The task's size is the mp3's length, not the length of the mp4 it was made from.
		assertEquals(mp3.length(), download.getSize());
		assertAudioOfOneSecond(mp3);
	}
}
