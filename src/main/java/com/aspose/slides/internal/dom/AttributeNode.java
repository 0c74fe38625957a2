package com.aspose.slides.internal.dom;

/**
 * A CDATA section (type 4): text that the markup kept unparsed.
 */
public class AttributeNode extends ChildNode
{
	public AttributeNode(String data, XmlDocument2 document)
	{
		super(data, document);
	}

	@Override
	public String getNodeName()
	{
		return asXmlDocument().cdataSectionName;
	}

	@Override
	public byte getNodeType()
	{
		return 4;
	}

	@Override
	public ElementContext cloneNode(boolean deep)
	{
		return asXmlDocument().createCDataSection(getData());
	}
}
