package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A VML child element kept as its markup (v:textbox, x:ClientData and other children without an
 * element class). The markup is the whole element, start tag included, and is written back as is.
 */
public class VmlTextBox extends ElementBase3
{
	private String innerXml;

	public VmlTextBox(XmlReader reader)
	{
		parseFrom(reader);
	}

	public VmlTextBox()
	{
		initDefaults();
	}

	/**
	 * Reads the element with its content; the reader ends on the node after it.
	 */
	@Override
	protected void parseElement(XmlReader reader)
	{
		innerXml = reader.readOuterXml();
	}

	@Override
	protected void reset()
	{
		innerXml = null;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	/**
	 * The prefix and name are those of the stored markup; an element with no markup writes nothing.
	 */
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		if (innerXml != null)
			writer.writeRaw(innerXml);
	}

	public final String getInnerXml()
	{
		return innerXml;
	}

	public final void setInnerXml(String value)
	{
		innerXml = value;
	}
}
