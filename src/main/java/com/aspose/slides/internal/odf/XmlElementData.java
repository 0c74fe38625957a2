package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * ElementBase3 under the names its subclasses use: readContent parses, setDefaults clears the
 * fields, postInit supplies default children and writeXml writes. load builds from XML, init builds
 * an empty element.
 */
public abstract class XmlElementData extends ElementBase3
{
	protected abstract void readContent(XmlReader reader);

	protected abstract void setDefaults();

	protected abstract void postInit();

	public abstract void writeXml(String prefix, UriMappingWriter writer, String localName);

	@Override
	protected final void parseElement(XmlReader reader)
	{
		readContent(reader);
	}

	@Override
	protected final void reset()
	{
		setDefaults();
	}

	@Override
	protected final void createChildren()
	{
		postInit();
	}

	@Override
	public final void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writeXml(prefix, writer, localName);
	}

	protected final void load(XmlReader reader)
	{
		parseFrom(reader);
	}

	protected final void init()
	{
		initDefaults();
	}
}
