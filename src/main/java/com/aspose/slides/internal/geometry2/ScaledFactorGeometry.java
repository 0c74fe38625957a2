package com.aspose.slides.internal.geometry2;

/**
 * Draws a closed ten-point polygon that is symmetric about both centre lines of the context box.
 * Its horizontal offsets come from scaledCos of half the width, and its vertical offsets come from
 * scaledSin of half the height stretched by the "vf" adjustment. The text rectangle spans the
 * inner vertices.
 */
public class ScaledFactorGeometry extends ShapeBase
{
	public ScaledFactorGeometry(ShapeContext context)
	{
		super(context);
	}

	@Override
	public GeometryPath createPath()
	{
		// "vf" acts as a factor over 100000: with height 100, the default 105146 makes vert 50 ×
		// 1.05146 = 52.573.
		double vert = multiplyDivide(getContext().getSize().getHeight() / 2, getAdjustments().get("vf"), 100000.0);
		double h1 = scaledCos(getContext().getSize().getWidth() / 2, 2160000);
		double h2 = scaledCos(getContext().getSize().getWidth() / 2, 4320000);
		// Each offset is both subtracted from and added to a centre line (hd2 and hc2d, y12 and
		// y3), which makes the polygon mirror-symmetric.
		double hd2 = addSub(getContext().getSize().getWidth() / 2, 0.0, h1);
		double hd5 = addSub(getContext().getSize().getWidth() / 2, 0.0, h2);
		double hc5d = addSub(getContext().getSize().getWidth() / 2, h2, 0.0);
		double hc2d = addSub(getContext().getSize().getWidth() / 2, h1, 0.0);
		double y1 = scaledSin(vert, 4320000);
		double y4 = scaledSin(vert, 2160000);
		double y11 = addSub(getContext().getSize().getHeight() / 2, 0.0, y1);
		double y12 = addSub(getContext().getSize().getHeight() / 2, 0.0, y4);
		double y3 = addSub(getContext().getSize().getHeight() / 2, y4, 0.0);
		double y9 = addSub(getContext().getSize().getHeight() / 2, y1, 0.0);

		GeometryPath geoPath = new GeometryPath(getContext());
		geoPath.addSegment(getContext().getSize().getWidth(),
			getContext().getSize().getHeight(), 0, false, true
		);
		geoPath.moveTo(0, getContext().getSize().getHeight() / 2);
		geoPath.lineTo(hd2, y12);
		geoPath.lineTo(hd5, y11);
		geoPath.lineTo(hc5d, y11);
		geoPath.lineTo(hc2d, y12);
		geoPath.lineTo(getContext().getSize().getWidth(), getContext().getSize().getHeight() / 2);
		geoPath.lineTo(hc2d, y3);
		geoPath.lineTo(hc5d, y9);
		geoPath.lineTo(hd5, y9);
		geoPath.lineTo(hd2, y3);
		geoPath.close();
		geoPath.setRect(new BoundsRect(hd2, y12, hc2d, y3));
		return geoPath;
	}

	@Override
	protected void setDefaults(AdjustmentSet adjustments)
	{
		adjustments.set("vf", 105146.0);
	}
}
