package com.aspose.slides.internal.of;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.imaging2.AffineMatrix;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.internal.io2.MemoryStream;

import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * Converts fill images between their encoded bytes and bitmaps: encodes an image as PNG, and
 * rasterises an encoded (raster or vector) image at a given size.
 */
public final class FillImages {
	private FillImages() {
	}

	/**
	 * The image encoded as PNG.
	 */
	public static byte[] toPng(RasterImageSaver image) {
		if (image == null)
			throw new ArgumentNullException("image");
		MemoryStream stream = new MemoryStream();
		image.save(stream, ImageFormat.png());
		return stream.toArray();
	}

	/**
	 * Decodes the image bytes and draws the image into a new 32 bits ARGB bitmap of the size of
	 * bounds (its location is not used), at least 1 x 1 pixels.
	 */
	public static RasterImageSaver rasterize(byte[] imageBytes, FloatRectangle bounds) {
		RasterImageSaver source = decode(imageBytes);
		return new ArcPath(source, toPixels(bounds.getWidth()), toPixels(bounds.getHeight()));
	}

	/**
	 * Draws the image into a bitmap of the given size and returns it encoded as PNG. With a crop,
	 * the part of the image inside the crop insets fills the bitmap: insets of 0.25 on the left
	 * and right draw the middle half of the image over the whole width; negative insets leave a
	 * transparent margin.
	 */
	public static byte[] rasterizeToPng(byte[] imageBytes, SizeF size, AffineMatrix crop) {
		RasterImageSaver source = decode(imageBytes);
		int width = toPixels(size.getWidth());
		int height = toPixels(size.getHeight());
		FloatRectangle window = (crop == null || crop.isEmpty())
				? null : crop.transformRectF(new FloatRectangle(0f, 0f, 1f, 1f));
		if (window == null || window.getWidth() <= 0 || window.getHeight() <= 0)
			return toPng(new ArcPath(source, width, height));

		// The whole image is drawn so that the window, given as fractions of the image, covers
		// the bitmap.
		float fullWidth = width / window.getWidth();
		float fullHeight = height / window.getHeight();
		ArcPath full = new ArcPath(source, toPixels(fullWidth), toPixels(fullHeight));
		ArcPath result = new ArcPath(width, height);
		Graphics2D g = result.getBufferedImage().createGraphics();
		try {
			g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
			g.drawImage(full.getBufferedImage(), Math.round(-window.getX() * fullWidth),
					Math.round(-window.getY() * fullHeight), null);
		} finally {
			g.dispose();
		}
		return toPng(result);
	}

	private static RasterImageSaver decode(byte[] imageBytes) {
		if (imageBytes == null)
			throw new ArgumentNullException("imageBytes");
		return RasterImageSaver.fromStream(new MemoryStream(imageBytes));
	}

	private static int toPixels(float value) {
		return Math.max(1, Math.round(value));
	}
}
