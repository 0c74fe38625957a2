package com.aspose.slides.internal.opc;

/**
 * Relationships part type (the _rels/*.rels parts).
 */
public class RelationshipsContentType extends ContentTypeBase
{
	@Override
	public String getContentType()
	{
		return "application/vnd.openxmlformats-package.relationships+xml";
	}
}
