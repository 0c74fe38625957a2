package com.aspose.slides;

/**
 * The 3-D view of a chart (the c:view3D settings). A chart without a view3D element keeps the
 * schema defaults: no rotation, depth 100 %, perspective 30 and no right-angle axes.
 */
class Rotation3D implements IRotation3D
{
	private final Chart parent;
	private int rotationX;
	private int rotationY;
	private int depthPercents = 100;
	private int perspective = 30;
	private boolean rightAngleAxes;

	Rotation3D(Chart parent)
	{
		this.parent = parent;
	}

	final Chart getParent()
	{
		return parent;
	}

	public final int getRotationX()
	{
		return rotationX;
	}

	final void setRotationX(int value)
	{
		rotationX = value;
	}

	public final int getRotationY()
	{
		return rotationY;
	}

	final void setRotationY(int value)
	{
		rotationY = value;
	}

	public final int getDepthPercents()
	{
		return depthPercents;
	}

	final void setDepthPercents(int value)
	{
		depthPercents = value;
	}

	public final int getPerspective()
	{
		return perspective;
	}

	final void setPerspective(int value)
	{
		perspective = value;
	}

	public final boolean getRightAngleAxes()
	{
		return rightAngleAxes;
	}

	final void setRightAngleAxes(boolean value)
	{
		rightAngleAxes = value;
	}
}
