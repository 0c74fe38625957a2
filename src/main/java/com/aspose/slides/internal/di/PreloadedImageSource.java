package com.aspose.slides.internal.di;

import com.aspose.slides.internal.drawing.ImageSource;
import com.aspose.slides.internal.drawing2.RasterImageSaver;

/**
 * An image brush that starts with the decoded image of its bytes, so getImage returns that image
 * instead of decoding the data again.
 */
public class PreloadedImageSource extends ImageSource {
	public PreloadedImageSource(RasterImageSaver image, byte[] data, int frameIndex) {
		super(data, frameIndex);
		this.image = image;
	}
}
