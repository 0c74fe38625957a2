package com.aspose.slides.internal.blur;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.interop.PixelBuffers;
import com.aspose.slides.ms.System.SystemMath;

/**
 * A bitmap locked for reading and writing as 32-bit ARGB, with its pixel rows copied into a byte
 * array of four bytes per pixel. dispose() writes the array back and unlocks the bitmap.
 */
public class LockedRaster {
	private final ArcPath image;
	private final BitmapBuffer data;
	private final byte[] buffer;

	public LockedRaster(ArcPath image) {
		this.image = image;
		this.data = image.lockBits(new IntRectangle(0, 0, image.getWidth(), image.getHeight()), 3,
				ArcPath.FORMAT_32BPP_ARGB);
		this.buffer = new byte[SystemMath.abs(data.getStride()) * image.getHeight()];
		PixelBuffers.copy(data.getBuffer(), buffer, 0, buffer.length);
	}

	public final byte[] getBuffer() {
		return buffer;
	}

	public final int getWidth() {
		return image.getWidth();
	}

	public final int getHeight() {
		return image.getHeight();
	}

	public final ArcPath getImage() {
		return image;
	}

	public final void dispose() {
		PixelBuffers.copy(buffer, 0, data.getBuffer(), buffer.length);
		image.unlockBits(data);
	}
}
