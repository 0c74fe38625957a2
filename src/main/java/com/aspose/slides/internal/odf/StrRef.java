/*
 * Holds a formula string with an optional string cache and extension list, read from one XML
 * element and written back. parseElement gathers the text of <f> into value, builds a StrData for
 * <strCache> and an ExtensionListElement for <extLst>, and skips other children. Builders use
 * setValue and the delegates from initDelegates, whose add methods permit one cache and one
 * extension list. writeElement always emits <f> first, then the optional children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class StrRef extends ElementBase3
{
	/**
	 * Text of the <f> child; null until it is read or set.
	 */
	private String value;
	private StrData strCache;
	private ExtensionListElement extLst;

	private StrData.StrDataDelegate addStrCacheDelegate;
	private StrData.StrDataSetter setStrCacheDelegate;
	private ElementBase2.ElementSupplier addExtLstDelegate;
	private ElementBase2.ElementSetter setExtLstDelegate;


	private static final AttributeNameTable ELEMENT_NAMES = new AttributeNameTable
	(
		new String[] 
		{
			"f",
			"strCache",
			"extLst"
		}
	);

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean ignoreRead = false;
		while (ignoreRead && !reader.isEof() || reader.read())
		{
			ignoreRead = false;
			// node type 15: end element
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
			{
				return;
			}
			// node type 1: element
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						// For a self-closing <f/> the continue goes straight to the next loop
						// pass. Otherwise the loop below appends each further readString result
						// until the reader reaches an end tag, so text returned in pieces is
						// joined in order, e.g. "A" then "B" gives "AB".
						value = reader.readString();
						if (reader.isEmptyElement())
						{
							continue;
						}
						while (reader.getNodeType() != XmlReader.END_ELEMENT)
						{
							reader.read();
							value = StringHelper.concat(value, reader.readString());
						}
						break;
					}
					case 1:
					{
						// A repeated <strCache> replaces the earlier cache; only addStrCache
						// refuses a second one.
						strCache = new StrData(reader);
						break;
					}
					case 2:
					{
						extLst = new ExtensionListElement(reader);
						break;
					}
					default:
					{
						// After skip() the reader is already on the next node, so ignoreRead stops
						// the loop condition from reading past it.
						reader.skip();
						ignoreRead = true;
						break;
					}
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
	}

	public StrRef(XmlReader reader)
	{
		parseFrom(reader);
	}

	public StrRef()
	{
		initDefaults();
	}

	/**
	 * Nothing to create here; every field starts null.
	 */
	@Override
	protected void reset()
	{
	}

	@Override
	protected void initDelegates()
	{
		addStrCacheDelegate = new StrData.StrDataDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrRefElementData.AddStrCacheInternal()";
			}
			@Override
			public StrData get()
			{
				return addStrCache();
			}
		};
		setStrCacheDelegate = new StrData.StrDataSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrRefElementData.SetStrCacheInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrDataElementData)";
			}
		};
		addExtLstDelegate = new ElementBase2.ElementSupplier()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrRefElementData.AddExtLstInternal()";
			}
			@Override
			public ElementBase2 get()
			{
				return addExtLst();
			}
		};
		setExtLstDelegate = new ElementBase2.ElementSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrRefElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
			@Override
			public void set(ElementBase2 value)
			{
				setExtLst(value);
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String value, UriMappingWriter writer, String name)
	{
		writer.writeStartElement(value, name, null);
		// <f> is written on every call, before strCache and extLst, whether or not value was set.
		writeTextElement("c", writer, "f", this.value, false);
		if (strCache != null)
		{
			strCache.writeElement("c", writer, "strCache");
		}
		if (extLst != null)
		{
			extLst.writeElement("c", writer, "extLst");
		}
		writer.writeEndElement();
	}

	public final StrData.StrDataDelegate getAddStrCacheDelegate()
	{
		return addStrCacheDelegate;
	}

	/**
	 * Throws while a cache exists, whether parsed or added; otherwise creates an empty StrData and
	 * returns it to be filled in.
	 */
	private StrData addStrCache()
	{
		if (strCache != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <strCache> element can be added.");
		}
		strCache = new StrData();
		return strCache;
	}

	private ElementBase2 addExtLst()
	{
		if (extLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
		}
		extLst = new ExtensionListElement();
		return extLst;
	}
	/**
	 * Replaces extLst with no duplicate check; the cast needs an ExtensionListElement or null.
	 */
	private void setExtLst(ElementBase2 value)
	{
		extLst = (ExtensionListElement)value;
	}

	public final String getValue()
	{
		return value;
	}
	/**
	 * Sets the text that writeElement emits as <f>.
	 */
	public final void setValue(String value)
	{
		this.value = value;
	}
	public final StrData getStrCache()
	{
		return strCache;
	}
	public final ElementBase2 getExtLst()
	{
		return extLst;
	}
}
