package com.aspose.slides.internal.codec;

import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * An ICC colour profile given for an image, in place of the one the image data embeds.
 */
public class EmbeddedProfile
{
	private final byte[] data;

	/**
	 * @param data the profile bytes, kept by reference.
	 */
	public EmbeddedProfile(byte[] data)
	{
		if (data == null)
		{
			throw new ArgumentNullException("data");
		}
		this.data = data;
	}

	/**
	 * The profile bytes, not copied.
	 */
	public final byte[] getData()
	{
		return data;
	}
}
