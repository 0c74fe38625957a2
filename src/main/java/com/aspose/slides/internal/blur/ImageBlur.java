/*
 * Blurs an image with the same quadratic integer kernel as GaussianKernel, using the alpha
 * argument as the kernel radius rather than as an opacity. blurRaster builds the tap and lookup
 * tables through fillKernelTables and copies the locked pixels into per-channel arrays with
 * unpackChannels. A horizontal pass fills temporary arrays. A vertical pass over them then writes
 * bytes into a new bitmap of the same size. All four channels are blurred, alpha included.
 */
package com.aspose.slides.internal.blur;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.interop.PixelBuffers;
import com.aspose.slides.internal.imaging3.BitmapBuffer;
import com.aspose.slides.ms.System.IntPtr;

public class ImageBlur {

	public static ArcPath blurRaster(ArcPath image, int alpha) 
	{
		ArcPath bitmap = new ArcPath(image.getWidth(), image.getHeight(), 2498570);
		int[] kernelCoefficients = null;
		int kernelSum = 0;
		int[][] kernelWeights = null;
		// single-element arrays act as out parameters
		int[][][] weightsOut = new int[][][] { kernelWeights };
		int[] sumOut = new int[] { kernelSum };
		int[][] coefficientsOut = new int[][] { kernelCoefficients };

		fillKernelTables(alpha, coefficientsOut, sumOut, weightsOut);

		kernelCoefficients = coefficientsOut[0];
		kernelSum = sumOut[0];
		kernelWeights = weightsOut[0];

		IntRectangle rect = new IntRectangle(0, 0, image.getWidth(), image.getHeight());
		BitmapBuffer dataSource = image.lockBits(rect.copy(), 1, 2498570);
		int pixCount = dataSource.getWidth() * dataSource.getHeight();
		int[] imageRed = new int[pixCount];
		int[] imageGreen = new int[pixCount];
		int[] imageBlue = new int[pixCount];
		int[] imageAlpha = new int[pixCount];
		int[] tempRed = new int[pixCount];
		int[] tempGreen = new int[pixCount];
		int[] tempBlue = new int[pixCount];
		int[] tempAlpha = new int[pixCount];

		unpackChannels(imageRed, imageGreen, imageBlue, imageAlpha, dataSource);

		// The source can be unlocked right away, because every later read uses the channel arrays.
		image.unlockBits(dataSource);

		int sumRed = 0;
		int sumGreen = 0;
		int sumBlue = 0;
		int sumAlpha = 0;
		int x = 0;
		int rowStart = 0;
		int pixel = 0;
		int kindex;
		// horizontal pass
		for (int pixIndex = 0; pixIndex < dataSource.getHeight(); pixIndex++) {
			for (int currentPix = 0; currentPix < dataSource.getWidth(); currentPix++) {
				sumRed = sumGreen = sumBlue = sumAlpha = 0;
				// kindex starts alpha pixels left of the current one; taps before rowStart or past
				// the row's last pixel reuse that edge pixel.
				kindex = pixel - alpha;
				for (int i = 0; i < kernelCoefficients.length; i++) {
					if (kindex < rowStart) {
						sumRed += kernelWeights[i][imageRed[rowStart]];
						sumGreen += kernelWeights[i][imageGreen[rowStart]];
						sumBlue += kernelWeights[i][imageBlue[rowStart]];
						sumAlpha += kernelWeights[i][imageAlpha[rowStart]];
					} else if (kindex > rowStart + dataSource.getWidth() - 1) {
						x = rowStart + dataSource.getWidth() - 1;
						sumRed += kernelWeights[i][imageRed[x]];
						sumGreen += kernelWeights[i][imageGreen[x]];
						sumBlue += kernelWeights[i][imageBlue[x]];
						sumAlpha += kernelWeights[i][imageAlpha[x]];
					} else {
						sumRed += kernelWeights[i][imageRed[kindex]];
						sumGreen += kernelWeights[i][imageGreen[kindex]];
						sumBlue += kernelWeights[i][imageBlue[kindex]];
						sumAlpha += kernelWeights[i][imageAlpha[kindex]];
					}
					kindex++;
				}
				// Each tap adds coefficient·value, so dividing by kernelSum gives 0..255; with
				// alpha 0 the only tap is 1 and the pixel is copied unchanged.
				tempRed[pixel] = (sumRed / kernelSum);
				tempGreen[pixel] = (sumGreen / kernelSum);
				tempBlue[pixel] = (sumBlue / kernelSum);
				tempAlpha[pixel] = (sumAlpha / kernelSum);
				pixel++;
			}
			rowStart += dataSource.getWidth();
		}
		BitmapBuffer bits = bitmap.lockBits(rect.copy(), 2, 2498570);
		IntPtr bitmapBits = bits.getBuffer();
		int outIndex = 0;
		// vertical pass
		for (int y = 0; y < dataSource.getHeight(); y++) {
			kindex = y - alpha;
			// rowStart is negative for the first alpha rows; the filterIndex < 0 branch catches
			// those taps before imgIndex is used.
			rowStart = kindex * dataSource.getWidth();
			for (x = 0; x < dataSource.getWidth(); x++) {
				sumRed = sumGreen = sumBlue = sumAlpha = 0;

				int imgIndex = rowStart + x;
				int filterIndex = kindex;
				for (int filterPos = 0; filterPos < kernelCoefficients.length; filterPos++) {
					if (filterIndex < 0) {
						sumRed += kernelWeights[filterPos][tempRed[x]];
						sumGreen += kernelWeights[filterPos][tempGreen[x]];
						sumBlue += kernelWeights[filterPos][tempBlue[x]];
						sumAlpha += kernelWeights[filterPos][tempAlpha[x]];
					} else if (filterIndex > dataSource.getHeight() - 1) {
						int filterPixel = pixCount
								- (dataSource.getWidth() - x);
						sumRed += kernelWeights[filterPos][tempRed[filterPixel]];
						sumGreen += kernelWeights[filterPos][tempGreen[filterPixel]];
						sumBlue += kernelWeights[filterPos][tempBlue[filterPixel]];
						sumAlpha += kernelWeights[filterPos][tempAlpha[filterPixel]];
					} else {
						sumRed += kernelWeights[filterPos][tempRed[imgIndex]];
						sumGreen += kernelWeights[filterPos][tempGreen[imgIndex]];
						sumBlue += kernelWeights[filterPos][tempBlue[imgIndex]];
						sumAlpha += kernelWeights[filterPos][tempAlpha[imgIndex]];
					}
					imgIndex += dataSource.getWidth();
					filterIndex++;
				}
				// Bytes go out four per pixel, in the channel order they were read, advancing one
				// running offset without consulting the stride.
				PixelBuffers.writeByte(bitmapBits, outIndex++,
						(byte) (sumRed / kernelSum));
				PixelBuffers.writeByte(bitmapBits, outIndex++,
						(byte) (sumGreen / kernelSum));
				PixelBuffers.writeByte(bitmapBits, outIndex++,
						(byte) (sumBlue / kernelSum));
				PixelBuffers.writeByte(bitmapBits, outIndex++,
						(byte) (sumAlpha / kernelSum));
			}
		}
		bitmap.unlockBits(bits);
		return bitmap;
	}

	/**
	 * Fills three single-element out arrays: the taps, with (k+1)² at distance k from each edge
	 * and (alpha+1)² at the center, their sum, and for each tap a table of the tap times 0..255;
	 * e.g. alpha 1 gives taps 1, 4, 1 and sum 6.
	 */
	static void fillKernelTables(int alpha, int[][] kernelCoefficients,
			int[] kernelSum, int[][][] kernelWeights) {
		kernelCoefficients[0] = new int[alpha * 2 + 1];
		kernelSum[0] = 0;
		kernelWeights[0] = new int[alpha * 2 + 1][256];
		int kleft, kright;
		for (int i = 1; i <= alpha; i++) {
			kleft = alpha - i;
			kright = alpha + i;
			int kcoeff = (kleft + 1) * (kleft + 1);
			kernelCoefficients[0][kleft] = kcoeff;
			kernelCoefficients[0][kright] = kcoeff;
			kernelSum[0] += kernelCoefficients[0][kright]
					+ kernelCoefficients[0][kleft];

			for (int kval = 0; kval < 256; kval++) {
				int kright_y = kernelCoefficients[0][kright] * kval;
				kernelWeights[0][kleft][kval] = kright_y;
				kernelWeights[0][kright][kval] = kright_y;
			}
		}

		kernelCoefficients[0][alpha] = ((alpha + 1) * (alpha + 1));
		kernelSum[0] += kernelCoefficients[0][alpha];

		for (int kval = 0; kval < 256; kval++)
			kernelWeights[0][alpha][kval] = kernelCoefficients[0][alpha] * kval;
	}

	/**
	 * Reads four consecutive bytes per pixel over width·height pixels with one running offset, so
	 * the rows are taken as packed at width·4 bytes each.
	 */
	static void unpackChannels(int[] imageRed, int[] imageGreen,
			int[] imageBlue, int[] imageAlpha, BitmapBuffer dataSource) {
		IntPtr bits = dataSource.getBuffer();
		int offset = 0;
		int pixelOffset = 0;
		for (int y = 0; y < dataSource.getHeight(); y++) {
			for (int x = 0; x < dataSource.getWidth(); x++) {

				imageRed[pixelOffset] = PixelBuffers.readByte(bits, offset++) & 0xff;
				imageGreen[pixelOffset] = PixelBuffers.readByte(bits, offset++) & 0xff;
				imageBlue[pixelOffset] = PixelBuffers.readByte(bits, offset++) & 0xff;
				imageAlpha[pixelOffset] = PixelBuffers.readByte(bits, offset++) & 0xff;
				pixelOffset++;
			}
		}
	}
}
