package com.aspose.slides.internal.opc;

/**
 * A part type known only by its content type string, such as "application/vnd.ms-fontobject" or
 * "text/plain; charset=utf-8": the type of parts the registry has no class for, and of parts
 * written back from their stored media type and parameters.
 */
public class MediaType extends ContentTypeBase
{
	/**
	 * @param mediaType the content type without parameters, such as "text/plain"
	 * @param parameters the text after the ';' of the content type, such as " charset=utf-8"; null
	 * or empty for none
	 */
	public MediaType(String mediaType, String parameters)
	{
		super(parameters == null || parameters.length() == 0 ? mediaType : com.aspose.slides.ms.System.StringHelper.concat(mediaType, ";", parameters));
	}

	/**
	 * Audio and video parts are targeted by audio and video relationships (as a slide's
	 * wavAudioFile or audioFile does); other types have none.
	 */
	@Override
	public RelationshipType getRelationshipType()
	{
		String type = getMediaType();
		if (type != null && type.startsWith("audio/"))
			return RelationshipTypes.AUDIO;
		if (type != null && type.startsWith("video/"))
			return RelationshipTypes.VIDEO;
		return null;
	}
}
