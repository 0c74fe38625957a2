package com.aspose.slides.internal.o1;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.drawing2.TextureBrush;

/**
 * Builds the texture brushes of picture fills.
 */
public final class TextureBrushFactory {
	private TextureBrushFactory() {
	}

	/**
	 * A tiling brush over the whole image.
	 */
	public static TextureBrush create(RasterImageSaver image) {
		if (image == null)
			throw new ArgumentNullException("image");
		return new TextureBrush(image);
	}

	/**
	 * A brush over the rect part of the image. smoothing is the brush's render mode (0 paints
	 * without smoothing), and useDefaultHints says whether the brush replaces the caller's rendering
	 * hints with its own defaults.
	 */
	public static TextureBrush create(RasterImageSaver image, int smoothing, IntRectangle rect, boolean useDefaultHints) {
		if (image == null)
			throw new ArgumentNullException("image");
		TextureBrush brush = new TextureBrush(image, rect);
		brush.setRenderMode(smoothing);
		brush.setUseDefaultHints(useDefaultHints);
		return brush;
	}
}
