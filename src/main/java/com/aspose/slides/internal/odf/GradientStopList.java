/*
 * Holds the ordered gradient stops of a gradient fill. Parsing appends a GradientStop3 for each gs
 * child in document order, skips any other child and reads no attributes. Stops can also be
 * appended through the factory from getGsFactory. writeElement writes them in list order inside
 * the list element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/// <summary>Represents gradient stop list for gradient fill effect.</summary>
public class GradientStopList extends ElementBase3
{
	/// <summary>The list of gradient stops.</summary>
	private List<GradientStop3> stops;
	/**
	 * Exposed through getGsFactory; its create appends a stop through addGs.
	 */
	private GradientStop3.Factory gsFactory;
	private GradientStop3.Builder gsSetter;

	private static final AttributeNameTable childNames = new AttributeNameTable("gs");

	/**
	 * Implemented by GradientFillProperties, whose createGs makes that fill's single stop list.
	 */
	public static abstract class Factory extends DelegateBase
	{
		public abstract GradientStopList createGs();
	}

	public static abstract class Builder extends DelegateBase
	{
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		// True only after skip(), which already moves the reader on; the loop condition then
		// checks that node without another read.
		boolean readerAdvanced = false;
		// node type 15 is an end element, node type 1 an element start
		while ((readerAdvanced && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), elementName)))
		{
			readerAdvanced = false;
			switch (reader.getNodeType())
			{
				case XmlReader.ELEMENT:
				{
					int index = childNames.indexOf(reader.getName());
					switch (index)
					{
						case 0:
							// <gs> element.
							GradientStop3 stop = new GradientStop3(reader);
							// Stops are neither counted against a limit nor sorted, so they stay
							// in document order.
							this.stops.addItem(stop);
							break;

						default:
							// unknown element
							reader.skip();
							readerAdvanced = true;
							break;
					}
				}
			}
		}
	}

	/**
	 * The list element has no attributes to read, so nothing is consumed here.
	 */
	private void parseAttributes(XmlReader reader)
	{
	}

	public GradientStopList(XmlReader reader)
	{
		this.parseFrom(reader);
	}

	public GradientStopList()
	{
		this.initDefaults();
	}

	@Override
	protected void reset()
	{
		// stops is created only here, and both parseElement and addGs add to it, so reset must
		// have run before either one.
		this.stops = new List<GradientStop3>();
	}

	@Override
	protected void initDelegates()
	{
		this.gsFactory = new GradientStop3.Factory()
		{
			@Override
			public GradientStop3 create()
			{
				return addGs();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientStopListElementData.AddGsInternal()";
			}
		};
		this.gsSetter = new GradientStop3.Builder()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientStopListElementData.AppendGsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GradientStopElementData)";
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
		String elementPrefix = prefix;
		String elementName = localName;
		String namespaceUri = null;
		writer.writeStartElement(elementPrefix, elementName, namespaceUri);

		// The finally block disposes the iterator when it is IDisposable, even if writing a stop
		// throws.
		Iterator iterator = this.stops.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((GradientStop3)iterator.next()).writeElement("a", writer, "gs");
			}
		}
		finally
		{
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	public final GradientStop3.Factory getGsFactory()
	{
		return this.gsFactory;
	}

	/**
	 * Unlike addGsLst on the fill, any number of stops may be added; each new stop starts with a
	 * NaN position and no color.
	 */
	private GradientStop3 addGs()
	{
		GradientStop3 stop = new GradientStop3();
		this.stops.addItem(stop);
		return stop;
	}

	/**
	 * Returns the stops as an array in list order; the zero-length array sets the element type.
	 */
	public final GradientStop3[] getGsArray()
	{
		GradientStop3[] emptyArray = new GradientStop3[0];
		return this.stops.toArray(emptyArray);
	}
}
