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
	 * Audio of a sound action or an audio file element.
	 */
	public static final RelationshipType AUDIO = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/audio");

	/**
	 * Video of a video file element.
	 */
	public static final RelationshipType VIDEO = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/video");

	/**
	 * The comments part of a slide.
	 */
	public static final RelationshipType COMMENTS = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/comments");

	/**
	 * A hyperlink target.
	 */
	public static final RelationshipType HYPERLINK = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink");

	/**
	 * The relationship of an audio file element (p:audioFile) to its sound, embedded or linked.
	 */
	public static final class MediaType
	{
		private MediaType()
		{
		}

		public static String getType()
		{
			return AUDIO.getValue();
		}
	}
}
