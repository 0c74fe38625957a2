/*
 * Holds a draw path element: its name, display name, view box and path data, read from XML
 * attributes and written back out. parseElement copies those four attributes through
 * readAttributes and skips every child element, because attributeKeys has no case for any child.
 * writeElement always emits draw:name, svg:viewBox and svg:d, and adds draw:display-name only when
 * it is set. reset, initDelegates and createChildren do nothing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public  class DrawPathElement extends ElementBase3
{
	public DrawPathElement(XmlReader reader)
	{
		parseFrom(reader);
	}


	public DrawPathElement()
	{
		initDefaults();
	}

	
	@Override
	protected void parseElement(XmlReader reader)
	{
		String elemName = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		boolean skipChild = false;
		// skipChild keeps read() from running right after skip(), which has already left the
		// reader on the next node.
		while ((skipChild && !reader.isEof() || reader.read()) && !(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elemName)))
		{
			skipChild = false;
			switch (reader.getNodeType())
			{
				case XmlReader.ELEMENT:
				switch (attributeKeys.indexOf(reader.getLocalName()))
				{
					// No child name has a case, so every child subtree is discarded.
					default:
						skipChild = true;
						reader.skip();
						break;
				}
				continue;
			}
		}
	}

	private static final AttributeNameTable attributeKeys = new  AttributeNameTable
	(
		"draw:name",
		"draw:display-name",
		"svg:viewBox",
		"svg:d"
	);
	
	private void readAttributes(XmlReader reader)
	  {
		while (reader.moveToNextAttribute())
	    {
	      if ("xmlns".equals(reader.getPrefix()))
	        continue;

	      // The name as written is tried first, then the one from qualifiedName(reader); an
	      // attribute that matches neither is dropped.
	      switch (attributeKeys.indexOf(reader.getName()))
	      {
			case 0:
				this.name = reader.getValue();
				break;
			case 1:
				this.displayName = reader.getValue();
				break;
			case 2:
				this.viewBox = reader.getValue();
				break;
			case 3:
				this.pathData = reader.getValue();
				break;
			default:
	        switch (attributeKeys.indexOf(qualifiedName(reader)))
	        {
				case 0:
					this.name = reader.getValue();
					break;
				case 1:
					this.displayName = reader.getValue();
					break;
				case 2:
					this.viewBox = reader.getValue();
					break;
				case 3:
					this.pathData = reader.getValue();
					break;
	        }
	        break;
	      }
	    }
	    // Moves the reader back from the attributes to the element node before parseElement tests
	    // isEmptyElement.
	    reader.moveToElement();
	  }

	
	@Override
	protected void reset()
	{
	}

	
	@Override
	protected void initDelegates()
	{
	}

	
	@Override
	protected void createChildren()
	{
	}

	
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		// Only the display name is optional on output; the other three attributes are written
		// whatever their value.
		writer.writeUriAttribute("draw:name", this.name);
		if (this.displayName != null)
	      writer.writeUriAttribute("draw:display-name", this.displayName);
		writer.writeUriAttribute("svg:viewBox", this.viewBox);
		writer.writeUriAttribute("svg:d", this.pathData);

		writer.writeEndElement();
	}

	private String name;

	public final String getName()
	{
		return name;
	}
	public final void setName(String value)
	{
		name = value;
	}

	private String displayName;

	private String viewBox;

	public final String getViewBox()
	{
		return viewBox;
	}
	public final void setViewBox(String value)
	{
		viewBox = value;
	}

	private String pathData;

	public final String getPathData()
	{
		return pathData;
	}
	public final void setPathData(String value)
	{
		pathData = value;
	}
}
