/*
 * Paints a linear gradient for AWT by mapping each device pixel to a parameter t, which is 0 at
 * the start point and 1 at the end point. t is folded into range by the spread method, and its
 * color comes from a lookup table. The constructor precomputes t as a linear function of device x
 * and y using the inverse device matrix, so fillPixels only adds a constant step per pixel.
 */
package com.aspose.slides.internal.gradient;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.geometry4.GeometryUtil;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;
import com.aspose.slides.internal.shading.GradientColorTable;

import java.awt.PaintContext;
import java.awt.image.ColorModel;
import java.awt.image.DataBufferInt;
import java.awt.image.Raster;
import java.awt.image.SinglePixelPackedSampleModel;
import java.awt.image.WritableRaster;

public class GradientPaintContext implements PaintContext {
	private final GradientColorTable colorLookup;
	private final int spreadMethod;
	private final double coefX;
	private final double coefY;
	private final double originOffset;

	GradientPaintContext(Matrix matrix, PaintSettings settings)  {
		PathData stops = new PathData();
		stops.setWeights(settings.getFractions());
		stops.setSegments(settings.getColors());
		PointD[] points = { settings.getStartPoint().copy(), settings.getEndPoint().copy() };
		matrix.transformPoints(points);
		double length = GeometryUtil.distance(points[0], points[1]);
		// The color table is sized by the gradient's length in device space: the distance between
		// the two endpoints after transformation.
		colorLookup = new GradientColorTable(length, stops, settings.isCyclic());
		spreadMethod = settings.getSpreadMethod();
		Matrix inverse = matrix.copy();
		if (inverse.isInvertible()) {
			inverse.invert();
		}
		double[] elements = new double[6];
		inverse.getTransform().getMatrix(elements);
		double startX = settings.getStartPoint().getX();
		double startY = settings.getStartPoint().getY();
		double endX = settings.getEndPoint().getX();
		double endY = settings.getEndPoint().getY();
		double dx = endX - startX;
		double dy = endY - startY;
		double lengthSq = dx * dx + dy * dy;
		// Dividing by the squared length makes the dot product with (ux, uy) equal the fraction of
		// the way along the gradient vector.
		double ux = dx / lengthSq;
		double uy = dy / lengthSq;
		// Coefficients mapping device coordinates to the gradient parameter
		coefX = elements[0] * ux + elements[1] * uy;
		coefY = elements[2] * ux + elements[3] * uy;
		// Example: start (0,0), end (10,0) and an identity matrix give ux = 0.1, coefX = 0.1,
		// coefY = 0 and originOffset = 0, so the pixel at x = 5 gets t = 0.5.
		originOffset = (elements[4] - startX) * ux + (elements[5] - startY) * uy;
	}

	public void dispose() {
	}

	public ColorModel getColorModel() {
		return ColorModel.getRGBdefault();
	}

	public Raster getRaster(int x, int y, int w, int h) {
		WritableRaster raster = getColorModel().createCompatibleWritableRaster(w, h);
		DataBufferInt dataBuffer = (DataBufferInt)raster.getDataBuffer();
		// The skip argument is the row padding, scanline stride minus width. It is added after
		// each row so the offset lands on the next row's first pixel.
		fillPixels(dataBuffer.getData(0), dataBuffer.getOffset(), ((SinglePixelPackedSampleModel)raster.getSampleModel()).getScanlineStride() - w, x, y, w, h);
		return raster;
	}

	private void fillPixels(int[] pixels, int offset, int skip, int x, int y, int w, int h) {
		double startValue = 0;
		int rowEnd = offset + w;
		double baseValue = coefX * x + originOffset;
		int startX = x;
		int currentY = y;
		for (int r = 0; r < h; r++) {
			int c = x;
			// Each row starts from the value at its left pixel and adds coefX for every step to
			// the right.
			double value = baseValue + coefY * (y + r);
			for (; offset < rowEnd; offset++) {
				pixels[offset] = pixelAt(value);
				value += coefX;
				c++;
			}
			offset += skip;
			rowEnd = offset + w;
			currentY++;
		}
	}

	protected int pixelAt(double t) {
		double spread = applySpread(t);
		return colorLookup.colorAt(spread).toArgb();
	}

	private double applySpread(double t){
		// Spread method 4 clamps t to the range 0 to 1.
		if (spreadMethod == 4) {
			if (t > 1) {
				t = 1;
			} else if (t < 0) {
				t = 0;
			}
			return t;
		} else if (spreadMethod == 0 || spreadMethod == 2) {
			// Repeat mode: values within 0.00001 of an integer map to 0. Negative values take
			// their fraction plus one and values above 1 their fraction, so -1.25 gives 0.75 and
			// 2.3 gives 0.3.
			double epsilon = 0.00001;
			if (Math.abs(t - Math.round(t)) <= epsilon) {
				return 0;
			}
			if (t < 0) {
				t = t - (int)t + 1;
			} else if (t > 1) {
				t = t - (int)t;
			}
			return t;
		} else {
			// Any other spread method mirrors: take the absolute value, keep the fraction and flip
			// it when the integer part is odd, so 1.25 gives 0.75 and -2.25 gives 0.25.
			if (t < 0) {
				t = -t;
			}
			int i = (int)t;
			t -= i;
			if ((i & 1) == 1) {
				t = 1 - t;
			}
			return t;
		}
	}
}
