package com.aspose.slides.internal.viewer;

import com.aspose.slides.internal.o6.ImageTypeDetector;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DeflaterOutputStream;
import javax.imageio.ImageIO;

/**
 * Writes the bitmaps of a page: JPEG, PNG and GIF data as DefineBitsJPEG2 (tag 21), which takes
 * them as they are; any other image as DefineBitsLossless2 (tag 36), 32-bit premultiplied ARGB
 * compressed with zlib.
 */
public class ImageWriter extends ElementWriter {
	public ImageWriter(DocumentContext context) {
		super(context);
	}

	public final void writeImage(byte[] data, short id) {
		int type = ImageTypeDetector.detect(data);
		if (type == ImageTypeDetector.JPEG || type == ImageTypeDetector.PNG || type == ImageTypeDetector.GIF) {
			LengthPrefixWriter tag = new LengthPrefixWriter(getContext());
			tag.beginBlock();
			getWriter().writeShort(id);
			getWriter().writeBytes(data);
			tag.endBlock(21);
			return;
		}

		BufferedImage image = decode(data);
		int width = image.getWidth();
		int height = image.getHeight();
		LengthPrefixWriter tag = new LengthPrefixWriter(getContext());
		tag.beginBlock();
		getWriter().writeShort(id);
		getWriter().writeByte(5);
		getWriter().writeShort((short) width);
		getWriter().writeShort((short) height);
		getWriter().writeBytes(compressPixels(image, width, height));
		tag.endBlock(36);
	}

	private static BufferedImage decode(byte[] data) {
		try {
			BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
			if (image != null) {
				return image;
			}
		} catch (IOException e) {
			// written as the one-pixel transparent image below
		}
		return new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
	}

	/**
	 * The pixels row by row as alpha, red, green, blue with the colours premultiplied by alpha.
	 */
	private static byte[] compressPixels(BufferedImage image, int width, int height) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			DeflaterOutputStream zip = new DeflaterOutputStream(out);
			byte[] row = new byte[width * 4];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					int argb = image.getRGB(x, y);
					int a = (argb >>> 24) & 0xFF;
					row[x * 4] = (byte) a;
					row[x * 4 + 1] = (byte) (((argb >> 16) & 0xFF) * a / 255);
					row[x * 4 + 2] = (byte) (((argb >> 8) & 0xFF) * a / 255);
					row[x * 4 + 3] = (byte) ((argb & 0xFF) * a / 255);
				}
				zip.write(row);
			}
			zip.close();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}
}
