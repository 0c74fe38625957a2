package com.aspose.slides.internal.layout;

import com.aspose.slides.internal.borders.BorderSize;
import com.aspose.slides.internal.css.BorderOptions;
import com.aspose.slides.internal.layout3.BorderContext;

/**
 * A border or padding space at one side of an area, in a layout element list: its length is the
 * conditional length resolved against the options, and it is discarded at a break when the length
 * is.
 */
public abstract class BorderElement extends BorderSegment {

	public BorderElement(Vector3 position, BorderContext length, Edge side, boolean first, boolean last,
			BorderOptions options) {
		super(position, BorderSize.fixed(length.getLengthFor(options)), side, length.isDiscard(), first, last);
	}
}
