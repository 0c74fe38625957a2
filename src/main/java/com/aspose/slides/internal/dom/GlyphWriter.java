/*
 * A comment node: its name, type and cloning are defined here, while the text handling comes from
 * NamedNode.
 */
package com.aspose.slides.internal.dom;

import com.aspose.slides.internal.xmldom.Comment;

/**
 * A comment node (type 8); its data is the comment text.
 */
public class GlyphWriter extends NamedNode implements Comment
{
	public GlyphWriter(String data, XmlDocument2 document)
	{
		super(data, document);
	}

	@Override
	public String getNodeName()
	{
		return asXmlDocument().commentName;
	}

	@Override
	public byte getNodeType()
	{
		return 8;
	}

	@Override
	public ElementContext cloneNode(boolean deep)
	{
		// Makes a new comment with the same text through the owner document; deep is not read.
		return asXmlDocument().createComment(getData());
	}
}
