/*
 * Checks that CoreInitializer's settings start with two switches on, and that a second create
 * keeps a stored change. The change must hold both through the instance and in the default shared
 * preferences.
 */
package com.ellaria.android.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import com.prilelor.swift.AppStartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoreInitializerTest {

    /** The model and the start-up both create the settings: the second keeps what was stored. */
    @Test
    public void settingsStartOnAndSurviveASecondCreateInTheDefaultPreferences() throws Exception {
        // Runs the app start-up from AppStartTest first, so the settings exist before they are
        // read.
        AppStartTest.started(new boolean[1]);
        Application app = RuntimeEnvironment.getApplication();
        CoreInitializer core = CoreInitializer.getInstance();
        assertTrue(core.getBoolean("swift.prefs.network.use_mobile_data"));
        assertTrue(core.getBoolean("com.prilelor.swift.prefs.floating_switch"));

        core.setBoolean("com.prilelor.swift.prefs.floating_switch", false);
        // The second create; the assertions below check that it did not reset the switch to its
        // starting value.
        CoreInitializer.create(app);

        assertFalse(CoreInitializer.getInstance().getBoolean("com.prilelor.swift.prefs.floating_switch"));
        // where FloatingBootReceiver reads it
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app)
                .getBoolean("com.prilelor.swift.prefs.floating_switch", true));
    }
}
