package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/** 
 Class for exporting specificed shape to xaml format.
*/
class ShapeXamlExporter implements ShapeParser
{
	/** 
	 Passed on when building the start string of a container element.
	*/
	private final String prefix;
	/** 
	 End string appended after the content of a container element.
	*/
	private final String suffix;

	/** 
	 Initializes a new instance of the <see cref="ShapeXamlExporter" /> class.
	 
	 @param prefix Passed on when building the start string of a container element.
	 @param suffix End string appended after the content of a container element.
	*/
	public ShapeXamlExporter(String prefix, String suffix)
	{
		// The prefix goes to createContainerStart whenever a table or text container is opened.
		// The suffix is appended verbatim as the closing string of each such container.
		this.prefix = prefix;
		this.suffix = suffix;
	}

	/** 
	 Export specified shape.
	 
	 @param shape Shape who is needed to be converted.
	 @param options Contains options of xaml.
	 @param resources Dictionary of pair value- binary array od byte and key - fileName in Resources folder.
	 @return Return list of converted shapes.
	*/
	@Override
	public final com.aspose.slides.Collections.Generic.List<String> exportShape(IShape shape, XamlOptions options, com.aspose.slides.Collections.Generic.Dictionary<String, byte[]>[] resources)
	{
		com.aspose.slides.Collections.Generic.List<String> result;
		// Collects every resource produced for this shape. It becomes resources[0], replacing
		// whatever the caller held there.
		com.aspose.slides.Collections.Generic.Dictionary<String, byte[]> resy = new com.aspose.slides.Collections.Generic.Dictionary<String, byte[]>();
		com.aspose.slides.Collections.Generic.List<String> listResult = new com.aspose.slides.Collections.Generic.List<String>();
		// These are separate ifs, not else-if, so a shape matching several interfaces passes
		// through each branch. Branches that assign listResult replace earlier entries, while the
		// picture, chart and table branches append.
		if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(shape, IAutoShape.class))
		{
			listResult = exportAutoShape(com.aspose.slides.internal.xmlnames.TypeCasts.cast(shape, IAutoShape.class), options);
		}
		if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(shape, IGroupShape.class))
		{
			IGroupShape groupShape = com.aspose.slides.internal.xmlnames.TypeCasts.cast(shape, IGroupShape.class);
			// A one-element array used as an out parameter. exportGroupShape puts its own
			// dictionary into xf[0], which is then merged with resy.
			com.aspose.slides.Collections.Generic.Dictionary<String, byte[]>[] xf = new com.aspose.slides.Collections.Generic.Dictionary[]{resy};
			listResult = exportGroupShape(groupShape, options, xf);
			DictionaryMerger.merge(xf[0], resy);
		}
		if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(shape, IPictureFrame.class))
		{
			IPictureFrame pictureFrame = com.aspose.slides.internal.xmlnames.TypeCasts.cast(shape, IPictureFrame.class);
			com.aspose.slides.Collections.Generic.KeyValuePair<String, byte[]>[] res = new com.aspose.slides.Collections.Generic.KeyValuePair[]{new com.aspose.slides.Collections.Generic.KeyValuePair<String, byte[]>()};
			String imageResult = exportPictureFrame(pictureFrame, options, res);
			// An empty key means no resource was produced, so nothing is recorded for this shape.
			if (!(com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(res[0].getKey())))
			{
				resy.addItem(res[0].getKey(), res[0].getValue());
			}
			listResult.addItem(imageResult);
		}
		if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(shape, IConnector.class))
		{
			listResult = exportConnector(com.aspose.slides.internal.xmlnames.TypeCasts.cast(shape, IConnector.class), options);
		}
		if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(shape, IChart.class))
		{
			IChart chart = com.aspose.slides.internal.xmlnames.TypeCasts.cast(shape, IChart.class);
			com.aspose.slides.Collections.Generic.KeyValuePair<String, byte[]>[] res = new com.aspose.slides.Collections.Generic.KeyValuePair[]{new com.aspose.slides.Collections.Generic.KeyValuePair<String, byte[]>()};
			String chartResult = exportChart(chart, options, res);
			if (!(com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(res[0].getKey())))
			{
				resy.addItem(res[0].getKey(), res[0].getValue());
			}
			listResult.addItem(chartResult);
		}
		// if shape is table
		if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(shape, ITable.class))
		{
			// add table start string
			listResult.addItem(XamlElementFactory.createContainerStart(shape, options, prefix).toString());
			// Entries are added as container start, table markup, then suffix, so the table always
			// sits inside its own container.
			ITable table = com.aspose.slides.internal.xmlnames.TypeCasts.cast(shape, ITable.class);
			com.aspose.slides.Collections.Generic.KeyValuePair<String, byte[]>[] res = new com.aspose.slides.Collections.Generic.KeyValuePair[]{new com.aspose.slides.Collections.Generic.KeyValuePair<String, byte[]>()};
			// get converted table  from shape and convert in in xaml format 
			String tableResult = exportTable(table, options, res);
			// if res not null or empty
			if (!(com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(res[0].getKey())))
			{
				// add converted resource in resources dictionary
				resy.addItem(res[0].getKey(), res[0].getValue());
			}
			listResult.addItem(tableResult);
			// add table's end string 
			listResult.addItem(suffix);
		}
		// Set even when no branch matched, leaving an empty dictionary and an empty list.
		resources[0] = resy;
		result = listResult;

		return result;
	}

	/** 
	 Converting table to xaml format
	 
	 @param table Current table.
	 @param opts Options of xaml.
	 @param res Return tuple with pair containing resurece name and resource binary array.
	 @return Resutl string in xaml format 
	*/
	private String exportTable(ITable table, XamlOptions opts, com.aspose.slides.Collections.Generic.KeyValuePair<String, byte[]>[] res)
	{
		String result;
		ITextOptionsSource tableExporter = XamlElementFactory.createTableExporter(opts);
		result = tableExporter.toXaml(table, opts);
		// The table's resource name is combined with the options prefix. Chart and group-shape
		// resource names are used exactly as the exporter returns them.
		String resourceName = com.aspose.slides.internal.io2.Path.combine(opts.getPrefix(),tableExporter.getSource());
		(new com.aspose.slides.Collections.Generic.KeyValuePair<String, byte[]>(resourceName, tableExporter.getImageData())).CloneTo(res[0]);
		return result;
	}

	/** 
	 Converting group shape to xaml format
	 
	 @param groupShape Current group shape.
	 @param options Options of xaml.
	 @param resources Dictionary of pair value - binary array od byte and key -  fileName in Resources folder.
	 @return Resutl string in xaml format
	*/
	private com.aspose.slides.Collections.Generic.List<String> exportGroupShape(IGroupShape groupShape, XamlOptions options, com.aspose.slides.Collections.Generic.Dictionary<String, byte[]>[] resources)
	{
		com.aspose.slides.Collections.Generic.List<String> result = new com.aspose.slides.Collections.Generic.List<String>();
		com.aspose.slides.Collections.Generic.Dictionary<String, byte[]> res = new com.aspose.slides.Collections.Generic.Dictionary<String, byte[]>();
		// Only direct children that are auto shapes or connectors are exported. Pictures, charts,
		// tables and nested groups are passed over.
		Iterator iterator = groupShape.getShapes().iterator();
		try
		{
			while (iterator.hasNext())
			{
				IShape shape = (IShape) iterator.next();
				if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(shape, IAutoShape.class))
				{
					IAutoShape autoShape = com.aspose.slides.internal.xmlnames.TypeCasts.cast(shape, IAutoShape.class);
					if (autoShape.getShapeType() == 1)
					{
						result.addItem(XamlElementFactory.exportShapeType1(autoShape, options).toString());

					}
					else if (autoShape.getShapeType() == 0)
					{
						// Type 0 is the only child type that yields a resource. Its name and data
						// go into the group's dictionary.
						ITextOptionsSource shapeExporter = XamlElementFactory.createResourceShapeExporter(options);
						result.addItem(shapeExporter.toXaml(autoShape, options));
						com.aspose.slides.Collections.Generic.KeyValuePair<String, byte[]> rks = new com.aspose.slides.Collections.Generic.KeyValuePair<String, byte[]>(shapeExporter.getSource(), shapeExporter.getImageData());
						res.addItem(rks.getKey(), rks.getValue());
					}
					// Runs for every auto shape, whichever branch above ran, and adds the shape of
					// type 5 or 35 and a text container when the shape has text.
					result.addRange(exportAutoShape(autoShape, options));
				}
				if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(shape, IConnector.class))
				{
					result.addRange(exportConnector(com.aspose.slides.internal.xmlnames.TypeCasts.cast(shape, IConnector.class), options));
				}
			}
		}
		finally
		{
			// Disposed in finally so the iterator is released even when an export throws.
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		resources[0] = res;
		return result;

	}

	/** 
	 Converting picture frame to xaml format
	 
	 @param shape Current picture frame.
	 @param opts Options of xaml.
	 @param res Return tuple with pair containing resurece name and resource binary array.
	 @return Resutl string in xaml format.
	*/
	private String exportPictureFrame(IPictureFrame shape, XamlOptions opts, com.aspose.slides.Collections.Generic.KeyValuePair<String, byte[]>[] res)
	{
		IImageObject imgExporter = XamlElementFactory.createImageExporter(shape, opts);
		String result = imgExporter.toString();
		// A null or zero-length array counts as no image. res[0] is then reset to an empty pair so
		// the caller skips it.
		if (!(imgExporter.getImageData() == null) && imgExporter.getImageData().length > 0)
		{
			(new com.aspose.slides.Collections.Generic.KeyValuePair<String, byte[]>(imgExporter.getSource(), imgExporter.getImageData())).CloneTo(res[0]);
		}
		else
		{
			(res[0]) = new com.aspose.slides.Collections.Generic.KeyValuePair<String, byte[]>();
		}

		return result;

	}

	/** 
	 Converting autoshape to xaml format
	 
	 @param shape Current autoshape.
	 @param options Options of xaml.
	 @return Resutl string in xaml format.
	*/
	private com.aspose.slides.Collections.Generic.List<String> exportAutoShape(IAutoShape shape, XamlOptions options)
	{
		com.aspose.slides.Collections.Generic.List<String> result = new com.aspose.slides.Collections.Generic.List<String>();
		// Only types 5 and 35 give shape markup here. Any other type contributes at most the text
		// container.
		switch (shape.getShapeType())
		{
			case 5:
				result.addItem(XamlElementFactory.exportShapeType5(shape, options).toString());
				break;
			case 35:
				result.addItem(XamlElementFactory.exportShapeType35(shape, options).toString());
				break;
		}
		// The container is opened only for non-empty text. Null or empty text adds no start
		// string, paragraphs or suffix.
		if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(shape.getTextFrame().getText()))
		{
			// add autoshape start string
			result.addItem(XamlElementFactory.createContainerStart(shape, options, prefix).toString());
			Iterator iterator = shape.getTextFrame().getParagraphs().iterator();
			try
			{
				while (iterator.hasNext())
				{
					String paragraphResult = XamlElementFactory.createParagraphElement((IParagraph) iterator.next(), options).toString();
					result.addItem(paragraphResult);
				}
			}
			finally
			{
				if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class))
				{
					((IDisposable) iterator).dispose();
				}
			}
			// add autoshape's end string 
			result.addItem(suffix);
		}
		return result;
	}

	/** 
	 Converting connector to xaml format
	 
	 @param shape Current connector.
	 @param options Options of xaml.
	 @return Resutl string in xaml format.
	*/
	private com.aspose.slides.Collections.Generic.List<String> exportConnector(IConnector shape, XamlOptions options)
	{
		com.aspose.slides.Collections.Generic.List<String> result = new com.aspose.slides.Collections.Generic.List<String>();
		// Connector types other than 1 and 5 give an empty list.
		switch (shape.getShapeType())
		{
			case 1:
				result.addItem(XamlElementFactory.exportShapeType1(shape, options).toString());
				break;
			case 5:
				result.addItem(XamlElementFactory.exportShapeType5(shape, options).toString());
				break;
		}
		return result;

	}

	/** 
	 Export list of shapes from layout slide.
	 
	 @param layoutSlide Current LayoutSlide.
	 @param options Contains options of xaml.
	 @return Return list of converted shapes.
	*/
	@Override
	public final com.aspose.slides.Collections.Generic.List<String> exportLayoutSlide(ILayoutSlide layoutSlide, XamlOptions options)
	{
		// Layout slides produce shape markup only: no text and no resources. Only auto shape types
		// 1, 5 and 35 and connectors are exported.
		com.aspose.slides.Collections.Generic.List<String> result = new com.aspose.slides.Collections.Generic.List<String>();
		Iterator iterator = layoutSlide.getShapes().iterator();
		try
		{
			while (iterator.hasNext())
			{
				IShape shape = (IShape) iterator.next();
				if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(shape, IAutoShape.class))
				{
					IAutoShape autoShape = com.aspose.slides.internal.xmlnames.TypeCasts.cast(shape, IAutoShape.class);
					switch (autoShape.getShapeType())
					{
						case 1:
							result.addItem(XamlElementFactory.exportShapeType1(autoShape, options).toString());
							break;
						case 5:
							result.addItem(XamlElementFactory.exportShapeType5(autoShape, options).toString());
							break;
						case 35:
							result.addItem(XamlElementFactory.exportShapeType35(autoShape, options).toString());
							break;
					}
				}
				if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(shape, IConnector.class))
				{
					result.addRange(exportConnector(com.aspose.slides.internal.xmlnames.TypeCasts.cast(shape, IConnector.class), options));
				}
			}
		}
		finally
		{
			if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		return result;
	}

	private String exportChart(IChart chart, XamlOptions opts, com.aspose.slides.Collections.Generic.KeyValuePair<String, byte[]>[] res)
	{
		String result;
		ITextOptionsSource chartExporter = XamlElementFactory.createChartExporter(opts);
		// The pair is stored whatever the exporter returns. exportShape treats a null or empty
		// name as no resource.
		result = chartExporter.toXaml(chart, opts);
		(new com.aspose.slides.Collections.Generic.KeyValuePair<String, byte[]>(chartExporter.getSource(), chartExporter.getImageData())).CloneTo(res[0]);
		return result;
	}
}
