/*
 * Sets the shadow ConnectivityManager's active network to each case in turn and asks the same
 * NetworkGuard every time. The guard must read the active network on each call, because the
 * network changes after create.
 */
package com.ellaria.android.gui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkGuardTest {

    /** Mobile data is in use only while the connected network traffic goes through is mobile. */
    @Test
    public void mobileDataOnlyWhenTheActiveNetworkIsMobile() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // create runs before getInstance, and the test then uses that one instance for every case.
        NetworkGuard.create(app);
        NetworkGuard guard = NetworkGuard.getInstance();

        shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, true));
        assertTrue(guard.isUsingMobileData());
        // A mobile network that is not connected counts as not in use.
        shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, false));
        assertFalse(guard.isUsingMobileData());
        shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, true));
        assertFalse(guard.isUsingMobileData());
        // No active network at all must also give false.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(guard.isUsingMobileData());
    }

    private static NetworkInfo network(int type, boolean connected) {
        // Builds a NetworkInfo of the given type whose detailed and plain states agree, connected
        // or disconnected.
        return ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }
}
