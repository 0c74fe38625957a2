/*
 * Builds two elliptical arcs inscribed in the outline box and a straight line across its middle.
 * The adjustment "adj" is the angle that sets where the arcs start and how far they sweep. One arc
 * starts at firstStart and the other at its mirror secondStart, with opposite sweeps, and both
 * swap roles once the angle reaches 10800000. copy, cloneT and setDefaults handle only "adj",
 * which defaults to 10800000.
 */
package com.aspose.slides.internal.geometry2;

public class PresetShape12 extends com.aspose.slides.internal.geometry2.MultiAdjustBase
{
	@Override
	public int getStyleId()
	{
		return 12;
	}

	@Override
	public com.aspose.slides.internal.geometry2.TextWarp copy()
	{
		com.aspose.slides.internal.geometry2.PresetShape12 n = new com.aspose.slides.internal.geometry2.PresetShape12();
		n.getAdjustments().set("adj", this.getAdjustments().get("adj"));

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
		double adjCos;
		double adjSin;
		double adjX;
		double adjY;

		angle = pin(0.0, this.getAdjustments().get("adj"), 21599999.0);
		diff90 = addSub(5400000.0, 0.0, angle);
		diff180 = addSub(10800000.0, 0.0, angle);
		diff270 = addSub(16200000.0, 0.0, angle);
		firstStart = ifElse(angle,
				ifElse(diff90, addSub(21600000.0, 0.0, angle), ifElse(diff180, 10800000.0, ifElse(diff270, angle, 0.0))), 0.0);
		// secondStart mirrors firstStart as 21600000 - firstStart, or is 0 when firstStart is 0.
		secondStart = ifElse(firstStart, addSub(21600000.0, 0.0, firstStart), 0.0);
		// The sweep over the same ranges is 2·diff90, 10800000, -2·diff270, then -10800000, and
		// 10800000 for angle 0; for example, angle 3000000 gives 4800000.
		sweep = ifElse(angle,
				ifElse(diff90, multiplyDivide(diff90, 2.0, 1.0),
				ifElse(diff180, 10800000.0,
				ifElse(diff270, addSub(0.0, 0.0, multiplyDivide(diff270, 2.0, 1.0)), addSub(0.0, 0.0, 10800000.0)))), 10800000.0);
		negSweep = addSub(0.0, 0.0, sweep);
		// Once diff180 is no longer positive, the two starts and the two sweeps trade places. With
		// the default 10800000, both starts are 10800000 and sweep is -10800000, so the top arc
		// sweeps +10800000 and the bottom arc -10800000 from the same point.
		topStart = ifElse(diff180, secondStart, firstStart);
		bottomStart = ifElse(diff180, firstStart, secondStart);
		topSweep = ifElse(diff180, sweep, negSweep);
		bottomSweep = ifElse(diff180, negSweep, sweep);
		topCos = scaledCos(getOutline().getSize().getWidth() / 2.0, topStart);
		topSin = scaledSin(getOutline().getSize().getHeight() / 2.0, topStart);
		topDx = ellipseX(getOutline().getSize().getWidth() / 2.0, topSin, topCos);
		topDy = ellipseY(getOutline().getSize().getHeight() / 2.0, topSin, topCos);
		// Each arc's start point lies on the ellipse of radii width/2 and height/2 at its start
		// angle, offset from the centre, so moveTo puts the pen where that arc begins.
		topX = addSub(getOutline().getSize().getWidth() / 2.0, topDx, 0.0);
		topY = addSub(getOutline().getSize().getHeight() / 2.0, topDy, 0.0);
		bottomCos = scaledCos(getOutline().getSize().getWidth() / 2.0, bottomStart);
		bottomSin = scaledSin(getOutline().getSize().getHeight() / 2.0, bottomStart);
		bottomDx = ellipseX(getOutline().getSize().getWidth() / 2.0, bottomSin, bottomCos);
		bottomDy = ellipseY(getOutline().getSize().getHeight() / 2.0, bottomSin, bottomCos);
		bottomX = addSub(getOutline().getSize().getWidth() / 2.0, bottomDx, 0.0);
		bottomY = addSub(getOutline().getSize().getHeight() / 2.0, bottomDy, 0.0);
		adjCos = scaledCos(getOutline().getSize().getWidth() / 2.0, this.getAdjustments().get("adj"));
		adjSin = scaledSin(getOutline().getSize().getHeight() / 2.0, this.getAdjustments().get("adj"));
		adjX = ellipseX(getOutline().getSize().getWidth() / 2.0, adjSin, adjCos);
		adjY = ellipseY(getOutline().getSize().getHeight() / 2.0, adjSin, adjCos);
		addSub(getOutline().getSize().getWidth() / 2.0, adjX, 0.0);
		addSub(getOutline().getSize().getHeight() / 2.0, adjY, 0.0);
		GeometryPath2 l = new GeometryPath2(getOutline().getSize().getWidth(), getOutline().getSize().getHeight(), 0, false, true);
		l.startNewPath();
		l.moveTo(topX, topY);
		l.cubicTo(getOutline().getSize().getHeight() / 2.0, getOutline().getSize().getWidth() / 2.0, topStart, topSweep);
		// The middle sub-path is a line across the full width at half height, placed between the
		// two arcs in path order.
		l.startNewPath();
		l.moveTo(0.0, getOutline().getSize().getHeight() / 2.0);
		l.lineTo(getOutline().getSize().getWidth(), getOutline().getSize().getHeight() / 2.0);
		l.startNewPath();
		l.moveTo(bottomX, bottomY);
		l.cubicTo(getOutline().getSize().getHeight() / 2.0, getOutline().getSize().getWidth() / 2.0, bottomStart, bottomSweep);

		return l;
	}

	@Override
	protected void setDefaults(AdjustmentSet defaults)
	{
		defaults.set("adj", 10800000.0);
	}

	@Override
	public Object cloneT()
	{
		return this.copy();
	}
}
