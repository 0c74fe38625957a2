/*
 * Holds the values GradientPaintContext needs: the endpoints, stop fractions and colors, the
 * spread method and the cyclic flag. The constructor is package-private, so instances are created
 * only within the gradient package. Arrays and points are stored and returned as given, not
 * copied, so a change made through a getter's result is seen by every holder of those objects.
 */
package com.aspose.slides.internal.gradient;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.PointD;

public class PaintSettings {
	private final PointD startPoint;
	private final PointD endPoint;
	private final float[] fractions;
	private final ArgbColor[] colors;
	private final int spreadMethod;
	private final boolean cyclic;

	PaintSettings(PointD startPoint, PointD endPoint, float[] fractions, ArgbColor[] colors, int spreadMethod, boolean cyclic) {
		this.startPoint = startPoint;
		this.endPoint = endPoint;
		this.fractions = fractions;
		this.colors = colors;
		this.spreadMethod = spreadMethod;
		this.cyclic = cyclic;
	}

	public PointD getStartPoint() {
		return startPoint;
	}

	public PointD getEndPoint() {
		return endPoint;
	}

	public float[] getFractions() {
		return fractions;
	}

	public ArgbColor[] getColors() {
		return colors;
	}

	public int getSpreadMethod() {
		return spreadMethod;
	}

	public boolean isCyclic() {
		return cyclic;
	}
}
