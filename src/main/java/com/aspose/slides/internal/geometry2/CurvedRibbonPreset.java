/*
 * Builds the vertically flipped form of a curved ribbon: its ends rise to the bottom corners and
 * its centre band dips. Most heights are computed first as distances from the top and then turned
 * into H minus that distance. The path has three segments: the filled outline, the folded region
 * between the inner tabs, and a re-traced outline plus four vertical fold lines. Three clamped
 * adjustments, seeded by setDefaults, drive every coordinate.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;
import com.aspose.slides.ms.System.SystemMath;

public class CurvedRibbonPreset extends ShapeBase {
	public CurvedRibbonPreset(ShapeContext tuple) {
		super(tuple);
	}

	@Override
	public GeometryPath createPath() {
		double adj1 = pin(0.0, getAdjustments().get("adj1"), 100000.0);
		double adj2 = pin(25000.0, getAdjustments().get("adj2"), 75000.0);
		double num1 = 100000.0;
		// The lower bound for adj3 is adj1 - (100000 - adj1)/2, floored at 0. For adj1 = 25000 it
		// is 0, so adj3 may range over 0..25000.
		double num2 = addSub(adj1, 0.0, multiplyDivide(addSub(num1, 0.0, adj1), 1.0, 2.0));
		double adj3 = pin(SystemMath.max(0.0, num2), getAdjustments().get("adj3"), adj1);
		double h = multiplyDivide(getContext().getSize().getWidth(), adj2, 200000.0);
		double roundedDiMidXL = addSub(getContext().getSize().getWidth() / 2.0, 0.0, h);
		double roundedDiMidXL1 = addSub(roundedDiMidXL, getContext().getSize().getWidth() / 8.0, 0.0);
		double shapeL = addSub(getContext().getSize().getWidth(), 0.0, roundedDiMidXL1);
		double shapeT = addSub(getContext().getSize().getWidth(), 0.0, roundedDiMidXL);
		double ssC = addSub(getContext().getSize().getWidth(), 0.0, getContext().getSize().getWidth() / 8.0);
		// Worked example for W = 800, H = 400 with the defaults: shapeR = 50, adjH = 0.25,
		// roundedDiL = 46.875 and shapeMR = 100.
		double shapeR = multiplyDivide(getContext().getSize().getHeight(), adj3, 100000.0);
		double adjH = multiplyDivide(4.0, shapeR, getContext().getSize().getWidth());
		double num3 = addSub(roundedDiMidXL1, 0.0, multiplyDivide(roundedDiMidXL1, roundedDiMidXL1, getContext().getSize().getWidth()));
		double roundedDiL = multiplyDivide(adjH, num3, 1.0);
		// Each height is mirrored through H. mixYL = 400 - 46.875 = 353.125, roundedDiR = 150,
		// mixYR = 362.5 and roundedDiMidXR = 650; despite its name, roundedDiR is an x-coordinate
		// here.
		double mixYL = addSub(getContext().getSize().getHeight(), 0.0, roundedDiL);
		double roundedDiR = multiplyDivide(roundedDiMidXL1, 1.0, 2.0);
		double num4 = multiplyDivide(adjH, roundedDiR, 1.0);
		double mixYR = addSub(getContext().getSize().getHeight(), 0.0, num4);
		double roundedDiMidXR = addSub(getContext().getSize().getWidth(), 0.0, roundedDiR);
		double shapeMR = multiplyDivide(getContext().getSize().getHeight(), adj1, 100000.0);
		double num5 = addSub(shapeMR, 0.0, shapeR);
		double num6 = addSub(roundedDiMidXL, 0.0, multiplyDivide(roundedDiMidXL, roundedDiMidXL, getContext().getSize().getWidth()));
		double roundedDiM = multiplyDivide(adjH, num6, 1.0);
		double mixYMR = addSub(roundedDiM, num5, 0.0);
		double mixY = addSub(getContext().getSize().getHeight(), 0.0, mixYMR);
		// num7 reduces to 2·shapeR + num5 - mixYMR. In the example that is 100 + 50 - 87.5 =
		// 112.5, so num8 = 287.5 is the control height that pulls the lower arc up.
		double num7 = addSub(addSub(addSub(shapeR, num5, mixYMR), shapeR, 0.0), num5, 0.0);
		double num8 = addSub(getContext().getSize().getHeight(), 0.0, num7);
		double num9 = addSub(getContext().getSize().getHeight(), 0.0, shapeMR);
		// num10 averages 7/8 of shapeR with num9 = H - shapeMR. That gives (43.75 + 300)/2 =
		// 171.875, so the notch points sit at num11 = 228.125.
		double num10 = addDivide(multiplyDivide(shapeR, 14.0, 16.0), num9, 2.0);
		double num11 = addSub(getContext().getSize().getHeight(), 0.0, num10);
		double num12 = addSub(roundedDiM, num9, 0.0);
		// In the example mixYM = 62.5, num14 = 12.5, num20 = 75 and num23 = -12.5. The top arc's
		// control point therefore lies above the box, which lifts the band to y = 12.5.
		double mixYM = addSub(getContext().getSize().getHeight(), 0.0, num12);
		double num13 = addSub(mixYMR, num9, 0.0);
		double num14 = addSub(getContext().getSize().getHeight(), 0.0, num13);
		double num17 = multiplyDivide(roundedDiMidXL, 1.0, 2.0);
		double num18 = multiplyDivide(adjH, num17, 1.0);
		double num19 = addSub(num18, num9, 0.0);
		double num20 = addSub(getContext().getSize().getHeight(), 0.0, num19);
		double num21 = addSub(getContext().getSize().getWidth(), 0.0, num17);
		double num22 = addSub(num7, num9, 0.0);
		double num23 = addSub(getContext().getSize().getHeight(), 0.0, num22);
		double num24 = addSub(roundedDiL, num5, 0.0);
		double num25 = addSub(getContext().getSize().getHeight(), 0.0, num24);
		// num25 = 303.125 and num27 = H - (2·shapeMR - num24) = 296.875 bound the folded region
		// between x = 300 and x = 500.
		double num26 = addSub(shapeMR, shapeMR, num24);
		double num27 = addSub(getContext().getSize().getHeight(), 0.0, num26);
		// The outline goes (0,400) → (300,353.125) → (200,312.5) → arc to (600,312.5) →
		// (500,353.125) → (800,400) → (700,228.125) → (800,100) → (600,62.5) → (600,12.5) → arc to
		// (200,12.5) → (200,62.5) → (0,100) → (100,228.125), then closes.
		GeometryPath geometryPath = new GeometryPath(getContext());
		geometryPath.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, false);
		geometryPath.moveTo(0.0, getContext().getSize().getHeight());
		geometryPath.quadTo(new PointD(roundedDiR, mixYR), new PointD(roundedDiMidXL1, mixYL));
		geometryPath.lineTo(roundedDiMidXL, mixY);
		geometryPath.quadTo(new PointD(getContext().getSize().getWidth() / 2.0, num8), new PointD(shapeT, mixY));
		geometryPath.lineTo(shapeL, mixYL);
		geometryPath.quadTo(new PointD(roundedDiMidXR, mixYR), new PointD(getContext().getSize().getWidth(),
				getContext().getSize().getHeight()));
		geometryPath.lineTo(ssC, num11);
		geometryPath.lineTo(getContext().getSize().getWidth(), shapeMR);
		geometryPath.quadTo(new PointD(num21, num20), new PointD(shapeT, mixYM));
		geometryPath.lineTo(shapeT, num14);
		geometryPath.quadTo(new PointD(getContext().getSize().getWidth() / 2.0, num23), new PointD(roundedDiMidXL, num14));
		geometryPath.lineTo(roundedDiMidXL, mixYM);
		geometryPath.quadTo(new PointD(num17, num20), new PointD(0.0, shapeMR));
		geometryPath.lineTo(getContext().getSize().getWidth() / 8.0, num11);
		geometryPath.close();
		geometryPath.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 2, false, false);
		geometryPath.moveTo(roundedDiMidXL1, num25);
		geometryPath.lineTo(roundedDiMidXL1, mixYL);
		geometryPath.lineTo(roundedDiMidXL, mixY);
		geometryPath.quadTo(new PointD(getContext().getSize().getWidth() / 2.0, num8), new PointD(shapeT, mixY));
		geometryPath.lineTo(shapeL, mixYL);
		geometryPath.lineTo(shapeL, num25);
		geometryPath.quadTo(new PointD(getContext().getSize().getWidth() / 2.0, num27), new PointD(roundedDiMidXL1, num25));
		geometryPath.close();
		// This segment visits the same outline points as the first one but in the opposite
		// direction, starting toward the W/8 notch. It then adds four separate fold strokes.
		geometryPath.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 5, false, true);
		geometryPath.moveTo(0.0, getContext().getSize().getHeight());
		geometryPath.lineTo(getContext().getSize().getWidth() / 8.0, num11);
		geometryPath.lineTo(0.0, shapeMR);
		geometryPath.quadTo(new PointD(num17, num20), new PointD(roundedDiMidXL, mixYM));
		geometryPath.lineTo(roundedDiMidXL, num14);
		geometryPath.quadTo(new PointD(getContext().getSize().getWidth() / 2.0, num23), new PointD(shapeT,
				num14));
		geometryPath.lineTo(shapeT, mixYM);
		geometryPath.quadTo(new PointD(num21, num20), new PointD(getContext().getSize().getWidth(),
				shapeMR));
		geometryPath.lineTo(ssC, num11);
		geometryPath.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight());
		geometryPath.quadTo(new PointD(roundedDiMidXR, mixYR), new PointD(shapeL, mixYL));
		geometryPath.lineTo(shapeT, mixY);
		geometryPath.quadTo(new PointD(getContext().getSize().getWidth() / 2.0, num8), new PointD(roundedDiMidXL, mixY));
		geometryPath.lineTo(roundedDiMidXL1, mixYL);
		geometryPath.quadTo(new PointD(roundedDiR, mixYR), new PointD(0.0, getContext().getSize().getHeight()));
		geometryPath.close();
		// Each moveTo starts a new open stroke, so the four fold lines stay unconnected to the
		// closed outline.
		geometryPath.moveTo(roundedDiMidXL, mixY);
		geometryPath.lineTo(roundedDiMidXL, mixYM);
		geometryPath.moveTo(shapeT, mixYM);
		geometryPath.lineTo(shapeT, mixY);
		geometryPath.moveTo(roundedDiMidXL1, num25);
		geometryPath.lineTo(roundedDiMidXL1, mixYL);
		geometryPath.moveTo(shapeL, mixYL);
		geometryPath.lineTo(shapeL, num25);
		// The bounds rectangle covers the centre band, (200, 12.5)–(600, 300) in the example.
		geometryPath.setRect(new BoundsRect(roundedDiMidXL, num14, shapeT, num9));
		return geometryPath;
	}

	@Override
	protected void setDefaults(AdjustmentSet presetAdjustments) {
		// With these defaults adj3 lies inside its computed range of 0..adj1, so it is used as
		// given.
		presetAdjustments.set("adj1", 25000.0);
		presetAdjustments.set("adj2", 50000.0);
		presetAdjustments.set("adj3", 12500.0);
	}
}
