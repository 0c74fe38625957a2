/*
 * Reads and writes a data consolidation element: its function, leftLabels, topLabels and link
 * attributes, and an optional dataRefs child. The XmlReader constructor hands the reader to
 * parseFrom. parseElement calls readAttributes, which matches each attribute against the shared
 * attributeNames table, then walks the children until this element's own end tag and builds a
 * DataRefs from a dataRefs child. writeElement writes only the attributes that differ from the
 * values reset assigns, then the dataRefs child, so values equal to their defaults are left out of
 * the output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

public class DataConsolidate extends ElementBase3
{
	/**
	 * Holds a code from ConsolidateFunction.parse; writeElement writes the attribute only when it
	 * differs from defaultFunction.
	 */
	private int function;
	/**
	 * Each of the three flags is written, as "1", only when true, so a false value and a missing
	 * attribute give the same output.
	 */
	private boolean leftLabels;
	private boolean topLabels;
	private boolean link;
	/**
	 * Replaced, not merged, when another dataRefs child is read; written only when not null.
	 */
	private DataRefs dataRefs;
	private DataRefs.AddDataRefsDelegate addDataRefsDelegate;
	private DataRefs.SetDataRefsDelegate setDataRefsDelegate;

	/**
	 * The value reset assigns to function, so a parsed "sum" equals it and is not written back.
	 */
	public static final int defaultFunction = ConsolidateFunction.parse("sum");

	/**
	 * Index 0 is the dataRefs child name and indexes 1 to 4 are attribute names; the case numbers
	 * in parseElement and readAttributes depend on this order.
	 */
	private static final AttributeNameTable attributeNames;

	/**
	 * A second dataRefs child replaces the first. Any other child goes to skip, and skipped
	 * then makes the next loop test call isEof instead of read.
	 */
	@Override
	protected void parseElement(XmlReader xmlReader)
	{
		// Captured before readAttributes moves the reader onto attributes, so the loop can
		// recognise this element's own end tag by name.
		final String elementName = xmlReader.getName();
		readAttributes(xmlReader);
		// A self-closing element has no children and no end tag to wait for, so parsing stops once
		// the attributes are read.
		if (xmlReader.isEmptyElement()) return;
		boolean skipped = false;
		// node type 1 is a start element, 15 the end element of this one
		while ((skipped && !xmlReader.isEof() || xmlReader.read())
				&& (xmlReader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(xmlReader.getName(), elementName)))
		{
			skipped = false;
			// Text, whitespace and the end tags of children fall through with no action.
			if (xmlReader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (DataConsolidate.attributeNames.indexOf(xmlReader.getName()))
				{
					case 0:
						dataRefs = new DataRefs(xmlReader);
						break;
					default:
						xmlReader.skip();
						skipped = true;
						break;
				}
			}
		}
	}

	/**
	 * Example: leftLabels="1" matches index 2 on the first lookup and sets leftLabels to true
	 * through XmlConvert.toBoolean. A name found by neither lookup is ignored and leaves its field
	 * unchanged.
	 */
	private void readAttributes(XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			if (!"xmlns".equals(xmlReader.getPrefix()))
			{
				final boolean known;
				switch (DataConsolidate.attributeNames.indexOf(xmlReader.getName()))
				{
					case 1:
						function = ConsolidateFunction.parse(xmlReader.getValue());
						known = true;
						break;
					case 2:
						leftLabels = XmlConvert.toBoolean(xmlReader.getValue());
						known = true;
						break;
					case 3:
						topLabels = XmlConvert.toBoolean(xmlReader.getValue());
						known = true;
						break;
					case 4:
						link = XmlConvert.toBoolean(xmlReader.getValue());
						known = true;
						break;
					default:
						known = false;
						break;
				}
				// The continue statements below go straight on to the next attribute of the while
				// loop.
				if (!known)
				{
					// retry with the prefixed attribute name
					switch (DataConsolidate.attributeNames.indexOf(qualifiedName(xmlReader)))
					{
						case 1:
							function = ConsolidateFunction.parse(xmlReader.getValue());
							continue;
						case 2:
							leftLabels = XmlConvert.toBoolean(xmlReader.getValue());
							continue;
						case 3:
							topLabels = XmlConvert.toBoolean(xmlReader.getValue());
							continue;
						case 4:
							link = XmlConvert.toBoolean(xmlReader.getValue());
							continue;
						default:
							continue;
					}
				}
			}
		}
		// Returns the reader from the last attribute to the element node, which parseElement needs
		// before it checks isEmptyElement and reads the children.
		xmlReader.moveToElement();
	}

	public DataConsolidate(final XmlReader xmlReader)
	{
		parseFrom(xmlReader);
	}

	public DataConsolidate()
	{
		initDefaults();
	}

	/**
	 * Restores the values writeElement compares against, so a freshly reset object writes none of
	 * the four attributes.
	 */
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
		if (dataRefs != null)
		{
			// The child always gets the ssml prefix, whatever prefix this element was written
			// with.
			dataRefs.writeElement("ssml", writer, "dataRefs");
		}
		writer.writeEndElement();
	}

	static
	{
		attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("dataRefs", "function", "leftLabels", "topLabels", "link");
	}

	/**
	 * Subclasses receive a DataConsolidate through invoke.
	 */
	public abstract static class DataConsolidateHandler extends DelegateBase
	{
		public abstract void invoke(DataConsolidate p0);
	}

	public abstract static class DataConsolidateCallback extends DelegateBase
	{

	}
}
