package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Keeps an element as its raw outer XML.
 */
public class ElementDataBase extends ElementBase3
{
	/**
	 * Namespaces whose declarations are removed from the stored XML on write when the writer
	 * already has a prefix for them.
	 */
	private String[] namespaces = new String[]
	{
		"http://schemas.openxmlformats.org/presentationml/2006/main",
		"http://schemas.openxmlformats.org/drawingml/2006/main",
		"http://schemas.openxmlformats.org/drawingml/2006/chart",
		"http://schemas.openxmlformats.org/officeDocument/2006/relationships"
	};
	private String partName;
	
	@Override
	protected void parseElement(XmlReader reader)
	{
		readElement(reader);
	}

	protected void readElement(XmlReader reader)
	{
		// readOuterXml returns the whole element, markup included, and moves the reader past it.
		partName = reader.readOuterXml();
	}
	
	ElementDataBase(XmlReader reader)
	{
		readFrom(reader);
	}
	
	ElementDataBase()
	{
	}

	protected final void readFrom(XmlReader reader)
	{
		parseFrom(reader);
	}

	protected final void initialize()
	{
		initDefaults();
	}
	
	protected void reset()
	{
		resetFields();
	}

	protected void resetFields()
	{
	}
	
	protected void initDelegates()
	{
	}
	
	protected void createChildren()
	{
		initChildren();
	}

	protected void initChildren()
	{
	}
	
	/**
	 * Writes the stored XML unchanged apart from the removed declarations, under its own name,
	 * whatever prefix and localName are passed.
	 */
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		String text = getPartName();
		// an element created empty has no XML yet: it is written as an empty element
		if (text == null)
		{
			writer.writeStartElement(prefix, localName, null);
			writer.writeEndElement();
			return;
		}
		// Drop namespace declarations the writer already has in scope
		for (String nameSpace : namespaces)
		{
			String nsPrefix = writer.lookupPrefix(nameSpace);
			if (nsPrefix != null)
			{
				text = StringHelper.replace(text, StringHelper.concat(" xmlns:", nsPrefix, "=\"", nameSpace, "\""), StringHelper.EMPTY);
			}
		}
		writer.writeRaw(text);
	}
	
	/**
	 * Raw outer XML of the element.
	 */
	public String getPartName()
	{
		return partName;
	}
	/**
	 * Raw outer XML of the element.
	 */
	public void setPartName(String value)
	{
		partName = value;
	}
	
	/**
	 * Delegate that hands a parsed raw-XML element to its owner.
	 */
	public abstract static class ElementSetter extends Delegate
	{
		abstract public void setElement(ElementDataBase element);
	}
	
	public abstract static class ElementAdder extends Delegate
	{
	}
}
