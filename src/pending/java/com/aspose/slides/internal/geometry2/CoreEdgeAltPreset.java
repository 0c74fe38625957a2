package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;

/**
 * Mirror of CoreEdgePreset: the first curve runs from (0, G8) to (width, 0), with control heights
 * G10 and G9 swapped.
 */
public class CoreEdgeAltPreset extends AdjustableGeometry {
	@Override
	public int getAdjustmentCount() {
		// This fixed count is 17, one less than CoreEdgePreset.
		return 17;
	}

	/**
	 * Only "adj" is copied. cloneT() goes through here as well.
	 */
	@Override
	public TextWarp copy() {
		CoreEdgeAltPreset preset = new CoreEdgeAltPreset();
		preset.getAdjustments().setValue("adj", getAdjustments().getValue("adj"));
		return preset;
	}

	@Override
	public GeometryPath2 buildPath() {

		// Bounds passed to pin are 0 and 56338. The default 45977 lies inside them.
		double lim = pin(0.0 ,getAdjustments().getValue("adj") ,56338.0);
		double G1 = limit(lim, getContext().getSize().getHeight(), 100000.0);
		double G2 = limit(G1, 3.0, 4.0);
		double G3 = limit(G1, 5.0, 4.0);
		double G4 = limit(G1, 3.0, 8.0);
		double G5 = limit(G1, 1.0, 8.0);
		double G6 = fit(getContext().getSize().getHeight(), 0.0, G4);
		double G7 = fit(G5, getContext().getSize().getHeight(), 0.0);
		double G8 = fit(0.0, G1, 0.0);
		double G9 = fit(0.0, G2, 0.0);
		double G10 = fit(0.0, G3, 0.0);
		double G11 = fit(0.0, G4, 0.0);
		double G12 = fit(0.0, G5, 0.0);
		double G13 = fit(0.0, G6, 0.0);
		double G14 = fit(0.0, G7, 0.0);
		double w = fit(0.0, getContext().getSize().getWidth() / 3.0, 0.0);
		double r = fit(getContext().getSize().getWidth(), 0.0, getContext().getSize().getWidth() / 3.0);

		GeometryPath2 path = new GeometryPath2(getContext().getSize().getWidth(), 
			getContext().getSize().getHeight(), 0, 
			false, true);

		path.startNewPath();
		path.moveTo(0.0, G8);

		path.cubicToPoints(new PointD(w, G10), 
			new PointD(r, G9), 
			new PointD(getContext().getSize().getWidth(), 0.0));
		path.startNewPath();
		path.moveTo(0.0, G13);

		// Both inner control points share G14, so this curve is symmetric between its ends at G13.
		path.cubicToPoints(new PointD(w, G14), 
			new PointD(r, G14), 
			new PointD(getContext().getSize().getWidth(), G13));
		return path;
	}

	@Override
	protected void setDefaultAdjustments(ShapeAdjustments.Adjustments presetAdjustments) {
		presetAdjustments.add("adj", 45977.000000000000);
	}
	
	@Override
	public Object cloneT() {
		return copy();
	}
}
