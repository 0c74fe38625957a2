/*
 * Builds two open cubic curves across the outline's full width from the single "adj" value. The
 * upper curve starts at the top-left corner and ends at height G1 on the right edge; the lower one
 * bows below the bottom. copy and cloneT produce a new instance holding the same "adj", and
 * setDefaults seeds it.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;

public class CoreEdgePreset extends MultiAdjustBase {

	@Override
	public int getStyleId() {
		return 18;
	}

	@Override
	public TextWarp copy() {
		CoreEdgePreset preset = new CoreEdgePreset();
		preset.getAdjustments().set("adj", getAdjustments().get("adj"));
		return preset;
	}

	@Override
	public GeometryPath2 newLayout() {
		// The value is pinned to 0..56338 and scaled by height/100000. With the default 45977 and
		// a height of 100, G1 = 45.977, G2 = 34.48 and G3 = 57.47.
		double lim = pin(0.0 ,getAdjustments().get("adj") ,56338.000000000000);
		double G1 = multiplyDivide(lim, getOutline().getSize().getHeight(), 100000.0);
		double G2 = multiplyDivide(G1, 3.0, 4.0);
		double G3 = multiplyDivide(G1, 5.0, 4.0);
		double G4 = multiplyDivide(G1, 3.0, 8.0);
		double G5 = multiplyDivide(G1, 1.0, 8.0);
		double G6 = addSub(getOutline().getSize().getHeight(), 0.0, G4);
		double G7 = addSub(G5, getOutline().getSize().getHeight(), 0.0);
		double G8 = addSub(0.0, G1, 0.0);
		double G9 = addSub(0.0, G2, 0.0);
		double G10 = addSub(0.0, G3, 0.0);
		double G11 = addSub(0.0, G4, 0.0);
		double G12 = addSub(0.0, G5, 0.0);
		double G13 = addSub(0.0, G6, 0.0);
		double G14 = addSub(0.0, G7, 0.0);
		double w = addSub(0.0, getOutline().getSize().getWidth() / 3.0, 0.0);
		double r = addSub(getOutline().getSize().getWidth(), 0.0, getOutline().getSize().getWidth() / 3.0);

		GeometryPath2 path = new GeometryPath2(getOutline().getSize().getWidth(), 
			getOutline().getSize().getHeight(), 0, false, true);

		// The upper curve runs from (0, 0) to (W, G1). Its control points rise from G2 at one
		// third of the width to G3 at two thirds, so it overshoots its end height before settling
		// back.
		path.startNewPath();
		path.moveTo(0.0, 0.0);

		path.cubicToPoints(new PointD(w, G9), 
			new PointD(r, G10), 
			new PointD(getOutline().getSize().getWidth(), G8));
		// The lower curve begins at G6 = H - 3·G1/8 and returns to the same height. Its control
		// points at G7 = H + G1/8 place the sag below the box.
		path.startNewPath();
		path.moveTo(0.0, G13);

		path.cubicToPoints(new PointD(w, G14), 
			new PointD(r, G14), 
			new PointD(getOutline().getSize().getWidth(), G13));
		return path;
	}

	@Override
	protected void setDefaults(AdjustmentSet presetAdjustments) {
		presetAdjustments.set("adj", 45977.000000000000);
	}
	
	@Override
	public Object cloneT() {
		return copy();
	}
}
