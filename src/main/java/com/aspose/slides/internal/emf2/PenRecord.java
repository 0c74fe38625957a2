/*
 * Holds the settings of a pen: style, caps, join, miter limit, dash count and style, color,
 * alignment, a transform and a brush. The anti-alias marker is not stored but read from the header
 * flags through isFlagSet. Values come in through setters. Equality and hashing both start from
 * the inherited header and then cover every stored field in the same order, so a new field must be
 * added to equalsFields and hashCode together.
 */
package com.aspose.slides.internal.emf2;

import com.aspose.slides.internal.emfplus.PaletteData2;
import com.aspose.slides.internal.emfplus.TransformMatrix;
import com.aspose.slides.ms.System.Int16Formatter;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.ObjectUtil;

public class PenRecord extends EmfRecord
{
	public PenRecord(EmfRecord e)
	{
		super(e);
	}

	public final boolean isAntiAliased()
	{
		return isFlagSet(0);
	}

	private byte penStyle;
	public final byte getPenStyle()
	{
		return penStyle;
	}

	public final void setPenStyle(byte value)
	{
		penStyle = value;
	}

	private byte startCap;
	public final byte getStartCap()
	{
		return startCap;
	}

	public final void setStartCap(byte value)
	{
		startCap = value;
	}

	private byte endCap;
	public final byte getEndCap()
	{
		return endCap;
	}

	public final void setEndCap(byte value)
	{
		endCap = value;
	}

	private byte lineJoin;
	public final byte getLineJoin()
	{
		return lineJoin;
	}

	public final void setLineJoin(byte value)
	{
		lineJoin = value;
	}

	private short miterLimit;
	public final short getMiterLimit()
	{
		return miterLimit;
	}

	public final void setMiterLimit(short value)
	{
		miterLimit = value;
	}

	private short dashCount;
	public final short getDashCount()
	{
		return dashCount;
	}

	public final void setDashCount(short value)
	{
		dashCount = value;
	}

	/**
	 * The color is kept as one packed int rather than as a color object.
	 */
	private int colorArgb;
	public final int getColorArgb()
	{
		return colorArgb;
	}

	public final void setColorArgb(int value)
	{
		colorArgb = value;
	}

	private byte dashStyle;
	public final byte getDashStyle()
	{
		return dashStyle;
	}

	public final void setDashStyle(byte value)
	{
		dashStyle = value;
	}

	private byte alignment;
	public final byte getAlignment()
	{
		return alignment;
	}

	public final void setAlignment(byte value)
	{
		alignment = value;
	}

	private TransformMatrix transform;
	public final TransformMatrix getTransform()
	{
		return transform;
	}

	public final void setTransform(TransformMatrix value)
	{
		transform = value;
	}

	private PaletteData2 brush;
	public final PaletteData2 getBrush()
	{
		return brush;
	}

	public final void setBrush(PaletteData2 value)
	{
		brush = value;
	}

	protected final boolean equalsFields(PenRecord obj)
	{
		// The header is checked before any field. Transform and brush are compared with
		// ObjectUtil.areEqual, and every other field is compared by value.
		return super.isHeaderEqual(obj) && getPenStyle() == obj.getPenStyle() && getStartCap() == obj.getStartCap() && getEndCap() == obj.getEndCap() && getLineJoin() == obj.getLineJoin() && getMiterLimit() == obj.getMiterLimit() && getDashCount() == obj.getDashCount() && getColorArgb() == obj.getColorArgb() && getDashStyle() == obj.getDashStyle() && getAlignment() == obj.getAlignment() && ObjectUtil.areEqual(getTransform(), obj.getTransform()) && ObjectUtil.areEqual(getBrush(), obj.getBrush());
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectUtil.areSame(null, obj))
		{
			return false;
		}
		if (ObjectUtil.areSame(this, obj))
		{
			return true;
		}
		if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
		{
			return false;
		}
		return equalsFields((PenRecord)obj);
	}

	@Override
	public int hashCode()
	{
		// Byte fields are masked with 0xff before mixing, so a negative byte counts as 0 to 255; a
		// penStyle of -1 adds 255, not -1. In Java & binds tighter than ^, so each step is (hash ×
		// 397) ^ (field & 0xff). A null transform or brush adds 0.
		return ((((((((((super.hashCode() * 397 ^ getPenStyle() & 0xff) * 397 ^ getStartCap() & 0xff) * 397 ^ getEndCap() & 0xff) * 397 ^ getLineJoin() & 0xff) * 397 ^ Int16Formatter.getHashCode(getMiterLimit())) * 397 ^ Int16Formatter.getHashCode(getDashCount())) * 397 ^ Int32Helper.getHashCode(getColorArgb())) * 397 ^ getDashStyle() & 0xff) * 397 ^ getAlignment() & 0xff) * 397 ^ (getTransform() != null ? getTransform().hashCode() : 0)) * 397 ^ (getBrush() != null ? getBrush().hashCode() : 0);
	}
}
