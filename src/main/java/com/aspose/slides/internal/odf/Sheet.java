/*
 * Reads and writes a sheet entry element whose name, sheetId, state and relationship id are all
 * attributes. readAttributes fills the four fields, and parseElement then skips all child content
 * up to the matching end tag. writeElement writes the fields back: it leaves out state when it
 * equals VISIBLE, and it declares the relationships prefix before r:id when the writer has no
 * mapping for that namespace.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class Sheet extends ElementBase3
{

	private String name;

	public final String getName()
	{
		return name;
	}

	public final void setName(String value)
	{
		name = value;
	}
	/**
	 * Kept in a long so it can hold an unsigned 32-bit value.
	 */
	private long sheetId;

	public final long getSheetId()
	{
		return sheetId;
	}

	public final void setSheetId(long value)
	{
		sheetId = value;
	}

	/**
	 * Integer code from VisibilityState.fromString; no public accessor exposes it.
	 */
	private int state;

	private String relId;

	public final String getRelId()
	{
		return relId;
	}

	public final void setRelId(String value)
	{
		relId = value;
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// set once skip() has already moved the reader onto the next node
		boolean needRead = false;
		while (((needRead && !reader.isEof()) || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			needRead = false;
			if (reader.getNodeType() != XmlReader.ELEMENT)
			{
				continue;
			}
			// No child element name has a case, so every child is skipped.
			switch (attributeKeys.indexOf(reader.getLocalName()))
			{
			default:
				reader.skip();
				needRead = true;
				break;
			}
		}
	}

	private static final AttributeNameTable attributeKeys = new AttributeNameTable("name", "sheetId", "state", "r:id");
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean doSpecAttrValidation = false;
			// "r:id" matches the raw name only when the document uses the prefix r; with any other
			// prefix the attribute falls through to the qualifiedName lookup below.
			switch (attributeKeys.indexOf(reader.getName()))
			{
			case 0:
				name = reader.getValue();
				break;
			case 1:
				String temp = reader.getValue();
				// The mask keeps the low 32 bits as an unsigned value: "5" stays 5, while "-1"
				// parses to -1 and becomes 4294967295.
				sheetId = XmlValueConverter.parseLong(temp) & 0xFFFFFFFFL;
				break;
			case 2:
				state = VisibilityState.fromString(reader.getValue());
				break;
			case 3:
				relId = reader.getValue();
				break;

			default:
				doSpecAttrValidation = true;
				break;
			}
			if (doSpecAttrValidation)
			{
				switch (attributeKeys.indexOf(qualifiedName(reader)))
				{
				case 0:
					name = reader.getValue();
					break;
				case 1:
					String temp = reader.getValue();
					sheetId = XmlValueConverter.parseLong(temp) & 0xFFFFFFFFL;
					break;
				case 2:
					state = VisibilityState.fromString(reader.getValue());
					break;
				case 3:
					relId = reader.getValue();
					break;

				default:
					break;
				}
			}
		}
		reader.moveToElement();
	}

	public Sheet(XmlReader reader)
	{
		parseFrom(reader);
	}

	public Sheet()
	{
		initDefaults();
	}
	/**
	 * Code for the "visible" state; reset assigns it, and writeElement leaves it out.
	 */
	public static final int VISIBLE = VisibilityState.fromString("visible");

	@Override
	protected void reset()
	{
		// Sets the visibility that applies when no state attribute overrides it.
		state = VISIBLE;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		writer.writeUriAttribute("name", name);
		// uintToString receives the masked unsigned value, so it writes no negative number.
		writer.writeUriAttribute("sheetId", XmlValueConverter.uintToString(sheetId));
		// A visible sheet writes no state attribute, because leaving it out matches the default
		// that reset assigns.
		if (state != VISIBLE)
		{
			writer.writeUriAttribute("state", VisibilityState.toXmlString(state));
		}
		// Declares the prefix r for the relationships namespace only when the writer has no prefix
		// for it yet, so the r:id written next uses a bound prefix.
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
		{
			writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}
		writer.writeUriAttribute("r:id", relId);
		writer.writeEndElement();
	}

	public static abstract class SheetFactory extends DelegateBase
	{
		/**
		 * Delegate type whose create() returns a new Sheet.
		 */
		public abstract Sheet create();
	}

	public static abstract class SheetHandler extends DelegateBase
	{
	}
}
