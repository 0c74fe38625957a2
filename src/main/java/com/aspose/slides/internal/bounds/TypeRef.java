/*
 * Holds a schema type's qualified name as an immutable pair, and prints it as namespace:name, or
 * just the name when the namespace is null or empty.
 */
package com.aspose.slides.internal.bounds;

/**
 * A reference to a schema type by its qualified name.
 */
public final class TypeRef
{
	private final String name;
	private final String namespaceUri;

	public TypeRef(String name, String namespaceUri)
	{
		this.name = name;
		this.namespaceUri = namespaceUri;
	}

	public String getName()
	{
		return name;
	}

	public String getNamespaceUri()
	{
		return namespaceUri;
	}

	@Override
	public String toString()
	{
		// Example: name "int" with namespace "urn:x" gives "urn:x:int"; with "" gives "int".
		return namespaceUri == null || namespaceUri.length() == 0 ? name : namespaceUri + ":" + name;
	}
}
