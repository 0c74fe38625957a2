package com.aspose.slides.internal.opc;

/**
 * State shared by the readers of one package while it loads. The readers of a part set the
 * part's relationships here first, so that the relationship ids its XML refers to resolve
 * against them.
 */
public class PackageLoadState extends ReaderOptions
{
	private RelationshipCollection relationships;

	/**
	 * The relationships of the part being read; null before a part is read.
	 */
	public final RelationshipCollection getRelationships()
	{
		return relationships;
	}

	public final void setRelationships(RelationshipCollection value)
	{
		relationships = value;
	}
}
