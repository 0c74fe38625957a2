/*
 * Turns a bitmap into a row-major int array with one packed pixel at index y * width + x. Convert
 * picks a decoder from the pixel-format code. Every decoder locks the full image rectangle, copies
 * the whole locked buffer into a byte array, walks each row at the absolute stride and then
 * unlocks. Direct-color decoders pack alpha in bits 24-31, blue in 16-23, green in 8-15 and red in
 * 0-7. Indexed decoders instead return the ARGB value of the palette entry.
 */
package com.aspose.slides.internal.pixels;

import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.interop.PixelBuffers;
import com.aspose.slides.ms.System.BitConverter;
import com.aspose.slides.ms.System.IntPtr;
import com.aspose.slides.ms.System.SystemMath;

public class PixelConverter 
{

	public static int[] Convert(ArcPath image)
	{
		int[] data = new int[image.getWidth() * image.getHeight()];

		// Case labels are the numeric format codes named in their trailing comments; any code not
		// listed falls to decode32, which reads four bytes per pixel.
		switch (image.getPixelFormat())
		{
			case 135173 /*System.Drawing.Imaging.PixelFormat.Format16bppRgb555*/:
				data = decode16Rgb555(image);
                break;
			case 135174 /*System.Drawing.Imaging.PixelFormat.Format16bppRgb565*/:
				data = decode16Rgb565(image);
                break;
			case 397319 /*System.Drawing.Imaging.PixelFormat.Format16bppArgb1555*/:
				data = decode16Argb1555(image);
                break;
			case 137224 /*System.Drawing.Imaging.PixelFormat.Format24bppRgb*/:
				data = decode24(image);
                break;
			// Both 64-bit formats share decode32Bit, so premultiplied and straight data are
			// unpacked the same way with no extra step for premultiplied data.
			case 1851406 /*System.Drawing.Imaging.PixelFormat.Format64bppPArgb*/:
			case 3424269 /*System.Drawing.Imaging.PixelFormat.Format64bppArgb*/:
				data = decode32Bit(image);
                break;
			case 198659 /*System.Drawing.Imaging.PixelFormat.Format8bppIndexed*/:
				data = decodeIndexed8(image);
                break;
			case 197634 /*System.Drawing.Imaging.PixelFormat.Format4bppIndexed*/:
				data = decodeIndexed4(image);
                break;
			case 196865 /*System.Drawing.Imaging.PixelFormat.Format1bppIndexed*/:
				data = decodeIndexed1(image);
                break;
			case 1052676 /*System.Drawing.Imaging.PixelFormat.Format16bppGrayScale*/:
				data = decodeGray16(image);
                break;
			case 139273 /*System.Drawing.Imaging.PixelFormat.Format32bppRgb*/:
				data = decode32BitAlt(image);
                break;
			case 1060876:// System.Drawing.Imaging.PixelFormat.Format48bppRgb:
				data = decodeRgb48(image);
				break;
			default:
				data = decode32(image);
                break;
		}
		return data;
	}

	/**
	 * Reads four 16-bit channels from each 8-byte pixel at offsets 0, 2, 4 and 6 and places them
	 * in the red, green, blue and alpha slots of the output.
	 */
	private static int[] decode32Bit(ArcPath image)
	{
		int[] pixels = new int[image.getWidth() * image.getHeight()];
		IntRectangle rect = new IntRectangle(0, 0, image.getWidth(), image.getHeight());
		BitmapBuffer bmpd = image.lockBits(rect, 1, image.getPixelFormat());
		// The absolute stride gives the byte offset of row y as y * strideAbs, and the copy length
		// covers every padded row.
		int strideAbs = SystemMath.abs(bmpd.getStride());
		IntPtr ptr = bmpd.getBuffer();
		byte[] data = new byte[strideAbs * image.getHeight()];
		// The loops read this copy rather than the locked memory, so the buffer is read in one
		// pass before unlocking.
		PixelBuffers.copy(ptr, data, 0, data.length);
		for (int y = 0; y < image.getHeight(); y++)
		{
			for (int x = 0; x < image.getWidth(); x++)
			{
				int pixIndex = y * image.getWidth() + x;
				int dataIndex = (y * strideAbs) + x * 8;
				// Each 16-bit channel is shifted right by 5 and cast to byte, which keeps the low
				// 8 bits of the result; for example 0x1FE0 >> 5 gives 0xFF.
				byte R4 = (byte)((BitConverter.readUInt16(data, dataIndex) & 0xFFFF) >> 5);
				byte G4 = (byte)((BitConverter.readUInt16(data, dataIndex + 2) & 0xFFFF) >> 5);
				byte B4 = (byte)((BitConverter.readUInt16(data, dataIndex + 4) & 0xFFFF) >> 5);
				dataIndex += 6;
				byte A4 = (byte)((BitConverter.readUInt16(data, dataIndex) & 0xFFFF) >> 5);
				pixels[pixIndex] = ((A4 & 0xFF) << 24) | ((B4 & 0xFF) << 16) | ((G4 & 0xFF) << 8) | (R4 & 0xFF);

			}
		}
		// Each lockBits is paired with this unlockBits on the same image; the returned array no
		// longer refers to the locked buffer.
		image.unlockBits(bmpd);
		return pixels;
	}

	/**
	 * Same reading as decode32Bit but with three 16-bit channels in a 6-byte pixel, so the output
	 * alpha byte stays 0.
	 */
	private static int[] decodeRgb48(ArcPath image)
	{
		int[] pixels = new int[image.getWidth() * image.getHeight()];
		IntRectangle rect = new IntRectangle(0, 0, image.getWidth(), image.getHeight());
		BitmapBuffer bmpd = image.lockBits(rect, 1, image.getPixelFormat());
		int strideAbs = SystemMath.abs(bmpd.getStride());
		IntPtr ptr = bmpd.getBuffer();
		byte[] data = new byte[strideAbs * image.getHeight()];
		PixelBuffers.copy(ptr, data, 0, data.length);
		for (int y = 0; y < image.getHeight(); y++)
		{
			for (int x = 0; x < image.getWidth(); x++)
			{
				int pixIndex = y * image.getWidth() + x;
				// For x = 2 the pixel starts 12 bytes into its row, with channels at offsets 12,
				// 14 and 16.
				int dataIndex = (y * strideAbs) + x * 6;
				byte R4 = (byte)((BitConverter.readUInt16(data, dataIndex) & 0xFFFF) >> 5);
				byte G4 = (byte)((BitConverter.readUInt16(data, dataIndex + 2) & 0xFFFF) >> 5);
				dataIndex += 4;
				byte B4 = (byte)((BitConverter.readUInt16(data, dataIndex) & 0xFFFF) >> 5);
				pixels[pixIndex] = ((B4 & 0xFF) << 16) | ((G4 & 0xFF) << 8) | (R4 & 0xFF);

			}
		}
		image.unlockBits(bmpd);
		return pixels;
	}

	/**
	 * Fallback decoder: byte 0 goes to the red slot and byte 3 to alpha, so the bytes 0x10, 0x20,
	 * 0x30, 0x40 become 0x40302010.
	 */
	private static int[] decode32(ArcPath image)
	{
		int[] pixels = new int[image.getWidth() * image.getHeight()];
		IntRectangle rect = new IntRectangle(0, 0, image.getWidth(), image.getHeight());
		BitmapBuffer bmpd = image.lockBits(rect, 1, image.getPixelFormat());
		int strideAbs = SystemMath.abs(bmpd.getStride());
		IntPtr ptr = bmpd.getBuffer();
		byte[] data = new byte[strideAbs * image.getHeight()];
		PixelBuffers.copy(ptr, data, 0, data.length);
		for (int y = 0; y < image.getHeight(); y++)
		{
			for (int x = 0; x < image.getWidth(); x++)
			{
				int pixIndex = y * image.getWidth() + x;
				int dataIndex = (y * strideAbs) + x * 4;
				byte R = data[dataIndex];
				byte G = data[dataIndex + 1];
				byte B = data[dataIndex + 2];
				byte A = data[dataIndex + 3];

				pixels[pixIndex] = ((A & 0xFF) << 24) | ((B & 0xFF) << 16) | ((G & 0xFF) << 8) | (R & 0xFF);

			}
		}
		image.unlockBits(bmpd);
		return pixels;
	}

	/**
	 * Reads exactly as decode32 does, so for the 32-bit RGB format the fourth byte is copied into
	 * alpha as stored rather than forced opaque.
	 */
	private static int[] decode32BitAlt(ArcPath image)
	{
		int[] pixels = new int[image.getWidth() * image.getHeight()];
		IntRectangle rect = new IntRectangle(0, 0, image.getWidth(), image.getHeight());
		BitmapBuffer bmpd = image.lockBits(rect, 1, image.getPixelFormat());
		int strideAbs = SystemMath.abs(bmpd.getStride());
		IntPtr ptr = bmpd.getBuffer();
		byte[] data = new byte[strideAbs * image.getHeight()];
		PixelBuffers.copy(ptr, data, 0, data.length);
		for (int y = 0; y < image.getHeight(); y++)
		{
			for (int x = 0; x < image.getWidth(); x++)
			{
				int pixIndex = y * image.getWidth() + x;
				int dataIndex = (y * strideAbs) + x * 4;
				byte R = data[dataIndex];
				byte G = data[dataIndex + 1];
				byte B = data[dataIndex + 2];
				byte A = data[dataIndex + 3];

				pixels[pixIndex] = ((A & 0xFF) << 24) | ((B & 0xFF) << 16) | ((G & 0xFF) << 8) | (R & 0xFF);

			}
		}
		image.unlockBits(bmpd);
		return pixels;
	}

	/**
	 * Three bytes per pixel with no alpha; pixel 5 starts at byte 15 of its row, and the output
	 * alpha byte is 0.
	 */
	private static int[] decode24(ArcPath image)
	{
		int[] pixels = new int[image.getWidth() * image.getHeight()];
		IntRectangle rect = new IntRectangle(0, 0, image.getWidth(), image.getHeight());
		BitmapBuffer bmpd = image.lockBits(rect, 1, image.getPixelFormat());
		int strideAbs = SystemMath.abs(bmpd.getStride());
		IntPtr ptr = bmpd.getBuffer();
		byte[] data = new byte[strideAbs * image.getHeight()];
		PixelBuffers.copy(ptr, data, 0, data.length);
		for (int y = 0; y < image.getHeight(); y++)
		{
			for (int x = 0; x < image.getWidth(); x++)
			{
				int pixIndex = y * image.getWidth() + x;
				int dataIndex = (y * strideAbs) + x * 3;
				byte R = data[dataIndex];
				byte G = data[dataIndex + 1];
				byte B = data[dataIndex + 2];

				pixels[pixIndex] = ((B & 0xFF) << 16) | ((G & 0xFF) << 8) | (R & 0xFF);
			}
		}
		image.unlockBits(bmpd);
		return pixels;
	}

	/**
	 * Splits each two-byte pixel bitwise: the top five bits of byte 0 go to red, its low three
	 * bits plus the top two bits of byte 1 go to green, bits 1-5 of byte 1 go to blue, and the
	 * lowest bit of byte 1 is the alpha flag.
	 */
	private static int[] decode16Argb1555(ArcPath image)
	{
		int[] pixels = new int[image.getWidth() * image.getHeight()];
		IntRectangle rect = new IntRectangle(0, 0, image.getWidth(), image.getHeight());
		BitmapBuffer bmpd = image.lockBits(rect, 1, image.getPixelFormat());
		int strideAbs = SystemMath.abs(bmpd.getStride());
		IntPtr ptr = bmpd.getBuffer();
		byte[] data = new byte[strideAbs * image.getHeight()];
		PixelBuffers.copy(ptr, data, 0, data.length);
		for (int y = 0; y < image.getHeight(); y++)
		{
			for (int x = 0; x < image.getWidth(); x++)
			{
				int pixIndex = y * image.getWidth() + x;
				int dataIndex = (y * strideAbs) + x * 2;
				// Channel values stay in the range 0-31 and are packed without scaling to 8 bits;
				// a first byte of 0xF8 gives red 31.
				byte R5 = (byte)((data[dataIndex] & 0xFF) >> 3);
				byte G5 = (byte)((((data[dataIndex] & 0xFF) & 7) << 2) | (data[dataIndex + 1] & 0xFF) >> 6);
				byte B5 = (byte)((data[dataIndex + 1] & 0xFF) >> 1 & 31);
				byte A1 = (byte)((data[dataIndex + 1] & 0xFF) & 1);

				int rgb32 = ((B5 & 0xFF) << 16) | ((G5 & 0xFF) << 8) | (R5 & 0xFF);
				// A set alpha bit gives alpha 0xFF and a clear bit leaves alpha 0; masking as a
				// long and casting back to int keeps the top bit as the sign bit.
				pixels[pixIndex] = (int)(((A1 & 0xFF) == 0) ? rgb32 : (((0xFF << 24) | rgb32) & 0xFFFFFFFFL));

			}
		}
		image.unlockBits(bmpd);
		return pixels;
	}

	/**
	 * Same bit split as decode16Argb1555, but the lowest bit of byte 1 is ignored and alpha stays
	 * 0.
	 */
	private static int[] decode16Rgb555(ArcPath image)
	{
		int[] pixels = new int[image.getWidth() * image.getHeight()];
		IntRectangle rect = new IntRectangle(0, 0, image.getWidth(), image.getHeight());
		BitmapBuffer bmpd = image.lockBits(rect, 1, image.getPixelFormat());
		int strideAbs = SystemMath.abs(bmpd.getStride());
		IntPtr ptr = bmpd.getBuffer();
		byte[] data = new byte[strideAbs * image.getHeight()];
		PixelBuffers.copy(ptr, data, 0, data.length);
		for (int y = 0; y < image.getHeight(); y++)
		{
			for (int x = 0; x < image.getWidth(); x++)
			{
				int pixIndex = y * image.getWidth() + x;
				int dataIndex = (y * strideAbs) + x * 2;
				byte R5 = (byte)((data[dataIndex] & 0xFF) >> 3);
				byte G5 = (byte)((((data[dataIndex] & 0xFF) & 7) << 2) | (data[dataIndex + 1] & 0xFF) >> 6);
				byte B5 = (byte)((data[dataIndex + 1] & 0xFF) >> 1 & 31);

				pixels[pixIndex] = ((B5 & 0xFF) << 16) | ((G5 & 0xFF) << 8) | (R5 & 0xFF);

			}
		}
		image.unlockBits(bmpd);
		return pixels;
	}

	/**
	 * Green takes six bits here: the low three bits of byte 0 shifted left by 3 plus the top three
	 * bits of byte 1, giving 0-63, while blue is the low five bits of byte 1.
	 */
	private static int[] decode16Rgb565(ArcPath image)
	{
		int[] pixels = new int[image.getWidth() * image.getHeight()];
		IntRectangle rect = new IntRectangle(0, 0, image.getWidth(), image.getHeight());
		BitmapBuffer bmpd = image.lockBits(rect, 1, image.getPixelFormat());
		int strideAbs = SystemMath.abs(bmpd.getStride());
		IntPtr ptr = bmpd.getBuffer();
		byte[] data = new byte[strideAbs * image.getHeight()];
		PixelBuffers.copy(ptr, data, 0, data.length);
	    for (int y = 0; y < image.getHeight(); y++)
		{
			for (int x = 0; x < image.getWidth(); x++)
			{
				int pixIndex = y * image.getWidth() + x;
				int dataIndex = (y * strideAbs) + x * 2;
				byte R5 = (byte)((data[dataIndex] & 0xFF) >> 3);
				// For the bytes 0x07 and 0xE0, green is 7 << 3 | 7 = 63, while red and blue are 0.
				byte G6 = (byte)((((data[dataIndex] & 0xFF) & 7) << 3) | (data[dataIndex + 1] & 0xFF) >> 5);
				byte B5 = (byte)((data[dataIndex + 1] & 0xFF) & 31);
				int rgb32 = ((B5 & 0xFF) << 16) | ((G6 & 0xFF) << 8) | (R5 & 0xFF);
				pixels[pixIndex] = rgb32;
			}
		}
		image.unlockBits(bmpd);
		return pixels;
	}

	private static int[] decodeGray16(ArcPath image)
	{
		int[] pixels = new int[image.getWidth() * image.getHeight()];
		IntRectangle rect = new IntRectangle(0, 0, image.getWidth(), image.getHeight());
		BitmapBuffer bmpd = image.lockBits(rect, 1, image.getPixelFormat());
		int strideAbs = SystemMath.abs(bmpd.getStride());
		IntPtr ptr = bmpd.getBuffer();
		byte[] data = new byte[strideAbs * image.getHeight()];
		PixelBuffers.copy(ptr, data, 0, data.length);
		for (int y = 0; y < image.getHeight(); y++)
		{
			for (int x = 0; x < image.getWidth(); x++)
			{
				int pixIndex = y * image.getWidth() + x;
				// Two bytes per sample, so sample x starts at x * 2 within its row.
				int dataIndex = (y * strideAbs) + x * 2;
				// The 16-bit value is reduced to its top 8 bits and OR-ed in at shifts 16, 8 and
				// 0; alpha stays zero.
				int luminance = (BitConverter.readUInt16(data, dataIndex) & 0xFFFF) >> 8;
				pixels[pixIndex] = luminance << 16 | luminance << 8 | luminance;
			}
		}
		image.unlockBits(bmpd);
		return pixels;
	}

	/**
	 * One byte per pixel, used as an index into the palette, so alpha comes from the palette entry
	 * rather than from the pixel data.
	 */
	private static int[] decodeIndexed8(ArcPath image)
	{
		int[] pixels = new int[image.getWidth() * image.getHeight()];
		IntRectangle rect = new IntRectangle(0, 0, image.getWidth(), image.getHeight());
		BitmapBuffer bmpd = image.lockBits(rect, 1, image.getPixelFormat());
		int strideAbs = SystemMath.abs(bmpd.getStride());
		IntPtr ptr = bmpd.getBuffer();
		byte[] data = new byte[strideAbs * image.getHeight()];
		PixelBuffers.copy(ptr, data, 0, data.length);
		for (int y = 0; y < image.getHeight(); y++)
		{
			for (int x = 0; x < image.getWidth(); x++)
			{
				int pixIndex = y * image.getWidth() + x;
				int dataIndex = (y * strideAbs) + x;
				byte colorIndex = data[dataIndex];
				// The & 0xFF keeps indexes 128-255 from going negative; an index past the end of
				// the entries array throws ArrayIndexOutOfBoundsException.
				pixels[pixIndex] = image.getPalette().getEntries()[colorIndex & 0xFF].getArgb();
			}
		}
		image.unlockBits(bmpd);
		return pixels;
	}

	/**
	 * Two pixels share each byte, and the pixel at even x sits in the high nibble.
	 */
	private static int[] decodeIndexed4(ArcPath image)
	{
		int[] pixels = new int[image.getWidth() * image.getHeight()];
		IntRectangle rect = new IntRectangle(0, 0, image.getWidth(), image.getHeight());
		BitmapBuffer bmpd = image.lockBits(rect, 1, image.getPixelFormat());
		int strideAbs = SystemMath.abs(bmpd.getStride());
		IntPtr ptr = bmpd.getBuffer();
		byte[] data = new byte[strideAbs * image.getHeight()];
		PixelBuffers.copy(ptr, data, 0, data.length);
		for (int y = 0; y < image.getHeight(); y++)
		{
			for (int x = 0; x < image.getWidth(); x++)
			{
				int pixIndex = y * image.getWidth() + x;
				// x / 2 picks the byte in the row and x % 2 the nibble; x = 3 gives byte 1 with a
				// shift of 0 (low nibble), while x = 2 shifts right by 4.
				int dataIndex = x / 2;
				int nibble = x % 2;
				byte colorIndex = data[(y * strideAbs) + dataIndex];
				colorIndex = (byte)((colorIndex & 0xFF) >> (4 * (1 - nibble)) & 0xF);
				pixels[pixIndex] = image.getPalette().getEntries()[colorIndex & 0xF].getArgb();
			}
		}
		image.unlockBits(bmpd);
		return pixels;
	}

	/**
	 * Eight pixels per byte with the most significant bit first; a bit value of 0 or 1 selects
	 * palette entry 0 or 1.
	 */
	private static int[] decodeIndexed1(ArcPath image)
	{
		int[] pixels = new int[image.getWidth() * image.getHeight()];
		IntRectangle rect = new IntRectangle(0, 0, image.getWidth(), image.getHeight());
		BitmapBuffer bmpd = image.lockBits(rect, 1, image.getPixelFormat());
		int strideAbs = SystemMath.abs(bmpd.getStride());
		IntPtr ptr = bmpd.getBuffer();
		byte[] data = new byte[strideAbs * image.getHeight()];
		PixelBuffers.copy(ptr, data, 0, data.length);
		for (int y = 0; y < image.getHeight(); y++)
		{
			for (int x = 0; x < image.getWidth(); x++)
			{
				int pixIndex = y * image.getWidth() + x;
				int dataIndex = (y * strideAbs) + x / 8;
				int position = x % 8;
				// For x = 10 the byte is 1 within the row and the position is 2, so the mask is 1
				// << 5, and shifting back by 5 leaves 0 or 1.
				int bitIndex = (data[dataIndex] & 255 & (1 << (7 - position))) >> (7 - position);

				pixels[pixIndex] = image.getPalette().getEntries()[bitIndex].getArgb();
			}
		}
		image.unlockBits(bmpd);
		return pixels;
	}
}
