package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Class to have several routines that makes works for blur effect for bitmap
 */
class BlurEffect {
	/**
	 * Applies blur effect to a single channel of the image.
	 * @param bitmap {@link ArcPath} to apply blur effect
	 * @param blurRadius effect radius
	 * @param blurringIteration effect quality
	 * @param channel specific channel of the pixels
	 *            This parameter should be in interval [0,2] in case of PixelFormat.Format24bppRgb
	 *            This parameter should be in interval [0,3] in case of PixelFormat.Format32bppArgb
	 */
	public static void blurChannel(ArcPath bitmap, double blurRadius, int blurringIteration, int channel) {
		// Channel bytes are laid out blue, green, red, then alpha, so channel 0 is blue and
		// channel 3 is alpha.
		if (bitmap == null)
			throw new ArgumentNullException("bitmap cannot null.");

		if (blurRadius < 0)
			throw new ArgumentException("blurRadius cannot be negative.");

		if (blurringIteration <= 0)
			throw new ArgumentException("blurringIteration cannot be zero or negative.");

		// 2498570 is Format32bppArgb, 137224 is Format24bppRgb
		if (bitmap.getPixelFormat() != 2498570 &&
				bitmap.getPixelFormat() != 137224)
			throw new ArgumentException("bitmap should have PixelFormat:Format32bppArgb or Format24bppRgb.");

		// Channel 3 needs a 4-byte pixel. With 3-byte pixels, offset 3 would land on the next
		// pixel's blue byte.
		if (channel == 3 && !RasterImageSaver.hasAlpha(bitmap.getPixelFormat()))
			throw new ArgumentException("bitmap doesn't contain alpha channel.");

		// A zero radius or an empty bitmap returns without locking the buffer, and the pixels stay
		// unchanged.
		if (blurRadius > 0 && bitmap.getWidth() != 0 && bitmap.getHeight() != 0) {
			int imageHeight = bitmap.getHeight();
			int imageWidth = bitmap.getWidth();
			// The second byte of the format holds bits per pixel, and shifting by 3 turns that
			// into bytes: 32 gives 4 and 24 gives 3.
			int pixelStep = (RasterImageSaver.getSecondByte(bitmap.getPixelFormat())) >> 3;

			int length = imageWidth * imageHeight;
			int[] input = new int[length];

			BitmapBuffer buffer = bitmap.lockBuffer(new IntRectangle(0, 0, imageWidth, imageHeight), 3, bitmap.getPixelFormat());
			try {
				int bytesCount = SystemMath.abs(buffer.getStride()) * imageHeight;
				int stride = SystemMath.abs(buffer.getStride());
				byte[] buf = new byte[bytesCount];
				// The work is done on a copy of the locked bytes. Changes reach the bitmap only
				// through the copy back below.
				com.aspose.slides.internal.interop.PixelBuffers.copy(buffer.getBuffer(), buf, 0, bytesCount);

				// Pixel k is read at byte channel + column*pixelStep within its row, and each row
				// starts at a multiple of the stride, so any padding at the row end is skipped.
				for (int k = 0; k < length; k++) {
					input[k] = buf[(k / imageWidth) * stride + (k % imageWidth) * pixelStep + channel] & 0xff;
				}

				int[] output = new int[input.length];

				blurPixelsWithKernel(input, output, imageWidth, imageHeight, blurRadius, blurringIteration,
						computeKernelSizes(blurRadius, blurringIteration));

				for (int i = 0; i < output.length; i++) {
					// Values are clamped to 0..255 before the cast, since (byte) keeps only the low 8
					// bits and 256 would wrap to 0.
					buf[(i / imageWidth) * stride + (i % imageWidth) * pixelStep + channel] = (byte) (output[i] > 255 ? 255 : output[i] < 0 ? 0 : output[i]);
				}

				// The blurred bytes are written into the buffer while it is still locked, and
				// unlockBuffer follows.
				com.aspose.slides.internal.interop.PixelBuffers.copy(buf, 0, buffer.getBuffer(), bytesCount);
			} finally {
				bitmap.unlockBuffer(buffer);
			}
		}
	}

	/**
	 * Applies blur effect to image entire pixels.
	 * @param bitmap {@link ArcPath} to apply blur effect
	 * @param blurRadius effect radius
	 * @param blurringIteration effect quality
	 */
	public static void blurBitmap(ArcPath bitmap, double blurRadius, int blurringIteration) {
		if (bitmap == null)
			throw new ArgumentNullException("bitmap cannot null.");

		if (blurRadius < 0)
			throw new ArgumentException("blurRadius cannot be negative.");

		if (blurringIteration <= 0)
			throw new ArgumentException("blurringIteration cannot be zero or negative.");

		// 2498570 is Format32bppArgb, 137224 is Format24bppRgb
		if (bitmap.getPixelFormat() != 2498570 &&
				bitmap.getPixelFormat() != 137224)
			throw new ArgumentException("bitmap should have PixelFormat:Format32bppArgb or Format24bppRgb.");

		if (blurRadius > 0 && bitmap.getWidth() != 0 && bitmap.getHeight() != 0) {
			// 32-bit pixels carry a fourth (alpha) byte. For 24-bit pixels arrAlpha stays all zero
			// and is never written back.
			boolean hasAlpha = RasterImageSaver.getSecondByte(bitmap.getPixelFormat()) >= 32;

			int bitmapSize = bitmap.getWidth() * bitmap.getHeight();
			int[] arrAlpha = new int[bitmapSize];
			int[] arrRed = new int[bitmapSize];
			int[] arrGreen = new int[bitmapSize];
			int[] arrBlue = new int[bitmapSize];

			BitmapBuffer buffer = bitmap.lockBuffer(new IntRectangle(0, 0, bitmap.getWidth(), bitmap.getHeight()), 3, bitmap.getPixelFormat());
			try {
				int bytesCount = SystemMath.abs(buffer.getStride()) * bitmap.getHeight();
				byte[] buf = new byte[bytesCount];
				com.aspose.slides.internal.interop.PixelBuffers.copy(buffer.getBuffer(), buf, 0, bytesCount);

				// Bytes come in blue, green, red, alpha order, and i advances 3 or 4 bytes per pixel. Each
				// row starts at a multiple of the stride, so any padding at the row end is skipped.
				int i = 0;
				for (int k = 0; k < bitmapSize; k++) {
					if (k % bitmap.getWidth() == 0)
						i = k / bitmap.getWidth() * SystemMath.abs(buffer.getStride());
					arrBlue[k] = buf[i++] & 0xff;

					arrGreen[k] = buf[i++] & 0xff;
					arrRed[k] = buf[i++] & 0xff;

					if (hasAlpha) {
						arrAlpha[k] = buf[i++] & 0xff;
					}
				}

				int[] outAlpha = new int[arrAlpha.length];
				int[] outRed = new int[arrRed.length];
				int[] outGreen = new int[arrGreen.length];
				int[] outBlue = new int[arrBlue.length];

				int[] blurKernelSizes = computeKernelSizes(blurRadius, blurringIteration);

				// These arrays are ordered alpha, red, green, blue, which differs from the byte order
				// in buf.
				int[][] input = new int[][]{arrAlpha, arrRed, arrGreen, arrBlue};
				int[][] output = new int[][]{outAlpha, outRed, outGreen, outBlue};

				blurChannelArrays(
						input,
						output,
						bitmap.getWidth(),
						bitmap.getHeight(),
						blurRadius,
						blurringIteration, blurKernelSizes);

				// blurPassArrays puts fresh arrays into output, so the results must be read back from
				// output and not from the earlier outAlpha to outBlue references.
				outAlpha = output[0];
				outRed = output[1];
				outGreen = output[2];
				outBlue = output[3];

				int j = 0;
				for (i = 0; i < outAlpha.length; i++) {
					if (i % bitmap.getWidth() == 0)
						j = i / bitmap.getWidth() * SystemMath.abs(buffer.getStride());
					buf[j++] = (byte) (outBlue[i] > 255 ? 255 : outBlue[i] < 0 ? 0 : outBlue[i]);
					buf[j++] = (byte) (outGreen[i] > 255 ? 255 : outGreen[i] < 0 ? 0 : outGreen[i]);
					buf[j++] = (byte) (outRed[i] > 255 ? 255 : outRed[i] < 0 ? 0 : outRed[i]);

					if (hasAlpha) {
						buf[j++] = (byte) (outAlpha[i] > 255 ? 255 : outAlpha[i] < 0 ? 0 : outAlpha[i]);
					}
				}

				com.aspose.slides.internal.interop.PixelBuffers.copy(buf, 0, buffer.getBuffer(), bytesCount);
			} finally {
				bitmap.unlockBuffer(buffer);
			}
		}
	}

	/**
	 * Blurs an image
	 * @param input Array of input image pixels
	 * @param output Array of output image pixels
	 * @param width Image width
	 * @param height Image height
	 * @param blurRadius Radius of blurring effect
	 * @param blurringIteration Quality of blurring effect
	 */
	public static void blurPixels(int[] input, int[] output, int width, int height, double blurRadius,
								  int blurringIteration) {
		blurPixelsWithKernel(input, output, width, height, blurRadius, blurringIteration,
				computeKernelSizes(blurRadius, blurringIteration));
	}

	/**
	 * Blurs an image
	 * @param input Array of input image pixels
	 * @param output Array of output image pixels
	 * @param width Image width
	 * @param height Image height
	 * @param blurRadius Radius of blurring effect
	 * @param blurringIteration Quality of blurring effect
	 * @param blurKernelSizes kernel size
	 */
	private static void blurPixelsWithKernel(int[] input, int[] output, int width, int height, double blurRadius,
											 int blurringIteration, int[] blurKernelSizes) {
		if (blurRadius < 0)
			throw new ArgumentException("blurRadius cannot be negative.");

		if (blurringIteration <= 0)
			throw new ArgumentException("blurringIteration cannot be zero or negative.");

		// Each pass writes its result into its second argument and uses the first as scratch, so
		// the calls take turns on which array holds the current image. At most five passes run,
		// and blurKernelSizes needs an entry for each pass used.
		if (blurRadius > 0) {
			if (blurringIteration >= 1)
				blurPass(input, output, width, height, (blurKernelSizes[0] - 1) / 2);

			if (blurringIteration >= 2)
				blurPass(output, input, width, height, (blurKernelSizes[1] - 1) / 2);

			if (blurringIteration >= 3)
				blurPass(input, output, width, height, (blurKernelSizes[2] - 1) / 2);

			if (blurringIteration >= 4)
				blurPass(output, input, width, height, (blurKernelSizes[3] - 1) / 2);

			if (blurringIteration >= 5)
				blurPass(input, output, width, height, (blurKernelSizes[4] - 1) / 2);
		} else {
			// A zero radius leaves the pixels as they are, as blurChannel does.
			System.arraycopy(input, 0, output, 0, input.length);
		}
	}

	/**
	 * Blurs an image
	 * @param input Array of input image pixels
	 * @param output Array of output image pixels
	 * @param width Image width
	 * @param height Image height
	 * @param blurRadius Radius of blurring effect
	 * @param blurringIteration Quality of blurring effect
	 * @param blurKernelSizes kernel size
	 */
	public static void blurChannelArrays(int[][] input, int[][] output, int width, int height, double blurRadius,
										 int blurringIteration, int[] blurKernelSizes) {
		if (blurRadius < 0)
			throw new ArgumentException("blurRadius cannot be negative.");

		if (blurringIteration <= 0)
			throw new ArgumentException("blurringIteration cannot be zero or negative.");


		// This is the same pass sequence as blurPixelsWithKernel, applied to all four channel
		// arrays together.
		if (blurRadius > 0) {
			if (blurringIteration >= 1)
				blurPassArrays(input, output, width, height, (blurKernelSizes[0] - 1) / 2);

			if (blurringIteration >= 2)
				blurPassArrays(output, input, width, height, (blurKernelSizes[1] - 1) / 2);

			if (blurringIteration >= 3)
				blurPassArrays(input, output, width, height, (blurKernelSizes[2] - 1) / 2);

			if (blurringIteration >= 4)
				blurPassArrays(output, input, width, height, (blurKernelSizes[3] - 1) / 2);

			if (blurringIteration >= 5)
				blurPassArrays(input, output, width, height, (blurKernelSizes[4] - 1) / 2);
		}
	}

	/**
	 * Input is copied to output, rows are blurred from output into input, then columns from input
	 * into output. Input ends holding the row-blurred image, not the original.
	 */
	private static void blurPass(int[] input, int[] output, int width, int height, int radius) {
		for (int i = 0; i < input.length; i++)
			output[i] = input[i];

		blurRowsPass(output, input, width, height, radius);
		blurColumnsPass(input, output, width, height, radius);
	}

	/**
	 * Unlike blurPass, this places newly cloned arrays into output instead of filling the existing
	 * ones. Any reference to an old channel array does not see the result.
	 */
	private static void blurPassArrays(int[][] input, int[][] output, int width, int height, int radius) {
		for (int i = 0; i < input.length; i++)
			output[i] = input[i].clone();

		blurRowsPassArrays(output, input, width, height, radius);
		blurColumnsPassArrays(input, output, width, height, radius);
	}

	/**
	 * Each row gets a box blur of width 2*radius+1 using a running sum: each step adds the pixel
	 * entering the window and subtracts the one leaving it. Positions past either end count as
	 * copies of the row's first or last pixel. A radius too large for the row is lowered so that
	 * the row is wider than 2*radius, because the window reads that far ahead.
	 */
	private static void blurRowsPass(int[] input, int[] output, int width, int height, int radius) {
		radius = Math.min(radius, (width - 1) / 2);
		double iar = 1.0 / (radius + radius + 1);

		for (int i = 0, roff = 0; i < height; i++, roff += width) {
			// oli leads the window by radius pixels, ori trails it, and octr is the pixel being
			// written.
			int octr = roff, oli = roff + radius, ori = roff;
			// The sum starts as the window centred one pixel left of the row: radius+1 copies of
			// the first pixel plus the first radius pixels.
			int firstPix = input[roff];
			int lastPix = input[roff + width - 1];

			// Add the edge pixels.
			int val = (radius + 1) * firstPix;

			// Add the main data.
			for (int j = roff, jj = 0; jj < radius; j++, jj++) {
				val += input[j];
			}

			for (int jj = 0; jj <= radius; oli++, octr++, jj++) {
				val += input[oli] - firstPix;
				// Adding 0.5 before truncating rounds to the nearest value. With radius 1 and a
				// row of 10, 20, 40, pixel 0 averages 10, 10, 20 to 13.33 and stores 13.
				output[octr] = TypeCasts.toInt32(val * iar + 0.5, 14);
			}

			for (int jj = radius + 1; jj < width - radius; oli++, ori++, octr++, jj++) {
				val += input[oli] - input[ori];
				output[octr] = TypeCasts.toInt32(val * iar + 0.5, 14);
			}

			for (int jj = width - radius; jj < width; ori++, octr++, jj++) {
				val += lastPix - input[ori];
				output[octr] = TypeCasts.toInt32(val * iar + 0.5, 14);
			}
		}
	}

	/**
	 * This is the same running-sum blur run down each column, stepping by width, with the radius
	 * lowered as in the row pass for a short column. Here octr is the leading index and oli the
	 * output index, the reverse of the row pass.
	 */
	private static void blurColumnsPass(int[] input, int[] output, int width, int height, int radius) {
		radius = Math.min(radius, (height - 1) / 2);
		double iar = 1.0 / (radius + radius + 1);

		for (int col = 0; col < width; col++) {
			int ind = col;
			int oli = col;
			int ori = col;
			int octr = col + radius * width;
			int firstPix = input[col];
			int lastPix = input[col + width * (height - 1)];
			int val = (radius + 1) * firstPix;

			// Add the main data.
			for (int j = ind, jj = 0; jj < radius; j += width, jj++) {
				val += input[j];
			}

			for (int jj = 0; jj <= radius; octr += width, oli += width, jj++) {
				val += input[octr] - firstPix;
				output[oli] = TypeCasts.toInt32(val * iar + 0.5, 14);
			}

			for (int jj = radius + 1; jj < height - radius; octr += width, ori += width, oli += width, jj++) {
				val += input[octr] - input[ori];
				output[oli] = TypeCasts.toInt32(val * iar + 0.5, 14);
			}

			for (int jj = height - radius; jj < height; ori += width, oli += width, jj++) {
				val += lastPix - input[ori];
				output[oli] = TypeCasts.toInt32(val * iar + 0.5, 14);
			}
		}
	}

	/**
	 * This matches blurRowsPass on four channel arrays at once, but rounds with a plain int cast
	 * of val*iar + 0.5.
	 */
	private static void blurRowsPassArrays(int[][] input, int[][] output, int width, int height, int radius) {
		radius = Math.min(radius, (width - 1) / 2);
		double iar = 1.0 / (radius + radius + 1);

		for (int i = 0, roff = 0; i < height; i++, roff += width) {
			int octr = roff, oli = roff + radius, ori = roff;
			int firstPix0 = input[0][roff];
			int firstPix1 = input[1][roff];
			int firstPix2 = input[2][roff];
			int firstPix3 = input[3][roff];
			int lastPix0 = input[0][roff + width - 1];
			int lastPix1 = input[1][roff + width - 1];
			int lastPix2 = input[2][roff + width - 1];
			int lastPix3 = input[3][roff + width - 1];
			int val0 = (radius + 1) * firstPix0;
			int val1 = (radius + 1) * firstPix1;
			int val2 = (radius + 1) * firstPix2;
			int val3 = (radius + 1) * firstPix3;

			// Add the main data.
			for (int j = roff, jj = 0; jj < radius; j++, jj++) {
				val0 += input[0][j];
				val1 += input[1][j];
				val2 += input[2][j];
				val3 += input[3][j];
			}

			for (int jj = 0; jj <= radius; oli++, octr++, jj++) {
				val0 += input[0][oli] - firstPix0;
				val1 += input[1][oli] - firstPix1;
				val2 += input[2][oli] - firstPix2;
				val3 += input[3][oli] - firstPix3;
				output[0][octr] = (int) (val0 * iar + 0.5);
				output[1][octr] = (int) (val1 * iar + 0.5);
				output[2][octr] = (int) (val2 * iar + 0.5);
				output[3][octr] = (int) (val3 * iar + 0.5);
			}

			for (int jj = radius + 1; jj < width - radius; oli++, ori++, octr++, jj++) {
				val0 += input[0][oli] - input[0][ori];
				val1 += input[1][oli] - input[1][ori];
				val2 += input[2][oli] - input[2][ori];
				val3 += input[3][oli] - input[3][ori];
				output[0][octr] = (int) (val0 * iar + 0.5);
				output[1][octr] = (int) (val1 * iar + 0.5);
				output[2][octr] = (int) (val2 * iar + 0.5);
				output[3][octr] = (int) (val3 * iar + 0.5);
			}

			for (int jj = width - radius; jj < width; ori++, octr++, jj++) {
				val0 += lastPix0 - input[0][ori];
				val1 += lastPix1 - input[1][ori];
				val2 += lastPix2 - input[2][ori];
				val3 += lastPix3 - input[3][ori];
				output[0][octr] = (int) (val0 * iar + 0.5);
				output[1][octr] = (int) (val1 * iar + 0.5);
				output[2][octr] = (int) (val2 * iar + 0.5);
				output[3][octr] = (int) (val3 * iar + 0.5);
			}
		}
	}

	/**
	 * This is the column counterpart of blurRowsPassArrays, with octr leading and oli as the
	 * output index.
	 */
	private static void blurColumnsPassArrays(int[][] input, int[][] output, int width, int height, int radius) {
		radius = Math.min(radius, (height - 1) / 2);
		double iar = 1.0 / (radius + radius + 1);

		for (int col = 0; col < width; col++) {
			int ind = col;
			int oli = col;
			int ori = col;
			int octr = col + radius * width;
			int firstPix0 = input[0][col];
			int firstPix1 = input[1][col];
			int firstPix2 = input[2][col];
			int firstPix3 = input[3][col];
			int lastPix0 = input[0][col + width * (height - 1)];
			int lastPix1 = input[1][col + width * (height - 1)];
			int lastPix2 = input[2][col + width * (height - 1)];
			int lastPix3 = input[3][col + width * (height - 1)];

			int val0 = (radius + 1) * firstPix0;
			int val1 = (radius + 1) * firstPix1;
			int val2 = (radius + 1) * firstPix2;
			int val3 = (radius + 1) * firstPix3;

			// Add the main data.
			for (int j = ind, jj = 0; jj < radius; j += width, jj++) {
				val0 += input[0][j];
				val1 += input[1][j];
				val2 += input[2][j];
				val3 += input[3][j];
			}

			for (int jj = 0; jj <= radius; octr += width, oli += width, jj++) {
				val0 += input[0][octr] - firstPix0;
				val1 += input[1][octr] - firstPix1;
				val2 += input[2][octr] - firstPix2;
				val3 += input[3][octr] - firstPix3;
				output[0][oli] = (int) (val0 * iar + 0.5);
				output[1][oli] = (int) (val1 * iar + 0.5);
				output[2][oli] = (int) (val2 * iar + 0.5);
				output[3][oli] = (int) (val3 * iar + 0.5);
			}

			for (int jj = radius + 1; jj < height - radius; octr += width, ori += width, oli += width, jj++) {
				val0 += input[0][octr] - input[0][ori];
				val1 += input[1][octr] - input[1][ori];
				val2 += input[2][octr] - input[2][ori];
				val3 += input[3][octr] - input[3][ori];
				output[0][oli] = (int) (val0 * iar + 0.5);
				output[1][oli] = (int) (val1 * iar + 0.5);
				output[2][oli] = (int) (val2 * iar + 0.5);
				output[3][oli] = (int) (val3 * iar + 0.5);
			}

			for (int jj = height - radius; jj < height; ori += width, oli += width, jj++) {
				val0 += lastPix0 - input[0][ori];
				val1 += lastPix1 - input[1][ori];
				val2 += lastPix2 - input[2][ori];
				val3 += lastPix3 - input[3][ori];
				output[0][oli] = (int) (val0 * iar + 0.5);
				output[1][oli] = (int) (val1 * iar + 0.5);
				output[2][oli] = (int) (val2 * iar + 0.5);
				output[3][oli] = (int) (val3 * iar + 0.5);
			}
		}
	}

	/**
	 * The box widths are chosen so that blurringIteration box passes approximate a Gaussian with
	 * standard deviation blurRadius. Example with blurRadius 1.8 and 3 passes: sqrt(12*3.24/3 + 1)
	 * = 3.74, ceiling 4, lowered to 3; m rounds 2.07 to 2, giving {3, 3, 5}, which are radii 1, 1
	 * and 2.
	 */
	private static int[] computeKernelSizes(double blurRadius, int blurringIteration) {
		int idealFilterSize = TypeCasts.toInt32(SystemMath.ceiling(SystemMath
				.sqrt((12.0 * blurRadius * blurRadius) / blurringIteration + 1.0)), 14);

		// An even width is lowered by one so that each box has a centre pixel.
		if (idealFilterSize % 2 == 0) {
			idealFilterSize--;
		}

		int idealFilterSizeBig = idealFilterSize + 2;

		// m is how many passes use the smaller width, so that the summed box variances, (w*w -
		// 1)/12 each, come nearest blurRadius squared.
		double m = SystemMath.round((12.0 * blurRadius * blurRadius - blurringIteration * idealFilterSize * idealFilterSize
				- 4 * blurringIteration * idealFilterSize - 3 * blurringIteration) / (-4 * idealFilterSize - 4));

		int[] output = new int[blurringIteration];

		for (int i = 0; i < blurringIteration; i++) {
			output[i] = i < m ? idealFilterSize : idealFilterSizeBig;
		}

		return output;
	}
}
