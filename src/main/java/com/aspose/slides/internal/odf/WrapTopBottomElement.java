/*
 * Reads and writes a wrap element with distT and distB distance attributes and an optional
 * effectExtent child parsed as EffectExtentElementData. The distances are unsigned 32-bit values
 * held in long fields, with all 32 bits set standing for an absent attribute, which the writer
 * omits. The effectExtent child is written only when one was read, since createChildren creates
 * none.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class WrapTopBottomElement extends com.aspose.slides.internal.odf.ElementBase3
{
	// === Members ===
	private long topDistance;
	private long bottomDistance;
	private com.aspose.slides.internal.odf.EffectExtentElementData effectExtent;

	// === Delegates ===
	private com.aspose.slides.internal.odf.EffectExtentElementData.AddEffectExtentDelegate effectExtentFactory;
	private com.aspose.slides.internal.odf.EffectExtentElementData.SetEffectExtentDelegate effectExtentAppender;

	// === Reader ===
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		final String ELEMENT_START = reader.getLocalName();

		this.readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		boolean skip = false;
		// The skip flag stands in for read() right after reader.skip(), which has already moved
		// the reader to the following node.
		while (((skip && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), ELEMENT_START)))
		{
			skip = false;

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					case ID_EFFECTEXTENT:
						{
							// A repeated effectExtent child replaces the earlier one.
							this.effectExtent = new com.aspose.slides.internal.odf.EffectExtentElementData(reader);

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
		boolean done = false;

		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			done = true;
			// Attributes match by name as read first and by qualifiedName(reader) second; names
			// other than distT and distB are ignored.
			switch (elementNames.indexOf(reader.getName()))
			{
				case ID_DISTT:
					{
						// The mask keeps the low 32 bits, so a parsed -1 becomes 4294967295, the
						// unset marker, and is then dropped on write, while "114300" is stored
						// unchanged.
						this.topDistance = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;

						break;
					}
				case ID_DISTB:
					{
						this.bottomDistance = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;

						break;
					}
				default:
					{
						done = false;
						break;
					}
			}

			if (!done)
			{
				switch (elementNames.indexOf(qualifiedName(reader)))
				{
					case ID_DISTT:
						{
							this.topDistance = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
							break;
						}
					case ID_DISTB:
						{
							this.bottomDistance = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
							break;
						}
				}
			}
		}

		// Returns the reader to the element node for the empty-element test in parseElement.
		reader.moveToElement();
	}

	// === Constructor ===
	public WrapTopBottomElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		this.parseFrom(reader);
	}

	// === Create new element ===
	public WrapTopBottomElement()
	{
		this.initDefaults();
	}

	@Override
	protected void reset()
	{
		// 0xFFFFFFFF marks a distance that is not set
		this.topDistance = 0xFFFFFFFFL;
		this.bottomDistance = 0xFFFFFFFFL;
	}

	@Override
	protected void initDelegates()
	{
		this.effectExtentFactory = new com.aspose.slides.internal.odf.EffectExtentElementData.AddEffectExtentDelegate()
		{ public String getDelegateId(){return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_WrapTopBottomElementData.AddEffectExtentInternal()";}};
		this.effectExtentAppender = new com.aspose.slides.internal.odf.EffectExtentElementData.SetEffectExtentDelegate()
		{ public String getDelegateId(){return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_WrapTopBottomElementData.SetEffectExtentInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.wp_CT_EffectExtentElementData)";}};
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

		// Masking before the comparison treats any value whose low 32 bits are all ones as unset;
		// a parsed "4294967295" is likewise omitted.
		if ((this.topDistance & 0xFFFFFFFFL) != 0xFFFFFFFFL)
		{
			// uintToString writes the value as an unsigned decimal, for example 114300 as
			// "114300".
			writer.writeUriAttribute("distT", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(this.topDistance));
		}
		if ((this.bottomDistance & 0xFFFFFFFFL) != 0xFFFFFFFFL)
		{
			writer.writeUriAttribute("distB", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(this.bottomDistance));
		}
		if (this.effectExtent != null)
			this.effectExtent.writeElement("wp", writer, "effectExtent");

		writer.writeEndElement();
	}

	// === Constants ===
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable elementNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
	"effectExtent", "distT", "distB");
	/**
	 * Indexes into elementNames: "effectExtent" is 0, "distT" 1, "distB" 2; the same table serves
	 * the child lookup and the attribute lookup.
	 */
	private static final int ID_EFFECTEXTENT = 0;
	private static final int ID_DISTT = 1;
	private static final int ID_DISTB = 2;
}
