/*
 * Drives the file explorer, its pick mode, rename, the PIN screen and the safebox under
 * Robolectric, on external storage marked as mounted. Each test writes empty files below the
 * external storage directory, builds FileExplorerTabActivity or FileEncryptActivity from an
 * Intent, and reads back what the lists show by asking each adapter for its row views.
 * MediaProvider is registered under "media" before every test, so the categories that query
 * MediaStore see the files the test wrote. Outcomes are read from Robolectric's record of started
 * activities, result codes and result intents.
 */
package com.soltanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;
import com.ellaria.android.core.SystemPaths;
import com.prilelor.swift.R;
import com.prilelor.swift.SwiftApp;
import com.prilelor.swift.util.HotwordCache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/** The file explorer and the safebox as a user drives them, on mounted external storage. */
@RunWith(RobolectricTestRunner.class)
public class FileExplorerTest {
    private SwiftApp app;
    private File sd;

    @Before
    public void mount() {
        // Marks the storage mounted before any activity is built, so code that checks the storage
        // state treats the directory as usable.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers the provider under the authority that MediaStore's content URIs use, so
        // category queries reach it.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        app = (SwiftApp) RuntimeEnvironment.getApplication();
        // Every test file goes below this directory, which is also the only tree MediaProvider
        // walks.
        sd = Environment.getExternalStorageDirectory();
    }

    private static File write(File file) throws Exception {
        // mkdirs lets nested paths such as "Check/b.txt" be written in one call; the file is
        // created empty and returned so a test can keep it.
        file.getParentFile().mkdirs();
        new FileOutputStream(file).close();
        return file;
    }

    private FileExplorerTabActivity explorer(Intent intent) {
        FileExplorerTabActivity activity = Robolectric.buildActivity(FileExplorerTabActivity.class,
                intent.setClass(app, FileExplorerTabActivity.class)).setup().get();
        // Runs the loads that setup posted to the main looper, so the lists are filled before the
        // test reads them.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The names a list shows, in order. */
    private static String names(Activity activity, int listId) {
        // Names are joined with spaces and the last one trimmed: three rows give "sub a.txt b.txt"
        // and an empty list gives "".
        ListView list = (ListView) activity.findViewById(listId);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.append(((TextView) row(list, i).findViewById(R.id.file_name)).getText()).append(' ');
        }
        return names.toString().trim();
    }

    /** Taps the row that shows this file name. */
    public static void tap(ListView list, String name) {
        // Every row whose name matches is clicked. The rows come from getView, not from the
        // ListView, so a click reaches only a listener the adapter set on the row view itself, not
        // the list's item-click listener.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.View row = row(list, i);
            if (name.equals(((TextView) row.findViewById(R.id.file_name)).getText().toString())) {
                row.performClick();
            }
        }
    }

    private static android.view.View row(ListView list, int i) {
        ListAdapter adapter = list.getAdapter();
        // A null convertView makes the adapter build a new row each call; the row is not attached
        // to the list, so no layout pass is needed before reading it.
        return adapter.getView(i, null, list);
    }

    @Test
    public void listsAFolderTheDownloadsAndTheMusicCategory() throws Exception {
        write(new File(sd, "Check/b.txt"));
        write(new File(sd, "Check/a.txt"));
        new File(sd, "Check/sub").mkdirs();
        // One file in the downloads folder serves both the downloads tab and the music category
        // below.
        write(new File(SystemPaths.getDownloadsDirectory(), "song.mp3"));

        // a download's "open folder": its folder, folders first
        FileExplorerTabActivity folder = explorer(new Intent("com.filiebrowser.ACTION_OPEN_FOLDER")
                .putExtra("root_directory", new File(sd, "Check").getPath()));
        // Page 1 is the folder list; sorting puts the folder "sub" ahead of the files, and a.txt
        // ahead of b.txt though b.txt was written first.
        assertEquals(1, folder.pager.getCurrentItem());
        assertEquals("sub a.txt b.txt", names(folder, R.id.file_path_list));

        // the Files tab's "my downloads" (type 1)
        FileExplorerTabActivity downloads = explorer(new Intent().putExtra("type", 1).putExtra("backType", 1));
        assertEquals("song.mp3", names(downloads, R.id.file_path_list));
        assertEquals(app.getString(R.string.category_name_download), downloads.titleText.getText().toString());

        // the home pane's music tile lists the MediaStore's audio
        FileExplorerTabActivity home = explorer(new Intent());
        home.findViewById(R.id.category_music).performClick();
        // The song appears here only if the downloads folder lies under external storage, since
        // MediaProvider walks only that tree.
        assertEquals("song.mp3", names(home, R.id.category_list));
        assertEquals(app.getString(R.string.category_name_music), home.titleText.getText().toString());
    }

    /** A category with nothing in it shows the empty notice over its list. */
    @Test
    public void anEmptyCategoryShowsItsNotice() {
        FileExplorerTabActivity home = explorer(new Intent());
        home.findViewById(R.id.category_video).performClick();
        // No video file is written in this test, so the category lists nothing.
        assertEquals("", names(home, R.id.category_list));
        assertTrue(home.findViewById(R.id.category_empty_view).isShown());
        // isShown is true only when the view and all its ancestors are visible, so this checks the
        // bar is really hidden, not just its own flag.
        assertFalse(home.findViewById(R.id.category_bottom_bar).isShown());
    }

    @Test
    public void pickingAFileOrAFolderHandsBackItsUriOrPath() throws Exception {
        File file = write(new File(sd, "Check/a.torrent"));

        FileExplorerTabActivity pick = explorer(new Intent(Intent.ACTION_PICK));
        ListView list = (ListView) pick.findViewById(R.id.file_path_list);
        row(list, 0).performClick(); // the folder "Check"
        // Clicking the folder refills the list with its contents, so row 0 is now the file inside
        // it.
        row(list, 0).performClick(); // a.torrent
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals(Uri.fromFile(file).toString(), shadowOf(pick).getResultIntent().getDataString());

        FileExplorerTabActivity folder = explorer(new Intent(Intent.ACTION_PICK).putExtra("pick_folder", true));
        row((ListView) folder.findViewById(R.id.file_path_list), 0).performClick();
        // With "pick_folder" set, the folder's only file is left out, so the list is empty.
        assertEquals("", names(folder, R.id.file_path_list)); // files are not offered
        folder.findViewById(R.id.button_pick_confirm).performClick();
        assertEquals(file.getParent(), shadowOf(folder).getResultIntent().getDataString());
    }

    /** A tapped file goes to a viewer for its type, and its category follows the type. */
    @Test
    public void openedFilesGoToAViewerOfTheirTypeAndHaveItsCategory() throws Exception {
        // Each entry holds a file name, the MIME type its viewer intent should carry and the
        // category its path should fall in.
        String[][] files = { { "song.mp3", "audio/mpeg", "Music" }, { "clip.mp4", "video/mp4", "Video" },
                { "photo.jpg", "image/jpeg", "Picture" }, { "notes.txt", "text/plain", "Doc" } };
        String opened = "", expected = "";
        for (String[] f : files) {
            write(new File(sd, "Open/" + f[0]));
            // Built the same way as opened below, trailing ", " included, so the two strings
            // compare equal: "song.mp3 audio/mpeg Music, clip.mp4 video/mp4 Video, ...".
            expected += f[0] + " " + f[1] + " " + f[2] + ", ";
        }
        FileExplorerTabActivity folder = explorer(new Intent("com.filiebrowser.ACTION_OPEN_FOLDER")
                .putExtra("root_directory", new File(sd, "Open").getPath()));
        ListView list = (ListView) folder.findViewById(R.id.file_path_list);
        for (String[] f : files) {
            tap(list, f[0]);
            // getNextStartedActivity removes the intent it returns, so each pass reads the intent
            // from that tap.
            Intent viewer = shadowOf(folder).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, viewer.getAction());
            // The category is worked out from the path the viewer was given, tying the category to
            // the same file.
            opened += viewer.getData().getLastPathSegment() + " " + viewer.getType() + " "
                    + FileCategoryHelper.categoryOf(viewer.getData().getPath()) + ", ";
        }
        assertEquals(expected, opened);
    }

    @Test
    public void renameToATakenNameIsRefusedAndTheDialogStays() throws Exception {
        File a = write(new File(sd, "a.txt"));
        write(new File(sd, "b.txt"));
        // The item is built before the rename, so the callback renames a.txt whichever name is
        // typed.
        final FileItem item = FileUtils.getFileItem(a.getPath());
        FileExplorerTabActivity activity = explorer(new Intent());
        final FileOperationHelper helper = new FileOperationHelper(activity.fileListView, activity);
        new RenameDialog(activity, "Rename", "", "a", new RenameCallback() {
            @Override
            public boolean onFinish(String text) {
                // The boolean from rename is what the callback returns; false keeps the dialog
                // open, as the asserts below check.
                return helper.rename(item, text);
            }
        }).show();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's custom view is the EditText the callback reads its text from.
        EditText input = (EditText) shadowOf(dialog).getView();

        input.setText("b.txt");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // b.txt already exists, so the rename is refused: the dialog stays and a.txt is untouched.
        assertTrue(dialog.isShowing());
        assertTrue(a.exists());

        input.setText("c.txt");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(a.exists());
        assertTrue(new File(sd, "c.txt").exists());
    }

    private static void enter(Activity pinScreen, String pin) {
        int[] keys = { R.id.keypad_0, R.id.keypad_1, R.id.keypad_2, R.id.keypad_3, R.id.keypad_4, R.id.keypad_5,
                R.id.keypad_6, R.id.keypad_7, R.id.keypad_8, R.id.keypad_9 };
        for (char digit : pin.toCharArray()) {
            // Subtracting '0' turns a digit character into its keypad index: '7' gives 7 and so
            // R.id.keypad_7; a non-digit character would index outside the array.
            pinScreen.findViewById(keys[digit - '0']).performClick();
        }
    }

    private static String message(Activity pinScreen) {
        return ((TextView) pinScreen.findViewById(R.id.encrypt_msg)).getText().toString();
    }

    @Test
    public void pinIsSetTwiceThenChecked() {
        // With no safebox password saved yet, the screen asks for a new PIN twice.
        FileEncryptActivity set = Robolectric.buildActivity(FileEncryptActivity.class).setup().get();
        enter(set, "1234");
        enter(set, "1243");
        // Two different entries give the mismatch message and save nothing, as the empty password
        // shows.
        assertEquals(set.getString(R.string.msg_mismatch), message(set));
        assertEquals("", HotwordCache.getSafeboxPassword(set));
        enter(set, "1234");
        enter(set, "1234");
        assertTrue(set.isFinishing());
        // Result code 3 marks success, both when setting the PIN and when checking it.
        assertEquals(3, shadowOf(set).getResultCode());
        assertEquals("1234", HotwordCache.getSafeboxPassword(set));

        FileEncryptActivity check = Robolectric.buildActivity(FileEncryptActivity.class).setup().get();
        // The saved password from the first screen switches a new screen to asking for the PIN.
        assertEquals(check.getString(R.string.msg_enter_safebox), message(check));
        enter(check, "4321");
        assertEquals(check.getString(R.string.msg_enter_password_wrong), message(check));
        // A wrong PIN keeps the screen open with the error message.
        assertFalse(check.isFinishing());
        enter(check, "1234");
        assertTrue(check.isFinishing());
        assertEquals(3, shadowOf(check).getResultCode());
    }

    @Test
    public void fileMovedIntoTheSafeboxIsShownThereAfterTheRightPin() throws Exception {
        File song = write(new File(SystemPaths.getDownloadsDirectory(), "song.mp3"));
        FileExplorerTabActivity explorer = explorer(new Intent());
        // The file moves to ".safebox" under external storage; MediaProvider skips dot-named
        // folders, so it also drops out of the media categories.
        assertTrue(SelectionManager.moveToSafeBox(app, new FileOperationHelper(explorer.fileListView, explorer), song));
        assertFalse(song.exists());
        assertTrue(new File(sd, ".safebox/song.mp3").exists());

        // The password is saved directly, without going through the PIN-setting screens.
        HotwordCache.setSafeboxPassword(app, "2580");
        explorer.findViewById(R.id.category_safebox).performClick();
        // getNextStartedActivityForResult also records the request code, so receiveResult below
        // can pass the result back to the matching request.
        Intent asked = shadowOf(explorer).getNextStartedActivityForResult().intent;
        FileEncryptActivity pin = Robolectric.buildActivity(FileEncryptActivity.class, asked).setup().get();
        enter(pin, "2580");
        // The PIN screen's result is delivered to the explorer as if that screen had returned to
        // it.
        shadowOf(explorer).receiveResult(asked, shadowOf(pin).getResultCode(), shadowOf(pin).getResultIntent());
        ShadowLooper.idleMainLooper();
        // After the right PIN the explorer shows the safebox folder on its list page.
        assertEquals(1, explorer.pager.getCurrentItem());
        assertEquals(app.getString(R.string.category_name_safebox), explorer.titleText.getText().toString());
        assertEquals("song.mp3", names(explorer, R.id.file_path_list));
    }
}
