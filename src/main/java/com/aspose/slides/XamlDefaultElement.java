package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * The default XAML element of a shape: lines and connectors become a Line, ellipses an Ellipse;
 * any other shape is drawn as a picture (an Image element with its PNG data).
 */
class XamlDefaultElement implements ITextOptionsSource
{
	/** Shape type of a straight line. */
	private static final int LINE = 1;
	/** Shape type of an ellipse. */
	private static final int ELLIPSE = 35;

	/** The picture element used for the last shape that had no native element, else null. */
	private XamlImageElement imageElement;

	/**
	 * The picture data of the last shape written as an Image, or null when it was a native element.
	 */
	@Override
	public final byte[] getImageData()
	{
		return imageElement != null ? imageElement.getImageData() : null;
	}

	/**
	 * The file name of the picture of the last shape written as an Image, or null when it was a
	 * native element.
	 */
	@Override
	public final String getSource()
	{
		return imageElement != null ? imageElement.getSource() : null;
	}

	@Override
	public final String toXaml(IShape shape, XamlOptions options)
	{
		imageElement = null;
		if (TypeCasts.isInstance2(shape, IConnector.class))
			return new XamlLineObject(shape, options).toString();
		if (TypeCasts.isInstance2(shape, IAutoShape.class))
		{
			int shapeType = TypeCasts.cast(shape, IAutoShape.class).getShapeType();
			if (shapeType == LINE)
				return new XamlLineObject(shape, options).toString();
			if (shapeType == ELLIPSE)
				return new XamlEllipse(shape, options).toString();
		}
		imageElement = new XamlImageElement();
		return imageElement.toXaml(shape, options);
	}
}
