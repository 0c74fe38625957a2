package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.s;

/**
 * Holds the consolidation function, the leftLabels, topLabels and link flags, and XmlConvert most one
 * dataRefs child. Values XmlConvert their defaults are left out when written.
 */
public class DataConsolidate extends ElementBase3
{
	private int function;
	private boolean leftLabels;
	private boolean topLabels;
	private boolean link;
	private DataRefs dataRefs;
	private DataRefs.AddDataRefsDelegate addDataRefsDelegate;
	private DataRefs.SetDataRefsDelegate setDataRefsDelegate;

	/**
	 * Parsed once XmlConvert class load. resetDefaults assigns it and writeElement compares against it, so
	 * a function of "sum" is never written.
	 */
	public static final int defaultFunction = ConsolidateFunction.parse("sum");

	private static final AttributeNameTable attributeNames;

	/**
	 * A second dataRefs child replaces the first. Any other child goes to import__2, and skipped
	 * then makes the next loop test call while__2 instead of aI_.
	 */
	@Override
	protected void parseElement(XmlReader xmlReader)
	{
		final String elementName = xmlReader.long__2();
		readAttributes(xmlReader);
		if (xmlReader.float__2()) return;
		boolean skipped = false;
		// node type 1 is a start element, 15 the end element of this one
		while ((skipped && !xmlReader.while__2() || xmlReader.aI_())
				&& (xmlReader.else__2() != 15 || !s.new__5(xmlReader.long__2(), elementName)))
		{
			skipped = false;
			if (xmlReader.else__2() == 1)
			{
				switch (DataConsolidate.attributeNames.indexOf(xmlReader.long__2()))
				{
					case 0:
						dataRefs = new DataRefs(xmlReader);
						break;
					default:
						xmlReader.import__2();
						skipped = true;
						break;
				}
			}
		}
	}

	/**
	 * Case numbers are positions in attributeNames, so reordering that table changes which field
	 * each case sets. Index 0 is the dataRefs child, so an attribute with that name is dropped.
	 */
	private void readAttributes(XmlReader xmlReader)
	{
		while (xmlReader.aG_())
		{
			if (!"xmlns".equals(xmlReader.void__2()))
			{
				final boolean known;
				switch (DataConsolidate.attributeNames.indexOf(xmlReader.goto__2()))
				{
					case 1:
						function = ConsolidateFunction.parse(xmlReader.catch__2());
						known = true;
						break;
					case 2:
						leftLabels = XmlConvert.char__2(xmlReader.catch__2());
						known = true;
						break;
					case 3:
						topLabels = XmlConvert.char__2(xmlReader.catch__2());
						known = true;
						break;
					case 4:
						link = XmlConvert.char__2(xmlReader.catch__2());
						known = true;
						break;
					default:
						known = false;
						break;
				}
				if (!known)
				{
					// retry with the prefixed attribute name
					switch (DataConsolidate.attributeNames.indexOf(qualifiedName(xmlReader)))
					{
						case 1:
							function = ConsolidateFunction.parse(xmlReader.catch__2());
							continue;
						case 2:
							leftLabels = XmlConvert.char__2(xmlReader.catch__2());
							continue;
						case 3:
							topLabels = XmlConvert.char__2(xmlReader.catch__2());
							continue;
						case 4:
							link = XmlConvert.char__2(xmlReader.catch__2());
							continue;
						default:
							continue;
					}
				}
			}
		}
		xmlReader.aH_();
	}

	public DataConsolidate(final XmlReader xmlReader)
	{
		parseFrom(xmlReader);
	}

	public DataConsolidate()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		function = DataConsolidate.defaultFunction;
		leftLabels = false;
		topLabels = false;
		link = false;
	}

	@Override
	protected void initDelegates()
	{
		addDataRefsDelegate = new DataRefs.AddDataRefsDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DataConsolidateElementData.AddDataRefsInternal()";
			}
		};
		setDataRefsDelegate = new DataRefs.SetDataRefsDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DataConsolidateElementData.SetDataRefsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DataRefsElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(final String prefix, final UriMappingWriter writer, final String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		if (function != DataConsolidate.defaultFunction)
		{
			writer.writeUriAttribute("function", ConsolidateFunction.format(function));
		}
		// Only true flags are written, so the value is always "1", and a false flag reads back the
		// same as an absent attribute.
		if (leftLabels)
		{
			writer.writeUriAttribute("leftLabels", (leftLabels ? "1" : "0"));
		}
		if (topLabels)
		{
			writer.writeUriAttribute("topLabels", (topLabels ? "1" : "0"));
		}
		if (link)
		{
			writer.writeUriAttribute("link", (link ? "1" : "0"));
		}
		// The child always gets the fixed prefix "ssml", whatever prefix this element was given.
		if (dataRefs != null)
		{
			dataRefs.writeElement("ssml", writer, "dataRefs");
		}
		writer.writeEndElement();
	}

	static
	{
		attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("dataRefs", "function", "leftLabels", "topLabels", "link");
	}

	public abstract static class DataConsolidateHandler extends DelegateBase
	{
		public abstract void invoke(DataConsolidate p0);
	}

	public abstract static class DataConsolidateCallback extends DelegateBase
	{

	}
}
