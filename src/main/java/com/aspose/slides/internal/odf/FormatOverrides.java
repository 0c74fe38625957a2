/*
 * Keeps an ordered list of FormatOverride children and converts it to and from XML. parseElement
 * reads no attributes, builds a FormatOverride from each fmtOvr child in document order and skips
 * any other child. writeElement writes the list back in that order as cx:fmtOvr elements. reset
 * supplies the empty list that both methods use.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class FormatOverrides extends ElementBase3
{

	/**
	 * Order matches the fmtOvr children as read, and entries with the same idx are all kept, since
	 * nothing here checks idx.
	 */
	private List<FormatOverride> formatOverrides;
	private FormatOverride.SpPrAdderHandler addFmtOvrHandler;
	private FormatOverride.SpPrSetterHandler appendFmtOvrHandler;

	public abstract static class FormatOverrideAdderHandler extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	public abstract static class FormatOverrideHandler extends com.aspose.slides.ms.System.DelegateBase
	{
		public abstract void handle(FormatOverrides args);
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getName();

		readAttributes(reader);

			if (reader.isEmptyElement())
			{
				return;
			}
		boolean flag = false;

		do
		{
			// When flag is set, the node left by skip() is examined without another read(), so the
			// sibling right after a skipped child is not lost.
			while ((flag && !reader.isEof()) || reader.read())
			{
				// stop at the end tag that closes this element
				if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(reader.getName(), elementName))
				{
					return;
				}
				flag = false;

				if (reader.getNodeType() != XmlReader.ELEMENT)
				{
					continue;
				}

				// Only fmtOvr maps to index 0; each match becomes a new FormatOverride that is
				// handed the reader while it rests on that child's start tag.
				switch (attributeKeys.lookup(reader.getName()))
				{
					case 0:
						{
							FormatOverride item = new FormatOverride(reader);
							formatOverrides.addItem(item);
							break;
						}
					default:
						reader.skip();
						flag = true;
						break;
				}
			}
			break;
		} while (true);
	}

	private static final AttributeNameTable attributeKeys = new AttributeNameTable("fmtOvr");

	/**
	 * Reads nothing and never moves off the element node, so no moveToElement call is needed here.
	 */
	private void readAttributes(XmlReader reader)
	{
	}

	public FormatOverrides(XmlReader reader)
	{
		parseFrom(reader);
	}

	public FormatOverrides()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		formatOverrides = new List<FormatOverride>();
	}

	@Override
	protected void initDelegates()
	{
		addFmtOvrHandler = new FormatOverride.SpPrAdderHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormatOverridesElementData.AddFmtOvrInternal()";
			}
		};
		appendFmtOvrHandler = new FormatOverride.SpPrSetterHandler()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormatOverridesElementData.AppendFmtOvrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_FormatOverrideElementData)";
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

		// With no items, the element is written with no children.
		Iterator tempVar = formatOverrides.iterator();
		try
		{
			while (tempVar.hasNext())
			{
				FormatOverride item = (FormatOverride) tempVar.next();
				item.writeElement("cx", writer, "fmtOvr");
			}
		}
		finally
		{
			// The iterator is disposed only when it implements IDisposable, and the finally block
			// still does so when a child write throws.
			if (TypeCasts.isDisposableIterator(tempVar,IDisposable.class))
			{
				((IDisposable) tempVar).dispose();
			}
		}

		writer.writeEndElement();
	}

	/**
	 * Delegate type through which a parent element sets this element.
	 */
	public static abstract class Setter extends com.aspose.slides.ms.System.Delegate
	{
		public abstract void handle(FormatOverrides value);
	}

	public static abstract class Adder extends com.aspose.slides.ms.System.Delegate
	{
	}
}
