package com.aspose.slides;

import com.aspose.slides.internal.drawing2.FloatRectangle;

/**
 * An immutable shape frame: position, size, flips and rotation. A flip is a three-state byte
 * (-1 unset, 0 off, 1 on); the rotation is in degrees and may be NaN when unset.
 */
public class ShapeFrame implements IShapeFrame
{
	private final float x;
	private final float y;
	private final float width;
	private final float height;
	private final byte flipH;
	private final byte flipV;
	private final float rotation;

	public ShapeFrame(float x, float y, float width, float height, byte flipH, byte flipV, float rotation)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.flipH = flipH;
		this.flipV = flipV;
		this.rotation = rotation;
	}

	public ShapeFrame(double x, double y, double width, double height, byte flipH, byte flipV, double rotation)
	{
		this((float)x, (float)y, (float)width, (float)height, flipH, flipV, (float)rotation);
	}

	public float getX()
	{
		return x;
	}

	public float getY()
	{
		return y;
	}

	public float getWidth()
	{
		return width;
	}

	public float getHeight()
	{
		return height;
	}

	public byte getFlipH()
	{
		return flipH;
	}

	public byte getFlipV()
	{
		return flipV;
	}

	public float getRotation()
	{
		return rotation;
	}

	public float getCenterX()
	{
		return x + width / 2.0F;
	}

	public float getCenterY()
	{
		return y + height / 2.0F;
	}

	/** The unrotated frame rectangle (x, y, width, height); a new instance on each call. */
	public final FloatRectangle getRectangle()
	{
		return new FloatRectangle(x, y, width, height);
	}

	final FloatRectangle getRect()
	{
		return getRectangle();
	}

	final FloatRectangle getBounds()
	{
		return getRectangle();
	}

	final FloatRectangle getFrameRect()
	{
		return getRectangle();
	}

	final FloatRectangle toRectangle()
	{
		return getRectangle();
	}

	/** True when the frame has a rotation other than 0 (an unset NaN rotation counts as none). */
	final boolean isRotated()
	{
		return rotation != 0 && !Float.isNaN(rotation);
	}

	/** A copy holding the same values. */
	final ShapeFrame cloneT()
	{
		return new ShapeFrame(x, y, width, height, flipH, flipV, rotation);
	}
}
