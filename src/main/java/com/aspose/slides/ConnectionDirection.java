package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.ValueBase;

/**
 * The outward direction of a rectangle edge that a connection point touches: dx is -1 (left),
 * 1 (right) or 0, dy is -1 (top), 1 (bottom) or 0. A value: copy() and copyTo() copy it.
 */
final class ConnectionDirection extends ValueBase<ConnectionDirection>
{
	private byte dx;
	private byte dy;

	ConnectionDirection()
	{
	}

	ConnectionDirection(byte dx, byte dy)
	{
		this.dx = dx;
		this.dy = dy;
	}

	final byte getDx()
	{
		return dx;
	}

	final byte getDy()
	{
		return dy;
	}

	final ConnectionDirection copy()
	{
		return new ConnectionDirection(dx, dy);
	}

	final void copyTo(ConnectionDirection that)
	{
		that.dx = dx;
		that.dy = dy;
	}

	@Override
	public void CloneTo(ConnectionDirection that)
	{
		copyTo(that);
	}

	@Override
	public ConnectionDirection Clone()
	{
		return copy();
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof ConnectionDirection && ((ConnectionDirection) obj).dx == dx && ((ConnectionDirection) obj).dy == dy;
	}

	@Override
	public int hashCode()
	{
		return dx * 3 + dy;
	}
}
