/*
 * Tests Mp4Remuxer's audio extraction without Robolectric, using the ffmpeg and ffprobe
 * command-line tools. A 2-second clip with audio and video is made first. extractAudio then writes
 * an m4a with the ItemMetadata tags, and ffprobe's output is checked for a single audio stream,
 * the derived tags and the length.
 */
package com.ellaria.util;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The remuxer's audio extraction writes an m4a carrying the item's tags. */
public class Mp4RemuxerTest {
	@Rule public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * Stderr is merged into stdout and read to the end before waitFor, so error text ends up in
	 * the string passed to assertions.
	 */
	static String run(String... cmd) throws Exception {
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes());
		p.waitFor();
		return out;
	}

	@Test
	public void extractAudioWritesATaggedM4a() throws Exception {
		File mp4 = new File(dir.getRoot(), "clip.mp4"), m4a = new File(dir.getRoot(), "clip.m4a");
		// The lavfi sine and color sources give 2 s of tone and picture, and -shortest keeps both
		// streams at that length.
		run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=d=2", "-f", "lavfi", "-i", "color=d=2", "-shortest", mp4.getPath());
		ItemMetadata tags = new ItemMetadata();
		tags.title = "Song";
		tags.artist = "Band";
		tags.source = "site";
		new Mp4Remuxer().extractAudio(mp4.getPath(), m4a.getPath(), tags);
		String probe = run("ffprobe", "-v", "error", "-show_entries", "stream=codec_type:format=duration:format_tags", "-of", "default=nw=1", m4a.getPath());
		assertTrue(probe, probe.contains("codec_type=audio") && !probe.contains("codec_type=video"));
		// Album and comment are derived from the tags: with title Song and artist Band, album is
		// "Song Band" and comment is "Song Band via site".
		assertTrue(probe, probe.contains("TAG:title=Song") && probe.contains("TAG:artist=Band")
				&& probe.contains("TAG:album=Song Band") && probe.contains("TAG:comment=Song Band via site"));
		// The duration is taken from the last "duration=" line, and it must be within 0.2 s of the
		// source's 2 s.
		assertTrue(probe, Math.abs(Double.parseDouble(probe.replaceAll("(?s).*duration=([0-9.]+).*", "$1")) - 2.0) < 0.2);
	}
}
