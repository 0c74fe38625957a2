package com.aspose.slides;

import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;

/** 
 An image object.
*/
class WpfImageObject implements IImageObject
{
	/** 
	 Gets the left.
	*/
	private float marginX;
	public final float getMarginX()
	{
		return marginX;
	}
	private void setMarginX(float value)
	{
		marginX = value;
	}

	/** 
	 Gets the top.
	*/
	private float marginY;
	public final float getMarginY()
	{
		return marginY;
	}
	private void setMarginY(float value)
	{
		marginY = value;
	}

	/** 
	 Gets the width.
	*/
	private float width;
	public final float getWidth()
	{
		return width;
	}
	private void setWidth(float value)
	{
		width = value;
	}

	/** 
	 Gets the height.
	*/
	private float height;
	public final float getHeight()
	{
		return height;
	}
	private void setHeight(float value)
	{
		height = value;
	}

	/**
	 * Stored from the picture's fill mode.
	 */
	private int fillMode;
	private void setFillMode(int value)
	{
		fillMode = value;
	}

	/** 
	 Gets rotation angle.
	*/
	private float rotation;
	public final float getRotation()
	{
		return rotation;
	}
	private void setRotation(float value)
	{
		rotation = value;
	}

	/** 
	 Indicates whether object should be flipped horizontally.
	*/
	private boolean flipH;
	public final boolean isFlipH()
	{
		return flipH;
	}
	private void setFlipH(boolean value)
	{
		flipH = value;
	}

	/** 
	 Indicates whether object should be flipped vertically.
	*/
	private boolean flipV;
	public final boolean isFlipV()
	{
		return flipV;
	}
	private void setFlipV(boolean value)
	{
		flipV = value;
	}

	/**
	Gets image data.
	*/
	private byte[] imageData;
	@Override
	public final byte[] getImageData()
	{
		// Returns the stored array itself, not a copy.
		return imageData;
	}
	private void setImageData(byte[] value)
	{
		imageData = value;
	}

	/** 
	 Gets the source of the object.
	*/
	private String source;
	@Override
	public final String getSource()
	{
		return source;
	}
	private void setSource(String value)
	{
		source = value;
	}

	/** 
	 Returns object XAML markup.
	 
	 @return Object XAML markup.
	*/
	@Override
	public String toString()
	{
		return buildXaml();
	}

	/** 
	 Settings.
	*/
	private XamlOptions options;

	/** 
	 Flag. Indicate what image can be transformed (any rotations, flips)
	*/
	private boolean hasTransform;

	/** 
	 Initializes a new instance of the class.
	 
	 @param pictureFrame Picture frame.
	 @param options Settings.
	*/
	public WpfImageObject(IPictureFrame pictureFrame, XamlOptions options)
	{
		if (pictureFrame == null)
		{
			throw new InvalidInputException(com.aspose.slides.ms.System.StringHelper.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfImageObject",
				"pictureFrame"));
		}

		if (options == null)
		{
			throw new InvalidInputException(com.aspose.slides.ms.System.StringHelper.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfImageObject",
				"options"));
		}

		setMarginX(0);
		setMarginY(0);
		setWidth(0);
		setHeight(0);
		setRotation(0);
		setFlipH(false);
		setFlipV(false);
		this.options = options;
		// Source stays empty until saveImage names the image, and an empty source writes no Source
		// attribute.
		setSource(com.aspose.slides.ms.System.StringHelper.EMPTY);

		initFromFrame(pictureFrame);
	}

	/** 
	 Initializes image object using existing picture frame.
	 
	 @param pictureFrame Picture frame object.
	*/
	private void initFromFrame(IPictureFrame pictureFrame)
	{
		/* Coordinates and size of the image */
		setMarginX(ScaleHelper.scaleValue(options, options.getRenderSettings().getWidth(), 
			((SlideSize) pictureFrame.getPresentation().getSlideSize()).getSizeInternal().getWidth(), pictureFrame.getX()));
		setMarginY(ScaleHelper.scaleValue(options, options.getRenderSettings().getWidth(), 
			((SlideSize) pictureFrame.getPresentation().getSlideSize()).getSizeInternal().getWidth(), pictureFrame.getY()));
		setWidth(ScaleHelper.scaleValue(options, options.getRenderSettings().getWidth(), 
			((SlideSize) pictureFrame.getPresentation().getSlideSize()).getSizeInternal().getWidth(), pictureFrame.getWidth()));
		setHeight(ScaleHelper.scaleValue(options, options.getRenderSettings().getWidth(), 
			((SlideSize) pictureFrame.getPresentation().getSlideSize()).getSizeInternal().getWidth(), pictureFrame.getHeight()));
		setFillMode(pictureFrame.getPictureFormat().getPictureFillMode());
		setRotation(pictureFrame.getRotation());
		setFlipH(pictureFrame.getFrame().getFlipH() == NullableBool.True);
		setFlipV(pictureFrame.getFrame().getFlipV() == NullableBool.True);
		// hasTransform is only ever set to true here. It decides whether buildXaml adds the
		// render-transform markup.
		if (getRotation() != 0 || isFlipH() || isFlipV())
		{
			hasTransform = true;
		}

		/* Image data */

		saveImage(pictureFrame);
	}

	/** 
	 Saves image and takes reference for it.
	 
	 @param pictureFrame The picture frame.
	*/
	private void saveImage(IPictureFrame pictureFrame)
	{
		// A linked picture with no loaded image is loaded through its link, as ShapeFillParams
		// does; a picture still without an image keeps no source and no data.
		ISlidesPicture picture = pictureFrame.getPictureFormat().getPicture();
		if (!StringHelper.isNullOrEmpty(picture.getLinkPathLong()) && picture.getImage() == null)
			picture.setImage(((ImageCollection) picture.getPresentation().getImages()).loadLinkedImage(picture.getLinkPathLong(), null));
		if (picture.getImage() == null)
			return;

		// The content type must be non-empty, or InvalidInputException is thrown. This check runs
		// before the name is built or any image data is read.
		if (StringHelper.isNullOrEmpty(pictureFrame.getPictureFormat().getPicture().getImage().getContentType()))
		{
			throw new InvalidInputException(com.aspose.slides.ms.System.StringHelper.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfImageObject",
				"pictureFrame.PictureFormat.Picture.Image.ContentType"));
		}

		IPPImage objImage = pictureFrame.getPictureFormat().getPicture().getImage();

		// Spaces are removed from the frame name. For example, slide ID 256 and frame name
		// "Picture 3" give Source "Slide256Picture3.png".
		String pictureName = StringHelper.replace(pictureFrame.getName(), " ", "");
		String sourceName = StringHelper.replace(StringHelper.replace("Slide{SlideID}{PictureName}", "{SlideID}", com.aspose.slides.ms.System.UInt32.toText(pictureFrame.getSlide().getSlideId())), "{PictureName}", pictureName);
		setSource(StringHelper.format("{0}.png", sourceName));

		final com.aspose.slides.internal.io2.MemoryStream imgStream = new com.aspose.slides.internal.io2.MemoryStream();

		try
		{
			((PPImage) objImage).getStream().saveTo(imgStream, com.aspose.slides.internal.imaging3.ImageFormat.png());
			// The bytes are copied out with toArray before the finally block disposes the stream.
			setImageData(imgStream.toArray());
		}

		finally
		{
			if (imgStream != null)
			{
				imgStream.dispose();
			}
		}
	}

	/** 
	 Build XAML for 'Image' object.
	 
	 @return Image XAML markup.
	*/
	private String buildXaml()
	{
		String xamlSource = buildSourceAttribute();
		String xamlMargin = buildMarginAttribute();
		String xamlSize = buildSizeAttribute();
		String xamlRenderOrigin = StringHelper.EMPTY;
		String xamlRenderTransform = StringHelper.EMPTY;

		// Without rotation or flip the element is self-closing. With one, it gets a child
		// RenderTransform element.
		if (!hasTransform)
		{
			return com.aspose.slides.ms.System.StringHelper.format("<Image{0}{1}{2}/>", xamlSource, xamlMargin, xamlSize);
		}

		xamlRenderOrigin = buildRenderOriginAttribute();
		xamlRenderTransform = buildRenderTransformElement();

		return com.aspose.slides.ms.System.StringHelper.format("<Image{0}{1}{2}{3}>{4}\r\n</Image>", xamlSource, xamlMargin, xamlSize, xamlRenderOrigin, xamlRenderTransform);
	}

	/** 
	 Builds source attribute.
	 
	 @return Source attribute.
	*/
	private String buildSourceAttribute()
	{
		return StringHelper.isNullOrEmpty(getSource()) ? StringHelper.EMPTY : com.aspose.slides.ms.System.StringHelper.format(" Source=\"{0}\"", escapeAttributeValue(getSource()));
	}

	/** 
	 Escapes markup characters of an attribute value.
	 
	 @return Escaped value.
	*/
	static String escapeAttributeValue(String value)
	{
		String result = StringHelper.replace(value, "&", "&amp;");
		result = StringHelper.replace(result, "<", "&lt;");
		result = StringHelper.replace(result, ">", "&gt;");
		result = StringHelper.replace(result, "\"", "&quot;");
		return StringHelper.replace(result, "'", "&apos;");
	}

	/** 
	 Builds margin attribute.
	 
	 @return Margin attribute.
	*/
	private String buildMarginAttribute()
	{
		return com.aspose.slides.ms.System.StringHelper.format(" Margin=\"{0}, {1}\"", FloatHelper.toStringStyle(getMarginX(), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()), FloatHelper.toStringStyle(getMarginY(), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()));
	}

	/** 
	 Builds width and height attributes.
	 
	 @return Width and height attributes.
	*/
	private String buildSizeAttribute()
	{
		return com.aspose.slides.ms.System.StringHelper.format(" Width=\"{0}\" Height=\"{1}\"", FloatHelper.toStringStyle(getWidth(), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()), FloatHelper.toStringStyle(getHeight(), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture()));
	}

	/** 
	 Builds render origin attribute.
	 
	 @return Render origin attribute.
	*/
	private String buildRenderOriginAttribute()
	{
		// In WPF the origin is relative to the element's size, so 0.5, 0.5 rotates and flips about
		// the image centre instead of its top-left corner.
		return hasTransform ? " RenderTransformOrigin=\"0.5, 0.5\"" : StringHelper.EMPTY;
	}

	/** 
	 Build render transform
	 
	 @return Render transform.
	*/
	private String buildRenderTransformElement()
	{
		String scaleTransform = buildScaleTransform();
		String skewTransform = buildRotateTransform();

		// WPF applies TransformGroup children in order: scale (flip), skew, then rotate, then
		// translate. The first placeholder takes the scale markup and the second takes the rotate
		// markup.
		return com.aspose.slides.ms.System.StringHelper.format("\r\n<Image.RenderTransform>\r\n" + "    <TransformGroup>\r\n" + "        {0}\r\n" + "        <SkewTransform/>  \r\n" + "        {1}\r\n" + "        <TranslateTransform/>   \r\n" + "    </TransformGroup>   \r\n" + "</Image.RenderTransform>", scaleTransform, skewTransform);
	}

	/** 
	 Build element scale transformation XAML markup. 
	 
	 @return Scale transformation XAML.
	*/
	private String buildScaleTransform()
	{
		// A scale of -1 on an axis mirrors the image across that axis. An unflipped axis gets no
		// attribute and keeps the default scale of 1.
		String flipHorizontal = isFlipH() ? " ScaleX=\"-1\"" : StringHelper.EMPTY;
		String flipVertical = isFlipV() ? " ScaleY=\"-1\"" : StringHelper.EMPTY;
		return com.aspose.slides.ms.System.StringHelper.format("<ScaleTransform{0}{1}/>", flipHorizontal, flipVertical);
	}

	/** 
	 Build element rotate transformation XAML markup.
	 
	 @return Rotate transformation XAML.
	*/
	private String buildRotateTransform()
	{
		// A zero angle is left out, which gives a bare <RotateTransform/>. The invariant culture
		// keeps '.' as the decimal separator.
		String angle = getRotation() != 0 ? com.aspose.slides.ms.System.StringHelper.format(" Angle=\"{0}\"", FloatHelper.toStringStyle(getRotation(), com.aspose.slides.internal.calendar.CultureInfo.getInvariantCulture())) : StringHelper.EMPTY;
		return com.aspose.slides.ms.System.StringHelper.format("<RotateTransform{0}/>", angle);
	}
}
