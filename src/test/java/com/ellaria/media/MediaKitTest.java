/*
 * Tests MediaKit's audio extraction end to end. ffmpeg makes a short video with a sound track, and
 * ffprobe checks the result. The extract helper initializes the kit with a main-looper Handler,
 * queues the command with a listener, and pumps the main looper until the listener's over callback
 * fills a holder. The progress field keeps the last percentage the listener reported, so a test
 * can check it.
 */
package com.ellaria.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Extracting audio through the media kit (its native stand-in runs ffmpeg). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MediaKitTest {
    /**
     * A new folder is made for each test and removed after it, so the output files of different
     * tests never meet.
     */
    @Rule public TemporaryFolder dir = new TemporaryFolder();
    /**
     * Holds -1 until a progress callback arrives; it is written on the main looper and read after
     * extract returns.
     */
    private int progress = -1;

    /** Runs the command as the app does and gives {output, err, errmsg} from onMediaCommandOver. */
    private Object[] extract(File input) throws Exception {
        // A one-slot array lets the anonymous listener hand its result back, because a local
        // variable it captures cannot be reassigned.
        final Object[][] over = new Object[1][];
        MediaKit kit = MediaKit.getInstance();
        // The kit needs the application and a main-looper handler before any command.
        kit.initialize(RuntimeEnvironment.getApplication(), new Handler(Looper.getMainLooper()));
        kit.MediaCommand_ExtractingAudio("task", input.getPath(), null, new MediaCommandListener() {
            public void onMediaCommandQueued(Object object, String in) {}
            public void onMediaCommandStart(Object object, String in) {}
            public void onMediaCommandProgress(Object object, String in, int percent) { progress = percent; }
            public void onMediaCommandOver(Object object, String in, String out, int err, String msg) {
                over[0] = new Object[] {out, err, msg};
            }
        });
        // Polls up to 600 times 50 ms, about 30 s. Idling the main looper runs the callbacks
        // posted to it, and the sleep lets the worker go on. On timeout the method returns null.
        for (int i = 0; i < 600 && over[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return over[0];
    }

    private static String run(String... cmd) throws Exception {
        // Stderr is merged into stdout, so both ffmpeg errors and ffprobe output end up in one
        // string.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // The output is read to the end before waitFor, so a child process is not blocked on a
        // full pipe.
        String out = new String(p.getInputStream().readAllBytes());
        p.waitFor();
        return out;
    }

    @Test
    public void anMp4sAudioBecomesAnMp3OfTheSameLength() throws Exception {
        File mp4 = new File(dir.getRoot(), "clip.mp4");
        // Two lavfi sources make a 2-second sine tone and a 2-second colour frame. -shortest ends
        // the file with the shorter of the two, so the clip has one audio and one video stream,
        // each about 2 s long.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=d=2", "-f", "lavfi", "-i", "color=d=2", "-shortest", mp4.getPath());
        Object[] over = extract(mp4);
        assertEquals(0, over[1]);
        // The output is written beside the input, with the same base name and an .mp3 extension.
        assertEquals(new File(dir.getRoot(), "clip.mp3").getPath(), over[0]);
        String probe = run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type:format=duration", "-of", "default=nw=1", (String) over[0]);
        assertTrue(probe, probe.contains("codec_type=audio") && !probe.contains("codec_type=video"));
        // (?s) lets . cross newlines, and the greedy .* before "duration=" takes the last duration
        // printed. A value between 1.8 and 2.2 s passes.
        assertEquals(2.0, Double.parseDouble(probe.replaceAll("(?s).*duration=([0-9.]+).*", "$1")), 0.2);
        // At least one progress report must have come in, and it must lie between 1 and 100.
        assertTrue("progress " + progress, progress > 0 && progress <= 100);
    }

    @Test
    public void aFileThatIsNotMediaGivesTheError() throws Exception {
        File notMedia = dir.newFile("notes.mp4");
        // The text gives the file an .mp4 name but no media content, so decoding must fail.
        Files.write(notMedia.toPath(), "not media".getBytes());
        Object[] over = extract(notMedia);
        assertNotEquals(0, over[1]);
        // The error message from the over callback is passed along and must contain ffmpeg's
        // "Invalid data" text.
        assertTrue(String.valueOf(over[2]), String.valueOf(over[2]).contains("Invalid data"));
    }
}
