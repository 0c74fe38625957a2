package com.aspose.slides.internal.bounds;

/**
 * A simple schema type: its qualified name and the datatype its values have.
 */
public class SeriesFormat
{
	private final String name;
	private final String namespaceUri;
	private final DatatypeBase datatype;

	public SeriesFormat(String name, String namespaceUri, DatatypeBase datatype)
	{
		this.name = name;
		this.namespaceUri = namespaceUri;
		this.datatype = datatype;
	}

	public String getName()
	{
		return name;
	}

	public String getNamespaceUri()
	{
		return namespaceUri;
	}

	public DatatypeBase getDatatype()
	{
		return datatype;
	}
}
