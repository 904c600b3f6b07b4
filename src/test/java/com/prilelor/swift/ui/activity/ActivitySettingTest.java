/*
 * Opens the settings screen after the app has started and clicks three switches. After each click
 * it reads the stored preference back from the core preference store and checks the toast or
 * service call that followed.
 */
package com.prilelor.swift.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import com.ellaria.android.core.CoreInitializer;
import com.prilelor.swift.AppStartTest;
import com.prilelor.swift.R;
import com.prilelor.swift.floating.FloatingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivitySettingTest {

    /** Each switch stores its preference and says so; the floating switch stops and starts the catcher. */
    @Test
    public void switchesStoreTheirPreferencesAndTheFloatingOneDrivesTheService() throws Exception {
        AppStartTest.started(new boolean[1]);
        Application app = RuntimeEnvironment.getApplication();
        ActivitySetting settings = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        // Idling first lets the screen finish its pending setup before any switch is clicked.
        ShadowLooper.idleMainLooper();
        CoreInitializer core = CoreInitializer.getInstance();

        settings.findViewById(R.id.tv_switch_download_via_gprs).performClick();
        // The first click turns mobile data off, so the setting must start out on after app start.
        assertFalse(core.getBoolean("swift.prefs.network.use_mobile_data"));
        assertEquals(settings.getString(R.string.settings_click_gprs_open), ShadowToast.getTextOfLatestToast());

        // Push is compared with its own value from before the click, so the check holds whatever
        // it starts as.
        boolean push = core.getBoolean("com.prilelor.swift.prefs.push_message_switch");
        settings.findViewById(R.id.tv_switch_push).performClick();
        assertEquals(!push, core.getBoolean("com.prilelor.swift.prefs.push_message_switch"));

        View floating = settings.findViewById(R.id.tv_switch_floating);
        // The floating switch starts on: the first click stores false and stops FloatingService,
        // and the second stores true and starts it again, each seen as the next stopped or started
        // service intent.
        floating.performClick();
        assertFalse(core.getBoolean("com.prilelor.swift.prefs.floating_switch"));
        assertEquals(FloatingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        floating.performClick();
        assertTrue(core.getBoolean("com.prilelor.swift.prefs.floating_switch"));
        assertEquals(FloatingService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
