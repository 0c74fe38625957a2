package com.aspose.slides.internal.ole2;

import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.ms.System.Nullable;

/**
 * Optional fields are guarded by presence bits in flags. A getter returns empty while its bit is
 * clear, whatever the backing field still holds.
 */
public class TextCharFormat extends FlagPropertySet implements IGenericCloneable
{
	
	public final byte /*get*/getFlag1()
	{
		return getMaskedValue(1);
	}
	
	public final void /*set*/setFlag1(byte value)
	{
		setMaskedValue(1, value);
	}
	
	public final byte /*get*/getFlag2()
	{
		return getMaskedValue(2);
	}
	
	public final void /*set*/setFlag2(byte value)
	{
		setMaskedValue(2, value);
	}
	
	public final byte /*get*/getFlag4()
	{
		return getMaskedValue(4);
	}
	
	public final void /*set*/setFlag4(byte value)
	{
		setMaskedValue(4, value);
	}
	
	public final byte /*get*/getFlag16()
	{
		return getMaskedValue(16);
	}
	
	public final void /*set*/setFlag16(byte value)
	{
		setMaskedValue(16, value);
	}
	
	public final byte /*get*/getFlag32()
	{
		return getMaskedValue(32);
	}
	
	public final void /*set*/setFlag32(byte value)
	{
		setMaskedValue(32, value);
	}
	
	public final byte /*get*/getFlag128()
	{
		return getMaskedValue(128);
	}
	
	public final void /*set*/setFlag128(byte value)
	{
		setMaskedValue(128, value);
	}
	
	public final byte /*get*/getFlag512()
	{
		return getMaskedValue(512);
	}
	
	public final void /*set*/setFlag512(byte value)
	{
		setMaskedValue(512, value);
	}
	
	/** 
	 Level stored in bits 0x3C00 of the flags, if present.
	*/
	public final Nullable<Byte> /*get*/getOptionalLevel()
	{
		if (hasFlags(15360))
		{
			// Masks the four level bits and shifts them down. For example, flags 0x2C00 gives
			// (0x2C00 & 0x3C00) >> 10 = 11.
			return new Nullable<Byte>((byte)(int)(((long)(flags & 15360) & 0xffFFffFFL) >> 10 & 0xffFFffFFL));
		}
		return new Nullable<Byte>();
	}
	
	/** 
	 Level stored in bits 0x3C00 of the flags, if present.
	*/
	public final void /*set*/setOptionalLevel(Nullable<Byte> value)
	{
		if (value.hasValue())
		{
			// (flags | mask) ^ mask clears the four level bits before the new level is ORed in.
			// Only the low 4 bits of the value survive, e.g. 18 stores 2.
			flags = (flags | 15360) ^ 15360;
			flags |= (int)(((long)(value.getValue().byteValue() & 255) & 15 & 0xffFFffFFL) << 10);
		}
		setFlags(15360, value.hasValue());
	}
	
	/** 
	 Font size, present when bit 0x00010000 is set.
	*/
	public final Nullable<Integer> /*get*/getOptionalFontSize()
	{
		if (hasFlags(65536))
		{
			return new Nullable<Integer>(fontSize);
		}
		return new Nullable<Integer>();
	}
	
	/** 
	 Font size, present when bit 0x00010000 is set.
	*/
	public final void /*set*/setOptionalFontSize(Nullable<Integer> value)
	{
		// An empty value clears the presence bit but leaves the stored field as it was. The other
		// optional setters follow the same rule.
		if (value.hasValue())
		{
			fontSize = value.getValue();
		}
		setFlags(65536, value.hasValue());
	}
	
	/** 
	 Font color, present when bit 0x00200000 is set.
	*/
	public final Nullable<Integer> /*get*/getOptionalFontColor()
	{
		if (hasFlags(2097152))
		{
			return new Nullable<Integer>(fontColor);
		}
		return new Nullable<Integer>();
	}
	
	/** 
	 Font color, present when bit 0x00200000 is set.
	*/
	public final void /*set*/setOptionalFontColor(Nullable<Integer> value)
	{
		if (value.hasValue())
		{
			fontColor = value.getValue();
		}
		setFlags(2097152, value.hasValue());
	}
	
	/** 
	 Baseline, present when bit 0x00400000 is set.
	*/
	public final Nullable<Integer> /*get*/getOptionalBaseline()
	{
		if (hasFlags(4194304))
		{
			return new Nullable<Integer>(baseline);
		}
		return new Nullable<Integer>();
	}
	
	/** 
	 Baseline, present when bit 0x00400000 is set.
	*/
	public final void /*set*/setOptionalBaseline(Nullable<Integer> value)
	{
		if (value.hasValue())
		{
			baseline = value.getValue();
		}
		setFlags(4194304, value.hasValue());
	}
	
	/** 
	 Kerning, present when bit 0x00800000 is set.
	*/
	public final Nullable<Integer> /*get*/getOptionalKerning()
	{
		if (hasFlags(8388608))
		{
			return new Nullable<Integer>(kerning);
		}
		return new Nullable<Integer>();
	}
	
	/** 
	 Kerning, present when bit 0x00800000 is set.
	*/
	public final void /*set*/setOptionalKerning(Nullable<Integer> value)
	{
		if (value.hasValue())
		{
			kerning = value.getValue();
		}
		setFlags(8388608, value.hasValue());
	}
	
	public final Nullable<Short> /*get*/getOptionalShort()
	{
		if (hasFlags(131072))
		{
			return new Nullable<Short>(optionalShort);
		}
		return new Nullable<Short>();
	}
	
	public final void /*set*/setOptionalShort(Nullable<Short> value)
	{
		if (value.hasValue())
		{
			optionalShort = value.getValue();
		}
		setFlags(131072, value.hasValue());
	}
	
	/** 
	 Present when bit 0x00040000 is set.
	*/
	public final com.aspose.slides.internal.officeart.ColorRecord /*get*/getHyperlink()
	{
		if (hasFlags(262144))
		{
			return hyperlink;
		}
		return null;
	}
	/** 
	 Sets bit 0x00040000 when the value is not null.
	*/
	public final void /*set*/setHyperlink(com.aspose.slides.internal.officeart.ColorRecord value)
	{
		hyperlink = value;
		setFlags(262144, value != null);
	}
	
	public final Nullable<Short> /*get*/getOptionalShortExtra()
	{
		if (hasFlags(524288))
		{
			return new Nullable<Short>(optionalShortExtra);
		}
		return new Nullable<Short>();
	}
	
	public final void /*set*/setOptionalShortExtra(Nullable<Short> value)
	{
		if (value.hasValue())
		{
			optionalShortExtra = value.getValue();
		}
		setFlags(524288, value.hasValue());
	}
	
	// The names below are those of the master text style levels for the same stored values.

	public final void setBold(byte value) { setFlag1(value); }

	public final void setItalic(byte value) { setFlag2(value); }

	public final void setUnderline(byte value) { setFlag4(value); }

	public final void setShadow(byte value) { setFlag16(value); }

	public final void setFeHint(byte value) { setFlag32(value); }

	public final void setKumi(byte value) { setFlag128(value); }

	public final void setEmboss(byte value) { setFlag512(value); }

	/** The font (mask bit 0x10000), stored where getOptionalFontSize keeps it. */
	public final Nullable<Integer> getFontRef() { return getOptionalFontSize(); }

	public final void setFontRef(Nullable<Integer> value) { setOptionalFontSize(value); }

	/** The East Asian font (mask bit 0x200000). */
	public final void setEastAsianFontRef(Nullable<Integer> value) { setOptionalFontColor(value); }

	/** The ANSI font (mask bit 0x400000). */
	public final void setAnsiFontRef(Nullable<Integer> value) { setOptionalBaseline(value); }

	/** The symbol font (mask bit 0x800000). */
	public final void setSymbolFontRef(Nullable<Integer> value) { setOptionalKerning(value); }

	/** The font size in points (mask bit 0x20000). */
	public final void setFontSize(Nullable<Short> value) { setOptionalShort(value); }

	/** The color (mask bit 0x40000). */
	public final void setColor(com.aspose.slides.internal.officeart.ColorRecord value) { setHyperlink(value); }

	/** The superscript or subscript offset in percent (mask bit 0x80000). */
	public final void setPosition(Nullable<Short> value) { setOptionalShortExtra(value); }

	public final boolean /*get*/hasAnyFlag()
	{
		// 49480 is 0xC148, covering bits 0x0008, 0x0040, 0x0100, 0x4000 and 0x8000, which are
		// tested and set together.
		return hasFlags(49480);
	}
	
	public final void /*set*/setAnyFlag(boolean value)
	{
		setFlags(49480, value);
	}
	
	@Override
	public void applyFrom(FlagPropertySet propertySet)
	{
		// The base merge runs first. Then flag1 or flag2, if still 0 here, becomes -1 unless the
		// other format holds 1 for that flag.
		super.applyFrom(propertySet);
		if (TypeCasts.isInstance2(propertySet, TextCharFormat.class))
		{
			TextCharFormat other = (TextCharFormat)propertySet;
			if (getFlag1() == 0 && other.getFlag1() != 1)
			{
				setFlag1((byte)-1);
			}
			if (getFlag2() == 0 && other.getFlag2() != 1)
			{
				setFlag2((byte)-1);
			}
		}
	}
	
	@Override
	public String toString()
	{
		MutableString result = new MutableString();
		result.appendStringLine("TextCFException");
		result.appendString(super.toString());
		return result.toString();
	}
	
	public final TextCharFormat copy()
	{
		// cloneT returns this same copy, built through copyFrom.
		TextCharFormat clone = new TextCharFormat();
		clone.copyFrom(this);
		return clone;
	}
	
	/**
	 Creates a new object that is a copy of the current instance.
	 
	 @return  A new object that is a copy of this instance.
	*/
	@Override
	public /*virtual*/ Object cloneT()
	{
		return copy();
	}
}
