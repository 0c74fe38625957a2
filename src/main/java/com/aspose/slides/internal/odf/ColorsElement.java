/*
 * Reads and writes a colors element with up to one indexedColors child and one mruColors child.
 * Parsing builds each child from the reader when its name appears and skips any other child. reset
 * sets nothing, so both child fields stay null until parsed. writeElement writes only the non-null
 * children, indexedColors before mruColors, each under the "ssml" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColorsElement extends ElementBase3
{
	public abstract static class ColorsAddDelegate extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	/**
	 * Null until an indexedColors child is parsed.
	 */
	private IndexedColorsElement indexedColors;
	private MruColorsElement mruColors;
	public abstract static class ColorsSetDelegate extends com.aspose.slides.ms.System.DelegateBase
	{
		/**
		 * Takes a ColorsElement value; each subclass supplies the action.
		 */
		public abstract void invoke(ColorsElement value);
	}

	/**
	 * initDelegates sets each of these fields to an anonymous subclass whose getDelegateId returns
	 * a fixed identifier string.
	 */
	private IndexedColorsElement.Adder indexedColorsAdder;
	private IndexedColorsElement.Appender indexedColorsSetter;
	private MruColorsElement.Adder mruColorsAdder;
	private MruColorsElement.Appender mruColorsSetter;

	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable childKeys;
	static
	{
		childKeys = new com.aspose.slides.internal.xmlnames.AttributeNameTable("indexedColors","mruColors");
	}

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getName();

		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		boolean skipRead = false;
		while ( (skipRead && !reader.isEof()) || reader.read())
		{
			skipRead = false;

			if (! (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), elementName)))
				break;

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (childKeys.indexOf(reader.getName()))
				{
					// The field is assigned, not appended to, so when the same child appears twice
					// the last one wins.
					case 0:
						this.indexedColors = new IndexedColorsElement(reader);
						break;

					case 1:
						this.mruColors = new MruColorsElement(reader);
						break;

					default:
						// Unrecognized children are skipped whole. skipRead keeps the loop from
						// reading past the node where skip() stopped.
						reader.skip();
						skipRead = true;
						break;
				}
			}
		}
	}

	// This element has no attributes.
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}

	public ColorsElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public ColorsElement()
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
		this.indexedColorsAdder = new IndexedColorsElement.Adder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorsElementData.AddIndexedColorsInternal()";
			}
		};
		this.indexedColorsSetter = new IndexedColorsElement.Appender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorsElementData.SetIndexedColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_IndexedColorsElementData)";
			}
		};
		this.mruColorsAdder = new MruColorsElement.Adder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorsElementData.AddMruColorsInternal()";
			}
		};
		this.mruColorsSetter = new MruColorsElement.Appender()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorsElementData.SetMruColorsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_MRUColorsElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		// A child that was never parsed is still null and must not be written, hence the null
		// check.
		if (this.indexedColors != null)
			this.indexedColors.writeElement("ssml", writer, "indexedColors");

		// mruColors is always written after indexedColors, whatever their order in the input.
		if (this.mruColors != null)
			this.mruColors.writeElement("ssml", writer, "mruColors");
		writer.writeEndElement();
	}
}
