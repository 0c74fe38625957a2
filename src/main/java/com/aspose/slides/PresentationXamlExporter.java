/*
 * Turns each slide of a presentation into a standalone XAML page and returns the pages as bytes
 * keyed by output path. For each exported slide it fills a header from an embedded template and
 * opens a Canvas. It then appends the lines for the layout slide and for each shape, both produced
 * by the ShapeParser, closes the canvas and page, and joins the lines into one string. Gradient
 * pictures returned by shape export are merged into the same output dictionary. A single line list
 * is reused and cleared per slide.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.io2.Path;
import com.aspose.slides.ms.System.EnvironmentInfo;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class PresentationXamlExporter implements PresentationExporter {
	private ShapeParser shapeParser;

	/**
	 * A null parser is rejected at construction, so later calls can use it without checks.
	 */
	public PresentationXamlExporter(ShapeParser shapeParser) {
		if (shapeParser == null)
			throw new InvalidInputException(com.aspose.slides.ms.System.StringHelper.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfXaml", "shapeParser"));

		this.shapeParser = shapeParser;
	}

	/**
	 * Generates Xaml files for the slides of the presentation.
	 * 
	 * @param presentation The presentation to be converted to XAML.
	 * @param options The options for this conversion.
	 * @param token Interruption token to be checked periodically when the conversion is running.
	 * @return A dictionary contains key-value pairs. Key is the path of the file that will be generated after the corresponding value was saved into it.
	 */
	@Override
	public final Dictionary<String, byte[]> exportXaml(IPresentation presentation, XamlOptions options, InterruptionToken token) {
		// An empty presentation returns before the options are touched.
		if (presentation.getSlides().size() == 0)
			return new Dictionary<String, byte[]>();

		// This changes the caller's options object, not a copy.
		options.setQuality(1);
		Dictionary<String, byte[]> output = new Dictionary<String, byte[]>();
		List<String> xamlOutputLines = new List<String>();
		// The counter advances only after a slide is written, so names stay consecutive. For
		// example, if slide 1 is hidden and skipped, slides 2 and 3 are saved as _1 and _2.
		int slideNum = 1;

		try {
			float width = options.getRenderSettings().getWidth();
			float height = options.getRenderSettings().getHeight();

			Iterator iterator = presentation.getSlides().iterator();
			try {
				while (iterator.hasNext())
				{
					ISlide slide = (ISlide) iterator.next();
					if (slide.getHidden() && options.getExportHiddenSlides() == false)
						continue;

					// Interruption is checked once per exported slide, after the hidden-slide
					// skip.
					token.throwIfInterruptionRequested();

					String xamlOut = StringHelper.format(StringHelper.concat(options.getSlideName(), "_{0}.xaml"), slideNum);
					String xamlOutPath = Path.combine(options.getPrefix(), xamlOut);
					// The page class name is the file name without its extension; for example,
					// "Slide_1.xaml" gives "Slide_1".
					xamlOutputLines.addItem(buildPageHeader(options, Path.getFileNameWithoutExtension(xamlOut), width, height));
					xamlOutputLines.addItem(StringHelper.format("<Canvas{0}>", StringHelper.EMPTY));

					ILayoutSlide layoutSlide = slide.getLayoutSlide();
					// Layout slide lines are added before the slide's own shapes, so they come
					// first in the canvas.
					xamlOutputLines.addRange(shapeParser.exportLayoutSlide(layoutSlide, options));

					Iterator shapeIterator = slide.getShapes().iterator();
					try {
						while (shapeIterator.hasNext())
						{
							IShape shape = (IShape) shapeIterator.next();
							Dictionary<String, byte[]> gradientPictures = new Dictionary<String, byte[]>();
							// A one-element array acts as an out parameter: exportShape may
							// replace the dictionary, so it is read back from slot 0.
							Dictionary[] argGradientPictures = {gradientPictures};
							List shapeOutput = shapeParser.exportShape(shape, options, argGradientPictures);
							gradientPictures = (Dictionary<String, byte[]>)argGradientPictures[0];
							xamlOutputLines.addRange(shapeOutput);
							DictionaryMerger.merge(gradientPictures, output);
						}
					} finally {
						if (TypeCasts.isInstance(shapeIterator, IDisposable.class)) {
							((IDisposable) shapeIterator).dispose();
						}
					}

					xamlOutputLines.addItem("</Canvas>");
					xamlOutputLines.addItem("</Page>");
					String result = StringHelper.EMPTY;

					Iterator lineIterator = xamlOutputLines.iterator();
					try {
						while (lineIterator.hasNext()) {
							String s = (String) lineIterator.next();
							result += StringHelper.concat(s, EnvironmentInfo.getEmptyString());
						}
					} finally {
						if (TypeCasts.isInstance(lineIterator, IDisposable.class)) {
							((IDisposable) lineIterator).dispose();
						}
					}
					output.addItem(xamlOutPath, BinaryHelper.toBinary(result));

					slideNum++;
					// Clearing here keeps one slide's lines out of the next page.
					xamlOutputLines.clear();
				}
			} finally {
				if (TypeCasts.isInstance(iterator, IDisposable.class)) {
					((IDisposable) iterator).dispose();
				}
			}

			return output;
		} catch (ArgumentException e) {
			// Only ArgumentException is wrapped, with its message added; any other exception
			// propagates unchanged.
			throw new InvalidInputException(StringHelper.format("Error during save to xaml files. Details: {0}", e.getMessage()), e);
		}

	}

	private String buildPageHeader(XamlOptions options, String pathToXamlFiles, float intWidth, float intHeight) {
		String headerText = EmbeddedResources.readResourceText("wpftemplates/Xaml_PageOpenTag_Template.txt");
		// A null or empty output name falls back to "Xaml" as the namespace.
		headerText = StringHelper.replace(headerText, "{Namespace}", !StringHelper.isNullOrEmpty(options.getOutputName()) ? options.getOutputName() : "Xaml");
		headerText = StringHelper.replace(headerText, "{ClassName}", pathToXamlFiles);
		headerText = StringHelper.replace(headerText, "{Height}", FloatHelper.toString(intHeight));
		headerText = StringHelper.replace(headerText, "{Width}", FloatHelper.toString(intWidth));

		// The DevTags placeholder is filled from a second template when the embed flag is set, and
		// removed otherwise.
		if (options.getEmbedFlag())
			headerText = StringHelper.replace(headerText, "{DevTags}", EmbeddedResources.readResourceText("wpftemplates/Xaml_PageDevAttributes_Template.txt"));
		else
			headerText = StringHelper.replace(headerText, "{DevTags}", StringHelper.EMPTY);

		return headerText;
	}
}
