package com.aspose.slides.internal.opc;

/**
 * Relationship types of media that a slide refers to.
 */
public final class RelationshipTypes
{
	private RelationshipTypes()
	{
	}

	/**
	 * The relationship of an audio file element (p:audioFile) to its sound, embedded or linked.
	 */
	public static final class MediaType
	{
		private static final RelationshipType relationshipType = new RelationshipType(
				"http://schemas.openxmlformats.org/officeDocument/2006/relationships/audio");

		private MediaType()
		{
		}

		public static String getType()
		{
			return relationshipType.getValue();
		}
	}
}
