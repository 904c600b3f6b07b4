package com.ellaria.util;

import com.a.a.a.aj;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * Extracts audio from videos and merges the tracks of two files.
 */
public final class Mp4Remuxer {

	/**
	 * Reads every track box of the given file into a new movie.
	 */
	private static com.d.a.a.b_2 readTracks(FileChannel source) throws IOException {
		FilteredBoxFactory boxFactory = new FilteredBoxFactory();
		com.a.a.e localMp4Parser = new com.a.a.e(new com.d.a.g(source), boxFactory);
		com.d.a.a.b_2 tracksOnly = new com.d.a.a.b_2();
		// Only boxes of this track type are kept; everything else in the source is left behind.
		for (com.a.a.a.ah trackBox : localMp4Parser.a().a(com.a.a.a.ah.class)) {
			tracksOnly.a(new com.d.a.a.c_2(trackBox));
		}
		return tracksOnly;
	}

	/**
	 * Builds a box holding the given metadata as tags, ready to be written into an mp4 file.
	 */
	static aj buildMovie(ItemMetadata itemMetadata) {
		aj iTunesMovie = new aj();

		com.a.a.a.r moov = new com.a.a.a.r();
		iTunesMovie.a((com.a.a.a.b_2) moov);
		com.a.a.a.n mvhd = new com.a.a.a.n();
		mvhd.a("mdir");
		moov.a(mvhd);

		com.a.a.a.a.a_2 udta = new com.a.a.a.a.a_2();
		moov.a((com.a.a.a.b_2) udta);

		// Title, artist, comment and cover tags are each written only when their value is present.
		if (itemMetadata.title != null) {
			com.d.a.b.a.g nam = new com.d.a.b.a.g();
			nam.a(itemMetadata.title);
			udta.a(nam);
		}

		if (itemMetadata.artist != null) {
			com.d.a.b.a.c_2 arr = new com.d.a.b.a.c_2();
			arr.a(itemMetadata.artist);
			udta.a(arr);
		}

		// The album tag is always written, joining title and artist, e.g. "Song Band".
		com.d.a.b.a.b_2 album = new com.d.a.b.a.b_2();
		album.a(itemMetadata.title + " " + itemMetadata.artist);
		udta.a(album);

		// The comment also repeats title and artist, e.g. "Song Band via site".
		if (itemMetadata.source != null) {
			com.d.a.b.a.a_2 cmt = new com.d.a.b.a.a_2();
			cmt.a(itemMetadata.title + " " + itemMetadata.artist + " via " + itemMetadata.source);
			udta.a(cmt);
		}

		// This tag is always written, with the fixed value 1.
		com.d.a.b.a.f numberBox = new com.d.a.b.a.f();
		numberBox.a(1L);
		udta.a(numberBox);

		if (itemMetadata.cover != null) {
			com.d.a.b.a.d_2 covr = new com.d.a.b.a.d_2();
			covr.a(itemMetadata.cover);
			udta.a(covr);
		}

		return iTunesMovie;
	}

	/**
	 * Extract audio from a video file and write it, injecting relevant metadata info, to a newly created M4a file.
	 *
	 * @param sourcePath where to find the mp4 file
	 * @param destPath where to store the m4a file
	 * @param itemMetadata metadata retrieved while grabbing the item
	 */
	public void extractAudio(String sourcePath, String destPath, ItemMetadata itemMetadata) throws IOException {
		FileInputStream fisVideo = new FileInputStream(sourcePath);
		try {
			com.d.a.a.b_2 tracksOnly = readTracks(fisVideo.getChannel());
			// pick the first sound track
			com.d.a.a.f firstAudioTrack = null;
			// Handler type "soun" marks an audio track; only the first such track is kept, any
			// later ones are dropped.
			for (com.d.a.a.f track : tracksOnly.a()) {
				if (track.i().equals("soun")) {
					firstAudioTrack = track;
					break;
				}
			}
			// Without an audio track this returns quietly and destPath is never created, so
			// callers cannot assume the file exists.
			if (firstAudioTrack == null) {
				return;
			}

			com.d.a.a.b_2 onlyAudio = new com.d.a.a.b_2();
			onlyAudio.a(firstAudioTrack);

			// output the file
			com.a.a.a.f audioFile = new M4aFileBuilder(this, itemMetadata).a(onlyAudio);
			// destPath is opened only after the output is built, so a failure while building
			// leaves it untouched.
			FileOutputStream fosAudio = new FileOutputStream(destPath);
			try {
				audioFile.b(fosAudio.getChannel());
			} finally {
				org.a.a.a.d_2.a(fosAudio);
			}
		} finally {
			// The source is closed last, after writing, because the tracks were read from its
			// channel.
			org.a.a.a.d_2.a(fisVideo);
		}
	}

	/**
	 * Given two .mp4 files, merge them into a single valid .mp4 creating a movie container based on the passed metadata information.
	 *
	 * @param sourcePath1 first mp4 path
	 * @param sourcePath2 second mp4 path
	 * @param targetPath where to store the merged file
	 * @param itemMetadata metadata retrieved while grabbing the item
	 */
	public void mergeFiles(String sourcePath1, String sourcePath2, String targetPath, ItemMetadata itemMetadata) throws IOException {
		FileInputStream fis1Aac = new FileInputStream(sourcePath1);
		FileInputStream fis2Video = new FileInputStream(sourcePath2);
		try {
			com.d.a.a.b_2 trackMovieAac = readTracks(fis1Aac.getChannel());
			com.d.a.a.b_2 trackMovieVideo = readTracks(fis2Video.getChannel());
			com.d.a.a.b_2 mergedVideo = new com.d.a.a.b_2();
			// Tracks of the first file are added before those of the second, and that order is
			// kept in the output.
			for (com.d.a.a.f track : trackMovieAac.a()) {
				mergedVideo.a(track);
			}
			for (com.d.a.a.f track : trackMovieVideo.a()) {
				mergedVideo.a(track);
			}
			com.a.a.a.f finalVideo = new Mp4FileBuilder(this, itemMetadata).a(mergedVideo);
			FileOutputStream fos = new FileOutputStream(targetPath);
			try {
				finalVideo.b(fos.getChannel());
			} finally {
				org.a.a.a.d_2.a(fos);
			}
		} finally {
			org.a.a.a.d_2.a(fis1Aac);
			org.a.a.a.d_2.a(fis2Video);
		}
	}
}
