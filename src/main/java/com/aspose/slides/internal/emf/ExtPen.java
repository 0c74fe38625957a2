package com.aspose.slides.internal.emf;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.collections.ArrayComparer;
import com.aspose.slides.internal.drawing2.Pen;
import com.aspose.slides.internal.drawing2.SolidBrush;
import com.aspose.slides.internal.drawing2.TransformablePaint;
import com.aspose.slides.internal.emfenums.PenStyleEnum;
import com.aspose.slides.internal.drawing2d.DibBrush;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.hatching.HatchStyle;
import com.aspose.slides.internal.imaging.DibImage;
import com.aspose.slides.internal.imaging.PaletteEntry;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

/** 
 <summary>
 Represents an EMF extended logical pen.
 </summary>
*/
public class ExtPen extends com.aspose.slides.internal.emf.EmfObject implements Cloneable
{
	private long style;

	/** 
	 Gets pen style.
	 This is a combination of one type, <strong>PS_GEOMETRIC</strong>, 
	 one endcap style, and one join style.
	*/
	public long getStyle()
	{
		return style;
	}

	/** 
	 Sets pen style.
	 This is a combination of one type, <strong>PS_GEOMETRIC</strong>, 
	 one endcap style, and one join style.
	*/
	public void setStyle(long value)
	{
		style = value;
	}

	/** 
	 The pen's width.
	*/
	private long width;

	/** 
	 Gets the pen's width.
	*/
	public final long getWidth()
	{
		return width;
	}

	/** 
	 Sets the pen's width.
	*/
	public final void setWidth(long value)
	{
		width = value;
	}

	/** 
	 Gets the actual width of the pen.
	*/
	public int getActualWidth()
	{
		// The cast keeps only the low 32 bits of the stored width.
		return (int)getWidth();
	}

	private int brushStyle;

	/** 
	 Gets the style of the pen's brush.
	*/
	public final int getBrushStyle()
	{
		return brushStyle;
	}

	/** 
	 Sets the style of the pen's brush.
	*/
	public final void setBrushStyle(int value)
	{
		brushStyle = value;
	}

	private PaletteEntry colorRef;

	/** 
	 Gets the pen's color.
	*/
	public PaletteEntry getColorRef()
	{
		return colorRef;
	}

	/** 
	 Sets the pen's color.
	*/
	public void setColorRef(PaletteEntry value)
	{
		colorRef = value;
	}

	private long brushHatch;

	/** 
	 Gets the hatch value of the pen's brush.
	*/
	public final long getBrushHatch()
	{
		return brushHatch;
	}

	/** 
	 Sets the hatch value of the pen's brush.
	*/
	public final void setBrushHatch(long value)
	{
		brushHatch = value;
	}

	private long numStyleEntities;

	/** 
	 Gets the number of elements in the<see cref="StyleEntries"/> array.
	*/
	public final long getNumStyleEntities()
	{
		return numStyleEntities;
	}

	/** 
	 Sets the number of elements in the<see cref="StyleEntries"/> array.
	*/
	public final void setNumStyleEntities(long value)
	{
		numStyleEntities = value;
	}

	private long[] styleEntries;

	/** 
	 Gets the array of lengths of dashes and spaces in a user-defined dash style.
	*/
	public final long[] getStyleEntries()
	{
		return styleEntries;
	}

	/** 
	 Sets the array of lengths of dashes and spaces in a user-defined dash style.
	*/
	public final void setStyleEntries(long[] value)
	{
		styleEntries = value;
	}

	private DibImage brushDibPattern;

	/** 
	 Gets the bitmap for the pen brush.
	*/
	public final DibImage getBrushDibPattern()
	{
		return brushDibPattern;
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append("PenStyle: {0}, ");
		builder.append("Width: {1}, ");
		builder.append("ActualWidth: {2}, ");
		builder.append("BrushStyle: {3}, ");
		builder.append("ColorRef: {4}, ");
		builder.append("BrushHatch: {5}, ");
		builder.append("NumStyleEntities: {6}, ");
		builder.append("BrushDibPattern: {7}");
		return StringHelper.format(builder.toString(), EnumFormatter.formatEnum(PenStyleEnum.class, getStyle()),
			getWidth(), getActualWidth(), EnumFormatter.formatEnum(HatchStyle.class, getBrushStyle()),
			getColorRef(), getBrushHatch(), getNumStyleEntities(), getBrushDibPattern());
	}

	protected final boolean equalsFields(ExtPen other)
	{
		// Style entries are compared element by element, not by array identity.
		return style == other.style
			&& width == other.width
			&& brushStyle == other.brushStyle
			&& ObjectUtil.areEqual(colorRef, other.colorRef)
			&& brushHatch == other.brushHatch
			&& numStyleEntities == other.numStyleEntities
			&& ArrayComparer.arrayEquals(styleEntries, other.styleEntries)
			&& ObjectUtil.areEqual(getBrushDibPattern(), other.getBrushDibPattern());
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
		return equalsFields((ExtPen)obj);
	}

	@Override
	public int hashCode()
	{
		long arg0 = style;
		int arg1 = (int)arg0 * 397 ^ (int)width;
		// & binds tighter than ^, so only the low 16 bits of brushStyle mix into the hash.
		int arg2 = arg1 * 397 ^ brushStyle & 0xffff;
		int arg3 = arg2 * 397 ^ (colorRef != null ? colorRef.hashCode() : 0);
		int arg5 = arg3 * 397 ^ (int)brushHatch;
		int arg7 = arg5 * 397 ^ (int)numStyleEntities;
		int arg11 = arg7 * 397 ^ (styleEntries != null ? SystemArray2.wrap(styleEntries).hashCode() : 0);
		return arg11 * 397 ^ (getBrushDibPattern() != null ? getBrushDibPattern().hashCode() : 0);
	}

	/** 
	 Converts the current <see cref="ExtPen"/> to equivalent <see cref="Pen"/> object 
	 using the specified <see cref="GraphicsContext"/> state.
	 
	 @param contextState The <see cref="GraphicsContext"/> state.
	 @return Equivalent <see cref="Pen"/> object.
	*/
	public Pen toPen(GraphicsContext contextState)
	{
		// A style of exactly 5 yields no pen. Callers must accept null.
		if (getStyle() == 5L)
			return null;

		// A solid brush in the pen color is the default. Brush styles not listed below keep it,
		// and getColorRef must not be null.
		TransformablePaint brush = new SolidBrush(getColorRef().toColor().copy());
		// brush style
		switch (getBrushStyle())
		{
			case 1:
			{
				// Brush style 1 returns null before any pen is built.
				return null;
			}

			case 2:
			{
				// hatch value
				switch ((int)getBrushHatch())
				{
					// Hatch values 1-5 become a DibBrush of the same type, drawn in the pen color
					// over the context fore color. Unlisted values use type 0.
					case 1:
					{
						brush = createBrush(1, contextState);
						break;
					}

					case 2:
					{
						brush = createBrush(2, contextState);
						break;
					}

					case 3:
					{
						brush = createBrush(3, contextState);
						break;
					}

					case 4:
					{
						brush = createBrush(4, contextState);
						break;
					}

					case 5:
					{
						brush = createBrush(5, contextState);
						break;
					}

					case 6:
					{
						// 6 and 7 paint solid in the pen color, 8 and 9 in the context back color,
						// and 10 and 11 in the fore color. The odd values also log a warning.
						brush = new SolidBrush(getColorRef().toColor().copy());
						break;
					}

					case 7:
					{
						Debug.writeWarning("EmfHatchStyle.HS_DITHEREDCLR");
						brush = new SolidBrush(getColorRef().toColor().copy());
						break;
					}

					case 8:
					{
						brush = new SolidBrush(contextState.getBackColor().copy());
						break;
					}

					case 9:
					{
						Debug.writeWarning("EmfHatchStyle.HS_DITHEREDTEXTCLR");
						brush = new SolidBrush(contextState.getBackColor().copy());
						break;
					}

					case 10:
					{
						brush = new SolidBrush(contextState.getForeColor().copy());
						break;
					}

					case 11:
					{
						Debug.writeWarning("EmfHatchStyle.HS_DITHEREDTEXTCLR");
						brush = new SolidBrush(contextState.getForeColor().copy());
						break;
					}

					default:
					{
						brush = createBrush(0, contextState);
						break;
					}
				}
				break;
			}

			// Brush styles 3, 5 and 6 throw rather than return null, so callers see an exception.
			case 3:
			case 5:
			{
				throw new NotImplementedException();
			}

			case 6:
			{
				throw new NotImplementedException();
			}

			default:
			{
				break;
			}
		}
		Pen pen;
		// pen type
		switch ((int)(((int)getStyle()) & 0xf0000 & 0xffffffffL))
		{
			case 0:
			{
				// Type 0 ignores the stored width and uses 2 / (|first| + |fourth| matrix
				// element). Example: scale 2 on both axes gives 2 / 4 = 0.5.
				Matrix matrix = contextState.buildTransform();
				float penWidth = 2.0f / (SystemMath.abs(matrix.toArray()[0]) + SystemMath.abs(matrix.toArray()[3]));
				pen = new Pen(brush, penWidth);
				break;
			}

			case 65536:
			{
				// The mask reads the width as unsigned 32-bit, in the range 0 to 4294967295.
				pen = new Pen(brush, getWidth() & 0xffffffffL);
				break;
			}

			default:
			{
				// Other type bits leave the width at the pen's default.
				pen = new Pen(brush);
				break;
			}
		}
		// dash style
		switch ((int)(((int)getStyle()) & 0xf & 0xffffffffL))
		{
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
				// user-defined dash pattern from the style entries
				pen.setDashStyle(5);
				long[] entries = getStyleEntries();
				// The count is the smaller of numStyleEntities and the array length, so a
				// mismatched count never indexes past the end. A null array gives an empty
				// pattern.
				int count = (int)Math.min(getNumStyleEntities() & 0xffffffffL, entries != null ? entries.length : 0);
				float[] pattern = new float[count];
				float multiplySize = 1;
				// Only type 0x10000 scales the entries, by (|first| + |fourth|) / 4. Example:
				// scale 4 on both axes gives 8 / 4 = 2, so an entry of 6 becomes 12.
				if ((((int)getStyle()) & 0xf0000 & 0xffffffffL) == 65536L)
				{
					Matrix matrix = contextState.buildTransform();
					multiplySize = (SystemMath.abs(matrix.toArray()[0]) + SystemMath.abs(matrix.toArray()[3])) / 2.0f / 2.0f;
				}
				for (int index = 0; index < count; index++)
				{
					// Each entry is read as an unsigned 32-bit value.
					pattern[index] = (entries[index] & 0xffffffffL) * multiplySize;
				}
				pen.setDashPattern(pattern);
				break;
			}

			case 8:
			{
				// Value 8 sets dash style 2 only when the type bits are 0.
				if (((int)getStyle() & 0xf0000 & 0xffffffffL) == 0L)
					pen.setDashStyle(2);
				break;
			}
		}
		// end cap
		switch ((int)(((int)getStyle()) & 0xf00 & 0xffffffffL))
		{
			// Bits 8-11 select the cap. Only value 0 sets the start, end and dash caps together.
			case 0:
			{
				pen.setStartCap(2);
				pen.setEndCap(2);
				pen.setDashCap(2);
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

	/**
	 * Builds a pattern brush of the given type, in the pen color over the context fore color.
	 */
	private DibBrush createBrush(int type, GraphicsContext contextState)
	{
		return new DibBrush(type, getColorRef().toColor().copy(), contextState.getForeColor().copy());
	}
}
