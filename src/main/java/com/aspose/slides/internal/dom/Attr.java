/*
 * Represents one attribute node whose name parts are all read from the FontSpec it was built with,
 * while its value and id flag live on the node itself. setValue and setNodeValue write the same
 * field, so the two stay in step. setValueFromText does not touch the value; it rewrites the
 * owner's namespace part instead.
 */
package com.aspose.slides.internal.dom;

import com.aspose.slides.internal.domapi.NodeList;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public final class Attr extends ElementContext implements com.aspose.slides.internal.domapi.AttributeNode
{
	public Attr(FontSpec owner, XmlDocument2 document2)
	{
		super(document2);
		this.owner = owner;
	}
	/**
	 * Supplies every name part of this attribute. getPrefix and getSystemId both return its
	 * namespace part, so setValueFromText changes what both report.
	 */
	private FontSpec owner;
	private String value;
	/**
	 * Starts false, and setValue only ever sets it to false, so within this class isSpecified
	 * stays true.
	 */
	private boolean valueDefault;

	@Override
	public final String getOwnerName()
	{
		return this.owner.getResolvedName();
	}

	public final boolean isSpecified()
	{
		return !this.valueDefault;
	}

	@Override
	public final String getValue()
	{
		return this.value;
	}

	@Override
	public final void setValue(String value)
	{
		this.value = value;
		this.valueDefault = false;
	}

	public final com.aspose.slides.internal.domapi.DocumentNode getOwnerDocument()
	{
		return TypeCasts.<Document>cast(getDocument(), Document.class);
	}

	public final NodeCollection getChildNodes()
	{
		// A new collection object is made on each call; nothing is cached on the attribute.
		return new NodeCollection(this);
	}
	private boolean isId;

	@Override
	public final boolean isIdAttribute()
	{
		return isId;
	}

	public final void setIdAttribute(boolean value)
	{
		isId = value;
	}

	@Override
	public String getNodeName()
	{
		return getOwnerName();
	}

	@Override
	public final String getName()
	{
		return getOwnerName();
	}

	@Override
	public final String getPrefix()
	{
		return owner.getNamespace();
	}

	@Override
	public final String getLocalName()
	{
		return owner.getLocalName();
	}

	@Override
	public String getNodeValue()
	{
		return getValue();
	}

	@Override
	public void setNodeValue(String value)
	{
		setValue(value);
	}

	@Override
	public String getNamespace()
	{
		return owner.getLocalName();
	}

	@Override
	public String getNamespacePrefix()
	{
		return owner.getKey();
	}

	@Override
	public String getSystemId()
	{
		return owner.getNamespace();
	}

	/**
	 * Passes the text through the name table of the owner's owner and stores the result as the
	 * owner's namespace part; the value field is left unchanged.
	 */
	public void setValueFromText(String value)
	{
		owner.setNamespace(owner.getOwner().getNameTable().add(value));
	}

	// Attribute node type
	@Override
	public byte getNodeType()
	{
		return 2;
	}

	@Override
	public ElementContext cloneNode(boolean recursive)
	{
		// The copy is built from the three name parts only, through the owning document; recursive
		// is not read.
		return asXmlDocument().createNodeNs(getSystemId(), getNamespace(), getNamespacePrefix());
	}
}
