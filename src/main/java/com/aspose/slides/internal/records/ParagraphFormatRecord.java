/*
 * Keeps one paragraph's formatting as a presence mask plus one field per value. Setters store a
 * value and set or clear its mask bit. Getters return a value only while its bit is set; otherwise
 * they return an empty Nullable, null or -1. readFrom, writeTo and getSize must visit the fields
 * in the same order and under the same tests, because the stream has no per-field tags.
 * withAllValues and mergeFrom layer one record over another; a merge takes only what the other
 * record marks present and never clears a presence bit.
 */
package com.aspose.slides.internal.records;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.ms.System.Nullable;

/**
 * Paragraph formatting as stored: a 32-bit mask word tells which values follow, then each only
 * when its mask bit is set, in this order: the bullet flags (2, when any of 0x1 has bullet, 0x2
 * bullet has font, 0x4 bullet has color, 0x8 bullet has size is set), bullet char (0x80, 2), bullet
 * font (0x10, 2), bullet size (0x40, 2), bullet color (0x20, 4), alignment (0x800, 2), line spacing
 * (0x1000, 2), space before (0x2000, 2), space after (0x4000, 2), left margin (0x100, 2), indent
 * (0x400, 2), default tab size (0x8000, 2), tab stops (0x100000), font alignment (0x10000, 2), the
 * wrap flags (2, when any of 0x20000 char wrap, 0x40000 word wrap, 0x80000 overflow is set) and the
 * text direction (0x200000, 2).
 */
public class ParagraphFormatRecord
{
	/**
	 * These are the presence bits of the four bullet flags. The flags share one 16-bit word in the
	 * stream, and that word is present when any of these bits is set.
	 */
	private static final int BULLET_FLAGS = 0xF;
	/**
	 * These are the char wrap, word wrap and overflow presence bits (bits 17 to 19). Their values
	 * share one 16-bit word, which is kept here shifted to those same bit positions.
	 */
	private static final int WRAP_FLAGS = 0xE0000;

	/**
	 * This is the presence mask. A value field counts only while its bit is set here; fields whose
	 * bit is clear keep stale contents that the getters ignore.
	 */
	private int masks;
	private int bulletFlags;
	/**
	 * The wrap flag values sit at mask positions 0x20000, 0x40000 and 0x80000, not at the low bits
	 * they occupy in the stream.
	 */
	private int wrapFlags;
	private short bulletChar;
	private int bulletFontRef;
	private short bulletSize;
	private com.aspose.slides.internal.officeart.ColorRecord bulletColor;
	private int alignment;
	private short lineSpacing;
	private short spaceBefore;
	private short spaceAfter;
	private short leftMargin;
	private short indent;
	private short defaultTabSize;
	private TabStops tabStops;
	private int fontAlign;
	private int textDirection;

	private boolean has(int mask)
	{
		return (masks & mask) != 0;
	}

	private void set(int mask, boolean value)
	{
		masks = value ? masks | mask : masks & ~mask;
	}

	// -1 removes the flag; 0 or 1 sets it off or on.
	private int setFlag(int bits, int mask, byte value)
	{
		set(mask, value != -1);
		// Removing a flag also clears its value bit, so the shared word is later written with 0
		// there. Example: setHasBullet(1) on an empty record gives masks 1 and bulletFlags 1, and
		// setHasBullet(-1) then returns both to 0.
		return value > 0 ? bits | mask : bits & ~mask;
	}

	public final void setHasBullet(byte value)
	{
		bulletFlags = setFlag(bulletFlags, 1, value);
	}

	public final void setBulletHasFont(byte value)
	{
		bulletFlags = setFlag(bulletFlags, 2, value);
	}

	public final void setBulletHasColor(byte value)
	{
		bulletFlags = setFlag(bulletFlags, 4, value);
	}

	public final void setBulletHasSize(byte value)
	{
		bulletFlags = setFlag(bulletFlags, 8, value);
	}

	public final void setCharWrap(byte value)
	{
		wrapFlags = setFlag(wrapFlags, 0x20000, value);
	}

	public final void setWordWrap(byte value)
	{
		wrapFlags = setFlag(wrapFlags, 0x40000, value);
	}

	public final void setOverflow(byte value)
	{
		wrapFlags = setFlag(wrapFlags, 0x80000, value);
	}

	public final void setBulletChar(Nullable<Short> value)
	{
		// An empty Nullable leaves the old value in the field but clears the bit, so the getter
		// reports the value missing. Every Nullable setter below works the same way.
		if (value.hasValue())
		{
			bulletChar = value.getValue();
		}
		set(0x80, value.hasValue());
	}

	public final void setBulletFontRef(Nullable<Integer> value)
	{
		if (value.hasValue())
		{
			bulletFontRef = value.getValue();
		}
		set(0x10, value.hasValue());
	}

	public final void setBulletSize(Nullable<Short> value)
	{
		if (value.hasValue())
		{
			bulletSize = value.getValue();
		}
		set(0x40, value.hasValue());
	}

	public final void setBulletColor(com.aspose.slides.internal.officeart.ColorRecord value)
	{
		// Passing null clears bit 0x20, so writeTo and getSize skip the color.
		bulletColor = value;
		set(0x20, value != null);
	}

	public final void setAlignment(Nullable<Integer> value)
	{
		if (value.hasValue())
		{
			alignment = value.getValue();
		}
		set(0x800, value.hasValue());
	}

	public final void setLineSpacing(Nullable<Short> value)
	{
		if (value.hasValue())
		{
			lineSpacing = value.getValue();
		}
		set(0x1000, value.hasValue());
	}

	public final void setSpaceBefore(Nullable<Short> value)
	{
		if (value.hasValue())
		{
			spaceBefore = value.getValue();
		}
		set(0x2000, value.hasValue());
	}

	public final void setSpaceAfter(Nullable<Short> value)
	{
		if (value.hasValue())
		{
			spaceAfter = value.getValue();
		}
		set(0x4000, value.hasValue());
	}

	public final void setLeftMargin(Nullable<Short> value)
	{
		if (value.hasValue())
		{
			leftMargin = value.getValue();
		}
		set(0x100, value.hasValue());
	}

	public final void setIndent(Nullable<Short> value)
	{
		if (value.hasValue())
		{
			indent = value.getValue();
		}
		set(0x400, value.hasValue());
	}

	public final void setDefaultTabSize(Nullable<Short> value)
	{
		if (value.hasValue())
		{
			defaultTabSize = value.getValue();
		}
		set(0x8000, value.hasValue());
	}

	public final void setTabStops(TabStops value)
	{
		// Passing null clears bit 0x100000, so writeTo and getSize skip the tab stops.
		tabStops = value;
		set(0x100000, value != null);
	}

	public final void setFontAlign(Nullable<Integer> value)
	{
		if (value.hasValue())
		{
			fontAlign = value.getValue();
		}
		set(0x10000, value.hasValue());
	}

	public final void setTextDirection(Nullable<Integer> value)
	{
		if (value.hasValue())
		{
			textDirection = value.getValue();
		}
		set(0x200000, value.hasValue());
	}

	// -1 when the flag is not given, else 0 or 1.
	private byte getFlag(int bits, int mask)
	{
		// The presence bit is tested first. A flag whose bit is clear yields -1 even when its
		// value bit is set, which can happen with the raw word kept by readFrom.
		return !has(mask) ? (byte)-1 : (byte)((bits & mask) != 0 ? 1 : 0);
	}

	public final byte getHasBullet()
	{
		return getFlag(bulletFlags, 1);
	}

	public final byte getBulletHasFont()
	{
		return getFlag(bulletFlags, 2);
	}

	public final byte getBulletHasColor()
	{
		return getFlag(bulletFlags, 4);
	}

	public final byte getBulletHasSize()
	{
		return getFlag(bulletFlags, 8);
	}

	public final byte getCharWrap()
	{
		return getFlag(wrapFlags, 0x20000);
	}

	public final byte getWordWrap()
	{
		return getFlag(wrapFlags, 0x40000);
	}

	public final byte getOverflow()
	{
		return getFlag(wrapFlags, 0x80000);
	}

	public final Nullable<Short> getBulletChar()
	{
		// A new Nullable is built from the field only while bit 0x80 is set. Every Nullable getter
		// below follows this pattern with its own bit.
		return has(0x80) ? new Nullable<Short>(bulletChar) : new Nullable<Short>();
	}

	public final Nullable<Integer> getBulletFontRef()
	{
		return has(0x10) ? new Nullable<Integer>(bulletFontRef) : new Nullable<Integer>();
	}

	public final Nullable<Short> getBulletSize()
	{
		return has(0x40) ? new Nullable<Short>(bulletSize) : new Nullable<Short>();
	}

	/** The bullet color, or null when none is given. */
	public final com.aspose.slides.internal.officeart.ColorRecord getBulletColor()
	{
		return has(0x20) ? bulletColor : null;
	}

	public final Nullable<Integer> getAlignment()
	{
		return has(0x800) ? new Nullable<Integer>(alignment) : new Nullable<Integer>();
	}

	public final Nullable<Short> getLineSpacing()
	{
		return has(0x1000) ? new Nullable<Short>(lineSpacing) : new Nullable<Short>();
	}

	public final Nullable<Short> getSpaceBefore()
	{
		return has(0x2000) ? new Nullable<Short>(spaceBefore) : new Nullable<Short>();
	}

	public final Nullable<Short> getSpaceAfter()
	{
		return has(0x4000) ? new Nullable<Short>(spaceAfter) : new Nullable<Short>();
	}

	public final Nullable<Short> getLeftMargin()
	{
		return has(0x100) ? new Nullable<Short>(leftMargin) : new Nullable<Short>();
	}

	public final Nullable<Short> getIndent()
	{
		return has(0x400) ? new Nullable<Short>(indent) : new Nullable<Short>();
	}

	public final Nullable<Short> getDefaultTabSize()
	{
		return has(0x8000) ? new Nullable<Short>(defaultTabSize) : new Nullable<Short>();
	}

	/** The tab stops, or null when none are given. */
	public final TabStops getTabStops()
	{
		return has(0x100000) ? tabStops : null;
	}

	public final Nullable<Integer> getFontAlign()
	{
		return has(0x10000) ? new Nullable<Integer>(fontAlign) : new Nullable<Integer>();
	}

	public final Nullable<Integer> getTextDirection()
	{
		return has(0x200000) ? new Nullable<Integer>(textDirection) : new Nullable<Integer>();
	}

	public final void readFrom(BinaryReader reader)
	{
		// The mask is replaced, not merged, so any earlier presence is dropped. Each field is then
		// read only when its bit is set, in exactly the order writeTo uses.
		masks = reader.readInt32();
		// The whole 16-bit word is kept, including any bits beyond the four flags; writeTo masks
		// it back to 0xF.
		if (has(BULLET_FLAGS)) bulletFlags = reader.readUInt16();
		if (has(0x80)) bulletChar = reader.readShort();
		// Unsigned reads keep the font ref, alignment, font alignment and direction in 0..65535
		// inside an int. The fields read as signed shorts may be negative.
		if (has(0x10)) bulletFontRef = reader.readUInt16();
		if (has(0x40)) bulletSize = reader.readShort();
		if (has(0x20))
		{
			// A new color object is created, so a read never alters a color object that was passed
			// in earlier through setBulletColor.
			bulletColor = new com.aspose.slides.internal.officeart.ColorRecord();
			bulletColor.readFrom(reader);
		}
		if (has(0x800)) alignment = reader.readUInt16();
		if (has(0x1000)) lineSpacing = reader.readShort();
		if (has(0x2000)) spaceBefore = reader.readShort();
		if (has(0x4000)) spaceAfter = reader.readShort();
		if (has(0x100)) leftMargin = reader.readShort();
		if (has(0x400)) indent = reader.readShort();
		if (has(0x8000)) defaultTabSize = reader.readShort();
		if (has(0x100000))
		{
			tabStops = new TabStops();
			tabStops.readFrom(reader);
		}
		if (has(0x10000)) fontAlign = reader.readUInt16();
		// The stored word holds the three wrap flags in its low bits, and shifting by 17 moves
		// them to their mask positions. Example: a stored 3 becomes 0x60000, meaning char wrap and
		// word wrap are on and overflow is off.
		if (has(WRAP_FLAGS)) wrapFlags = reader.readUInt16() << 17;
		if (has(0x200000)) textDirection = reader.readUInt16();
	}

	public final void writeTo(BinaryWriter writer)
	{
		// The written mask drops the bullet color and tab stop bits when their object is null.
		// This keeps the stream from announcing data that does not follow; getSize applies the
		// same test.
		int written = masks;
		if (bulletColor == null) written &= ~0x20;
		if (tabStops == null) written &= ~0x100000;
		writer.writeInt(written);
		// Masking with 0xF writes only the four flag bits, even if the word read held more.
		if (has(BULLET_FLAGS)) writer.writeUInt16(bulletFlags & 0xF);
		if (has(0x80)) writer.writeShort(bulletChar);
		if (has(0x10)) writer.writeUInt16(bulletFontRef & 0xFFFF);
		if (has(0x40)) writer.writeShort(bulletSize);
		// This tests the written mask rather than has(), so a null color is never dereferenced;
		// the same applies to the tab stops below.
		if ((written & 0x20) != 0) bulletColor.writeTo(writer);
		if (has(0x800)) writer.writeUInt16(alignment & 0xFFFF);
		if (has(0x1000)) writer.writeShort(lineSpacing);
		if (has(0x2000)) writer.writeShort(spaceBefore);
		if (has(0x4000)) writer.writeShort(spaceAfter);
		if (has(0x100)) writer.writeShort(leftMargin);
		if (has(0x400)) writer.writeShort(indent);
		if (has(0x8000)) writer.writeShort(defaultTabSize);
		if ((written & 0x100000) != 0) tabStops.writeTo(writer);
		if (has(0x10000)) writer.writeUInt16(fontAlign & 0xFFFF);
		// This undoes readFrom's shift, so 0x60000 goes back to 3.
		if (has(WRAP_FLAGS)) writer.writeUInt16((wrapFlags >>> 17) & 0x7);
		if (has(0x200000)) writer.writeUInt16(textDirection & 0xFFFF);
	}

	/** The bytes writeTo writes. */
	public final int getSize()
	{
		// The count starts at 4 for the mask word, then adds each part under the same condition
		// writeTo uses. Example: with only alignment and line spacing given, the size is 4 + 2 + 2
		// = 8.
		int size = 4;
		if (has(BULLET_FLAGS)) size += 2;
		if (has(0x80)) size += 2;
		if (has(0x10)) size += 2;
		if (has(0x40)) size += 2;
		// The color is counted as 4 bytes, so this must agree with what the color record writes.
		if (has(0x20) && bulletColor != null) size += 4;
		if (has(0x800)) size += 2;
		if (has(0x1000)) size += 2;
		if (has(0x2000)) size += 2;
		if (has(0x4000)) size += 2;
		if (has(0x100)) size += 2;
		if (has(0x400)) size += 2;
		if (has(0x8000)) size += 2;
		// Tab stops add their own variable size.
		if (has(0x100000) && tabStops != null) size += tabStops.getSize();
		if (has(0x10000)) size += 2;
		if (has(WRAP_FLAGS)) size += 2;
		if (has(0x200000)) size += 2;
		return size;
	}

	/**
	 * A copy with every value given: this one's where it gives them, else those the reader
	 * resolves for a missing value (no bullet and no bullet char or font, size 100, left aligned,
	 * single spacing, no indents, default tab 576, no tab stops, wrap flags off), so reading it
	 * back gives the same formats.
	 */
	public final ParagraphFormatRecord withAllValues()
	{
		ParagraphFormatRecord all = new ParagraphFormatRecord();
		// This sets every presence bit the class reads or writes; 0x200 is the only bit up to
		// 0x200000 left clear. As a result, every getter of the copy returns a value.
		all.masks = 0x3FFDFF;
		all.bulletChar = -1;
		all.bulletFontRef = 0xFFFF;
		all.bulletSize = 100;
		all.bulletColor = new ColorIndex(0xFF000000L);
		all.lineSpacing = 100;
		all.defaultTabSize = 576;
		all.tabStops = new TabStops();
		// Merging this record last lets its given values override the defaults above, while the
		// defaults fill in the rest.
		all.mergeFrom(this);
		return all;
	}

	/**
	 * Takes every value that other holds in place of this one's.
	 */
	public final void mergeFrom(ParagraphFormatRecord other)
	{
		// Only the flag bits that other marks present are taken, and the rest keep this record's
		// values. Example: this record has bullet flags 3 with both given, and other gives only
		// bit 1 with value 0. Then bullets is 1 and the result is (3 & ~1) | 0 = 2.
		int bullets = other.masks & BULLET_FLAGS;
		bulletFlags = (bulletFlags & ~bullets) | (other.bulletFlags & bullets);
		int wraps = other.masks & WRAP_FLAGS;
		wrapFlags = (wrapFlags & ~wraps) | (other.wrapFlags & wraps);
		if (other.has(0x80)) bulletChar = other.bulletChar;
		if (other.has(0x10)) bulletFontRef = other.bulletFontRef;
		if (other.has(0x40)) bulletSize = other.bulletSize;
		// The color and tab stops are copied, so later changes to other's objects do not reach
		// this record.
		if (other.has(0x20) && other.bulletColor != null) bulletColor = other.bulletColor.copy();
		if (other.has(0x800)) alignment = other.alignment;
		if (other.has(0x1000)) lineSpacing = other.lineSpacing;
		if (other.has(0x2000)) spaceBefore = other.spaceBefore;
		if (other.has(0x4000)) spaceAfter = other.spaceAfter;
		if (other.has(0x100)) leftMargin = other.leftMargin;
		if (other.has(0x400)) indent = other.indent;
		if (other.has(0x8000)) defaultTabSize = other.defaultTabSize;
		if (other.has(0x100000) && other.tabStops != null) tabStops = other.tabStops.copy();
		if (other.has(0x10000)) fontAlign = other.fontAlign;
		if (other.has(0x200000)) textDirection = other.textDirection;
		// Presence becomes the union of both masks, so merging never removes a value this record
		// already had.
		masks |= other.masks;
	}

	@Override
	public String toString()
	{
		// Only the mask is shown, as eight hex digits. For example, 0x00001800 means alignment and
		// line spacing are given.
		return String.format("TextPFException: masks 0x%08X", masks);
	}
}
