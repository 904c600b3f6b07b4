package com.ellaria.util;

final class FilteredBoxFactory extends com.a.a.j {

	FilteredBoxFactory(String... stopBoxes) {
		super(stopBoxes);
	}

	@Override
	public com.a.a.a.b_2 a(com.d.a.f dataSource, com.a.a.a.f parent) {
		com.a.a.a.b_2 box = super.a(dataSource, parent);
		// Only boxes of this one type get the extra call; others pass through unchanged.
		if (box instanceof com.d.a.a_2)
			((com.d.a.a_2) box).o();
		return box;
	}
}
