/*
 * Starts the application Robolectric builds and waits for its AppModel to report that it is
 * initialized. The test then checks the OTA item, which must share the model's config and have its
 * connection, worker and handler set. The static started helper is the entry point other tests use
 * to get a ready model.
 */
package com.prilelor.swift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.prilelor.swift.model.AppModel;
import com.prilelor.swift.model.OnInitializedListener;
import com.prilelor.swift.model.item.IItem;
import com.prilelor.swift.model.item.Item_Ota;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The host creates SwiftApp; its model's background setup ends in eInitialized. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Idles the main looper until the model is initialized and its listeners were told. */
    public static AppModel started(final boolean[] told) throws InterruptedException {
        // The application is the manifest's SwiftApp, and its components are the AppModel.
        AppModel model = ((SwiftApp) RuntimeEnvironment.getApplication()).getComponents();
        // The listener is added before polling, so the initialized callback that the main looper
        // delivers sets the flag.
        model.addListener(new OnInitializedListener() {
            @Override
            public void onInitialized() {
                told[0] = true;
            }
        });
        // Waits at most 60 s. If the time runs out, the model is returned anyway, with told[0]
        // still false.
        long deadline = System.currentTimeMillis() + 60000;
        while (!told[0] && System.currentTimeMillis() < deadline) {
            // Runs the main-looper tasks the setup posts, and the sleep gives background setup
            // threads time to run.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return model;
    }

    @Test
    public void startReachesInitializedAndTellsListeners() throws Exception {
        boolean[] told = { false };
        AppModel model = started(told);

        assertTrue(model.isInitialized());
        assertTrue(told[0]);
        IItem ota = model.getItem(IItem.ItemType.eItemOta);
        assertTrue(ota instanceof Item_Ota);
        // The item holds the very config instance the model owns, not a copy that equals it.
        assertSame(model.getConfigModel(), ota.getConfig());
        assertTrue(ota.getConn() != null && ota.getWorker() != null && ota.getHandler() != null);
        assertEquals(1, ((Item_Ota) ota).currentVersionCode);
    }
}
