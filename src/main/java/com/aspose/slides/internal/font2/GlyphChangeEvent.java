package com.aspose.slides.internal.font2;

import com.aspose.slides.ms.System.EventArgs;

/**
 * Tells the listeners of a subset which glyph was added to it.
 */
public class GlyphChangeEvent extends EventArgs {
	public final Descriptor descriptor;

	public GlyphChangeEvent(Descriptor descriptor) {
		this.descriptor = descriptor;
	}
}
