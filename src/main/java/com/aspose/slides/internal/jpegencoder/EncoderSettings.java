package com.aspose.slides.internal.jpegencoder;

import com.aspose.slides.internal.codec.JpegComponent;

/**
 * Encoder options that can also name the frame components to encode with.
 */
public class EncoderSettings extends JpegEncoderOptions
{
	private JpegComponent[] components;

	public EncoderSettings(JpegEncoderOptions options)
	{
		super(options);
	}

	public final JpegComponent[] getComponents()
	{
		return components;
	}

	public final void setComponents(JpegComponent[] value)
	{
		components = value;
	}
}
