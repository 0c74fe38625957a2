package com.aspose.slides.internal.opc;

/**
 * Base of the image part types (/ppt/media/imageN.ext). Each subclass names its content type and
 * the file extension its parts are saved with; all are reached by the image relationship unless
 * a subclass says otherwise.
 */
public abstract class VmlDrawingPart2 extends ContentTypeBase
{
	public static final RelationshipType relationshipType = new RelationshipType("http://schemas.openxmlformats.org/officeDocument/2006/relationships/image");

	/**
	 * The same relationship type as relationshipType.
	 */
	public static final RelationshipType TYPE = relationshipType;

	/**
	 * The relationship type URIs of images, as strings for the relationship writers.
	 */
	public static final class ImageTypes
	{
		private ImageTypes()
		{
		}

		public static String getImage()
		{
			return relationshipType.getValue();
		}
	}

	@Override
	public RelationshipType getRelationshipType()
	{
		return relationshipType;
	}

	/**
	 * The extension of the part name, without the dot, such as "png".
	 */
	public abstract String getExtension();
}
