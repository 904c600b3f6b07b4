/*
 * Tests that TorrentEngine, set up as the app sets it up, produces a jlibtorrent Session that is
 * listening. A TorrentContext has to be set on the engine before setup and start run.
 */
package com.ellaria.torrent;

import static org.junit.Assert.assertTrue;

import com.frostwire.jlibtorrent.Session;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The torrent engine starts as the app's start sets it up (real jlibtorrent on x86, the stand-in on Arm). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TorrentEngineTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void sessionStartsAndListens() throws Exception {
        // The static context is set before getInstance and setup, which run after it.
        TorrentEngine.context = new TorrentContext();
        // The folders come from the temporary root, so each run starts with an empty torrent and
        // data directory.
        TorrentEngine.getInstance().setup(dir.getRoot(), dir.newFolder("torrents"), dir.newFolder("data"), 0, 0,
                "0.0.0.0", false, false);
        TorrentEngine.getInstance().start();
        Session session = TorrentEngine.getInstance().getSession();
        // The null check keeps a missing session from throwing before the assertion can report it.
        assertTrue(session != null && session.isListening());
    }
}
