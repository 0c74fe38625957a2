package com.aspose.slides.internal.emf;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.emfenums.PenStyleEnum;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging.PaletteEntry;
import com.aspose.slides.internal.imaging.Point2;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

/** 
 <summary>
 Represents an EMF logical pen.
 </summary>
*/
public class LogPen extends com.aspose.slides.internal.emf.EmfObject implements Cloneable
{
	private long style;

	/** 
	 Gets pen style.
	 This is a combination of one type, one endcap style, and one join style, possibly combined with <strong>PS_GEOMETRIC</strong>.
	*/
	public long getStyle()
	{
		return style;
	}

	/** 
	 Sets pen style.
	 This is a combination of one type, one endcap style, and one join style, possibly combined with <strong>PS_GEOMETRIC</strong>.
	*/
	public void setStyle(long value)
	{
		style = value;
	}

	private Point2 width;

	/** 
	 Gets the pen width.
	*/
	public final Point2 getWidth()
	{
		return width;
	}

	/** 
	 Sets the pen width.
	*/
	public final void setWidth(Point2 value)
	{
		width = value;
	}

	/** 
	 Gets the actual width of the pen.
	*/
	public int getActualWidth()
	{
		return width.getX();
	}

	private PaletteEntry colorRef;

	/** 
	 Gets pen color reference.
	*/
	public PaletteEntry getColorRef()
	{
		return colorRef;
	}

	/** 
	 Sets pen color reference.
	*/
	public void setColorRef(PaletteEntry value)
	{
		colorRef = value;
	}

	@Override
	public String toString()
	{
		return StringHelper.format("PenStyle: {0}, Width: {1}, ActualWidth: {2}, ColorRef: {3}",
			EnumFormatter.formatEnum(PenStyleEnum.class, getStyle()), getWidth(), getActualWidth(), getColorRef());
	}

	protected final boolean equalsFields(LogPen other)
	{
		return style == other.style
			&& ObjectUtil.areEqual(width, other.width)
			&& ObjectUtil.areEqual(colorRef, other.colorRef);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectUtil.areSame(null, obj))
			return false;
		if (ObjectUtil.areSame(this, obj))
			return true;
		if (ObjectUtil.typeOf(obj) != ObjectUtil.typeOf(this))
			return false;
		return equalsFields((LogPen)obj);
	}

	@Override
	public int hashCode()
	{
		long arg0 = style;
		// Only the low 32 bits of style feed the hash.
		int arg1 = (int)arg0 * 397 ^ (width != null ? width.hashCode() : 0);
		return arg1 * 397 ^ (colorRef != null ? colorRef.hashCode() : 0);
	}

	/** 
	 Converts the current <see cref="LogPen"/> to equivalent <see cref="Pen"/> object 
	 using the specified <see cref="GraphicsContext"/> state.
	 
	 @param contextState The <see cref="GraphicsContext"/> state.
	 @return Equivalent <see cref="Pen"/> object.
	*/
	public Pen toPen(GraphicsContext contextState)
	{
		// A style of exactly 5 yields no pen. Callers must accept null.
		if (getStyle() == 5L)
			return null;

		// The default pen from the color alone is kept when the type bits match neither case
		// below. getColorRef must not be null here.
		Pen pen = new Pen(getColorRef().toColor().copy());
		// pen type
		switch ((int)(((int)getStyle()) & 0xf0000 & 0xffffffffL))
		{
			// Bits 16-19 of style select the pen type. 0x10000 uses the stored width as is.
			case 65536:
			{
				pen = new Pen(getColorRef().toColor().copy(), getWidth().getX());
				break;
			}

			case 0:
			{
				if (getWidth().getX() == 1)
				{
					// A width of 1 is derived from the transform as 2 / (|first| + |fourth| matrix
					// element). Example: scale 4 on both axes gives 2 / 8 = 0.25.
					Matrix matrix = contextState.buildTransform();
					float penWidth = 2.0f / (SystemMath.abs(matrix.toArray()[0]) + SystemMath.abs(matrix.toArray()[3]));
					pen = new Pen(getColorRef().toColor().copy(), penWidth);
				}
				else
				{
					pen = new Pen(getColorRef().toColor().copy(), getWidth().getX());
				}
				break;
			}
		}
		// dash style
		switch ((int)(((int)getStyle()) & 0xf & 0xffffffffL))
		{
			// The low 4 bits select the dash style. 6 and 7 fall back to 0, and unlisted values
			// keep the pen's own default.
			case 0:
			{
				pen.setDashStyle(0);
				break;
			}

			case 1:
			{
				pen.setDashStyle(1);
				break;
			}

			case 2:
			{
				pen.setDashStyle(2);
				break;
			}

			case 3:
			{
				pen.setDashStyle(3);
				break;
			}

			case 4:
			{
				pen.setDashStyle(4);
				break;
			}

			case 6:
			{
				pen.setDashStyle(0);
				break;
			}

			case 7:
			{
				// LogPen carries no dash entries, so a user style draws solid and logs a warning.
				Debug.writeWarning("Warning: EmfPenStyle.PS_USERSTYLE for EmfLogPen");
				pen.setDashStyle(0);
				break;
			}

			case 8:
			{
				// Value 8 sets dash style 2 only when the type bits are 0. Otherwise the default
				// is kept.
				if (((int)getStyle() & 0xf0000 & 0xffffffffL) == 0L)
					pen.setDashStyle(2);
				break;
			}
		}
		// end cap
		switch ((int)(((int)getStyle()) & 0xf00 & 0xffffffffL))
		{
			// Bits 8-11 select the cap of both line ends.
			case 0:
			{
				pen.setEndCap(2);
				pen.setStartCap(2);
				break;
			}

			case 256:
			{
				pen.setStartCap(1);
				pen.setEndCap(1);
				break;
			}

			case 512:
			{
				pen.setStartCap(0);
				pen.setEndCap(0);
				break;
			}
		}
		// line join
		switch ((int)(((int)getStyle()) & 0xf000 & 0xffffffffL))
		{
			// Bits 12-15 select the line join. Unlisted values keep the pen's default.
			case 0:
			{
				pen.setLineJoin(2);
				break;
			}

			case 4096:
			{
				pen.setLineJoin(1);
				break;
			}

			case 8192:
			{
				pen.setLineJoin(0);
				break;
			}
		}
		// The miter limit follows the context zoom, not a fixed value.
		pen.setMiterLimit(contextState.getZoom());
		return pen;
	}
}
