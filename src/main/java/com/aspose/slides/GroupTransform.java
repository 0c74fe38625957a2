/*
 * Keeps a group's child coordinate frame (offset, extent, center) next to the group's own bounds
 * from ShapeTransform, plus a per-axis scale from child units to group units. The scale is
 * recomputed whenever either set of bounds changes, so both setters end by calling updateScale.
 */
package com.aspose.slides;

final class GroupTransform extends ShapeTransform
{
	// child coordinate space: offset and extent
	private double x3, y3, width2, height2;
	private double scaleX = 1, scaleY = 1;
	private double centerX2, centerY2;

	public final double getChildX()
	{
		return x3;
	}
	public final double getChildY()
	{
		return y3;
	}
	public final double getChildWidth()
	{
		return width2;
	}
	public final double getChildHeight()
	{
		return height2;
	}

	public final void applyFrom(com.aspose.slides.internal.drawing2.FloatRectangle rect)
	{
		setBounds2(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
	}

	public final double getScaleX()
	{
		return scaleX;
	}
	public final double getScaleY()
	{
		return scaleY;
	}
	public final double getCenterX2()
	{
		return centerX2;
	}

	public final double getCenterY2()
	{
		return centerY2;
	}

	@Override
	public void setBounds(double x, double y, double width, double height)
	{
		super.setBounds(x, y, width, height);
		updateScale();
	}

	public final void setBounds2(double x3, double y3, double width2, double height2)
	{
		this.x3 = x3;
		this.y3 = y3;
		this.width2 = width2;
		this.height2 = height2;

		centerX2 = this.x3 + this.width2 / 2;
		centerY2 = this.y3 + this.height2 / 2;

		updateScale();
	}

	public final void updateScale()
	{
		// The scale is the group width over the child width, so 200 over 100 gives 2. It falls
		// back to 1 when either width is 0 or the two differ by less than 0.001, so the division
		// never sees a zero.
		scaleX = (Math.abs(getWidth() - width2) < 0.001 || width2 == 0 || getWidth() == 0)
			? 1 : getWidth() / width2;

		scaleY = (Math.abs(getHeight() - height2) < 0.001 || height2 == 0 || getHeight() == 0)
			? 1 : getHeight() / height2;
	}

	@Override
	public void reset()
	{
		super.reset();
		setBounds2(0, 0, 0, 0);
	}
}
