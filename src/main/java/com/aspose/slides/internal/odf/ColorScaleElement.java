/*
 * Reads and writes a color-scale element made of cfvo and color children. Each child is dispatched
 * by name: cfvo children become Cfvo objects and color children become ColorElement2 objects, each
 * built from the same reader and appended to its own list. Any other child is skipped. reset
 * creates the two empty lists that parsing appends to. writeElement emits every cfvo entry first
 * and then every color entry, each under the "ssml" prefix, so interleaved input children come out
 * grouped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ColorScaleElement extends ElementBase3
{
	/**
	 * Filled in document order by parseElement. The list comes from reset, so if it were never
	 * created, addItem would fail with a NullPointerException.
	 */
	private List<Cfvo> cfvos;
	private List<ColorElement2> colors;
	public abstract static class ColorScaleAppendDelegate extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	public abstract static class ColorScaleAddDelegate extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	/**
	 * initDelegates sets each of these four fields to an anonymous subclass whose getDelegateId
	 * returns a fixed identifier string.
	 */
	private Cfvo.CfvoFactory cfvoAdder;
	private Cfvo.CfvoSetter cfvoAppender;
	private ColorElement2.AddColorDelegate colorAdder;
	private ColorElement2.AppendColorDelegate colorAppender;

	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable childKeys;
	static
	{
		childKeys = new com.aspose.slides.internal.xmlnames.AttributeNameTable("cfvo","color");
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
					case 0:
					{
						// skipRead stays false here, so the next pass calls read() from wherever
						// the child's parsing left the reader.
						Cfvo element = new Cfvo(reader);
						this.cfvos.addItem(element);
						break;
					}

					case 1:
					{
						ColorElement2 element = new ColorElement2(reader);
						this.colors.addItem(element);
						break;
					}

					default:
						// Unknown children are skipped with their content. skipRead stops the next
						// pass from reading past the node that skip() landed on.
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

	public ColorScaleElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public ColorScaleElement()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Each reset builds fresh lists, which drops any children parsed earlier.
		this.cfvos = new List<Cfvo>();
		this.colors = new List<ColorElement2>();
	}

	@Override
	protected void initDelegates()
	{
		this.cfvoAdder = new Cfvo.CfvoFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorScaleElementData.AddCfvoInternal()";
			}
		};
		this.cfvoAppender = new Cfvo.CfvoSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorScaleElementData.AppendCfvoInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CfvoElementData)";
			}
		};
		this.colorAdder = new ColorElement2.AddColorDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorScaleElementData.AddColorInternal()";
			}
		};
		this.colorAppender = new ColorElement2.AppendColorDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorScaleElementData.AppendColorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorElementData)";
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

		Iterator iterator = this.cfvos.iterator();
		// The finally block releases the iterator even if a child's writeElement throws.
		try
		{
			while (iterator.hasNext())
			{
				((Cfvo) iterator.next()).writeElement("ssml", writer, "cfvo");
			}
		}
		finally
		{
			// Only an iterator that implements IDisposable is disposed; any other iterator is left
			// alone.
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class))
				((IDisposable) iterator).dispose();
		}

		// Colors are written only after all cfvo entries, whatever order they had in the input.
		Iterator colorIterator = this.colors.iterator();
		try
		{
			while (colorIterator.hasNext())
			{
				((ColorElement2) colorIterator.next()).writeElement("ssml", writer, "color");
			}
		}
		finally
		{
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(colorIterator, IDisposable.class))
				((IDisposable) colorIterator).dispose();
		}
		writer.writeEndElement();
	}
}
