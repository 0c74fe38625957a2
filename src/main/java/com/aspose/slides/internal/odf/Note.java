/*
 * Reads and writes a note element made of two attributes and two children. The attributes are a
 * class value converted both ways by NoteClassCodec and an optional id; the children are a
 * citation held as a NoteLabel and a body held as a ContentContainer. readAttributes runs first
 * and returns the reader to the element before parseElement walks the children. writeElement emits
 * the attributes, then the citation, then the body.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Note extends com.aspose.slides.internal.odf.ElementBase3
{
	/**
	 * Integer form of the note-class attribute. reset sets it to 0, and writeElement always writes
	 * it, even if the source had none.
	 */
	private int noteClass;
	private String id;
	private NoteLabel label;
	private ContentContainer body;
	/**
	 * One shared table for two purposes: indices 0 and 1 are child element names used by
	 * parseElement, and 2 and 3 are prefixed attribute names used by readAttributes.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable elementNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
		"note-citation",
		"note-body",
		"text:note-class",
		"text:id");

	@Override
	protected void parseElement(XmlReader xmlReader)
	{
		String name = xmlReader.getName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
		{
			return;
		}

		// After a skipped child the reader already stands on the next node, so no read is needed
		boolean skip = false;
		while (skip && !xmlReader.isEof() || xmlReader.read())
		{
			skip = false;
			// 15 = end element
			if (xmlReader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(xmlReader.getName(), name))
			{
				break;
			}
			// 1 = element
			if (xmlReader.getNodeType() == XmlReader.ELEMENT)
			{
				// A repeated citation or body replaces the earlier one, so only the last of each
				// kind is kept.
				switch (elementNames.indexOf(xmlReader.getName()))
				{
					case 0:
					{
						label = new NoteLabel(xmlReader);
						break;
					}
					case 1:
					{
						body = new ContentContainer(xmlReader);
						break;
					}
					default:
					{
						xmlReader.skip();
						skip = true;
						break;
					}
				}

				continue;
			}
		}
	}

	private void readAttributes(XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			// Namespace declarations are passed over so they are never taken for data attributes.
			if ("xmlns".equals(xmlReader.getPrefix()))
			{
				continue;
			}

			boolean found = true;
			switch (elementNames.indexOf(xmlReader.getLocalName()))
			{
				case 2:
				{
					noteClass = NoteClassCodec.parse(xmlReader.getValue());
					break;
				}
				case 3:
				{
					id = xmlReader.getValue();
					break;
				}
				default:
				{
					found = false;
					break;
				}

			}

			// An attribute matched by neither lookup is ignored and is not written back.
			if (found)
			{
				continue;
			}

			// Fall back to the prefixed name
			switch (elementNames.indexOf(qualifiedName(xmlReader)))
			{
				case 2:
				{
					noteClass = NoteClassCodec.parse(xmlReader.getValue());
					break;
				}
				case 3:
				{
					id = xmlReader.getValue();
					break;
				}
			}

		}

		// Moves the reader from the last attribute back to the element node, so isEmptyElement and
		// the child loop see the element itself.
		xmlReader.moveToElement();
	}

	public Note(XmlReader xmlReader)
	{
		parseFrom(xmlReader);
	}

	public Note()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		noteClass = 0;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
		// Gives a default-built note an empty citation and body, so writeElement has both children
		// to write.
		label = new NoteLabel();
		body = new ContentContainer();
	}

	@Override
	public void writeElement(String uri, UriMappingWriter xmlWriter, String localName)
	{
		xmlWriter.writeStartElement(uri, localName, null);
		xmlWriter.writeUriAttribute("text:note-class", NoteClassCodec.format(noteClass));
		if (id != null)
		{
			xmlWriter.writeUriAttribute("text:id", id);
		}

		// Children are written in a fixed order, citation before body, whatever their order in the
		// source.
		label.writeElement("text", xmlWriter, "note-citation");
		body.writeElement("text", xmlWriter, "note-body");
		xmlWriter.writeEndElement();
	}
}
