/*
 * Tests the bookmark screen against the real bookmark DAO. Rows written through FavoriteDao appear
 * in FavoriteActivity's list. In edit mode, item taps mark rows, and the delete button removes the
 * marked rows from both the list and the database. A second test drives FavoriteAdapter alone and
 * fills its backing list only after the adapter is built, to check that selection still works for
 * that item.
 */
package com.prilelor.swift.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.prilelor.swift.R;
import com.prilelor.swift.model.db.FavoriteDao;
import com.prilelor.swift.model.db.FavoriteTable;
import com.prilelor.swift.model.item.dataitem.FavoriteItem;
import com.prilelor.swift.ui.adapter.FavoriteAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {

    /** Bookmarks added in the browser are listed; two selected in edit mode and deleted leave the third, whose tap opens it in the main screen. */
    @Test
    public void bookmarksAreListedAndTwoSelectedAreDeleted() {
        FavoriteDao dao = new FavoriteDao(RuntimeEnvironment.getApplication());
        // the database helper is shared, so bookmarks of earlier tests are still there
        for (FavoriteTable earlier : dao.listAll()) {
            dao.deleteById(earlier.getId());
        }
        // Each URL ends in its bookmark's title, so the url extra of the later intent can be
        // predicted from the kept title alone.
        for (String name : new String[] { "One", "Two", "Three" }) {
            FavoriteTable bookmark = new FavoriteTable();
            bookmark.setFavUrl("http://homepage.example/" + name);
            bookmark.setTitleName(name);
            dao.create(bookmark);
        }
        // Idling the main looper after setup() lets anything the activity posted during start-up
        // run before the row count is taken.
        FavoriteActivity bookmarks = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ListView list = (ListView) bookmarks.findViewById(R.id.list);
        assertEquals(3, list.getAdapter().getCount());

        bookmarks.findViewById(R.id.iv_favorite_edit).performClick();
        // The middle row's name is recorded before positions 0 and 2 are tapped, so the checks do
        // not depend on the order in which the DAO returns rows.
        String kept = bookmarks.favoriteItems.get(1).name;
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 2, 0);
        bookmarks.findViewById(R.id.bt_favorite_delete).performClick();

        // Deletion is checked in three places: the adapter count, the activity's in-memory list
        // and the database. All three must hold only the middle bookmark.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(kept, bookmarks.favoriteItems.get(0).name);
        assertEquals(kept, dao.listAll().get(0).getTitleName());
        assertEquals(1, dao.listAll().size());

        // This tap now opens instead of selecting, so the delete must also have left edit mode.
        // The started intent is the one MainActivityTest's bookmark test feeds back into the main
        // screen.
        list.performItemClick(null, 0, 0);
        Intent open = shadowOf(bookmarks).getNextStartedActivity();
        assertEquals("action_favorite_click", open.getAction());
        assertEquals("http://homepage.example/" + kept, open.getStringExtra("url"));
    }

    /** A bookmark added to the list after its adapter was built can be ticked in delete mode. */
    @Test
    public void bookmarkAddedAfterTheAdapterCanBeTickedInDeleteMode() {
        // The list is handed to the adapter empty and filled afterwards. Selecting index 0 must
        // then count one item and bind the row's checkbox as selected.
        List<FavoriteItem> items = new ArrayList<FavoriteItem>();
        FavoriteAdapter adapter = new FavoriteAdapter(RuntimeEnvironment.getApplication(), items);
        FavoriteItem bookmark = new FavoriteItem();
        bookmark.name = "One";
        bookmark.url = "http://homepage.example/One";
        items.add(bookmark);
        adapter.setDelMode(true);
        adapter.selectItem(0);
        assertEquals(1, adapter.selectedCount());
        assertTrue(adapter.getView(0, null, null).findViewById(R.id.checkbox).isSelected());
    }
}
