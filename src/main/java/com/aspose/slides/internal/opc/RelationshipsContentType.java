package com.aspose.slides.internal.opc;

/**
 * Relationships part type (the _rels/*.rels parts).
 */
public class RelationshipsContentType extends ExcludedPart
{
	@Override
	public String getContentType()
	{
		return "application/vnd.openxmlformats-package.relationships+xml";
	}
}
