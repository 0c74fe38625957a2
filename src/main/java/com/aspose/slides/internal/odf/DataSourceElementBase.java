package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Base for chart data source elements (c:cat, c:val, c:xVal, c:yVal): one reference or literal
 * child chosen by element name. load and initialize run the ElementBase3 sequence; readXml and
 * writeXml carry the element content.
 */
public abstract class DataSourceElementBase extends ElementBase3
{
	protected abstract void readXml(XmlReader reader);

	/**
	 * Runs after readXml when the element is built from XML.
	 */
	protected abstract void finishRead();

	public abstract void writeXml(String namespaceName, UriMappingWriter writer, String elementName);

	public abstract int getChoiceIndex();

	public abstract String getFormula();

	public abstract ElementBase2 getExtLst();

	protected final void load(XmlReader reader)
	{
		parseFrom(reader);
	}

	protected final void initialize()
	{
		initDefaults();
	}

	@Override
	protected final void parseElement(XmlReader reader)
	{
		readXml(reader);
		finishRead();
	}

	/**
	 * A data source starts without a child; one is added through the subclass's factory.
	 */
	@Override
	protected void createChildren()
	{
	}

	@Override
	public final void writeElement(String namespaceName, UriMappingWriter writer, String elementName)
	{
		writeXml(namespaceName, writer, elementName);
	}

	/**
	 * Where the values come from: 0 a worksheet reference (numRef, strRef, multiLvlStrRef), 1
	 * string literals (strLit), 2 number literals (numLit). Needs a child, as getChoiceIndex does.
	 */
	public final int getDataSourceType()
	{
		switch (getChoiceIndex())
		{
			case 2:
				return 2;
			case 4:
				return 1;
			default:
				return 0;
		}
	}
}
