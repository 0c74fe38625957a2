/*
 * Reads and writes a container of data validation rules with disablePrompts, xWindow, yWindow and
 * count attributes. parseElement reads the attributes, then builds a DataValidation for each
 * dataValidation child and appends it to dataValidationList in document order, skipping other
 * children. reset marks the three unsigned attributes unset with 4294967295 and clears
 * disablePrompts; writeElement writes only values that differ from those, then each rule in list
 * order with the ssml prefix, disposing the iterator in a finally block when it is disposable.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.DelegateBase;

import java.util.Iterator;

public class DataValidations extends ElementBase3
{
	private boolean disablePrompts;
	/**
	 * xWindow, yWindow and count are unsigned 32-bit values held in longs; 4294967295 means unset
	 * and is never written.
	 */
	private long xWindow;
	private long yWindow;
	private long count;
	/**
	 * Created in reset and appended to by parseElement; writeElement walks it in insertion order.
	 */
	private List<DataValidation> dataValidationList;

	private DataValidation.AddDataValidationDelegate addDataValidationDelegate;
	private DataValidation.AppendDataValidationDelegate appendDataValidationDelegate;

	private static final AttributeNameTable attributeNames;

	@Override
	protected void parseElement(XmlReader xmlReader)
	{
		final String elementName = xmlReader.getName();
		readAttributes(xmlReader);
		// A self-closing element stops here once its attributes are read, adding no rules.
		if (xmlReader.isEmptyElement()) return;
		boolean skipped = false;
		// node type 1 is a start element, 15 the end element of this one
		while ((skipped && !xmlReader.isEof() || xmlReader.read())
				&& (xmlReader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(xmlReader.getName(), elementName)))
		{
			skipped = false;
			if (xmlReader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (DataValidations.attributeNames.indexOf(xmlReader.getName()))
				{
					case 0:
					{
						// Each child is parsed by a new DataValidation and kept in order; repeated
						// children are all kept, unlike a single-valued child field.
						final DataValidation dataValidation = new DataValidation(xmlReader);
						dataValidationList.addItem(dataValidation);
						break;
					}
					default:
						xmlReader.skip();
						skipped = true;
						break;
				}
			}
		}
	}

	/**
	 * Case numbers are positions in attributeNames, with index 0 being the dataValidation child.
	 * Attributes whose getPrefix value is "xmlns" are skipped. Names that miss the first lookup are
	 * tried once more through getPrefixedName.
	 */
	private void readAttributes(XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			if (!"xmlns".equals(xmlReader.getPrefix()))
			{
				final boolean known;
				switch (DataValidations.attributeNames.indexOf(xmlReader.getName()))
				{
					case 1:
						disablePrompts = XmlConvert.toBoolean(xmlReader.getValue());
						known = true;
						break;
					case 2:
						// Example: xWindow="120" is stored as 120; the mask keeps the unsigned
						// result non-negative in the long.
						xWindow = (XmlConvert.toUInt32(xmlReader.getValue()) & 4294967295L);
						known = true;
						break;
					case 3:
						yWindow = (XmlConvert.toUInt32(xmlReader.getValue()) & 4294967295L);
						known = true;
						break;
					case 4:
						count = (XmlConvert.toUInt32(xmlReader.getValue()) & 4294967295L);
						known = true;
						break;
					default:
						known = false;
						break;
				}
				if (!known)
				{
					// retry with the prefixed attribute name
					switch (DataValidations.attributeNames.indexOf(qualifiedName(xmlReader)))
					{
						case 1:
							disablePrompts = XmlConvert.toBoolean(xmlReader.getValue());
							continue;
						case 2:
							xWindow = (XmlConvert.toUInt32(xmlReader.getValue()) & 4294967295L);
							continue;
						case 3:
							yWindow = (XmlConvert.toUInt32(xmlReader.getValue()) & 4294967295L);
							continue;
						case 4:
							count = (XmlConvert.toUInt32(xmlReader.getValue()) & 4294967295L);
							continue;
						default:
							continue;
					}
				}
			}
		}
		xmlReader.moveToElement();
	}

	public DataValidations(final XmlReader xmlReader)
	{
		parseFrom(xmlReader);
	}

	public DataValidations()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		disablePrompts = false;
		xWindow = 4294967295L;
		yWindow = 4294967295L;
		count = 4294967295L;
		dataValidationList = new List<>();
	}

	@Override
	protected void initDelegates()
	{
		addDataValidationDelegate = new DataValidation.AddDataValidationDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DataValidationsElementData.AddDataValidationInternal()";
			}
		};
		appendDataValidationDelegate = new DataValidation.AppendDataValidationDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DataValidationsElementData.AppendDataValidationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_DataValidationElementData)";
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
		if (disablePrompts)
		{
			writer.writeUriAttribute("disablePrompts", (disablePrompts ? "1" : "0"));
		}
		// Example: after reset xWindow is 4294967295 and nothing is written; a parsed 120 is
		// written as xWindow="120".
		if ((xWindow & 4294967295L) != 4294967295L)
		{
			writer.writeUriAttribute("xWindow", XmlConvert.uintToString(xWindow));
		}
		if ((yWindow & 4294967295L) != 4294967295L)
		{
			writer.writeUriAttribute("yWindow", XmlConvert.uintToString(yWindow));
		}
		// count is written as stored and is not recomputed from the list size.
		if ((count & 4294967295L) != 4294967295L)
		{
			writer.writeUriAttribute("count", XmlConvert.uintToString(count));
		}
		final Iterator iterator = dataValidationList.iterator();
		try
		{
			while (iterator.hasNext())
			{
				final DataValidation dataValidation = (DataValidation) iterator.next();
				dataValidation.writeElement("ssml", writer, "dataValidation");
			}
		}
		finally
		{
			// Inside finally, so the iterator is disposed even when writing a rule throws.
			if (TypeCasts.isDisposableIterator(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	static
	{
		// Index 0 is the dataValidation child name and indexes 1 to 4 are the attributes, matching
		// the readAttributes cases.
		attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("dataValidation", "disablePrompts", "xWindow", "yWindow", "count");
	}

	/**
	 * Subclasses receive a DataValidations through invoke.
	 */
	public abstract static class DataValidationsHandler extends DelegateBase
	{
		public abstract void invoke(DataValidations p0);
	}

	public abstract static class DataValidationsCallback extends DelegateBase
	{

	}
}
