package com.ellaria.util;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * This class is responsible for writing the resulting m4a file.
 */
class M4aFileBuilder extends com.d.a.a.a.a_2 {

	final Mp4Remuxer owner;
	final ItemMetadata metadata;

	M4aFileBuilder(Mp4Remuxer owner, ItemMetadata metadata) {
		super();
		this.owner = owner;
		this.metadata = metadata;
	}

	/**
	 * These two header overrides match Mp4FileBuilder exactly; keep both classes in step.
	 */
	@Override
	protected com.a.a.a.ah a(com.d.a.a.f track, com.d.a.a.b_2 movie,
			Map<com.d.a.a.f, int[]> chunks) {
		com.a.a.a.ah trackBox = super.a(track, movie, chunks);
		trackBox.e().c(0);
		trackBox.e().a(1.0f);
		return trackBox;
	}

	@Override
	protected com.a.a.a.s a(com.d.a.a.b_2 movie,
			Map<com.d.a.a.f, int[]> chunks) {
		com.a.a.a.s mediaHeaderBox = super.a(movie, chunks);
		mediaHeaderBox.e().c(0);
		return mediaHeaderBox;
	}

	@Override
	protected com.a.a.a.l b(com.d.a.a.b_2 movie) {
		// Every brand is a four-character code, so shorter names are padded with spaces, as in
		// "M4A ".
		List<String> minorBrands = new LinkedList<String>();
		minorBrands.add("M4A ");
		minorBrands.add("mp42");
		minorBrands.add("isom");
		minorBrands.add("\0\0\0\0");
		// Major brand "M4A " with minor version 0; minor brands are written in list order.
		return new com.a.a.a.l("M4A ", 0L, minorBrands);
	}

	/**
	 * With null metadata no tag box is produced at all.
	 */
	@Override
	protected com.a.a.a.b_2 c(com.d.a.a.b_2 movie) {
		// if metadata is available, this is the movie box holding all the tags
		return metadata != null ? Mp4Remuxer.buildMovie(metadata) : null;
	}
}
