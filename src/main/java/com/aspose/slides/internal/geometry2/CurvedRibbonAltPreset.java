/*
 * Builds a ribbon whose centre band is raised and whose outer ends hang down from the top corners,
 * drawn in three segments. The first segment is the filled outline, the second is the folded part
 * between the inner tabs, and the third re-traces the outline and adds four vertical fold lines.
 * Every coordinate comes from the shape size and three adjustments that are clamped before use.
 * setRect stores the centre band as the bounds rectangle.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;
import com.aspose.slides.ms.System.SystemMath;

public class CurvedRibbonAltPreset extends ShapeBase {
	public CurvedRibbonAltPreset(ShapeContext tuple) {
		super(tuple);
	}

	@Override
	public GeometryPath createPath() {
		// adj1 is clamped to 0..100000 and adj2 to 25000..75000, so out-of-range stored values
		// never reach the geometry.
		double adj1 = pin(0.0, getAdjustments().get("adj1"), 100000.0);
		double adj2 = pin(25000.0, getAdjustments().get("adj2"), 75000.0);
		double num1 = 100000.0;
		double num2 = addSub(adj1, 0.0, multiplyDivide(addSub(num1, 0.0, adj1), 1.0, 2.0));
		// adj3 is clamped between max(0, adj1 - (100000 - adj1)/2) and adj1. With adj1 = 25000 the
		// lower bound is max(0, -12500) = 0, so the default 12500 is kept unchanged.
		double adj3 = pin(SystemMath.max(0.0, num2), getAdjustments().get("adj3"), adj1);
		// Worked example for W = 800, H = 400 with the defaults: h = 200, roundedDiMidXL = 200,
		// roundedDiMidXL1 = 300, shapeL = 500, shapeT = 600, ssC = 700 and shapeR = 50.
		double h = multiplyDivide(getContext().getSize().getWidth(), adj2, 200000.0);
		double roundedDiMidXL = addSub(getContext().getSize().getWidth() / 2.0, 0.0, h);
		double roundedDiMidXL1 = addSub(roundedDiMidXL, getContext().getSize().getWidth() / 8.0, 0.0);
		double shapeL = addSub(getContext().getSize().getWidth(), 0.0, roundedDiMidXL1);
		double shapeT = addSub(getContext().getSize().getWidth(), 0.0, roundedDiMidXL);
		double ssC = addSub(getContext().getSize().getWidth(), 0.0, getContext().getSize().getWidth() / 8.0);
		double shapeR = multiplyDivide(getContext().getSize().getHeight(), adj3, 100000.0);
		// adjH = 4·shapeR/W, which is 0.25 in the example. It scales the parabola term x - x²/W,
		// so roundedDiL = 0.25·(300 - 112.5) = 46.875.
		double adjH = multiplyDivide(4.0, shapeR, getContext().getSize().getWidth());
		double num3 = addSub(roundedDiMidXL1, 0.0, multiplyDivide(roundedDiMidXL1, roundedDiMidXL1, getContext().getSize().getWidth()));
		double roundedDiL = multiplyDivide(adjH, num3, 1.0);
		double mixYL = multiplyDivide(roundedDiMidXL1, 1.0, 2.0);
		double num4 = multiplyDivide(adjH, mixYL, 1.0);
		double roundedDiR = addSub(getContext().getSize().getWidth(), 0.0, mixYL);
		double shapeMR = multiplyDivide(getContext().getSize().getHeight(), adj1, 100000.0);
		double num5 = addSub(shapeMR, 0.0, shapeR);
		double num6 = addSub(roundedDiMidXL, 0.0, multiplyDivide(roundedDiMidXL, roundedDiMidXL, getContext().getSize().getWidth()));
		double num7 = multiplyDivide(adjH, num6, 1.0);
		double num8 = addSub(num7, num5, 0.0);
		// num9 works out to 2·shapeR + num5 - num8 + shapeR - shapeR. In the example that is 12.5
		// + 50 + 50 = 112.5, the control height for the band's upper arc.
		double num9 = addSub(addSub(addSub(shapeR, num5, num8), shapeR, 0.0), num5, 0.0);
		double roundedDiMidXR = addSub(getContext().getSize().getHeight(), 0.0, shapeMR);
		// num10 is the midpoint between 7/8 of shapeR and the lower edge height, here (43.75 +
		// 300)/2 = 171.875. It places the notch points at x = W/8 and x = W - W/8.
		double num10 = addDivide(multiplyDivide(shapeR, 14.0, 16.0), roundedDiMidXR, 2.0);
		double num11 = addSub(num7, roundedDiMidXR, 0.0);
		double num12 = addSub(num8, roundedDiMidXR, 0.0);
		double num13 = multiplyDivide(roundedDiMidXL, 1.0, 2.0);
		double num14 = addSub(multiplyDivide(adjH, num13, 1.0), roundedDiMidXR, 0.0);
		double num15 = addSub(getContext().getSize().getWidth(), 0.0, num13);
		double num16 = addSub(num9, roundedDiMidXR, 0.0);
		double num17 = addSub(roundedDiL, num5, 0.0);
		double num18 = addSub(shapeMR, shapeMR, num17);
		addSub(getContext().getSize().getHeight(), 0.0, shapeR);
		// The outline goes (0,0) → (300,46.875) → (200,87.5) → arc to (600,87.5) → (500,46.875) →
		// (800,0) → (700,171.875) → (800,300) → (600,337.5) → (600,387.5) → arc to (200,387.5) →
		// (200,337.5) → (0,300) → (100,171.875), then closes.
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
		// This closed region spans the inner tabs from x = roundedDiMidXL1 to x = shapeL. Its
		// bottom arc uses num18 = 2·shapeMR - num17, which is 103.125 in the example.
		geometryPath.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 2, false, false);
		geometryPath.moveTo(roundedDiMidXL1, num17);
		geometryPath.lineTo(roundedDiMidXL1, roundedDiL);
		geometryPath.lineTo(roundedDiMidXL, num8);
		geometryPath.quadTo(new PointD(getContext().getSize().getWidth() / 2.0, num9), new PointD(shapeT, num8));
		geometryPath.lineTo(shapeL, roundedDiL);
		geometryPath.lineTo(shapeL, num17);
		geometryPath.quadTo(new PointD(getContext().getSize().getWidth() / 2.0, num18), new PointD(roundedDiMidXL1, num17));
		geometryPath.close();
		// This segment repeats the first outline point for point and then adds four separate
		// moveTo/lineTo strokes. Any change to the outline has to be made in both places.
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
		// The bounds are (200, 100)–(600, 387.5) in the example.
		geometryPath.setRect(new BoundsRect(roundedDiMidXL, shapeMR, shapeT, num12));
		return geometryPath;
	}

	@Override
	protected void setDefaults(AdjustmentSet presetAdjustments) {
		// With these defaults adj3 sits inside the range that createPath enforces, so pinning
		// leaves all three values unchanged.
		presetAdjustments.set("adj1", 25000.0);
		presetAdjustments.set("adj2", 50000.0);
		presetAdjustments.set("adj3", 12500.0);
	}
}
