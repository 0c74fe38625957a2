package com.aspose.slides.internal.opc;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.bounds.SchemaSet;

/**
 * Part type of the package's content types part, /[Content_Types].xml (the Types element of the
 * package content-types namespace). The part is not listed in itself.
 */
public class SeriesGroupElement extends ExcludedPart
{
	public static final String[] schemaNames = new String[] { "opc-contentTypes.xsd" };
	private static SchemaSet schemaSet;

	@Override
	public String getContentType()
	{
		return "application/vnd.openxmlformats-package.content-types+xml";
	}

	/**
	 * Built on first use; null when the schema cannot be built.
	 */
	@Override
	public final SchemaSet getSchemaSet()
	{
		if (schemaSet == null)
		{
			schemaSet = createSchemaSet(schemaNames);
		}
		return schemaSet;
	}

	/**
	 * The namespace prefixes the reader knows beforehand: none, the part declares its namespace.
	 */
	public SortedList<String, String> getNamespacePrefixes()
	{
		return new SortedList<String, String>();
	}

	/**
	 * The part's XML carries no relationship attributes to add.
	 */
	public boolean injectsRelationshipAttributes()
	{
		return false;
	}
}
