/*
 * Holds the list of custom workbook views inside one wrapper element. parseElement turns each
 * customWorkbookView child into a CustomWorkbookView, in document order, and skips every other
 * child subtree; the wrapper has no attributes. writeElement writes the wrapper and then each
 * stored view as an "ssml:customWorkbookView" child. The list is created in reset, so reset has to
 * run before parseElement adds to it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class CustomWorkbookViews extends ElementBase3
{
	/**
	 * Null until reset runs; addItem in parseElement depends on it existing.
	 */
	private List<CustomWorkbookView> customWorkbookViews;
	private CustomWorkbookView.AddExtLstDelegate addViewDelegate;
	private CustomWorkbookView.SetExtLstDelegate appendViewDelegate;

	/**
	 * The single name sits at index 0, which is case 0 in parseElement.
	 */
	private static final AttributeNameTable elementName = new AttributeNameTable(
		"customWorkbookView");

	@Override
	protected void parseElement(XmlReader xmlReader)
	{
		String thisElemName = xmlReader.getLocalName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
		{
			return;
		}

		// after a skip the reader already stands on the next node
		boolean doRead = false;
		while ((doRead && !xmlReader.isEof() || xmlReader.read())
			&& (xmlReader.getNodeType() != XmlReader.END_ELEMENT
			|| !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(xmlReader.getLocalName(), thisElemName)))
		{
			doRead = false;
			if (xmlReader.getNodeType() != XmlReader.ELEMENT) // not an element
			{
				continue;
			}

			switch (elementName.indexOf(xmlReader.getLocalName()))
			{
				case 0:
					// Each matching child is appended, so repeated views are all kept in their
					// order.
					customWorkbookViews.addItem(new CustomWorkbookView(xmlReader));
					break;
				default:
					xmlReader.skip();
					doRead = true;
					break;
			}
		}

	}

	/**
	 * The wrapper carries no attributes, so nothing is read.
	 */
	private void readAttributes(XmlReader xmlReader)
	{

	}

	public CustomWorkbookViews(XmlReader xmlReader)
	{
		parseFrom(xmlReader);
	}

	public CustomWorkbookViews()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		customWorkbookViews = new List<CustomWorkbookView>();
	}

	@Override
	protected void initDelegates()
	{
		// Typed with CustomWorkbookView's empty nested classes; these delegates carry only their
		// id strings.
		addViewDelegate = new CustomWorkbookView.AddExtLstDelegate()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomWorkbookViewsElementData.AddCustomWorkbookViewInternal()";
			}
		};
		appendViewDelegate = new CustomWorkbookView.SetExtLstDelegate()
		{
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomWorkbookViewsElementData.AppendCustomWorkbookViewInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomWorkbookViewElementData)";
			}
		};

	}

	@Override
	protected void createChildren()
	{

	}

	@Override
	public void writeElement(String prefix, UriMappingWriter xmlWriter, String localName)
	{
		xmlWriter.writeStartElement(prefix, localName, null);

		// The finally block disposes the iterator when it implements IDisposable, even if writing
		// a view throws.
		Iterator iterator = customWorkbookViews.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((CustomWorkbookView) iterator.next()).writeElement("ssml", xmlWriter, "customWorkbookView");
			}
		}
		finally
		{
			if (TypeCasts.is(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}

		xmlWriter.writeEndElement();
	}

	public static abstract class AppendViewDelegate extends com.aspose.slides.ms.System.Delegate
	{
		/**
		 * appendView is the only abstract method among these delegate classes.
		 */
		public abstract void appendView(com.aspose.slides.internal.odf.CustomWorkbookViews views);
	}


	public static abstract class AddViewDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

}
