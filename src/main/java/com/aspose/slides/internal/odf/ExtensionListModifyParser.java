/*
 * Parses and writes an extension list whose element may carry a boolean mod attribute, and keeps
 * every <ext> child as an ExtensionData in the order read. Parsing runs readAttributes first to
 * pick up mod, then collects the children. An instance built without a reader starts with an empty
 * list that callers grow through the factory returned by getChildFactory. writeElement writes mod
 * only when it is true, then each stored extension.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ExtensionListModifyParser extends ElementBase2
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
			switch (modKeys.indexOf(rdr.getName()))
			{
				case 0:
					{
						ExtensionData ext = new ExtensionData(rdr);
						items.addItem(ext);
						// sk is set even after a successful ext parse, so the loop test checks
						// isEof and then examines the current node instead of reading first; the
						// node where ExtensionData left the reader is tested next.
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
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader rdr)
	{
		while (rdr.moveToNextAttribute())
		{
			// The reader reports namespace declarations as attributes, so xmlns-prefixed ones are
			// passed over.
			if ("xmlns".equals(rdr.getPrefix()))
				continue;
			boolean fl = true;
			// Index 1 in modKeys is mod; an attribute named ext gets index 0 and is treated as
			// unknown, like any other name.
			switch (modKeys.indexOf(rdr.getName()))
			{
				case 1:
					// XmlConvert.toBoolean parses the text, so mod="1" sets modifiable to true.
					modifiable = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(rdr.getValue());
					break;
				default:
					fl = false;
					break;
			}
			// Unmatched name: retry the lookup with the resolved attribute name
			if (!fl)
			switch (modKeys.indexOf(qualifiedName(rdr)))
			{
				case 1:
					modifiable = com.aspose.slides.ms.System.Xml.XmlConvert.toBoolean(rdr.getValue());
					continue;
				default:
					continue;
			}
		}
		// This moves the reader back from the last attribute to the element node, which the
		// isEmptyElement check and the child loop in parseElement rely on.
		rdr.moveToElement();
	}
	public ExtensionListModifyParser(com.aspose.slides.ms.System.Xml.XmlReader rdr)
	{
		parseFrom(rdr);
	}
	public ExtensionListModifyParser()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Mod starts off and the list starts empty; parseElement, addExt and writeElement all use
		// items without a null check.
		modifiable = false;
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ExtensionListModifyElementData.AddExtInternal()";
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
		// mod is omitted when false, and because of the enclosing check the value written is
		// always 1.
		if (modifiable)
			w.writeUriAttribute("mod", modifiable != false?"1":"0");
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
	    	// The iterator is disposed only when it implements IDisposable, and the finally block
	    	// does this even if writing an extension throws.
	    	if (com.aspose.slides.internal.xmlnames.TypeCasts.isDisposableIterator(iterator, com.aspose.slides.ms.System.IDisposable.class))
	    		((com.aspose.slides.ms.System.IDisposable)iterator).dispose();
	    }
		w.writeEndElement();
	}
	private boolean modifiable;
        @Override
        public ShapeFillSource.DocumentFactory getChildFactory()
	{
		return addExtDelegate;
	}
	/**
	 * Appends a new empty extension to the list and returns it for the caller to fill; there is no
	 * limit, so each call adds one more entry.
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
            // Exposes the stored extensions, which ExtensionLookup scans by their uri attribute.
            return items.toArray(new ExtensionData[]{});
	}
        private ShapeFillSource.DocumentFactory addExtDelegate;
	private com.aspose.slides.Collections.Generic.List<ExtensionData> items;
	@Override
	protected ElementBase2 createInstance()
	{
		return new ExtensionListModifyParser();
	}
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable modKeys = new com.aspose.slides.internal.xmlnames.AttributeNameTable("ext", "mod");
}
