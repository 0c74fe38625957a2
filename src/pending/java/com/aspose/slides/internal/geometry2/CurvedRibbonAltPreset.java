package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Same adjustment bounds as CurvedRibbonPreset. The outline starts at (0, 0) instead of (0,
 * height), and the kind-5 subpath repeats the kind-0 one in the same order.
 */
public class CurvedRibbonAltPreset extends PresetGeometry {
	public CurvedRibbonAltPreset(ShapeContext tuple) {
		super(tuple);
	}

	@Override
	public GeometryPath buildPath() {
		double adj1 = pin(0.0, getAdjustments().getValue("adj1"), 100000.0);
		double adj2 = pin(25000.0, getAdjustments().getValue("adj2"), 75000.0);
		double num1 = 100000.0;
		double num2 = fit(adj1, 0.0, limit(fit(num1, 0.0, adj1), 1.0, 2.0));
		// The upper bound adj1 must already be computed here, and the lower bound is never below
		// zero.
		double adj3 = pin(SystemMath.max(0.0, num2), getAdjustments().getValue("adj3"), adj1);
		double h = limit(getContext().getSize().getWidth(), adj2, 200000.0);
		double roundedDiMidXL = fit(getContext().getSize().getWidth() / 2.0, 0.0, h);
		double roundedDiMidXL1 = fit(roundedDiMidXL, getContext().getSize().getWidth() / 8.0, 0.0);
		double shapeL = fit(getContext().getSize().getWidth(), 0.0, roundedDiMidXL1);
		double shapeT = fit(getContext().getSize().getWidth(), 0.0, roundedDiMidXL);
		double ssC = fit(getContext().getSize().getWidth(), 0.0, getContext().getSize().getWidth() / 8.0);
		double shapeR = limit(getContext().getSize().getHeight(), adj3, 100000.0);
		double adjH = limit(4.0, shapeR, getContext().getSize().getWidth());
		double num3 = fit(roundedDiMidXL1, 0.0, limit(roundedDiMidXL1, roundedDiMidXL1, getContext().getSize().getWidth()));
		double roundedDiL = limit(adjH, num3, 1.0);
		// In this class mixYL serves as the x of the left end-curve control point, and roundedDiR
		// as the x of the right one.
		double mixYL = limit(roundedDiMidXL1, 1.0, 2.0);
		double num4 = limit(adjH, mixYL, 1.0);
		double roundedDiR = fit(getContext().getSize().getWidth(), 0.0, mixYL);
		double shapeMR = limit(getContext().getSize().getHeight(), adj1, 100000.0);
		double num5 = fit(shapeMR, 0.0, shapeR);
		double num6 = fit(roundedDiMidXL, 0.0, limit(roundedDiMidXL, roundedDiMidXL, getContext().getSize().getWidth()));
		double num7 = limit(adjH, num6, 1.0);
		double num8 = fit(num7, num5, 0.0);
		double num9 = fit(fit(fit(shapeR, num5, num8), shapeR, 0.0), num5, 0.0);
		double roundedDiMidXR = fit(getContext().getSize().getHeight(), 0.0, shapeMR);
		double num10 = mix(limit(shapeR, 14.0, 16.0), roundedDiMidXR, 2.0);
		double num11 = fit(num7, roundedDiMidXR, 0.0);
		double num12 = fit(num8, roundedDiMidXR, 0.0);
		double num13 = limit(roundedDiMidXL, 1.0, 2.0);
		double num14 = fit(limit(adjH, num13, 1.0), roundedDiMidXR, 0.0);
		double num15 = fit(getContext().getSize().getWidth(), 0.0, num13);
		double num16 = fit(num9, roundedDiMidXR, 0.0);
		double num17 = fit(roundedDiL, num5, 0.0);
		double num18 = fit(shapeMR, shapeMR, num17);
		fit(getContext().getSize().getHeight(), 0.0, shapeR);
		// Subpath order must stay 0, 2, 5. The open strokes after the last close() belong to the
		// kind-5 subpath.
		GeometryPath geometryPath = new GeometryPath(getContext());
		geometryPath.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
		geometryPath.moveTo(0.0, 0.0);
		geometryPath.quadTo(new PointD(mixYL, num4), new PointD(roundedDiMidXL1, roundedDiL));
		geometryPath.lineTo(roundedDiMidXL, num8);
		geometryPath.quadTo(new PointD(getContext().getSize().getWidth() / 2.0, num9), new PointD(shapeT, num8));
		geometryPath.lineTo(shapeL, roundedDiL);
		geometryPath.quadTo(new PointD(roundedDiR, num4), new PointD(getContext().getSize().getWidth(),
				0.0));
		geometryPath.lineTo(ssC, num10);
		geometryPath.lineTo(getContext().getSize().getWidth(), roundedDiMidXR);
		geometryPath.quadTo(new PointD(num15, num14), new PointD(shapeT, num11));
		geometryPath.lineTo(shapeT, num12);
		geometryPath.quadTo(new PointD(getContext().getSize().getWidth() / 2.0, num16), new PointD(roundedDiMidXL, num12));
		geometryPath.lineTo(roundedDiMidXL, num11);
		geometryPath.quadTo(new PointD(num13, num14), new PointD(0.0, roundedDiMidXR));
		geometryPath.lineTo(getContext().getSize().getWidth() / 8.0, num10);
		geometryPath.close();
		geometryPath.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 2, false, false);
		geometryPath.moveTo(roundedDiMidXL1, num17);
		geometryPath.lineTo(roundedDiMidXL1, roundedDiL);
		geometryPath.lineTo(roundedDiMidXL, num8);
		geometryPath.quadTo(new PointD(getContext().getSize().getWidth() / 2.0, num9), new PointD(shapeT, num8));
		geometryPath.lineTo(shapeL, roundedDiL);
		geometryPath.lineTo(shapeL, num17);
		geometryPath.quadTo(new PointD(getContext().getSize().getWidth() / 2.0, num18), new PointD(roundedDiMidXL1, num17));
		geometryPath.close();
		// These points are identical to the kind-0 subpath and in the same direction. Keep both
		// lists in step when editing either.
		geometryPath.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
		geometryPath.moveTo(0.0, 0.0);
		geometryPath.quadTo(new PointD(mixYL, num4), new PointD(roundedDiMidXL1, roundedDiL));
		geometryPath.lineTo(roundedDiMidXL, num8);
		geometryPath.quadTo(new PointD(getContext().getSize().getWidth() / 2.0, num9), new PointD(shapeT, num8));
		geometryPath.lineTo(shapeL, roundedDiL);
		geometryPath.quadTo(new PointD(roundedDiR, num4), new PointD(getContext().getSize().getWidth(),
				0.0));
		geometryPath.lineTo(ssC, num10);
		geometryPath.lineTo(getContext().getSize().getWidth(), roundedDiMidXR);
		geometryPath.quadTo(new PointD(num15, num14), new PointD(shapeT, num11));
		geometryPath.lineTo(shapeT, num12);
		geometryPath.quadTo(new PointD(getContext().getSize().getWidth() / 2.0, num16), new PointD(roundedDiMidXL, num12));
		geometryPath.lineTo(roundedDiMidXL, num11);
		geometryPath.quadTo(new PointD(num13, num14), new PointD(0.0, roundedDiMidXR));
		geometryPath.lineTo(getContext().getSize().getWidth() / 8.0, num10);
		geometryPath.close();
		geometryPath.moveTo(roundedDiMidXL, num11);
		geometryPath.lineTo(roundedDiMidXL, num8);
		geometryPath.moveTo(shapeT, num8);
		geometryPath.lineTo(shapeT, num11);
		geometryPath.moveTo(roundedDiMidXL1, roundedDiL);
		geometryPath.lineTo(roundedDiMidXL1, num17);
		geometryPath.moveTo(shapeL, num17);
		geometryPath.lineTo(shapeL, roundedDiL);
		// The rectangle spans x from roundedDiMidXL to shapeT and y from shapeMR to num12.
		geometryPath.addBezierCoords(new BoundsRect(roundedDiMidXL, shapeMR, shapeT, num12));
		return geometryPath;
	}

	@Override
	protected void setDefaultAdjustments(ShapeAdjustments.Adjustments presetAdjustments) {
		presetAdjustments.add("adj1", 25000.0);
		presetAdjustments.add("adj2", 50000.0);
		presetAdjustments.add("adj3", 12500.0);
	}
}
