/*
 * Builds normalised square Gaussian kernels and convolves a bitmap with such a kernel, treating
 * each pixel as four bytes. createGaussianKernel produces weights that sum to 1, and blur passes
 * them to applyConvolution with neutral contrast and brightness. The convolution copies the source
 * pixels into its own buffer and unlocks the source. It then writes weighted per-channel sums into
 * a second buffer and copies that buffer into a new bitmap of the same size, which it returns.
 */
package com.aspose.slides.internal.blur2;

import com.aspose.slides.internal.interop.PixelBuffers;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Performs Gaussian Blur on the supplied bitmap and returns a
 * blurred copy of it.
 *
 */
public class GaussianBlur
{
	/**
	 * Creates a normalised Gaussian Blur Kernel of the specified size and weight.
	 *
	 * @param numberOfElements This value should be an odd number.
	 * The higher the number, the longer it takes to perform the blur.
	 * @param sigma This value must be > 0.0f, the higher thus value, the more blurred the image becomes.
	 * @return Normalised Gaussian Blur Kernel
	 */
	public static double[][] createGaussianKernel(int numberOfElements, double sigma)
	{
		double[][] mask = new double[numberOfElements][numberOfElements];

		double m = sigma;
		double n = sigma;
		double sum = 0;

		// a is the kernel radius: 5 elements give a = 2, so offsets run -2..2 and fill indices
		// 0..4. An even count such as 4 also gives a = 2, so index 4 is written and an
		// ArrayIndexOutOfBoundsException is thrown.
		int a = numberOfElements / 2;
		double r;

		// Both factors are sigma, so s = 2 * sigma^2; the sd factor cancels out in the
		// normalisation below.
		double s = 2.0 * m * n;
		double sd = 1 / (2 * Math.PI * SystemMath.pow(sigma, 2));

		// Generate kernel
		for (int x = -a; x <= a; x++)
		{
			for (int y = -a; y <= a; y++)
			{
				r = (x * x + y * y);
				// For 3 elements and sigma 1 the raw weights, before sd, are 1 at the centre,
				// exp(-0.5) = 0.607 beside it and exp(-1) = 0.368 at the corners.
				mask[y + a][x + a] = sd * SystemMath.exp(-(r / s));
				sum += mask[y + a][x + a];
			}
		}

		// Normalise Kernel
		for (int i = 0; i < numberOfElements; ++i) 
		{
			for (int j = 0; j < numberOfElements; ++j)
			{
				// Dividing by the sum makes the weights add up to 1, so overall brightness is
				// kept; the 3 x 3, sigma 1 example sums to 4.898 and becomes 0.204 at the centre,
				// 0.124 at the edges and 0.075 at the corners.
				mask[i][j] *= 1.0 / sum;
			}
		}

		return mask;
	}

	/**
	 * With contrast 1.0 and brightness 0 the sums pass through unchanged apart from clamping, and
	 * only alpha is altered, by opacity.
	 */
	public static ArcPath blur(ArcPath bitmap, double[][] kernel, float opacity)
	{
		return applyConvolution(bitmap, kernel, opacity, 1.0, 0);
	}

	public static ArcPath applyConvolution(ArcPath bitmap, double[][] kernel, float opacity, double contrast, int brightness)
	{
		// pixels are handled as 4 bytes each
		BitmapBuffer srcBitmapData = bitmap.lockBits(
			new IntRectangle(0, 0, bitmap.getWidth(), bitmap.getHeight()), 1,
			2498570);

		byte[] pixelBuffer = new byte[srcBitmapData.getStride() * srcBitmapData.getHeight()];
		byte[] resultBuffer = new byte[srcBitmapData.getStride() * srcBitmapData.getHeight()];

		// All reads come from this snapshot, so results written for one pixel never feed into the
		// sums of later pixels.
		PixelBuffers.copy(srcBitmapData.getBuffer(), pixelBuffer, 0, pixelBuffer.length);

		bitmap.unlockBits(srcBitmapData);

		double blue = 0.0;
		double green = 0.0;
		double red = 0.0;
		double alpha = 0.0;

		// Only the column count is read; the kernel is taken as square with an odd side, and
		// filterOffset is its radius (3 gives 1).
		int filterSize = SystemArray2.of(kernel, 2).getLength(1);
		SystemArray2.of(kernel, 2).getLength(0);

		int filterOffset = (filterSize - 1) / 2;
		int calcOffset = 0;
		int byteOffset = 0;

		// Pixels within filterOffset of an edge are skipped so the kernel never reads outside the
		// image, and they stay zero in all four bytes of the result.
		for (int offsetY = filterOffset; offsetY < bitmap.getHeight() - filterOffset; offsetY++)
		{
			for (int offsetX = filterOffset; offsetX < bitmap.getWidth() - filterOffset; offsetX++)
			{
				// The sums are declared outside the loops, so each pixel must start from zero.
				blue = 0;
				green = 0;
				red = 0;
				alpha = 0;

				byteOffset = offsetY * srcBitmapData.getStride() + offsetX * 4;

				for (int filterY = -filterOffset; filterY <= filterOffset; filterY++)
				{
					for (int filterX = -filterOffset; filterX <= filterOffset; filterX++)
					{
						// With stride 400, pixel (5, 3) starts at 3 * 400 + 5 * 4 = 1220, and its
						// neighbour at filterX -1, filterY 1 is read at 1220 - 4 + 400 = 1616.
						calcOffset = byteOffset + filterX * 4 + filterY * srcBitmapData.getStride();

						// Masking with 0xFF reads each signed Java byte as 0..255.
						blue += (pixelBuffer[calcOffset] & 0xFF) * kernel[filterY + filterOffset][filterX + filterOffset];
						green += (pixelBuffer[calcOffset + 1] & 0xFF) * kernel[filterY + filterOffset][filterX + filterOffset];
						red += (pixelBuffer[calcOffset + 2] & 0xFF) * kernel[filterY + filterOffset][filterX + filterOffset];
						alpha += (pixelBuffer[calcOffset + 3] & 0xFF) * kernel[filterY + filterOffset][filterX + filterOffset];
					}
				}

				// A sum of 250 with contrast 1.2 and brightness 10 gives 310, which the checks
				// below clamp to 255.
				blue = contrast * blue + brightness;
				green = contrast * green + brightness;
				red = contrast * red + brightness;
				alpha = contrast * alpha + brightness;

				if (blue > 255)
				{
					blue = 255;
				}
				else if (blue < 0)
				{
					blue = 0;
				}

				if (green > 255)
				{
					green = 255;
				}
				else if (green < 0)
				{
					green = 0;
				}

				if (red > 255)
				{
					red = 255;
				}
				else if (red < 0)
				{
					red = 0;
				}

				if (alpha > 255)
				{
					alpha = 255;
				}
				else if (alpha < 0)
				{
					alpha = 0;
				}

				resultBuffer[byteOffset] = TypeCasts.toByte(blue, 14);
				resultBuffer[byteOffset + 1] = TypeCasts.toByte(green, 14);
				resultBuffer[byteOffset + 2] = TypeCasts.toByte(red, 14);
				resultBuffer[byteOffset + 3] = TypeCasts.toByte(alpha * opacity, 14);

			}
		}

		ArcPath resultBitmap = new ArcPath(bitmap.getWidth(), bitmap.getHeight());
		BitmapBuffer resultData = resultBitmap.lockBits(
			new IntRectangle(0, 0, resultBitmap.getWidth(), resultBitmap.getHeight()), 2,
			2498570);

		PixelBuffers.copy(resultBuffer, 0, resultData.getBuffer(), resultBuffer.length);

		resultBitmap.unlockBits(resultData);

		return resultBitmap;
	}
}
