/*
 * Blurs a BufferedImage with a normalized Gaussian kernel from buildGaussianKernel. It runs either
 * one 2D ConvolveOp or a horizontal 1D ConvolveOp followed by a vertical one. Both paths use
 * EDGE_NO_OP, so pixels too close to the border for the kernel to fit are copied unchanged.
 */
package com.aspose.slides.internal.blur;

import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.awt.image.WritableRaster;

public class BufferedImageBlur {
	public static BufferedImage blurSeparable(BufferedImage sourceImage,
			int width, int height, double deviation, double amount) {
		float[] h = buildGaussianKernel(width, 1, deviation, amount);
		float[] v = buildGaussianKernel(1, height, deviation, amount);

		Kernel hkernel = new Kernel(h.length, 1, h);
		Kernel vkernel = new Kernel(1, v.length, v);

		RenderingHints hints = new RenderingHints(RenderingHints.KEY_RENDERING,
				RenderingHints.VALUE_RENDER_SPEED);

		ConvolveOp hConvolveOp = new ConvolveOp(hkernel,
				ConvolveOp.EDGE_NO_OP, hints);
		ConvolveOp vConvolveOp = new ConvolveOp(vkernel,
				ConvolveOp.EDGE_NO_OP, hints);

		// ConvolveOp rejects the same image as both source and destination, so the vertical pass
		// reads from a copy of the horizontal result and writes back into it.
		BufferedImage temp = hConvolveOp.filter(sourceImage, null);
		return vConvolveOp.filter(copyImage(temp), temp);
	}

	public static BufferedImage convolveGaussian(BufferedImage sourceImage,
			int width, int height, double deviation, double amount) {
		float[] data = buildGaussianKernel(width, height, deviation, amount);

		Kernel kernel = new Kernel(width, height, data);

		RenderingHints hints = new RenderingHints(RenderingHints.KEY_RENDERING,
				RenderingHints.VALUE_RENDER_SPEED);

		ConvolveOp convolveOp = new ConvolveOp(kernel, ConvolveOp.EDGE_NO_OP,
				hints);

		return convolveOp.filter(sourceImage, null);
	}

	/**
	 * Each weight is exp(-(dx²+dy²)/(2·deviation·amount)) about the center (width/2, height/2),
	 * then divided by the total so the weights sum to 1; e.g. width 3, height 1 and
	 * deviation·amount 1 give 0.607, 1, 0.607, total 2.213, normalized to about 0.274, 0.452,
	 * 0.274.
	 */
	public static float[] buildGaussianKernel(int width, int height,
			double deviation, double amount) {
		float[] kernel = new float[width * height];
		float total = 0;
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int i = y * width + x;
				// offsets from the kernel center
				int dx = x - width / 2;
				int dy = y - height / 2;
				kernel[i] = (float) Math.pow(Math.E,
						-(dx * dx + dy * dy) / (2.0 * (deviation * amount)));

				total += kernel[i];
			}
		}

		for (int i = 0; i < kernel.length; i++) {
			kernel[i] /= total;
		}

		return kernel;
	}

	/**
	 * Deep-copies the pixels into a new raster while keeping the source's color model and
	 * premultiplication flag.
	 */
	static BufferedImage copyImage(BufferedImage source) {
		ColorModel cm = source.getColorModel();
		boolean alphaPremultiplied = cm.isAlphaPremultiplied();
		WritableRaster raster = source.copyData(null);
		return new BufferedImage(cm, raster, alphaPremultiplied, null);
	}
}
