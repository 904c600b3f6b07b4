/*
 * Tests the Dailymotion, SoundCloud and ordinary-page extractors against the pages BackendServer
 * serves. Each test calls an extractor with a URL and checks the list of PageDigResult it returns:
 * names, download URLs, resolutions and sizes. The server is started once before all tests in the
 * class.
 */
package com.ellaria.dig.extractors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ellaria.dig.model.PageDigResult;

import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.BackendServer;

/** The extractors as SearchService calls them, reading the sites the stand-in server serves. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DigExtractorsTest {

    /**
     * BackendServer starts once for the class, before any extractor makes a request.
     */
    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    @Test
    public void dailymotionVideoDigsEveryQualityBestFirstOnceSorted() {
        // the stand-in offers every catalogue video matching "mp4" as one quality of this video
        List<PageDigResult> found = new DailymotionExtractor().extractVideos("http://www.dailymotion.com/video/mp4");
        // The order comes from PageDigResult's own comparison; the unsorted list carries no order
        // the test relies on.
        Collections.sort(found);
        // Three qualities come back: 720p, 360p and 64p.
        assertEquals(3, found.size());
        assertEquals("720p", found.get(0).getResolution());
        assertEquals("http://files.example:8088/files/Night_Drive.mp4", found.get(0).getDownLoadUrl());
        assertEquals("mp4", found.get(0).getMediumType());
        assertEquals("360p", found.get(1).getResolution());
        // a height the priority map lacks comes last
        assertEquals("64p", found.get(2).getResolution());
    }

    @Test
    public void soundcloudTrackResolvesToItsStreamWithTheClientId() {
        // The second argument is the client id, which must reappear as the client_id query
        // parameter of the stream URL.
        List<PageDigResult> found = new SoundCloudExtractor().extractTracks("http://soundcloud.com/someone/morning-rain", "id1");
        assertEquals(1, found.size());
        assertEquals("Morning_Rain", found.get(0).getName());
        assertEquals("http://files.example:8088/files/Morning_Rain.mp3?client_id=id1", found.get(0).getDownLoadUrl());
        // The size comes back as a formatted string, not a byte count.
        assertEquals("2.29M", found.get(0).getSize());
    }

    @Test
    public void ordinaryPageDigsItsVideoLinksAndAPageWithoutMediaNothing() {
        WebPageExtractor extractor = new WebPageExtractor();
        // the page links City_Lights.mp3 too, an extension the extractor does not look for
        List<PageDigResult> found = extractor.search("http://search.example/googleCustomSearch/index.html?q=city", new String[0]);
        assertEquals(1, found.size());
        assertEquals("Night_Drive.mp4", found.get(0).getName());
        assertEquals("http://files.example:8088/files/Night_Drive.mp4", found.get(0).getDownLoadUrl());
        // A page with no media links gives an empty list, not null.
        assertTrue(extractor.search("http://search.example/", new String[0]).isEmpty());
        // a link with a query string after its extension
        found = extractor.search("http://files.example:8088/files/Links.html", new String[0]);
        // The query string after the extension stays part of the download URL.
        assertEquals("http://files.example:8088/files/Test_Pattern.mp4?dl=1", found.get(0).getDownLoadUrl());
    }
}
