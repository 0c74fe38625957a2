package com.aspose.slides.internal.bitmapio;

import com.aspose.slides.internal.layout.Section;

/**
 * A section that owns the runs of the lines below it and can lay them out compactly.
 */
public interface BitmapSource extends Section {

	/**
	 * True when the runs are laid out compactly: end floats in their lines then only learn the
	 * width they may take and are not placed beside the lines.
	 */
	boolean isCompact();
}
