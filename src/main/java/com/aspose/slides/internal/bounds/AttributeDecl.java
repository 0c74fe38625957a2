package com.aspose.slides.internal.bounds;

/**
 * An attribute declaration: the attribute's qualified name and the type of its values.
 */
public final class AttributeDecl
{
	private final String name;
	private final String namespaceUri;
	private final TypeRef type;

	public AttributeDecl(String name, String namespaceUri, TypeRef type)
	{
		this.name = name;
		this.namespaceUri = namespaceUri;
		this.type = type;
	}

	public String getName()
	{
		return name;
	}

	public String getNamespaceUri()
	{
		return namespaceUri;
	}

	public TypeRef getType()
	{
		return type;
	}
}
