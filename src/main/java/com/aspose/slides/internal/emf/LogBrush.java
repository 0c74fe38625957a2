/*
 * Holds a brush as three values, a style, a palette color and a hatch number, and turns it into a
 * drawable paint. Equality and hashing cover all three fields. toBrush takes the brush color from
 * colorRef and any second color from the GraphicsContext passed in, and builds either a solid
 * brush or a pattern brush.
 */
package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.EnumFormatter;

public class LogBrush extends EmfObject implements Cloneable {
	/**
	 The brush style, a value of the BrushStyle enumeration.
	*/
	private int brushStyle;
	public final int getBrushStyle()
	{
		return this.brushStyle;
	}
	/**
	 The brush style, a value of the BrushStyle enumeration.
	*/
	public final void setBrushStyle(int value)
	{
		this.brushStyle = value;
	}

	/**
	 A color reference
	*/
	private com.aspose.slides.internal.imaging.PaletteEntry colorRef;
	public final com.aspose.slides.internal.imaging.PaletteEntry getColorRef()
	{
		return this.colorRef;
	}
	/**
	 A color reference
	*/
	public final void setColorRef(com.aspose.slides.internal.imaging.PaletteEntry value)
	{
		this.colorRef = value;
	}

	/**
	 * Held as a long, but hashCode and toBrush cast it to int, so only its low 32 bits count
	 * there; equals still compares the full long.
	 */
	private long brushHatch;
	/**
	 The brush hatch style, a value of the HatchStyle enumeration.
	*/
	public final long getBrushHatch()
	{
		return this.brushHatch;
	}
	public final void setBrushHatch(long value)
	{
		this.brushHatch = value;
	}

	/**
	 Returns the String representation of this <see cref="LogBrush"/>.
	 
	 @return The String representation of this <see cref="LogBrush"/>.
	*/
	@Override
	public String toString()
	{
			return StringHelper.format("[BrushStyle: {0}, ColorRef: {1}, BrushHatch: {2}]",
				EnumFormatter.formatEnum(com.aspose.slides.internal.wmfenums.BrushStyle.class, brushStyle),
				colorRef,
				EnumFormatter.formatEnum(com.aspose.slides.internal.emfenums.HatchStyle.class, brushHatch));
	}

	protected final boolean isSameAs(LogBrush other)
	{
		return this.brushStyle == other.brushStyle
			&& ObjectUtil.areEqual(this.colorRef, other.colorRef)
			&& this.brushHatch == other.brushHatch;
	}

	/**
	 Determines whether the specified object is equal to this one.
	 
	 @return true if the objects are equal
	*/
	@Override
	public boolean equals(Object obj)
	{
				if (ObjectUtil.areSame(null, obj))
					return false;

				if (ObjectUtil.areSame(this, obj))
					return true;

				// Requires the exact same runtime type, so a subclass instance never equals a
				// plain LogBrush, even with the same three values.
				if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
					return false;

				return isSameAs((LogBrush)obj);
	}

	/**
	 Gets current hash code
	 
	 @return hash code
	*/
	@Override
	public int hashCode()
	{
		// Example: style 2, null color and hatch 3 give 2, then 2*397^0 = 794, then 794*397^3 =
		// 315218^3 = 315217. Masking the style to 16 bits keeps the hash consistent with equals,
		// because equal styles give equal masks.
		int hashCode = (this.brushStyle & 0xFFFF);
		hashCode = (hashCode * 397) ^ (colorRef != null ? colorRef.hashCode() : 0);
		hashCode = (hashCode * 397) ^ (int)brushHatch;
		return hashCode;
	}

	/**
	 * Any style other than 0 or 2 returns null, so callers must handle a null paint. colorRef is
	 * read without a null check in every case that uses it.
	 */
	public final com.aspose.slides.internal.drawing2.TransformablePaint toBrush(com.aspose.slides.internal.blending.GraphicsContext context)
	{
		if (this.getBrushStyle() == 0) //solid brush
		{
			return new com.aspose.slides.internal.drawing2.SolidBrush(this.getColorRef().toColor().toNative());
		}
		else if (this.getBrushStyle() == 2) //hatched brush
		{
			// Hatch 1 to 5 and any unmatched value make a pattern brush of colorRef over the
			// context fore color; 6 to 11 make solid brushes.
			switch ((int)this.getBrushHatch())
			{
			case 1:
				// The pattern number passed is the hatch value itself.
				return new com.aspose.slides.internal.drawing2d.DibBrush(1, this.getColorRef().toColor().toNative(), context.getForeColor().toNative());
			case 2:
				return new com.aspose.slides.internal.drawing2d.DibBrush(2, this.getColorRef().toColor().toNative(), context.getForeColor().toNative());
			case 3:
				return new com.aspose.slides.internal.drawing2d.DibBrush(3, this.getColorRef().toColor().toNative(), context.getForeColor().toNative());
			case 4:
				return new com.aspose.slides.internal.drawing2d.DibBrush(4, this.getColorRef().toColor().toNative(), context.getForeColor().toNative());
			case 5:
				return new com.aspose.slides.internal.drawing2d.DibBrush(5, this.getColorRef().toColor().toNative(), context.getForeColor().toNative());
			case 6:
				return new com.aspose.slides.internal.drawing2.SolidBrush(this.getColorRef().toColor().toNative());
			case 7:
				Debug.log("EmfHatchStyle.HS_DITHEREDCLR");
				return new com.aspose.slides.internal.drawing2.SolidBrush(this.getColorRef().toColor().toNative());
			case 8:
				// Cases 8 and 9 ignore colorRef and fill with the context back color.
				return new com.aspose.slides.internal.drawing2.SolidBrush(context.getBackColor().toNative());
			case 9:
				Debug.log("EmfHatchStyle.HS_DITHEREDTEXTCLR");
				return new com.aspose.slides.internal.drawing2.SolidBrush(context.getBackColor().toNative());
			case 10:
				// Cases 10 and 11 fill with the context fore color.
				return new com.aspose.slides.internal.drawing2.SolidBrush(context.getForeColor().toNative());
			case 11:
				Debug.log("EmfHatchStyle.HS_DITHEREDTEXTCLR");
				return new com.aspose.slides.internal.drawing2.SolidBrush(context.getForeColor().toNative());
			default:
				// Any other hatch, including 0 and values that turn negative after the int cast,
				// becomes pattern 0.
				return new com.aspose.slides.internal.drawing2d.DibBrush(0, this.getColorRef().toColor().toNative(), context.getForeColor().toNative());
			}
		}
		return null;
	}
}
