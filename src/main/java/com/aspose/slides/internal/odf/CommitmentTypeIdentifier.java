/*
 * Reads and writes an element holding two text children, Identifier and Description, stored as
 * strings. Parsing collects each child's text, possibly in several pieces, and skips other
 * children. Writing always emits Identifier and emits Description only when it is non-null; both
 * values can also be set directly through the setters.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class CommitmentTypeIdentifier extends com.aspose.slides.internal.odf.ElementBase3
{
	// === Members ===
	private String identifier;
	private String description;

	// === Reader ===
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		final String ELEMENT_START = reader.getLocalName();

		this.readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		boolean skip = false;
		while (((skip && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), ELEMENT_START)))
		{
			skip = false;

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					case ID_IDENTIFIER:
						{
							// readString returns text up to the first markup it meets; for
							// <Identifier>ab<!--c-->de</Identifier> it returns "ab" and stops on
							// the comment.
							this.identifier = reader.readString();

							// A self-closing child has no end tag to wait for, so accumulation
							// stops at once.
							if (reader.isEmptyElement())
								break;

							// Until the end tag is reached, each read() moves past the blocking
							// node and the next readString is appended, giving "abde" for the
							// example above; the reader is left on the child's end tag for the
							// outer loop.
							while (reader.getNodeType() != XmlReader.END_ELEMENT)
							{
								reader.read();
								this.identifier = com.aspose.slides.ms.System.StringHelper.concat6(this.identifier, reader.readString());
							}

							break;
						}
					case ID_DESCRIPTION:
						{
							this.description = reader.readString();

							if (reader.isEmptyElement())
								break;

							while (reader.getNodeType() != XmlReader.END_ELEMENT)
							{
								reader.read();
								this.description = com.aspose.slides.ms.System.StringHelper.concat6(this.description, reader.readString());
							}

							break;
						}
					default:
						{
							reader.skip();
							skip = true;
							break;
						}
				}
			}
		}
	}

	/**
	 * No attributes are defined, so the reader is left on the element node.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}

	// === Constructor ===
	public CommitmentTypeIdentifier(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		this.parseFrom(reader);
	}

	// === Create new element ===
	public CommitmentTypeIdentifier()
	{
		this.initDefaults();
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	// === Writer ===
	@Override
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String mainName)
	{
		writer.writeStartElement(prefix, mainName, null);

		writeTextElement("xd", writer, "Identifier", this.identifier, false);
		// A null description, as in a new element, omits the Description child.
		if (this.description != null)
			writeTextElement("xd", writer, "Description", this.description, false);

		writer.writeEndElement();
	}

	// === Setters ===
	public final void setIdentifier(String value)
	{
		this.identifier = value;
	}

	public final void setDescription(String value)
	{
		this.description = value;
	}

	// === Constants ===
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable elementNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
	"Identifier", "Description");
	private static final int ID_IDENTIFIER = 0;
	private static final int ID_DESCRIPTION = 1;
}
