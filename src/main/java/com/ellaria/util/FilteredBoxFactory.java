/*
 * Parses boxes with the stock property-based parser, then calls parseDetails on each AbstractBox
 * so that its fields are read right after parsing instead of on first access.
 */
package com.ellaria.util;

import com.coremedia.iso.PropertyBoxParserImpl;
import com.coremedia.iso.boxes.Box;
import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.AbstractBox;
import com.googlecode.mp4parser.DataSource;
import java.io.IOException;

final class FilteredBoxFactory extends PropertyBoxParserImpl {

	/**
	 * Box types named in stopBoxes are handed unchanged to the superclass parser.
	 */
	FilteredBoxFactory(String... stopBoxes) {
		super(stopBoxes);
	}

	@Override
	public Box parseBox(DataSource dataSource, Container parent) throws IOException {
		Box box = super.parseBox(dataSource, parent);
		// Boxes of other types are returned exactly as the superclass built them.
		if (box instanceof AbstractBox)
			((AbstractBox) box).parseDetails();
		return box;
	}
}
