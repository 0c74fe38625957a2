/*
 * Models a numeric reference made of formula text in an "f" child, an optional numCache held as a
 * NumDataElement, and an optional extension list. Parsing reads these children from an XML reader
 * and skips unknown ones. writeElement emits them in the order f, numCache, extLst under the "c"
 * namespace name and leaves out absent optional children. Without a reader, children are added
 * through the factory and setter delegates built in initDelegates; createNumCache and createExtLst
 * each refuse a second instance.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NumRef extends ElementBase3
{

	private String formula;

	private NumDataElement numCache;

	private ExtensionListElement extLst;

	/**
	 * Index 0 is f, 1 is numCache and 2 is extLst, matching the cases in parseElement.
	 */
	private static final AttributeNameTable childKeys = new AttributeNameTable("f", "numCache", "extLst");

	private NumDataElement.Factory numCacheFactory;

	private NumDataElement.Base numCacheSetter;

	private ElementBase2.ElementSupplier extLstFactory;

	private ElementBase2.ElementSetter extLstSetter;

	@Override
	protected void parseElement(XmlReader reader)
	{
		final String elementName = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// Set after reader.skip(), which already moves the reader to the following node, so the
		// loop condition must not call read() again and lose that node.
		boolean unprocessedElement = false;

		// read child nodes until the end tag of this element
		while ((unprocessedElement && !reader.isEof() || reader.read()) && !((reader.getNodeType() == XmlReader.END_ELEMENT) && StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			unprocessedElement = false;

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (childKeys.indexOf(reader.getLocalName()))
				{
					case /*f*/ 0:
					{
						// The formula is the text of f. For a non-empty f, the inner loop keeps
						// reading and appends each further text piece until it stands on an end
						// tag, so text split across several nodes is joined into one string.
						this.formula = reader.readString();

						if (reader.isEmptyElement())
						{
							continue;
						}

						while (reader.getNodeType() != XmlReader.END_ELEMENT)
						{
							reader.read();
							this.formula = StringHelper.concat(this.formula, reader.readString());
						}
						// Goes straight to the loop condition, whose read() moves past the end tag
						// of f.
						continue;
					}
					case /*numCache*/ 1:
					{
						// A repeated numCache or extLst in the input replaces the earlier one
						// without error, unlike the create methods.
						this.numCache = new NumDataElement(reader);
						break;
					}
					case /*extLst*/ 2:
					{
						this.extLst = new ExtensionListElement(reader);
						break;
					}
					default:
					{
						reader.skip();
						unprocessedElement = true;
						break;
					}
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
	}

	public NumRef(XmlReader reader)
	{
		parseFrom(reader);
	}

	public NumRef()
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
		// Each delegate returns a fixed identifier string from getDelegateId and forwards its call
		// to the matching private method here. numCacheSetter overrides only getDelegateId.
		this.numCacheFactory = new NumDataElement.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumRefElementData.AddNumCacheInternal()";
			}
			@Override
			public NumDataElement create()
			{
				return createNumCache();
			}
		};
		this.numCacheSetter = new NumDataElement.Base()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumRefElementData.SetNumCacheInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumDataElementData)";
			}

		};
		this.extLstFactory = new ElementBase2.ElementSupplier()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumRefElementData.AddExtLstInternal()";
			}
			@Override
			public ElementBase2 get()
			{
				return createExtLst();
			}
		};
		this.extLstSetter = new ElementBase2.ElementSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumRefElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
			@Override
			public void set(ElementBase2 element)
			{
				setExtLst(element);
			}
		};
	}


	@Override
	protected void createChildren()
	{

	}

	@Override
	public void writeElement(String namespaceName, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(namespaceName, elementName, null);


		// The formula goes to writeTextElement on every call, ahead of the optional children.
		writeTextElement("c", writer, "f", formula, false);


		if (this.numCache != null)
		{
			this.numCache.writeElement("c", writer, "numCache");
		}


		if (this.extLst != null)
		{
			this.extLst.writeElement("c", writer, "extLst");
		}

		writer.writeEndElement();
	}


	public final NumDataElement.Factory getNumCacheFactory()
	{
		return this.numCacheFactory;
	}

	/**
	 * Throws when a numCache already exists; otherwise stores a new empty NumDataElement and
	 * returns it for the caller to fill.
	 */
	private NumDataElement createNumCache()
	{
		NumDataElement result;

		if (this.numCache != null)
		{
			throw new com.aspose.slides.exceptions.Exception(("Only one <numCache> element can be added."));
		}

		this.numCache = new NumDataElement();

		result = this.numCache;
		
		return result;
	}

	private ElementBase2 createExtLst()
	{
		if (this.extLst != null)
		{
			throw new com.aspose.slides.exceptions.Exception(("Only one <extLst> element can be added."));
		}

		this.extLst = new ExtensionListElement();

		return this.extLst;
		
	}


	/**
	 * Replaces any existing list, unlike createExtLst; the cast throws ClassCastException for any
	 * ElementBase2 that is not an ExtensionListElement.
	 */
	private void setExtLst(ElementBase2 extLst)
	{
		this.extLst = (ExtensionListElement)extLst;
	}

	public final String getFormula()
	{
		return this.formula;

	}
	public final void setFormula(String value)
	{
		this.formula = value;

	}

	public final NumDataElement getNumCache()
	{
		return this.numCache;

	}

	public final ElementBase2 getExtLst()
	{
		return this.extLst;
	}
}
