/*
 * Turns a LinearGradientBrush into AWT paint state. createSettings chooses the stop positions and
 * colors. createPaintContext combines the device transform with the brush transform and builds a
 * GradientPaintContext from fresh settings on every call. Stops come from interpolation colors
 * when present, else from blend positions, else from a two-stop ramp between the brush's first two
 * linear colors.
 */
package com.aspose.slides.internal.gradient;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.font.DisplayUnits;
import com.aspose.slides.internal.drawing2d.FloatArrayPair;
import com.aspose.slides.internal.graphics.LinearGradientBrush;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2d.PathData;

import java.awt.PaintContext;
import java.awt.geom.AffineTransform;

public class GradientPaintFactory {

	private final LinearGradientBrush gradient;

	public GradientPaintFactory(LinearGradientBrush gradient) {
		this.gradient = gradient;
	}

	public PaintSettings createSettings() {
		float[] fractions = { 0, 1 };
		// The first two linear colors are the default stops and also the ends of the blend ramp
		// below.
		ArgbColor[] colors = gradient.getLinearColors();
		ArgbColor startColor = colors[0];
		ArgbColor endColor = colors[1];
		FloatArrayPair positions = gradient.getBlend();
		PathData pathData = gradient.hasInterpolationColors() ?
			gradient.getInterpolationColors() : null;
		if (pathData != null && pathData.getSegments() != null &&
			pathData.getSegments().length > 0) {
			fractions = new float[pathData.getWeights().length];
			colors = new ArgbColor[pathData.getSegments().length];
			for (int i = 0; i < pathData.getWeights().length; i++) {
				fractions[i] = pathData.getWeights()[i];
			}
			for (int i = 0; i < pathData.getSegments().length; i++) {
				ArgbColor color;
				// Gamma adjustment applies only when there is no blend and gamma correction is on.
				if (!gradient.hasBlend() && gradient.isGammaCorrection()) {
					color = ArgbColor.fromArgb(DisplayUnits.applyDefaultGamma(pathData.getSegments()[i].toArgb()));
				} else {
					color = pathData.getSegments()[i];
				}
				colors[i] = color;
			}
		} else if (gradient.hasBlend() && positions != null) {
			fractions = new float[positions.getPrimaryValues().length];
			colors = new ArgbColor[positions.getSecondaryValues().length];
			for (int i = 0; i < positions.getPrimaryValues().length; i++) {
				fractions[i] = positions.getPrimaryValues()[i];
			}
			// Alternates between interpolating from the start color and from the end color
			boolean wave = false;
			// Channels are masked to 0..255 before subtracting, so each delta ranges from -255 to
			// 255.
			final float deltaA = (endColor.getA() & 255) - (startColor.getA() & 255);
			final float deltaR = (endColor.getR() & 255) - (startColor.getR() & 255);
			final float deltaG = (endColor.getG() & 255) - (startColor.getG() & 255);
			final float deltaB = (endColor.getB() & 255) - (startColor.getB() & 255);
			for (int i = 0; i < positions.getSecondaryValues().length; i++) {
				float t = positions.getSecondaryValues()[i];
				try
				{
					// Both branches equal start + delta * t algebraically and differ only in
					// rounding before the int cast. For example, alpha from 0 to 255 at t = 0.5
					// gives 127 either way.
					if (wave) {
						colors[i] = ArgbColor.fromArgb(
								(int)((startColor.getA() & 255) + deltaA * t),
								(int)((startColor.getR() & 255) + deltaR * t),
								(int)((startColor.getG() & 255) + deltaG * t),
								(int)((startColor.getB() & 255) + deltaB * t));
					} else  {
						colors[i] = ArgbColor.fromArgb(
								(int)((endColor.getA() & 255) - deltaA * (1 - t)),
								(int)((endColor.getR() & 255) - deltaR * (1 - t)),
								(int)((endColor.getG() & 255) - deltaG * (1 - t)),
								(int)((endColor.getB() & 255) - deltaB * (1 - t)));
					}
				} catch (Exception e) {
				}
				wave = !wave;
			}
		}
		PointD startPoint = gradient.getStartPoint();
		PointD endPoint = gradient.getEndPoint();
		// The endpoints are passed as the brush returns them; GradientPaintContext copies them
		// before transforming.
		return new PaintSettings(startPoint, endPoint, fractions, colors, gradient.getWrapMode(), gradient.isGammaCorrection());
	}

	public PaintContext createPaintContext(AffineTransform transform) {
		// The caller's transform is copied into a new AffineTransform, so multiplying in the brush
		// transform does not change it.
		Matrix matrix = Matrix.wrap(new AffineTransform(transform));
		matrix.multiply(gradient.getTransform());
		return new GradientPaintContext(matrix, createSettings());
	}
}
