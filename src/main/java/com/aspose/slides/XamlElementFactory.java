package com.aspose.slides;

import com.aspose.slides.ms.System.StringHelper;

/**
 * Makes the XAML element of a shape, paragraph or picture for the target platform, which the
 * options' quality names: 0 for Xamarin.Forms, anything else for WPF. Tables, charts and shapes
 * drawn as pictures go through the element writers the options hold.
 */
final class XamlElementFactory
{
	private XamlElementFactory()
	{
	}

	private static boolean isXamarin(XamlOptions options)
	{
		return options.getQuality() == 0;
	}

	/**
	 * The opening tag of the container that holds a shape's text or a table, placed at the shape;
	 * prefix is the element name of the container ("Canvas", "AbsoluteLayout").
	 */
	static IXamlObject createContainerStart(IShape shape, XamlOptions options, String prefix)
	{
		return new XamlShapeMargin(shape, options, StringHelper.concat("<", prefix, "{0}>"));
	}

	/** The text element of one paragraph: a Label on Xamarin.Forms, a TextBox on WPF. */
	static IXamlObject createParagraphElement(IParagraph paragraph, XamlOptions options)
	{
		if (isXamarin(options))
			return new XamlLabelObject(paragraph, options);
		return new ParagraphXaml(paragraph, options);
	}

	/** A straight line (shape type 1). */
	static IXamlObject exportShapeType1(IShape shape, XamlOptions options)
	{
		if (isXamarin(options))
			return new XamlLineObject(shape, options);
		return new WpfLineObject(shape, options);
	}

	/** A rectangle (shape type 5); both platforms take the same Rectangle element. */
	static IXamlObject exportShapeType5(IShape shape, XamlOptions options)
	{
		return new WpfRectangleObject(shape, options);
	}

	/** An ellipse (shape type 35). */
	static IXamlObject exportShapeType35(IShape shape, XamlOptions options)
	{
		if (isXamarin(options))
			return new XamlEllipse(shape, options);
		return new WpfEllipseObject(shape, options);
	}

	/** The Image element of a picture frame, with the picture's file name and data. */
	static IImageObject createImageExporter(IPictureFrame pictureFrame, XamlOptions options)
	{
		if (isXamarin(options))
			return new XamarinImageObject(pictureFrame, options);
		return new WpfImageObject(pictureFrame, options);
	}

	/** The writer of tables. */
	static ITextOptionsSource createTableExporter(XamlOptions options)
	{
		return options.getTableOptions();
	}

	/** The writer of charts. */
	static ITextOptionsSource createChartExporter(XamlOptions options)
	{
		return options.getChartOptions();
	}

	/** The writer of shapes that have no element of their own and are drawn as pictures. */
	static ITextOptionsSource createResourceShapeExporter(XamlOptions options)
	{
		return options.getShapeOptions();
	}
}
