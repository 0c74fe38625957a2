package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * What a chart data workbook keeps of its package besides the cells, for writing it back: the
 * parts that no reader took (with their relationships), the relationships of the workbook part
 * and the document properties of the package.
 */
class WorkbookWriterContext
{
	private final FontResourceCollection resourceTable = new FontResourceCollection();
	private final List<RelationshipSpec> relationships = new List<RelationshipSpec>();
	private final DocumentProperties extensionData = new DocumentProperties();

	/** The package parts kept as read, by part name. */
	final FontResourceCollection getResourceTable()
	{
		return resourceTable;
	}

	/** The relationships of the workbook part. */
	final List<RelationshipSpec> getRelationships()
	{
		return relationships;
	}

	/** The core, extended and custom document properties of the workbook package. */
	final DocumentProperties getExtensionData()
	{
		return extensionData;
	}
}
