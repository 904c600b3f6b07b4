/*
 * Builds the container for the merged mp4 that Mp4Remuxer.mergeFiles writes, using the same
 * DefaultMp4Builder hooks as the m4a builder. It downgrades the track and movie headers to version
 * 0 and sets tracks to full volume. The file-type box gets an "MP4 " major brand with its own
 * brand list, and the tags come from Mp4Remuxer.buildUserData only when metadata is given.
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
 * This class is responsible for writing the resulting mp4 file.
 */
class Mp4FileBuilder extends DefaultMp4Builder {

	final Mp4Remuxer owner;
	final ItemMetadata metadata;

	/**
	 * A null metadata argument leaves the file without a user-data box.
	 */
	Mp4FileBuilder(Mp4Remuxer owner, ItemMetadata metadata) {
		super();
		this.owner = owner;
		this.metadata = metadata;
	}

	@Override
	protected TrackBox createTrackBox(Track track, Movie movie,
			Map<Track, int[]> chunks) {
		TrackBox trackBox = super.createTrackBox(track, movie, chunks);
		// A version 0 header keeps 32-bit creation, modification and duration fields.
		trackBox.getTrackHeaderBox().setVersion(0);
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
		minorBrands.add("iso6");
		minorBrands.add("avc1");
		minorBrands.add("mp41");
		minorBrands.add("\0\0\0\0");
		// Minor version is 0, and the list order above is written as is.
		return new FileTypeBox("MP4 ", 0L, minorBrands);
	}

	@Override
	protected Box createUdta(Movie movie) {
		// if metadata is available, this is the user data box holding all the tags
		return metadata != null ? Mp4Remuxer.buildUserData(metadata) : null;
	}
}
