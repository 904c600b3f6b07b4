package com.ellaria.util;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.Container;
import com.coremedia.iso.boxes.HandlerBox;
import com.coremedia.iso.boxes.MetaBox;
import com.coremedia.iso.boxes.TrackBox;
import com.coremedia.iso.boxes.UserDataBox;
import com.coremedia.iso.boxes.apple.AppleItemListBox;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Mp4TrackImpl;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.boxes.apple.AppleAlbumBox;
import com.googlecode.mp4parser.boxes.apple.AppleArtistBox;
import com.googlecode.mp4parser.boxes.apple.AppleCommentBox;
import com.googlecode.mp4parser.boxes.apple.AppleCoverBox;
import com.googlecode.mp4parser.boxes.apple.AppleMediaTypeBox;
import com.googlecode.mp4parser.boxes.apple.AppleNameBox;
import org.apache.commons.io.IOUtils;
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
	private static Movie readTracks(FileChannel source) throws IOException {
		FilteredBoxFactory boxFactory = new FilteredBoxFactory();
		IsoFile isoFile = new IsoFile(new FileDataSourceImpl(source), boxFactory);
		Movie tracksOnly = new Movie();
		// Only boxes of this track type are kept; everything else in the source is left behind.
		for (TrackBox trackBox : isoFile.getMovieBox().getBoxes(TrackBox.class)) {
			tracksOnly.addTrack(new Mp4TrackImpl("track", trackBox));
		}
		return tracksOnly;
	}

	/**
	 * Builds a box holding the given metadata as tags, ready to be written into an mp4 file.
	 */
	static UserDataBox buildUserData(ItemMetadata itemMetadata) {
		UserDataBox udta = new UserDataBox();

		MetaBox meta = new MetaBox();
		udta.addBox(meta);
		HandlerBox hdlr = new HandlerBox();
		hdlr.setHandlerType("mdir");
		meta.addBox(hdlr);

		AppleItemListBox ilst = new AppleItemListBox();
		meta.addBox(ilst);

		// Title, artist, comment and cover tags are each written only when their value is present.
		if (itemMetadata.title != null) {
			AppleNameBox nam = new AppleNameBox();
			nam.setValue(itemMetadata.title);
			ilst.addBox(nam);
		}

		if (itemMetadata.artist != null) {
			AppleArtistBox arr = new AppleArtistBox();
			arr.setValue(itemMetadata.artist);
			ilst.addBox(arr);
		}

		// The album tag is always written, joining title and artist, e.g. "Song Band", or the one
		// of them that is present.
		String titleArtist = ((itemMetadata.title != null ? itemMetadata.title : "") + " " + (itemMetadata.artist != null ? itemMetadata.artist : "")).trim();
		AppleAlbumBox album = new AppleAlbumBox();
		album.setValue(titleArtist);
		ilst.addBox(album);

		// The comment also repeats title and artist, e.g. "Song Band via site".
		if (itemMetadata.source != null) {
			AppleCommentBox cmt = new AppleCommentBox();
			cmt.setValue(titleArtist + " via " + itemMetadata.source);
			ilst.addBox(cmt);
		}

		// This tag is always written, with the fixed value 1.
		AppleMediaTypeBox numberBox = new AppleMediaTypeBox();
		numberBox.setValue(1L);
		ilst.addBox(numberBox);

		if (itemMetadata.cover != null) {
			AppleCoverBox covr = new AppleCoverBox();
			covr.setJpg(itemMetadata.cover);
			ilst.addBox(covr);
		}

		return udta;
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
			Movie tracksOnly = readTracks(fisVideo.getChannel());
			// pick the first sound track
			Track firstAudioTrack = null;
			// Handler type "soun" marks an audio track; only the first such track is kept, any
			// later ones are dropped.
			for (Track track : tracksOnly.getTracks()) {
				if (track.getHandler().equals("soun")) {
					firstAudioTrack = track;
					break;
				}
			}
			// Without an audio track this returns quietly and destPath is never created, so
			// callers cannot assume the file exists.
			if (firstAudioTrack == null) {
				return;
			}

			Movie onlyAudio = new Movie();
			onlyAudio.addTrack(firstAudioTrack);

			// output the file
			Container audioFile = new M4aFileBuilder(this, itemMetadata).build(onlyAudio);
			// destPath is opened only after the output is built, so a failure while building
			// leaves it untouched.
			FileOutputStream fosAudio = new FileOutputStream(destPath);
			try {
				audioFile.writeContainer(fosAudio.getChannel());
			} finally {
				IOUtils.closeQuietly(fosAudio);
			}
		} finally {
			// The source is closed last, after writing, because the tracks were read from its
			// channel.
			IOUtils.closeQuietly(fisVideo);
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
		FileInputStream fis2Video = null;
		try {
			fis2Video = new FileInputStream(sourcePath2);
			Movie trackMovieAac = readTracks(fis1Aac.getChannel());
			Movie trackMovieVideo = readTracks(fis2Video.getChannel());
			Movie mergedVideo = new Movie();
			// Tracks of the first file are added before those of the second, and that order is
			// kept in the output.
			for (Track track : trackMovieAac.getTracks()) {
				mergedVideo.addTrack(track);
			}
			for (Track track : trackMovieVideo.getTracks()) {
				mergedVideo.addTrack(track);
			}
			Container finalVideo = new Mp4FileBuilder(this, itemMetadata).build(mergedVideo);
			FileOutputStream fos = new FileOutputStream(targetPath);
			try {
				finalVideo.writeContainer(fos.getChannel());
			} finally {
				IOUtils.closeQuietly(fos);
			}
		} finally {
			IOUtils.closeQuietly(fis1Aac);
			IOUtils.closeQuietly(fis2Video);
		}
	}
}
