/*
 * Builds the audio-only m4a container through DefaultMp4Builder hooks, for Mp4Remuxer.extractAudio
 * to write out. Each track header and the movie header are set to version 0 and tracks to full
 * volume. The file-type box is rebuilt with an M4A major brand and a fixed brand list, and the
 * user-data box holds the tags from Mp4Remuxer.buildUserData.
 */
package com.ellaria.util;

import com.coremedia.iso.boxes.Box;
import com.coremedia.iso.boxes.FileTypeBox;
import com.coremedia.iso.boxes.MovieBox;
import com.coremedia.iso.boxes.TrackBox;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * This class is responsible for writing the resulting m4a file.
 */
class M4aFileBuilder extends DefaultMp4Builder {

	final Mp4Remuxer owner;
	final ItemMetadata metadata;

	/**
	 * The metadata may be null, and then no user-data box is written.
	 */
	M4aFileBuilder(Mp4Remuxer owner, ItemMetadata metadata) {
		super();
		this.owner = owner;
		this.metadata = metadata;
	}

	@Override
	protected TrackBox createTrackBox(Track track, Movie movie,
			Map<Track, int[]> chunks) {
		TrackBox trackBox = super.createTrackBox(track, movie, chunks);
		// Version 0 of the track header stores its times and duration as 32-bit fields.
		trackBox.getTrackHeaderBox().setVersion(0);
		// A volume of 1.0 is full volume.
		trackBox.getTrackHeaderBox().setVolume(1.0f);
		return trackBox;
	}

	@Override
	protected MovieBox createMovieBox(Movie movie,
			Map<Track, int[]> chunks) {
		MovieBox movieBox = super.createMovieBox(movie, chunks);
		movieBox.getMovieHeaderBox().setVersion(0);
		return movieBox;
	}

	@Override
	protected FileTypeBox createFileTypeBox(Movie movie) {
		List<String> minorBrands = new LinkedList<String>();
		minorBrands.add("M4A ");
		minorBrands.add("mp42");
		minorBrands.add("isom");
		minorBrands.add("\0\0\0\0");
		// Minor version 0, with the compatible brands in the order they were added above.
		return new FileTypeBox("M4A ", 0L, minorBrands);
	}

	@Override
	protected Box createUdta(Movie movie) {
		// if metadata is available, this is the user data box holding all the tags
		return metadata != null ? Mp4Remuxer.buildUserData(metadata) : null;
	}
}
