/*
 * Holds a document type declaration (node type 10): a name, public and system identifiers and an
 * internal subset, all fixed at construction. The child-node and attribute lists are created on
 * first access and owned by this node. Cloning asks the owning document to build a new node from
 * the same four strings, and toString renders the declaration markup.
 */
package com.aspose.slides.internal.dom;

import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.dom2.DocumentTypeBase;
import com.aspose.slides.ms.System.StringHelper;

public class DocumentTypeNode extends ElementContext implements DocumentTypeBase
{
	public final String getName()
	{
		return this.name;
	}
	private String name;
	public final XhtmlListBase<ElementContext> getChildNodes()
	{
		// Created on first call, so a node whose lists are never requested allocates none.
		if (this.childNodes == null)
		{
			this.childNodes = new XhtmlListBase<ElementContext>(this);
		}
		return this.childNodes;
	}
	private XhtmlListBase<ElementContext> childNodes;
	public final XhtmlListBase<ElementContext> getAttributes()
	{
		if (this.attributes == null)
		{
			this.attributes = new XhtmlListBase<ElementContext>(this);
		}
		return this.attributes;
	}
	private XhtmlListBase<ElementContext> attributes;
	@Override
	public final String getPublicId()
	{
		return this.publicId;
	}
	private String publicId;
	@Override
	public final String getSystemId()
	{
		return this.systemId;
	}
	private String systemId;
	public final String getInternalSubset()
	{
		return this.internalSubset;
	}
	private String internalSubset;

	public DocumentTypeNode(String name, String publicId, String systemId, String internalSubset, XmlDocument2 owner)
	{
		super(owner);
		this.name = name;
		this.publicId = publicId;
		this.systemId = systemId;
		this.internalSubset = internalSubset;
	}

	@Override
	public String getNodeName()
	{
		return this.getName();
	}

	@Override
	public byte getNodeType()
	{
		return 10;
	}

	@Override
	public ElementContext cloneNode(boolean deep)
	{
		return this.asXmlDocument().createDocumentType(this.name, this.publicId, this.systemId, this.internalSubset);
	}

	@Override
	public String toString()
	{
		MutableString s = new MutableString();
		s.appendFormat("<!DOCTYPE {0}", this.name);

		if (!StringHelper.isNullOrEmpty(this.publicId))
		{
			s.appendFormat(" PUBLIC \"{0}\"", this.publicId);
		}
		if (!StringHelper.isNullOrEmpty(this.systemId))
		{
			// SYSTEM appears only when there is no public identifier; with name html, public P and
			// system S the result is <!DOCTYPE html PUBLIC "P" "S">, and with only S it is
			// <!DOCTYPE html SYSTEM "S">.
			s.appendFormat(StringHelper.isNullOrEmpty(this.publicId) ? " SYSTEM \"{0}\"" : " \"{0}\"", this.systemId);
		}

		s.appendString(">");
		return s.toString();
	}
}
