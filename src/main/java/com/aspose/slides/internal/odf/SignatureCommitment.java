/*
 * Reads and writes an element with a CommitmentTypeId child, parsed into a
 * CommitmentTypeIdentifier, and an AllSignedDataObjects child kept as text. Writing emits both
 * children in that fixed order under the xd prefix, whatever order they were read in.
 * createChildren supplies an empty CommitmentTypeIdentifier because writeElement calls it without
 * a null check; the text can be set through setAllSignedDataObjects.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class SignatureCommitment extends com.aspose.slides.internal.odf.ElementBase3
{
	/**
	 * addNew forwards to create, which a subclass supplies.
	 */
	public abstract static class Factory extends com.aspose.slides.ms.System.DelegateBase
	{
		public abstract SignatureCommitment create();

		public final SignatureCommitment addNew()
		{
			return create();
		}
	}

	public abstract static class Appender extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	// === Members ===
	private com.aspose.slides.internal.odf.CommitmentTypeIdentifier commitmentType;
	private String allSignedDataObjects;

	// === Reader ===
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		final String ELEMENT_START = reader.getLocalName();

		this.readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		boolean skip = false;
		// The skip flag replaces read() after reader.skip() so the node the skip left the reader
		// on is still examined.
		while (((skip && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), ELEMENT_START)))
		{
			skip = false;

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					case ID_COMMITMENTTYPEID:
						{
							// A repeated CommitmentTypeId replaces the earlier one, since only one
							// instance is kept.
							this.commitmentType = new CommitmentTypeIdentifier(reader);

							break;
						}
					case ID_ALLSIGNEDDATAOBJECTS:
						{
							// readString stops at the first markup, so the loop below reads past
							// each interruption and appends the next text run until the child's
							// end tag; a self-closing child stops at once with an empty string.
							this.allSignedDataObjects = reader.readString();

							if (reader.isEmptyElement())
								break;

							while (reader.getNodeType() != XmlReader.END_ELEMENT)
							{
								reader.read();
								this.allSignedDataObjects = com.aspose.slides.ms.System.StringHelper.concat6(this.allSignedDataObjects, reader.readString());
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

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}

	// === Constructor ===
	public SignatureCommitment(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		this.parseFrom(reader);
	}

	// === Create new element ===
	public SignatureCommitment()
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
		this.commitmentType = new CommitmentTypeIdentifier();
	}

	// === Writer ===
	@Override
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String mainName)
	{
		writer.writeStartElement(prefix, mainName, null);

		this.commitmentType.writeElement("xd", writer, "CommitmentTypeId");
		// Written even when allSignedDataObjects is null, unlike Description in
		// CommitmentTypeIdentifier.
		writeTextElement("xd", writer, "AllSignedDataObjects", this.allSignedDataObjects, false);

		writer.writeEndElement();
	}

	// === Getters ===
	public final CommitmentTypeIdentifier getCommitmentType()
	{
		return this.commitmentType;
	}

	// === Setters ===
	public final void setAllSignedDataObjects(String value)
	{
		this.allSignedDataObjects = value;
	}

	// === Constants ===
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable elementNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
	"CommitmentTypeId", "AllSignedDataObjects");
	private static final int ID_COMMITMENTTYPEID = 0;
	private static final int ID_ALLSIGNEDDATAOBJECTS = 1;
}
