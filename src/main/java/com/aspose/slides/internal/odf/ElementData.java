package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * ElementBase3 under the names its subclasses use: parseChildren parses and resetState clears the
 * fields. readFrom builds from XML, init builds an empty element.
 */
public abstract class ElementData extends ElementBase3
{
	protected abstract void parseChildren(XmlReader reader);

	protected abstract void resetState();

	@Override
	protected final void parseElement(XmlReader reader)
	{
		parseChildren(reader);
	}

	@Override
	protected final void reset()
	{
		resetState();
	}

	protected final void readFrom(XmlReader reader)
	{
		parseFrom(reader);
	}

	protected final void init()
	{
		initDefaults();
	}
}
