package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * ElementBase3 under the names its subclasses use: readXml parses, initFactory sets up the
 * delegates, initChildren supplies default children and writeTo writes. load builds from XML,
 * initialize builds an empty element.
 */
public abstract class OdfElementBase extends ElementBase3
{
	protected abstract void readXml(XmlReader reader);

	protected abstract void initFactory();

	protected abstract void initChildren();

	public abstract void writeTo(String prefix, UriMappingWriter writer, String localName);

	@Override
	protected final void parseElement(XmlReader reader)
	{
		readXml(reader);
	}

	@Override
	protected final void initDelegates()
	{
		initFactory();
	}

	@Override
	protected final void createChildren()
	{
		initChildren();
	}

	@Override
	public final void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writeTo(prefix, writer, localName);
	}

	protected final void load(XmlReader reader)
	{
		parseFrom(reader);
	}

	protected final void initialize()
	{
		initDefaults();
	}
}
