package com.aspose.slides.internal.dom;

/**
 * An entity reference node (type 5); the node name is the entity's name.
 */
public class EntityNode extends ElementContext
{
	private final String name;

	public EntityNode(String name, XmlDocument2 document)
	{
		super(document);
		this.name = name;
	}

	@Override
	public String getNodeName()
	{
		return name;
	}

	@Override
	public byte getNodeType()
	{
		return 5;
	}

	@Override
	public ElementContext cloneNode(boolean deep)
	{
		return asXmlDocument().createEntityReference(name);
	}
}
