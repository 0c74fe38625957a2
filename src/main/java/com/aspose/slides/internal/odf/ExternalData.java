/*
 * Reads and writes an element that points to an external part by relationship id, with an optional
 * tri-state autoUpdate flag. readAttributes fills both fields, then parseElement skips every child
 * node up to the matching end tag. writeElement writes both fields back and declares the r prefix
 * when the writer has no prefix for the relationships namespace.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ExternalData extends ElementBase3
{

	private String relationshipId;

	public final void setRelationshipId(String value)
	{
		this.relationshipId = value;
	}

	/**
	 * After reset, -1 means unset, so writeElement leaves autoUpdate out; 1 is written as "1" and
	 * any other value as "0".
	 */
	private byte autoUpdate;

	public final void setAutoUpdate(byte value)
	{
		this.autoUpdate = value;
	}

	public abstract static class ExternalDataHandler extends com.aspose.slides.ms.System.DelegateBase
	{
		public abstract void handle(ExternalData args);
	}

	public abstract static class ExternalDataFactory extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getName();

		readAttributes(reader);

			if (reader.isEmptyElement())
			{
				return;
			}
		boolean flag = false;

		// The do loop runs once; its break is reached only when read() finds no more nodes before
		// the end tag.
		do
		{
			// After a child has been skipped (flag true), the current node is examined without
			// another read() call unless isEof() is true.
			while ((flag && !reader.isEof()) || reader.read())
			{
				// stop at the end tag that closes this element
				if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(reader.getName(), elementName))
				{
					return;
				}
				flag = false;

				if (reader.getNodeType() != XmlReader.ELEMENT)
				{
					continue;
				}

				// No child name has a case, so every child element is skipped whole, and flag is
				// set because skip() already leaves the reader on the next node.
				switch (attributeKeys.lookup(reader.getName()))
				{
					default:
						reader.skip();
						flag = true;
						break;
				}
			}
			break;
		} while (true);
	}

	private static final AttributeNameTable attributeKeys = new AttributeNameTable("r:id", "autoUpdate");

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean attributeExists = true;
			switch (attributeKeys.lookup(reader.getName()))
			{
				case 0:
					relationshipId = reader.getValue();
					break;
				case 1:
					autoUpdate = parseTriState(reader.getValue());
					break;
				default:
					attributeExists = false;
					break;
			}

			if (attributeExists)
			{
				continue;
			}

			// If the name from getName() matches no key, the lookup is retried with
			// getCurrentName(reader), so either name form is accepted.
			switch (attributeKeys.lookup(qualifiedName(reader)))
			{
				case 0:
					relationshipId = reader.getValue();
					break;
				case 1:
					autoUpdate = parseTriState(reader.getValue());
					break;
			}
		}
		// Returns the reader from the last attribute to the element, so isEmptyElement in
		// parseElement tests the element.
		reader.moveToElement();
	}

	public ExternalData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public ExternalData()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		autoUpdate = (byte)-1;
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
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// Declares xmlns:r only when no prefix is in scope for the namespace, so an r:id inside a
		// parent that already declares it adds no second declaration.
		if (writer.lookupNamespace("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
		{
			writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}
		writer.writeUriAttribute("r:id", relationshipId);

		if (autoUpdate != -1)
		{
			writer.writeUriAttribute("autoUpdate", autoUpdate == 1 ? "1" : "0");
		}
		writer.writeEndElement();
	}
}
