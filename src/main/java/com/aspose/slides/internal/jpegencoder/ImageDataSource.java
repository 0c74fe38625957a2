package com.aspose.slides.internal.jpegencoder;

/**
 * The encoder's own copy of the save options, with the image data description that the
 * quantization table builder reads (its length is the number of components).
 */
public class ImageDataSource extends JpegEncoderOptions
{
	private final ImageInfo imageData = new ImageInfo();

	public ImageDataSource(JpegEncoderOptions options)
	{
		super(options);
	}

	public final ImageInfo getImageData()
	{
		return imageData;
	}
}
