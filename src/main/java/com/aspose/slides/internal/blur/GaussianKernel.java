/*
 * Blurs a raster of four bytes per pixel with an integer approximation of a Gaussian, using
 * 2·sigma+1 taps built once by the constructor. The taps and their per-tap lookup tables live in
 * fields that blurImage only reads. blurImage unpacks the raster into channel arrays and runs a
 * horizontal pass, a vertical pass or both, depending on mode. It writes the result into a new
 * raster of the same size.
 */
package com.aspose.slides.internal.blur;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class GaussianKernel {
	/**
	 * Sum of all taps; dividing a weighted sum of 0..255 values by it keeps the result in 0..255.
	 */
	private int sumWeights;
	/**
	 * weights[j][v] holds coefficients[j]·v, so the pixel loops add table entries instead of
	 * multiplying.
	 */
	private int[][] weights;
	private float sigma;
	/**
	 * 1 returns after the horizontal pass, 2 runs only the vertical pass on the source channels,
	 * and any other value runs both passes.
	 */
	private int mode;
	private int[] coefficients;

	public GaussianKernel(float sigma, int mode) {
		this.sigma = sigma;
		this.mode = mode;
		computeWeights();
	}

	public GaussianKernel(int sigma) {
		this(sigma, 0);
	}

	public GaussianKernel() {
		this(1, 0);
	}

	/**
	 * The tap k places from an outer edge gets (k+1)², mirrored about the center, which gets
	 * (sigma+1)²; e.g. sigma 2 gives 1, 4, 9, 4, 1 with sumWeights 19.
	 */
	private void computeWeights() {
		coefficients = new int[TypeCasts.toInt32(sigma * 2 + 1, 13)];
		weights = new int[TypeCasts.toInt32(sigma * 2 + 1, 13)][256];

		for (int i = 1; i <= sigma; i++) {
			int left = TypeCasts.toInt32(sigma - i, 13);
			int right = TypeCasts.toInt32(sigma + i, 13);
			coefficients[left] = (left + 1) * (left + 1);
			coefficients[right] = coefficients[left];
			sumWeights += coefficients[right] + coefficients[left];
			for (int v = 0; v < 256; v++) {
				weights[left][v] = coefficients[right] * v;
				weights[right][v] = weights[left][v];
			}
		}

		coefficients[TypeCasts.toInt32(sigma, 13)] = TypeCasts.toInt32(
				(sigma + 1) * (sigma + 1), 13);
		sumWeights += coefficients[TypeCasts.toInt32(sigma, 13)];

		for (int i = 0; i < 256; i++) {
			weights[TypeCasts.toInt32(sigma, 13)][i] = coefficients[TypeCasts
					.toInt32(sigma, 13)] * i;
		}
	}

	public final ArcPath blurImage(RasterImageSaver image) {
		int red, green, blue, alpha, index2, index = 0;
		int[] redR, greenR, blueR, alphaR, image32Red, image32Green, image32Blue, image32Alpha;
		int start = 0, Pixels;
		LockedRaster sourceLr = new LockedRaster(new ArcPath(image));
		// The try blocks are nested so the source raster is disposed even if creating the output
		// raster fails.
		try {
			LockedRaster outLr = new LockedRaster(
					new ArcPath(image.getWidth4(), image.getHeight4()));
			try {
				Pixels = sourceLr.getWidth() * sourceLr.getHeight();

				redR = new int[Pixels];
				greenR = new int[Pixels];
				blueR = new int[Pixels];
				alphaR = new int[Pixels];

				image32Red = new int[Pixels];
				image32Green = new int[Pixels];
				image32Blue = new int[Pixels];
				image32Alpha = new int[Pixels];

				for (int i = 0; i < Pixels; i++) {
					redR[i] = sourceLr.getBuffer()[index] & 0xff;
					greenR[i] = sourceLr.getBuffer()[++index] & 0xff;
					blueR[i] = sourceLr.getBuffer()[++index] & 0xff;
					alphaR[i] = sourceLr.getBuffer()[++index] & 0xff;
					++index;
				}

				index = 0;
				index2 = 0;
				// horizontal pass
				if (mode != 2) {
					for (int i = 0; i < Pixels; i++) {
						red = green = blue = alpha = 0;
						index = (i) - TypeCasts.toInt32(sigma, 13);

						for (int j = 0; j < coefficients.length; j++) {
							// Taps left of the row's first pixel or right of its last pixel reuse
							// that edge pixel, so one row never bleeds into the next.
							int readIndex = index < start ? start
									: (index > start + sourceLr.getWidth() - 1) ? start
											+ sourceLr.getWidth() - 1 : index;
							red += weights[j][redR[readIndex]];
							green += weights[j][greenR[readIndex]];
							blue += weights[j][blueR[readIndex]];
							alpha += weights[j][alphaR[readIndex]];
							++index;
						}
						image32Red[i] = red / sumWeights;
						image32Green[i] = green / sumWeights;
						image32Blue[i] = blue / sumWeights;
						image32Alpha[i] = alpha / sumWeights;

						if (mode == 1) {
							outLr.getBuffer()[index2++] = (byte) (red / sumWeights);
							outLr.getBuffer()[index2++] = (byte) (green / sumWeights);
							outLr.getBuffer()[index2++] = (byte) (blue / sumWeights);
							outLr.getBuffer()[index2++] = (byte) (alpha / sumWeights);
						}
						// start tracks the first pixel of the current row and moves on by one row
						// width after the row's last pixel.
						if ((i + 1) % sourceLr.getWidth() == 0) {
							start += sourceLr.getWidth();
						}
					}
				}

				if (mode == 1)
					return outLr.getImage();

				// vertical pass; output alpha is always opaque
				int outIndex = 0;
				for (int y = 0; y < sourceLr.getHeight(); y++) {
					index = y - TypeCasts.toInt32(sigma, 13);
					// start2 is negative for rows within sigma of the top, but those taps hit the
					// index2 < 0 case before index is used.
					int start2 = index * sourceLr.getWidth();

					for (int x = 0; x < sourceLr.getWidth(); x++) {
						red = green = blue = alpha = 0;
						index = start2 + x;
						index2 = y - TypeCasts.toInt32(sigma, 13);
						for (int j = 0; j < coefficients.length; j++) {
							if (mode == 2) {
								// index2 is the row of the current tap; rows above the top read
								// the same column in row 0, and rows below the bottom read it in
								// the last row at Pixels - (width - x).
								int readIndex = index2 < 0 ? x : index2 > (sourceLr
										.getHeight() - 1) ? Pixels
										- (sourceLr.getWidth() - x) : index;
								red += weights[j][redR[readIndex]];
								green += weights[j][greenR[readIndex]];
								blue += weights[j][blueR[readIndex]];
								alpha += weights[j][alphaR[readIndex]];
							} else {
								int readIndex = index2 < 0 ? x : index2 > (sourceLr
										.getHeight() - 1) ? Pixels
										- (sourceLr.getWidth() - x) : index;
								red += weights[j][image32Red[readIndex]];
								green += weights[j][image32Green[readIndex]];
								blue += weights[j][image32Blue[readIndex]];
								alpha += weights[j][image32Alpha[readIndex]];
							}
							index += sourceLr.getWidth();
							index2++;
						}

						outLr.getBuffer()[outIndex++] = (byte) (red / sumWeights);
						outLr.getBuffer()[outIndex++] = (byte) (green / sumWeights);
						outLr.getBuffer()[outIndex++] = (byte) (blue / sumWeights);
						outLr.getBuffer()[outIndex++] = -1;
					}
				}
				return outLr.getImage();
			} finally {
				if (outLr != null) {
					outLr.dispose();
				}
			}
		} finally {
			if (sourceLr != null) {
				sourceLr.dispose();
			}
		}
	}
}
