/*
 * Holds cell-range, x, y and style-name attributes plus at most one paragraph child, read from an
 * XmlReader and written back. readAttributes fills the string fields from the start tag,
 * parseElement keeps a "p" child as a ParagraphElement and skips every other child subtree, and
 * writeElement emits the non-null attributes followed by the paragraph.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OdfTableCellElement extends ElementBase3
{
	private String cellRange;
	private String x;
	private String y;
	private String styleName;
	private ParagraphElement paragraph;
	private ParagraphElement.AddDelegate addParagraphDelegate;
	private ParagraphElement.SetDelegate setParagraphDelegate;
	/**
	 * Index 0 is the child name "p" and indexes 1 to 4 are attributes; an attribute named p has no
	 * case in readAttributes and is ignored.
	 */
	private static final AttributeNameTable cellAttributeKeys = new AttributeNameTable(
			new String[] { "p", "table:cell-range", "svg:x", "svg:y", "chart:style-name" });

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementLocalName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean ignoreNextRead = false;
		// after skip() the reader already stands on the next node, so no read is needed then
		while ((ignoreNextRead && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(
						reader.getLocalName(), elementLocalName)))
		{
			ignoreNextRead = false;
			if (reader.getNodeType() != XmlReader.ELEMENT)
				continue;
			switch (cellAttributeKeys.indexOf(reader.getLocalName()))
			{
			case 0:
				// A second "p" child replaces the first, so only the last paragraph is kept and
				// written.
				this.paragraph = new ParagraphElement(reader);
				break;
			default:
				reader.skip();
				ignoreNextRead = true;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean processed = true;
			// On a miss with the reported name, the second switch retries with the name from
			// qualifiedName.
			switch (cellAttributeKeys.indexOf(reader.getName()))
			{
			case 1:
				this.cellRange = reader.getValue();
				break;
			case 2:
				this.x = reader.getValue();
				break;
			case 3:
				this.y = reader.getValue();
				break;
			case 4:
				this.styleName = reader.getValue();
				break;
			default:
				processed = false;
			}
			if (processed)
				continue;
			switch (cellAttributeKeys.indexOf(qualifiedName(reader)))
			{
			case 1:
				this.cellRange = reader.getValue();
				break;
			case 2:
				this.x = reader.getValue();
				break;
			case 3:
				this.y = reader.getValue();
				break;
			case 4:
				this.styleName = reader.getValue();
			}
		}
		// Moves back to the element so parseElement's isEmptyElement test checks the start tag.
		reader.moveToElement();
	}

	public OdfTableCellElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public OdfTableCellElement()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
	}

	@Override
	protected void initDelegates()
	{
		// Both delegates only supply an identifying string through getDelegateId.
		this.addParagraphDelegate = new ParagraphElement.AddDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_TitleElementData.AddPInternal()";
			}
		};
		this.setParagraphDelegate = new ParagraphElement.SetDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfchart_CT_TitleElementData.SetPInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_PElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		if (this.cellRange != null)
			writer.writeUriAttribute("table:cell-range", this.cellRange);
		if (this.x != null)
			writer.writeUriAttribute("svg:x", this.x);
		if (this.y != null)
			writer.writeUriAttribute("svg:y", this.y);
		if (this.styleName != null)
			writer.writeUriAttribute("chart:style-name", this.styleName);
		// The paragraph is written with the text prefix and local name p, whatever prefix it was
		// read with.
		if (this.paragraph != null)
			this.paragraph.writeElement("text", writer, "p");
		writer.writeEndElement();
	}

	public static abstract class ValueDelegate extends Delegate
	{
	}

	public static abstract class ChildDelegate extends Delegate
	{
	}
}
