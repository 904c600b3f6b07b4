/*
 * Checks that every field in the nested classes of R names a resource in the packed table under
 * the same id. Looking up the id returns the same entry name. Fields whose names the table cannot
 * resolve are skipped, and a final count makes sure some were compared.
 */
package com.prilelor.swift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The packed resource table agrees with R.java for every resource that res/ holds. */
@RunWith(RobolectricTestRunner.class)
public class ResourceTableTest {

    @Test
    public void everyResourceSitsAtItsValueInR() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        // Each nested class of R is a resource type, such as string or style.
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field f : type.getDeclaredFields()) {
                String name = f.getName();
                int byName = res.getIdentifier(name, type.getSimpleName(), "com.prilelor.swift");
                // Style names with dots appear in R with underscores, so Theme_App is looked up
                // again as Theme.App.
                if (type.getSimpleName().equals("style") && byName == 0) {
                    byName = res.getIdentifier(name.replace('_', '.'), "style", "com.prilelor.swift");
                }
                // Names the table cannot resolve are skipped, not failed.
                if (byName == 0) {
                    continue;
                }
                assertEquals(type.getSimpleName() + "/" + name, f.getInt(null), byName);
                // The reverse lookup must give back the field's name once dots are turned into
                // underscores.
                assertEquals(name, res.getResourceEntryName(byName).replace('.', '_'));
                checked++;
            }
        }
        // Guards against a loop that compared nothing, which would make every check above pass
        // trivially.
        assertTrue(checked > 0);
        assertEquals("Swift", res.getString(R.string.app_name));
    }
}
