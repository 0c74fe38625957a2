package com.aspose.slides.internal.geometry2;

/**
 * Preset warp with style id 16, the poured form of style 12: an outer and an inner upper arc, two
 * middle lines and an inner and an outer lower arc, so each of the three text lines lies between
 * one pair of paths. "adj2" scales the inner ellipse from the bounding ellipse.
 * Derived from style 12 and the pour pattern of its neighbours (styles 13, 14 and 15).
 */
public class PresetShape16 extends com.aspose.slides.internal.geometry2.MultiAdjustBase
{
	@Override
	public int getStyleId()
	{
		return 16;
	}

	@Override
	public com.aspose.slides.internal.geometry2.TextWarp copy()
	{
		com.aspose.slides.internal.geometry2.PresetShape16 n = new com.aspose.slides.internal.geometry2.PresetShape16();
		// Only "adj1" and "adj2" are carried over. New adjustments must be copied here too.
		n.getAdjustments().set("adj1", this.getAdjustments().get("adj1"));
		n.getAdjustments().set("adj2", this.getAdjustments().get("adj2"));

		return n;
	}

	@Override
	public com.aspose.slides.internal.geometry2.GeometryPath2 newLayout()
	{
		double angle;
		double diff90;
		double diff180;
		double diff270;
		double firstStart;
		double secondStart;
		double sweep;
		double negSweep;
		double topStart;
		double bottomStart;
		double topSweep;
		double bottomSweep;
		double topCos;
		double topSin;
		double topDx;
		double topDy;
		double topX;
		double topY;
		double bottomCos;
		double bottomSin;
		double bottomDx;
		double bottomDy;
		double bottomX;
		double bottomY;
		double ratio;
		double innerWidth;
		double innerHeight;
		double innerTopCos;
		double innerTopSin;
		double innerTopDx;
		double innerTopDy;
		double innerTopX;
		double innerTopY;
		double innerBottomCos;
		double innerBottomSin;
		double innerBottomDx;
		double innerBottomDy;
		double innerBottomX;
		double innerBottomY;
		double lineDy;
		double lineTop;
		double lineBottom;
		double lineLeft;
		double lineRight;

		// Angles, starts and sweeps are those of style 12, driven by "adj1".
		angle = pin(0.0, this.getAdjustments().get("adj1"), 21599999.0);
		diff90 = addSub(5400000.0, 0.0, angle);
		diff180 = addSub(10800000.0, 0.0, angle);
		diff270 = addSub(16200000.0, 0.0, angle);
		firstStart = ifElse(angle,
				ifElse(diff90, addSub(21600000.0, 0.0, angle), ifElse(diff180, 10800000.0, ifElse(diff270, angle, 0.0))), 0.0);
		secondStart = ifElse(firstStart, addSub(21600000.0, 0.0, firstStart), 0.0);
		sweep = ifElse(angle,
				ifElse(diff90, multiplyDivide(diff90, 2.0, 1.0),
				ifElse(diff180, 10800000.0,
				ifElse(diff270, addSub(0.0, 0.0, multiplyDivide(diff270, 2.0, 1.0)), addSub(0.0, 0.0, 10800000.0)))), 10800000.0);
		negSweep = addSub(0.0, 0.0, sweep);
		topStart = ifElse(diff180, secondStart, firstStart);
		bottomStart = ifElse(diff180, firstStart, secondStart);
		topSweep = ifElse(diff180, sweep, negSweep);
		bottomSweep = ifElse(diff180, negSweep, sweep);
		topCos = scaledCos(getOutline().getSize().getWidth() / 2.0, topStart);
		topSin = scaledSin(getOutline().getSize().getHeight() / 2.0, topStart);
		topDx = ellipseX(getOutline().getSize().getWidth() / 2.0, topSin, topCos);
		topDy = ellipseY(getOutline().getSize().getHeight() / 2.0, topSin, topCos);
		topX = addSub(getOutline().getSize().getWidth() / 2.0, topDx, 0.0);
		topY = addSub(getOutline().getSize().getHeight() / 2.0, topDy, 0.0);
		bottomCos = scaledCos(getOutline().getSize().getWidth() / 2.0, bottomStart);
		bottomSin = scaledSin(getOutline().getSize().getHeight() / 2.0, bottomStart);
		bottomDx = ellipseX(getOutline().getSize().getWidth() / 2.0, bottomSin, bottomCos);
		bottomDy = ellipseY(getOutline().getSize().getHeight() / 2.0, bottomSin, bottomCos);
		bottomX = addSub(getOutline().getSize().getWidth() / 2.0, bottomDx, 0.0);
		bottomY = addSub(getOutline().getSize().getHeight() / 2.0, bottomDy, 0.0);
		// "adj2" is clamped to 0..99000 and read as a fraction of 100000: the inner ellipse has the
		// half-sizes of the bounding ellipse times that fraction.
		ratio = multiplyDivide(pin(0.0, this.getAdjustments().get("adj2"), 99000.0), 1.0, 100000.0);
		innerWidth = multiplyDivide(getOutline().getSize().getWidth() / 2.0, ratio, 1.0);
		innerHeight = multiplyDivide(getOutline().getSize().getHeight() / 2.0, ratio, 1.0);
		innerTopCos = scaledCos(innerWidth, topStart);
		innerTopSin = scaledSin(innerHeight, topStart);
		innerTopDx = ellipseX(innerWidth, innerTopSin, innerTopCos);
		innerTopDy = ellipseY(innerHeight, innerTopSin, innerTopCos);
		innerTopX = addSub(getOutline().getSize().getWidth() / 2.0, innerTopDx, 0.0);
		innerTopY = addSub(getOutline().getSize().getHeight() / 2.0, innerTopDy, 0.0);
		innerBottomCos = scaledCos(innerWidth, bottomStart);
		innerBottomSin = scaledSin(innerHeight, bottomStart);
		innerBottomDx = ellipseX(innerWidth, innerBottomSin, innerBottomCos);
		innerBottomDy = ellipseY(innerHeight, innerBottomSin, innerBottomCos);
		innerBottomX = addSub(getOutline().getSize().getWidth() / 2.0, innerBottomDx, 0.0);
		innerBottomY = addSub(getOutline().getSize().getHeight() / 2.0, innerBottomDy, 0.0);
		// The middle line of style 12 becomes a band inside the inner ellipse: two lines at half the
		// inner half-height above and below the centre, as wide as the inner ellipse. With the
		// default "adj2" the band is as thick as the ring between the two ellipses.
		lineDy = multiplyDivide(innerHeight, 1.0, 2.0);
		lineTop = addSub(getOutline().getSize().getHeight() / 2.0, 0.0, lineDy);
		lineBottom = addSub(getOutline().getSize().getHeight() / 2.0, lineDy, 0.0);
		lineLeft = addSub(getOutline().getSize().getWidth() / 2.0, 0.0, innerWidth);
		lineRight = addSub(getOutline().getSize().getWidth() / 2.0, innerWidth, 0.0);
		GeometryPath2 l = new GeometryPath2(getOutline().getSize().getWidth(), getOutline().getSize().getHeight(), 0, false, true);
		// Six separate subpaths from top to bottom; paths 2i and 2i+1 bound text line i.
		l.startNewPath();
		l.moveTo(topX, topY);
		l.cubicTo(getOutline().getSize().getHeight() / 2.0, getOutline().getSize().getWidth() / 2.0, topStart, topSweep);
		l.startNewPath();
		l.moveTo(innerTopX, innerTopY);
		l.cubicTo(innerHeight, innerWidth, topStart, topSweep);
		l.startNewPath();
		l.moveTo(lineLeft, lineTop);
		l.lineTo(lineRight, lineTop);
		l.startNewPath();
		l.moveTo(lineLeft, lineBottom);
		l.lineTo(lineRight, lineBottom);
		l.startNewPath();
		l.moveTo(innerBottomX, innerBottomY);
		l.cubicTo(innerHeight, innerWidth, bottomStart, bottomSweep);
		l.startNewPath();
		l.moveTo(bottomX, bottomY);
		l.cubicTo(getOutline().getSize().getHeight() / 2.0, getOutline().getSize().getWidth() / 2.0, bottomStart, bottomSweep);

		return l;
	}

	@Override
	protected void setDefaults(AdjustmentSet defaults)
	{
		defaults.set("adj1", 10800000.0);
		defaults.set("adj2", 50000.0);
	}

	@Override
	public Object cloneT()
	{
		return this.copy();
	}
}
