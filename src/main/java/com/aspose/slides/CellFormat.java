/*
 * Gives typed access to the attributes of a cell format XML element. The six apply flags are
 * tristate bytes, the five ids are unsigned 32-bit values, and pivotButton and quotePrefix are
 * booleans. All attributes are read and written with an empty namespace. getFactory supplies a
 * factory whose create builds a CellFormat for the given prefix, name, namespace and document.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlDocument;

class CellFormat extends PresetPositionElement
{
	public CellFormat(String prefix, String localName, String ns, XmlDocument doc)
	{
		super(prefix, localName, ns, doc);
	}

	/**
	 * Each call returns a new factory instance.
	 */
	static ElementFactory getFactory()
	{
		return new CellFormatFactory();
	}

	/**
	 * The byte is passed through from getTristateAttribute unchanged.
	 */
	final byte getApplyAlignment()
	{
		return getTristateAttribute("applyAlignment", "");
	}

	final void setApplyAlignment(byte value)
	{
		setTristateAttribute("applyAlignment", "", value);
	}

	final byte getApplyBorder()
	{
		return getTristateAttribute("applyBorder", "");
	}

	final void setApplyBorder(byte value)
	{
		setTristateAttribute("applyBorder", "", value);
	}

	final byte getApplyFill()
	{
		return getTristateAttribute("applyFill", "");
	}

	final void setApplyFill(byte value)
	{
		setTristateAttribute("applyFill", "", value);
	}

	final byte getApplyFont()
	{
		return getTristateAttribute("applyFont", "");
	}

	final void setApplyFont(byte value)
	{
		setTristateAttribute("applyFont", "", value);
	}

	final byte getApplyNumberFormat()
	{
		return getTristateAttribute("applyNumberFormat", "");
	}

	final void setApplyNumberFormat(byte value)
	{
		setTristateAttribute("applyNumberFormat", "", value);
	}

	final byte getApplyProtection()
	{
		return getTristateAttribute("applyProtection", "");
	}

	final void setApplyProtection(byte value)
	{
		setTristateAttribute("applyProtection", "", value);
	}

	final long getBorderId()
	{
		// The attribute is stored as a signed int, and masking with 0xffff_ffffL reads it back
		// unsigned. A stored -1 comes back as 4294967295, and an absent attribute comes back as 0.
		return getIntAttribute("borderId", "", 0) & 0xffff_ffffL;
	}

	final void setBorderId(long value)
	{
		// The cast keeps only the low 32 bits. 4294967295 is written as -1 and reads back as
		// 4294967295, while 4294967296 is written as 0.
		setIntAttribute("borderId", "", (int)value);
	}

	final long getFillId()
	{
		return getIntAttribute("fillId", "", 0) & 0xffff_ffffL;
	}

	final void setFillId(long value)
	{
		setIntAttribute("fillId", "", (int)value);
	}

	final long getFontId()
	{
		return getIntAttribute("fontId", "", 0) & 0xffff_ffffL;
	}

	final void setFontId(long value)
	{
		setIntAttribute("fontId", "", (int)value);
	}

	final long getNumFmtId()
	{
		return getIntAttribute("numFmtId", "", 0) & 0xffff_ffffL;
	}

	final void setNumFmtId(long value)
	{
		setIntAttribute("numFmtId", "", (int)value);
	}

	final boolean isPivotButton()
	{
		// An absent attribute reads as false.
		return getBooleanAttribute("pivotButton", "", false);
	}

	final void setPivotButton(boolean value)
	{
		setBooleanAttribute("pivotButton", "", value);
	}

	final boolean isQuotePrefix()
	{
		return getBooleanAttribute("quotePrefix", "", false);
	}

	final void setQuotePrefix(boolean value)
	{
		setBooleanAttribute("quotePrefix", "", value);
	}

	final long getXfId()
	{
		return getIntAttribute("xfId", "", 0) & 0xffff_ffffL;
	}

	final void setXfId(long value)
	{
		setIntAttribute("xfId", "", (int)value);
	}

	static class CellFormatFactory implements ElementFactory
	{
		@Override
		public final com.aspose.slides.ms.System.Xml.XmlElement create(String prefix, String localName, String ns, XmlDocument doc)
		{
			// The new element is built with the same four arguments the factory received.
			return new CellFormat(prefix, localName, ns, doc);
		}
	}
}
