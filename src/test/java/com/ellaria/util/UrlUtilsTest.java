/*
 * Tests how UrlUtils derives a file name: from a URL, from the title and mime query parameters,
 * from a Content-Disposition header, and by sanitizing. It also checks the known-extension lookup
 * and that FileUtils.deleteDirectory does not follow a symbolic link out of the directory it
 * deletes.
 */
package com.ellaria.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The file-name rules a download's name rests on, and the file helpers beside them. */
@RunWith(RobolectricTestRunner.class)
public class UrlUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void fileNameComesFromTitleAndMimeThenFromThePath() {
        // The title parameter is URL-decoded ("My%20Song" becomes "My Song"), and the audio/mpeg
        // mime supplies the .mp3 extension.
        assertEquals("My Song.mp3", UrlUtils.getFileNameFromUrl("http://host/get?id=1&title=My%20Song&mime=audio/mpeg"));
        // Without a title, the last path segment is used, with the query and fragment removed.
        assertEquals("clip.mp4", UrlUtils.getFileNameFromUrl("http://host/dir/clip.mp4?token=abc#frag"));
        // A path ending in a slash gives an empty name, not "unknown".
        assertEquals("", UrlUtils.getFileNameFromUrl("http://host/dir/"));
        // Only an empty URL falls back to "unknown".
        assertEquals("unknown", UrlUtils.getFileNameFromUrl(""));
        assertNull(UrlUtils.getTitleFromUrl("http://host/clip.mp4"));
    }

    @Test
    public void sanitizedNamesLoseBadCharactersAndKeepAShortExtension() {
        // The slash, colon and question mark are dropped, while the newline becomes a space.
        assertEquals("abcd .mp4", UrlUtils.sanitizeFileName("a/b:c?d\n.mp4"));
        // 80 x characters plus ".mp3" make 84 characters.
        String longName = new String(new char[80]).replace('\0', 'x') + ".mp3";
        String safe = UrlUtils.sanitizeFileName(longName);
        // The name is cut to 64 characters: 60 x characters, the dot at index 60, then "mp3" from
        // index 61. The extension is kept, and 20 x characters are lost.
        assertEquals(64, safe.length());
        assertEquals("mp3", safe.substring(61));
    }

    @Test
    public void contentDispositionPrefersTheAttachmentName() {
        assertEquals("a.zip", UrlUtils.getFileNameFromContentDisposition("attachment; filename=\"a.zip\""));
        // The filename can be unquoted, and the disposition type can be inline.
        assertEquals("b.txt", UrlUtils.getFileNameFromContentDisposition("inline; filename=b.txt"));
        // Without a filename parameter, the result is null.
        assertNull(UrlUtils.getFileNameFromContentDisposition("form-data"));
        assertEquals("mp4", UrlUtils.getKnownExtension("video.mp4"));
        // An extension that is not known gives an empty string, not null.
        assertEquals("", UrlUtils.getKnownExtension("video.qqq"));
    }

    @Test
    public void deletingADirectoryLeavesASiblingItLinksTo() throws Exception {
        File root = tmp.getRoot();
        File dir = new File(root, "dir"), sibling = new File(root, "dir2"), kept = new File(sibling, "kept.txt");
        assertTrue(dir.mkdir() && sibling.mkdir() && kept.createNewFile());
        // The link inside dir points at the sibling directory, so a delete that followed it would
        // remove kept.txt.
        Files.createSymbolicLink(new File(dir, "link").toPath(), sibling.toPath());
        // deleteDirectory returns false for this directory that holds a link, and kept.txt must
        // survive.
        assertFalse(FileUtils.deleteDirectory(dir));
        assertTrue(kept.exists());
    }
}
