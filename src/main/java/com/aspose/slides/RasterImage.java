/*
 * Holds an image as a flat byte array with 4 bytes per pixel, row after row and no row padding,
 * and converts it to and from ArcPath images through one codec picked when the class loads. The
 * static fromImage and the instance toImage both go through that shared codec, then carry the
 * horizontal and vertical DPI across themselves. The alphaState field caches whether any fourth
 * byte is below 255, and both codecs' toImage consult it to choose the output pixel format.
 * NativeCodec copies locked bitmap memory directly. If its probe throws MethodAccessException,
 * BmpCodec is used instead: it reads pixels out of an in-memory BMP encoding and writes them back
 * pixel by pixel through PixelCodec.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.MethodAccessException;

class RasterImage {
	private final int width;
	private final int height;
	/**
	 * Stays 0 unless fromImage sets it; toImage only applies the resolution when both DPI values
	 * are non-zero.
	 */
	private float dpiX;
	private float dpiY;
	private final byte[] pixels;
	/**
	 * -1 means not yet known, 0 means every pixel is opaque, and 1 means at least one pixel has
	 * alpha below 255.
	 */
	private int alphaState = -1;

    /**
     * An unknown state (-1) also counts as having alpha, so callers wanting an answer based on the
     * pixels call updateAlphaState first, as both toImage implementations do.
     */
    public final boolean hasAlpha() {
        return alphaState != 0;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    /**
     * Returns the live array, so writes through it change this raster; after such writes a cached
     * alpha state no longer reflects the pixels until resetAlphaState is called.
     */
    public final byte[] getPixels() {
        return pixels;
    }

    /**
     * Does nothing once the state is 0 or 1. Otherwise it checks every fourth byte from index 3
     * and stops at the first one that is not 255. For pixels {10,20,30,255, 0,0,0,128} the second
     * alpha byte is 128, so the state becomes 1. A zero-sized raster has no bytes to check and
     * becomes 0.
     */
    public final void updateAlphaState() {
        if (alphaState >= 0) {
			return;
		}
        for (int i = 0; i < pixels.length; i += 4) {
            if ((pixels[i + 3] & 0xff) != 255) {
                alphaState = 1;
                return;
            }
        }
        alphaState = 0;
    }

    public final void markAlpha() {
        alphaState = 1;
    }

    public final void markOpaque() {
        alphaState = 0;
    }

    public final void resetAlphaState() {
        alphaState = -1;
    }

	/**
	 * A 3x2 raster gets 3*2*4 = 24 zero bytes, with its alpha state left unknown.
	 */
	public RasterImage(int width, int height) {
		this.width = width;
		this.height = height;
		pixels = new byte[this.width * this.height * 4];
	}

	/**
	 * Built once in the static initializer and shared by every fromImage and toImage call.
	 */
	private static final Codec factory = createFactory();

	private static Codec createFactory() {
		Codec codec;
		try {
			NativeCodec nativeCodec = new NativeCodec();
			// Probes direct access by converting a 16x16 image. Only MethodAccessException selects
			// the fallback; any other exception escapes the static initializer.
			nativeCodec.fromImage(new com.aspose.slides.internal.drawing2.ArcPath(16, 16, 2498570));
			codec = nativeCodec;
		} catch (MethodAccessException ex) {
			// direct bitmap access is not permitted; fall back to the BMP-based codec
			com.aspose.slides.internal.markup.ExceptionLogger.log(ex);
			codec = new BmpCodec();
		}

		return codec;
	}

	/**
	 * The codec fills the pixels, and the DPI is then read from the source so toImage can restore
	 * it.
	 */
	public static RasterImage fromImage(com.aspose.slides.internal.drawing2.ArcPath image) {
		RasterImage raster = factory.fromImage(image);
		raster.dpiX = com.aspose.slides.internal.binary.FilePaths.getHorizontalDpi(image);
		raster.dpiY = com.aspose.slides.internal.binary.FilePaths.getVerticalDpi(image);
		return raster;
	}

	public final com.aspose.slides.internal.drawing2.ArcPath toImage() {
		com.aspose.slides.internal.drawing2.ArcPath image = factory.toImage(this);
		// A raster made with the constructor has both DPI values at 0, so its image keeps the
		// resolution the codec gave it.
		if (dpiX != 0 && dpiY != 0) {
			image.setResolution(dpiX, dpiY);
		}
		return image;
	}

	private static abstract class Codec {
		abstract RasterImage fromImage(com.aspose.slides.internal.drawing2.ArcPath image);

		abstract com.aspose.slides.internal.drawing2.ArcPath toImage(RasterImage data);

		static com.aspose.slides.internal.drawing2.ArcPath convertFormat(com.aspose.slides.internal.drawing2.ArcPath image, int pixelFormat) {
			// Returns the same instance when no conversion is needed. Otherwise it returns a new
			// image of the same size and DPI, with the source drawn at the origin onto a white
			// background.
			if (image.getPixelFormat() == pixelFormat) {
				return image;
			}
			com.aspose.slides.internal.drawing2.ArcPath converted = new com.aspose.slides.internal.drawing2.ArcPath(image.getWidth(), image.getHeight(), pixelFormat);
			converted.setResolution(com.aspose.slides.internal.binary.FilePaths.getHorizontalDpi(image), com.aspose.slides.internal.binary.FilePaths.getVerticalDpi(image));
			com.aspose.slides.internal.drawing2.Canvas canvas = com.aspose.slides.internal.drawing2.Canvas.create(converted);
			canvas.setBackground(com.aspose.slides.internal.drawing2.ArgbColor.white().copy());
			canvas.setInterpolationMode(1);
			canvas.drawImage(image, 0, 0);
			canvas.dispose();
			return converted;
		}
	}

	private static class NativeCodec extends Codec {
		private NativeCodec() {
		}

		@Override
		RasterImage fromImage(com.aspose.slides.internal.drawing2.ArcPath image) {
			// The target format depends only on whether the source pixel format has alpha.
			int format = com.aspose.slides.internal.drawing2.RasterImageSaver.hasAlpha(image.getPixelFormat()) ? 2498570 : 139273;
			// The second byte of the pixel format code divided by 8 gives bytes per pixel; a
			// result of 3 is kept packed and widened below rather than converted.
			int bytesPerPixel = com.aspose.slides.internal.drawing2.RasterImageSaver.getSecondByte(image.getPixelFormat()) / 8;
			if (image.getPixelFormat() != format && bytesPerPixel != 3) {
				image = convertFormat(image, format);
				bytesPerPixel = 4;
			}
			com.aspose.slides.internal.imaging3.BitmapBuffer buffer = image.lockBits(new com.aspose.slides.internal.drawing2.IntRectangle(0, 0, image.getWidth(), image.getHeight()), 1, image.getPixelFormat());
			RasterImage raster = new RasterImage(image.getWidth(), image.getHeight());
			int rowBytes = image.getWidth() * bytesPerPixel;
			// Extra bytes at the end of each locked row. For example, a width of 5 at 3 bytes
			// gives 15 row bytes; with a stride of 16, the padding is 1.
			int padding = buffer.getStride() - rowBytes;
			int totalBytes = buffer.getStride() * buffer.getHeight();
			byte[] bytes;
			// With no padding the locked bytes go straight into the raster's array, which is large
			// enough because it reserves 4 bytes per pixel.
			if (padding == 0) {
				bytes = raster.pixels;
			} else {
				bytes = new byte[totalBytes];
			}
			com.aspose.slides.internal.interop.PixelBuffers.copy(buffer.getBuffer(), bytes, 0, totalBytes);
			image.unlockBits(buffer);
			// When the source has no alpha and the first pixel's fourth byte is 0, the fourth
			// bytes are overwritten with 255 (-1 as a signed byte). Packed 3-byte pixels get
			// their alpha when widened below.
			if (format == 139273 && bytesPerPixel == 4 && bytes[3] == 0) {
				for (int j = 3; j < bytes.length; j += 4) {
					bytes[j] = -1;
				}
			}
			// expand packed 3-byte pixels to 4 bytes in place, working backwards
			if (padding == 0 && bytesPerPixel == 3) {
				// Moving from the end means no destination write lands on a source byte that has
				// not been read yet. For 2 pixels (8 bytes): j=7 gives src=8*3/4-1=5, filling
				// bytes 4 to 6 from bytes 3 to 5; then j=3 gives src=2, which leaves bytes 0 to 2
				// in place. Each step sets alpha to 255.
				for (int j = bytes.length - 1; j > 0; j -= 4) {
					int src = (j + 1) * bytesPerPixel / 4 - 1;
					bytes[j] = -1;
					bytes[j - 1] = bytes[src];
					bytes[j - 2] = bytes[src - 1];
					bytes[j - 3] = bytes[src - 2];
				}
			}
			// copy row by row, skipping the row padding
			if (padding > 0) {
				int srcIndex = 0;
				int dstIndex = 0;
				for (int y = 0; y < raster.height; y++) {
					for (int x = 0; x < raster.width; x++) {
						raster.pixels[dstIndex] = bytes[srcIndex];
						raster.pixels[dstIndex + 1] = bytes[srcIndex + 1];
						raster.pixels[dstIndex + 2] = bytes[srcIndex + 2];
						if (bytesPerPixel == 4) {
							raster.pixels[dstIndex + 3] = bytes[srcIndex + 3];
						} else {
							raster.pixels[dstIndex + 3] = (byte) 255;
						}
						dstIndex += 4;
						srcIndex += bytesPerPixel;
					}
					// Jumps over the stride padding so the next row starts on the next source row.
					srcIndex += padding;
				}
			}
			return raster;
		}

		@Override
		com.aspose.slides.internal.drawing2.ArcPath toImage(RasterImage raster) {
			int width = raster.width;
			int height = raster.height;
			// Resolves an unknown alpha state, so an all-opaque raster is written in the no-alpha
			// format.
			raster.updateAlphaState();
			com.aspose.slides.internal.drawing2.ArcPath image = new com.aspose.slides.internal.drawing2.ArcPath(width, height, raster.hasAlpha() ? 2498570 : 139273);
			com.aspose.slides.internal.imaging3.BitmapBuffer buffer = image.lockBits(new com.aspose.slides.internal.drawing2.IntRectangle(0, 0, image.getWidth(), image.getHeight()), 2, image.getPixelFormat());
			// Copies all width*height*4 bytes as one block into the locked buffer, starting at its
			// first byte.
			com.aspose.slides.internal.interop.PixelBuffers.copy(raster.pixels, 0, buffer.getBuffer(), raster.pixels.length);
			image.unlockBits(buffer);
			return image;
		}
	}

	private static class PixelCodec extends Codec {
		private PixelCodec() {
		}

		@Override
		RasterImage fromImage(com.aspose.slides.internal.drawing2.ArcPath image) {
			int width = image.getWidth();
			int height = image.getHeight();
			RasterImage raster = new RasterImage(width, height);
			boolean alpha = com.aspose.slides.internal.drawing2.RasterImageSaver.hasAlpha(image.getPixelFormat());
			if (!alpha) {
				// Only sources without alpha are marked opaque here; with alpha the state stays
				// unknown until updateAlphaState scans it.
				raster.markOpaque();
			}
			int index = 0;
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					com.aspose.slides.internal.drawing2.ArgbColor color = image.getPixel(x, y).copy();

					// Byte order per pixel is blue, green, red, alpha; toImage below reads it back
					// in that order.
					raster.pixels[index] = color.getBlue();
					raster.pixels[index + 1] = color.getGreen();
					raster.pixels[index + 2] = color.getRed();
					raster.pixels[index + 3] = (alpha ? color.getAlpha() : (byte) 255);
					index += 4;
				}
			}
			return raster;
		}

		@Override
		com.aspose.slides.internal.drawing2.ArcPath toImage(RasterImage raster) {
			int width = raster.width;
			int height = raster.height;
			raster.updateAlphaState();
			com.aspose.slides.internal.drawing2.ArcPath image = new com.aspose.slides.internal.drawing2.ArcPath(width, height, raster.hasAlpha() ? 2498570 : 139273);
			int index = 0;
			// Opaque rasters are written with fromRgb, so their fourth bytes are ignored.
			if (raster.hasAlpha()) {
				for (int y = 0; y < height; y++) {
					for (int x = 0; x < width; x++) {
						image.setPixel(x, y, com.aspose.slides.internal.drawing2.ArgbColor.fromArgb((raster.pixels[(index + 3)] & 0xFF), (raster.pixels[(index + 2)] & 0xFF), (raster.pixels[(index + 1)] & 0xFF), (raster.pixels[index] & 0xFF)).copy());

						index += 4;
					}
				}
			} else {
				for (int y = 0; y < height; y++) {
					for (int x = 0; x < width; x++) {
						image.setPixel(x, y, com.aspose.slides.internal.drawing2.ArgbColor.fromRgb((raster.pixels[(index + 2)] & 0xFF), (raster.pixels[(index + 1)] & 0xFF), (raster.pixels[index] & 0xFF)).copy());

						index += 4;
					}
				}
			}
			return image;
		}
	}

	private static class BmpCodec extends Codec {
		/**
		 * Shared by every BmpCodec, because writing back goes pixel by pixel through PixelCodec.
		 */
		private static final PixelCodec rawCodec = new PixelCodec();

		// BMP rows are stored bottom-up and padded to a multiple of 4 bytes
		private void parseHeader(BmpHeader[] header, int bytesPerPixel) {
			// Reads the BMP header fields at byte offsets 18 (width), 22 (height) and 10 (start of
			// pixel data).
			header[0].width = com.aspose.slides.ms.System.BitConverter.readInt32Alt(header[0].data, 18);
			header[0].height = com.aspose.slides.ms.System.BitConverter.readInt32Alt(header[0].data, 22);
			header[0].stride = (header[0].width * bytesPerPixel);
			// Rounds the row size up to a multiple of 4. For example, a width of 5 at 3 bytes
			// gives 15, which becomes 16.
			if (header[0].stride % 4 > 0) {
				header[0].stride += 4 - header[0].stride % 4;
			}
			// Points at the last stored row, which holds the top image row because rows are stored
			// bottom-up.
			header[0].dataOffset = (com.aspose.slides.ms.System.BitConverter.readInt32Alt(header[0].data, 10) + (header[0].height - 1) * header[0].stride);
		}

		@Override
		RasterImage fromImage(com.aspose.slides.internal.drawing2.ArcPath image) {
			// Images without alpha are converted to a 3-byte format and images with alpha to a
			// 4-byte one, so only the two loops below are needed.
			int format = com.aspose.slides.internal.drawing2.RasterImageSaver.hasAlpha(image.getPixelFormat()) ? 2498570 : 137224;
			if (image.getPixelFormat() != format) {
				image = convertFormat(image, format);
			}
			if (image.getPixelFormat() == 2498570) {
				RasterImage raster = new RasterImage(image.getWidth(), image.getHeight());
				BmpHeader header = new BmpHeader();
				com.aspose.slides.internal.io2.MemoryStream stream = new com.aspose.slides.internal.io2.MemoryStream();
				try {
					image.saveToStream(stream, com.aspose.slides.internal.imaging3.ImageFormat.bmp());
					header.data = stream.toArray();
					// parseHeader writes through a one-element array; h[0] is the same object as
					// header, so copyTo copies the object onto itself.
					BmpHeader[] h = new BmpHeader[1];
					h[0] = header;
					parseHeader(h, 4);
					h[0].copyTo(header);
					stream.close();
				} finally {
					if (stream != null) {
						stream.dispose();
					}
				}
				for (int y = 0; y < image.getHeight(); y++) {
					// Image row 0 reads the last stored row, and each later image row steps one
					// stride back toward the start of the data.
					int srcIndex = header.dataOffset - header.stride * y;
					int dstEnd = (y + 1) * (raster.width * 4);
					int dstIndex = y * (raster.width * 4);
					while (dstIndex < dstEnd) {
						// Each 4-byte group is copied in reverse byte order.
						raster.pixels[dstIndex] = header.data[(srcIndex + 3)];
						raster.pixels[(dstIndex + 1)] = header.data[(srcIndex + 2)];
						raster.pixels[(dstIndex + 2)] = header.data[(srcIndex + 1)];
						raster.pixels[(dstIndex + 3)] = header.data[srcIndex];
						dstIndex += 4;
						srcIndex += 4;
					}
				}
				return raster;
			}
			RasterImage raster = new RasterImage(image.getWidth(), image.getHeight());
			// The 3-byte branch has no alpha data, so the raster is marked opaque and every fourth
			// byte is set to 255.
			raster.markOpaque();
			BmpHeader header = new BmpHeader();
			com.aspose.slides.internal.io2.MemoryStream stream = new com.aspose.slides.internal.io2.MemoryStream();
			try {
				image.saveToStream(stream, com.aspose.slides.internal.imaging3.ImageFormat.bmp());
				header.data = stream.toArray();
				BmpHeader[] h = new BmpHeader[1];
				h[0] = header;
				parseHeader(h, 3);
				h[0].copyTo(header);
				stream.close();
			} finally {
				if (stream != null) {
					stream.dispose();
				}
			}
			for (int y = 0; y < image.getHeight(); y++) {
				int srcIndex = header.dataOffset - header.stride * y;
				int dstEnd = (y + 1) * (raster.width * 4);
				int dstIndex = y * (raster.width * 4);
				while (dstIndex < dstEnd) {
					// Each 3-byte group is reversed into the first three bytes of the destination
					// pixel.
					raster.pixels[dstIndex] = header.data[(srcIndex + 2)];
					raster.pixels[(dstIndex + 1)] = header.data[(srcIndex + 1)];
					raster.pixels[(dstIndex + 2)] = header.data[srcIndex];
					raster.pixels[(dstIndex + 3)] = (byte) 255;
					dstIndex += 4;
					srcIndex += 3;
				}
			}
			return raster;
		}

		@Override
		com.aspose.slides.internal.drawing2.ArcPath toImage(RasterImage raster) {
			return rawCodec.toImage(raster);
		}

		/**
		 * Holds the encoded BMP bytes together with the width, height, padded stride and
		 * start-of-top-row offset that parseHeader reads from them.
		 */
		private static class BmpHeader extends com.aspose.slides.internal.xmlnames.ValueBase {
			int width;
			int height;
			int stride;
			int dataOffset;
			byte[] data;

			public BmpHeader() {
			}

			/**
			 * Assigns the data reference rather than duplicating the array, so a copy shares its
			 * bytes with the source.
			 */
			public void copyTo(BmpHeader target) {
				target.width = width;
				target.height = height;
				target.stride = stride;
				target.dataOffset = dataOffset;
				target.data = data;
			}

			public BmpHeader copy() {
				BmpHeader dst = new BmpHeader();
				copyTo(dst);
				return dst;
			}

			@Override
			public Object clone() {
				return copy();
			}

			/**
			 * Compares the four ints directly and the data arrays through ObjectUtil.areEqual.
			 */
			private boolean sameAs(BmpHeader other) {
				return other.width == width
						&& other.height == height
						&& other.stride == stride
						&& other.dataOffset == dataOffset
						&& com.aspose.slides.ms.System.ObjectUtil.areEqual(other.data, data);
			}

			@Override
			public boolean equals(Object rhs) {
				// Null and objects that are not BmpHeader instances are unequal; the same instance
				// is equal without comparing fields.
				if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, rhs)) {
					return false;
				}
				if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, rhs)) {
					return true;
				}
				if (!(rhs instanceof BmpHeader)) {
					return false;
				}
				return sameAs((BmpHeader) rhs);
			}

			@Override
			public Object Clone() {
				return copy();
			}

			@Override
			public void CloneTo(Object o) {
				copyTo((BmpHeader) o);
			}
		}

		private BmpCodec() {
		}
	}

}
