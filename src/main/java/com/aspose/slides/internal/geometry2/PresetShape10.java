/*
 * Builds a single elliptical arc inscribed in the outline box, with the adjustment "adj" setting
 * where the arc starts and how far it sweeps. MultiAdjustBase then lays text along the resulting
 * segments. copy and cloneT return a fresh instance carrying only "adj", and setDefaults starts it
 * at 0.
 */
package com.aspose.slides.internal.geometry2;

public class PresetShape10 extends com.aspose.slides.internal.geometry2.MultiAdjustBase
{
	@Override
	public int getStyleId()
	{
		return 10;
	}

	@Override
	public com.aspose.slides.internal.geometry2.TextWarp copy()
	{
		com.aspose.slides.internal.geometry2.PresetShape10 n = new com.aspose.slides.internal.geometry2.PresetShape10();
		n.getAdjustments().set("adj", this.getAdjustments().get("adj"));
		return n;
	}

	@Override
	public com.aspose.slides.internal.geometry2.GeometryPath2 newLayout()
	{
		double adj;
		double angle;
		double diff180;
		double diff540;
		double arcStart;
		double diff90;
		double diff270;
		double angleDelta;
		double wrappedDelta;
		double halfTurnBack;
		double arcSweep;
		double adjCos;
		double adjSin;
		double adjX;
		double adjY;
		double startCos;
		double startSin;
		double startDx;
		double startDy;
		double startX;
		double startY;

		adj = this.getAdjustments().get("adj");
		// The angles here use 21600000 units per full turn, and adj is pinned to 0..21599999
		// before the angle cases below.
		angle = pin(0.0, adj, 21599999.0);
		diff180 = addSub(10800000.0, 0.0, angle);
		diff540 = addSub(32400000.0, 0.0, angle);
		// arcStart is 10800000 - angle, or 32400000 - angle once angle passes 10800000, so it
		// stays within one turn; angle 0 gives 10800000.
		arcStart = ifElse(addSub(0.0, 0.0, diff180), diff540, diff180);
		diff90 = addSub(5400000.0, 0.0, angle);
		diff270 = addSub(16200000.0, 0.0, angle);
		angleDelta = addSub(angle, 0.0, arcStart);
		wrappedDelta = addSub(angleDelta, 0.0, 21600000.0);
		halfTurnBack = addSub(0.0, 0.0, 10800000.0);
		// With angle 0, arcStart is 10800000 and diff90 is positive, so the sweep is angleDelta =
		// 0 - 10800000, a half turn backwards. When arcStart is 0 the sweep is halfTurnBack.
		arcSweep = ifElse(arcStart,
				ifElse(diff90, angleDelta, ifElse(diff180, wrappedDelta, ifElse(diff270, angleDelta, wrappedDelta))), halfTurnBack);
		adjCos = scaledCos(getOutline().getSize().getWidth() / 2.0, adj);
		adjSin = scaledSin(getOutline().getSize().getHeight() / 2.0, adj);
		adjX = ellipseX(getOutline().getSize().getWidth() / 2.0, adjSin, adjCos);
		adjY = ellipseY(getOutline().getSize().getHeight() / 2.0, adjSin, adjCos);
		addSub(getOutline().getSize().getWidth() / 2.0, adjX, 0.0);
		addSub(getOutline().getSize().getHeight() / 2.0, adjY, 0.0);
		startCos = scaledCos(getOutline().getSize().getWidth() / 2.0, arcStart);
		startSin = scaledSin(getOutline().getSize().getHeight() / 2.0, arcStart);
		startDx = ellipseX(getOutline().getSize().getWidth() / 2.0, startSin, startCos);
		startDy = ellipseY(getOutline().getSize().getHeight() / 2.0, startSin, startCos);
		// The start point lies on the ellipse of radii width/2 and height/2 at arcStart, offset
		// from the box centre, so the arc begins where moveTo leaves the pen.
		startX = addSub(getOutline().getSize().getWidth() / 2.0, startDx, 0.0);
		startY = addSub(getOutline().getSize().getHeight() / 2.0, startDy, 0.0);
		
		GeometryPath2 l = new GeometryPath2(getOutline().getSize().getWidth(), getOutline().getSize().getHeight(), 0, false, true);
		
		l.startNewPath();
		l.moveTo(startX, startY);
		l.cubicTo(getOutline().getSize().getHeight() / 2.0, getOutline().getSize().getWidth() / 2.0, arcStart, arcSweep);

		return l;
	}

	@Override
	protected void setDefaults(AdjustmentSet defaults)
	{
		defaults.set("adj", 0.0);
	}
	@Override
	public Object cloneT()
	{
		return this.copy();
	}
}
