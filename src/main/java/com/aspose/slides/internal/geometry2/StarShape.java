/*
 * Draws a ten-pointed star as one closed path of twenty vertices that alternate between an outer
 * ring and an inner ring, both centred on the shape, with the text rectangle spanning two opposite
 * inner vertices.
 */
package com.aspose.slides.internal.geometry2;

public class StarShape extends ShapeBase
{
	public StarShape(ShapeContext context)
	{
		super(context);
	}

	@Override
	protected void setDefaults(AdjustmentSet adjustments) 
	{
		// adj feeds only the inner ring's points, while hf feeds the horizontal coordinates of
		// both rings.
		adjustments.set("adj", 42533d);
		adjustments.set("hf", 105146d);
	}

	@Override
	public GeometryPath createPath()
	{
		double adj = pin(0d, getAdjustments().get("adj"), 50000d);
		double hf = multiplyDivide(getContext().getSize().getWidth() / 2d, getAdjustments().get("hf"), 100000d);
		// Outer x offsets pair hf with 95106 and 58779, and outer y offsets pair the half height
		// with 80902 and 30902; the inner ring swaps these pairs between axes.
		double shw5 = multiplyDivide(hf, 95106d, 100000d);
		double shw6 = multiplyDivide(hf, 58779d, 100000d);
		double adj3 = addSub(getContext().getSize().getWidth() / 2d, 0d, shw5);
		double adj4 = addSub(getContext().getSize().getWidth() / 2d, 0d, shw6);
		double adj5 = addSub(getContext().getSize().getWidth() / 2d, shw6, 0d);
		double adj6 = addSub(getContext().getSize().getWidth() / 2d, shw5, 0d);
		double shh9 = multiplyDivide(getContext().getSize().getHeight() / 2d, 80902d, 100000d);
		double shhA = multiplyDivide(getContext().getSize().getHeight() / 2d, 30902d, 100000d);
		double adj7 = addSub(getContext().getSize().getHeight() / 2d, 0d, shh9);
		double adj8 = addSub(getContext().getSize().getHeight() / 2d, 0d, shhA);
		double adj9 = addSub(getContext().getSize().getHeight() / 2d, shhA, 0d);
		double adjA = addSub(getContext().getSize().getHeight() / 2d, shh9, 0d);
		// adjB and adjC are the inner ring's horizontal and vertical reach; the offsets below
		// place its points around the centre.
		double adjB = multiplyDivide(hf, adj, 50000d);
		double adjC = multiplyDivide(getContext().getSize().getHeight() / 2d, adj, 50000d);
		double adjD = multiplyDivide(adjB, 80902d, 100000d);
		double adjE = multiplyDivide(adjB, 30902d, 100000d);
		double adjF = multiplyDivide(adjC, 95106d, 100000d);
		double adjG = multiplyDivide(adjC, 58779d, 100000d);
		double adjH = addSub(getContext().getSize().getWidth() / 2d, 0d, adjB);
		double adjI = addSub(getContext().getSize().getWidth() / 2d, 0d, adjD);
		double adjJ = addSub(getContext().getSize().getWidth() / 2d, 0d, adjE);
		double adjK = addSub(getContext().getSize().getWidth() / 2d, adjE, 0d);
		double adjL = addSub(getContext().getSize().getWidth() / 2d, adjD, 0d);
		double adjM = addSub(getContext().getSize().getWidth() / 2d, adjB, 0d);
		double adjN = addSub(getContext().getSize().getHeight() / 2d, 0d, adjF);
		double adjO = addSub(getContext().getSize().getHeight() / 2d, 0d, adjG);
		double adjP = addSub(getContext().getSize().getHeight() / 2d, adjG, 0d);
		double adjQ = addSub(getContext().getSize().getHeight() / 2d, adjF, 0d);
		addSub(getContext().getSize().getHeight() / 2d, 0d, adjC);
		double hc = getContext().getSize().getWidth() / 2d;
		double vc = getContext().getSize().getHeight() / 2d;

		GeometryPath path = new GeometryPath(getContext());
		path.addSegment(getContext().getSize().getWidth(), getContext().getSize().getHeight(), 0, false, true);
		// The path starts at an outer point on the left; outer tips fall at the top and bottom
		// centre, while inner points adjM and adjH sit on the horizontal centre line.
		path.moveTo(adj3, adj8);
		path.lineTo(adjI, adjO);
		path.lineTo(adj4, adj7);
		path.lineTo(adjJ, adjN);
		path.lineTo(hc, 0d);
		path.lineTo(adjK, adjN);
		path.lineTo(adj5, adj7);
		path.lineTo(adjL, adjO);
		path.lineTo(adj6, adj8);
		path.lineTo(adjM, vc);
		path.lineTo(adj6, adj9);
		path.lineTo(adjL, adjP);
		path.lineTo(adj5, adjA);
		path.lineTo(adjK, adjQ);
		path.lineTo(hc, getContext().getSize().getHeight());
		path.lineTo(adjJ, adjQ);
		path.lineTo(adj4, adjA);
		path.lineTo(adjI, adjP);
		path.lineTo(adj3, adj9);
		path.lineTo(adjH, vc);
		path.close();
		// The text rectangle's corners are the inner vertices (adjI, adjO) and (adjL, adjP).
		path.setRect(new BoundsRect(adjI, adjO, adjL, adjP));
		return path;
	}
}
