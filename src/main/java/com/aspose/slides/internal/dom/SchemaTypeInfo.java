package com.aspose.slides.internal.dom;

/**
 * The type a schema gives an element or attribute (DOM TypeInfo): the type's name and namespace.
 * Both are null for a node that no schema has typed.
 */
public class SchemaTypeInfo
{
	private final String typeName;
	private final String typeNamespace;

	public SchemaTypeInfo(String typeName, String typeNamespace)
	{
		this.typeName = typeName;
		this.typeNamespace = typeNamespace;
	}

	public final String getTypeName()
	{
		return typeName;
	}

	public final String getTypeNamespace()
	{
		return typeNamespace;
	}
}
