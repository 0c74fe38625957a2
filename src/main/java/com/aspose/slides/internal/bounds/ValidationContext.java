package com.aspose.slides.internal.bounds;

/**
 * A datatype as the facet checkers see it: its restriction facets (null when it restricts
 * nothing), how it orders two of its values, and the whitespace handling of its lexical form
 * (0 preserve, 1 replace, 2 collapse).
 */
public abstract class ValidationContext
{
	private Facets facets;

	public Facets getFacets()
	{
		return facets;
	}

	public void setFacets(Facets value)
	{
		facets = value;
	}

	public abstract int compare(Object value1, Object value2);

	public abstract int getWhiteSpace();
}
