/*
 * Parses and writes a plain extension list: each <ext> child becomes an ExtensionData appended to
 * items, and other children are skipped. It handles children the same way as
 * ExtensionListModifyParser but reads and writes no attributes, so the output is the start tag,
 * one p:ext element per stored extension, and the end tag. New extensions come from the factory
 * returned by getChildFactory, which appends to the same list that getChildren exposes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ExtensionListParser extends ElementBase2
{
        @Override
        protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader rdr)
	{
		String elementName = rdr.getName();
		readAttributes(rdr);
		if (rdr.isEmptyElement())
			return;
		boolean sk = false;
		// Collect <ext> children until the end tag of this element
		while ((sk && !rdr.isEof() || rdr.read()) && !(rdr.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(rdr.getName(), elementName)))
		{
			sk = false;
			if(rdr.getNodeType() == XmlReader.ELEMENT)
			switch (extKeys.indexOf(rdr.getName()))
			{
				case 0:
					{
						ExtensionData ext = new ExtensionData(rdr);
						items.addItem(ext);
						// Setting sk keeps the loop test from reading, so the node the reader sits
						// on after ExtensionData returns is checked next, even when that node is
						// this element's own end tag.
						sk = true;
					}
					continue;
				default:
					rdr.skip();
					sk = true;
					continue;
			}
		}
	}
	/**
	 * Attributes on the list element are not read, so none of them remain after a parse and write.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader rdr)
	{
	}
	public ExtensionListParser(com.aspose.slides.ms.System.Xml.XmlReader rdr)
	{
		parseFrom(rdr);
	}
	public ExtensionListParser()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Every reset gives a fresh empty list, and items is used below without null checks.
		items = new com.aspose.slides.Collections.Generic.List<ExtensionData>();
	}

	@Override
	protected void initDelegates()
	{
		addExtDelegate = new com.aspose.slides.internal.odf.ShapeFillSource.DocumentFactory() 
		{
                  @Override
                  public String getDelegateId() 
				  {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ExtensionListElementData.AddExtInternal()";
			}
                  @Override
                  public ShapeFillSource invoke()
			{ return addExt(); }
                  
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter w, String localName)
	{
		w.writeStartElement(prefix, localName, null);
		java.util.Iterator iterator = items.iterator();
	    try
		{
			while (iterator.hasNext())
			{
				ExtensionData ext = (ExtensionData)iterator.next();
			    ext.writeElement("p", w, "ext");
			}
		} 
	    finally
	    {
	    	if (com.aspose.slides.internal.xmlnames.TypeCasts.isDisposableIterator(iterator, com.aspose.slides.ms.System.IDisposable.class))
	    		((com.aspose.slides.ms.System.IDisposable)iterator).dispose();
	    }
		w.writeEndElement();
	}
	@Override
	public ShapeFillSource.DocumentFactory getChildFactory()
	{
		return addExtDelegate;
	}
        
        /**
         * Each call appends one more empty extension and returns it for the caller to fill in;
         * there is no limit on the count.
         */
        private ShapeFillSource addExt()
	{
		ExtensionData ext = new ExtensionData();
		items.addItem(ext);
		return ext;
	}
	@Override
	public ShapeFillSource [] getChildren()
	{
            return items.toArray(new ExtensionData[]{});
	}
        private ShapeFillSource.DocumentFactory addExtDelegate;
	private com.aspose.slides.Collections.Generic.List<ExtensionData> items;
	@Override
	protected ElementBase2 createInstance()
	{
		return new ExtensionListParser();
	}
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable extKeys = new com.aspose.slides.internal.xmlnames.AttributeNameTable("ext");
}
