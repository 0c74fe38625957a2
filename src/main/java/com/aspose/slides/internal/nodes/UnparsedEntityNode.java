/*
 * Holds a notation's name, public id and system id, all fixed at construction; the name serves as
 * the node name.
 */
package com.aspose.slides.internal.nodes;

import com.aspose.slides.internal.dom.ElementContext;
import com.aspose.slides.internal.dom.XmlDocument2;

/**
 * A notation declared in the document type (type 12), which names the format of unparsed
 * entities.
 */
public class UnparsedEntityNode extends ElementContext
{
	private final String name;
	private final String publicId;
	private final String systemId;

	public UnparsedEntityNode(String name, String publicId, String systemId, XmlDocument2 document)
	{
		super(document);
		this.name = name;
		this.publicId = publicId;
		this.systemId = systemId;
	}

	@Override
	public String getNodeName()
	{
		return name;
	}

	@Override
	public byte getNodeType()
	{
		return 12;
	}

	public final String getPublicId()
	{
		return publicId;
	}

	@Override
	public final String getSystemId()
	{
		return systemId;
	}

	@Override
	public ElementContext cloneNode(boolean deep)
	{
		// The deep flag is not read, so deep and shallow clones are the same new node with the
		// same three strings and owning document.
		return new UnparsedEntityNode(name, publicId, systemId, asXmlDocument());
	}
}
