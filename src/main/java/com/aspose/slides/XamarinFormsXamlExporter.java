/*
 * Turns each exported slide of a presentation into a Xamarin.Forms ContentPage XAML document and
 * collects those pages, along with any image bytes the shape parser produces, into one map from
 * file path to bytes. Slides are walked in order, and hidden ones are skipped unless the options
 * allow them. For each slide the method writes the page open tag and an AbsoluteLayout, then the
 * layout slide's markup and each shape's markup from the shared ShapeParser, and finally closes
 * both tags. One line buffer is reused across slides and cleared after each page is encoded, and
 * an ArgumentException raised during the walk is rethrown as InvalidInputException.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.io2.Path;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.EnvironmentInfo;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

/// <summary>
/// Main generator class for builds Xaml resources for Xamarin.Forms
/// </summary>
class XamarinFormsXamlExporter implements PresentationExporter {
    /**
     * Supplies the XAML lines for layout slides and shapes, plus any images they reference; it is
     * set once and must not be null.
     */
    private ShapeParser shapeParser;

    /// <summary>
    /// Constructor for Xamarin.Forms Xaml generator
    /// </summary>
    /// <param name="shapeParser">Shape parser for Xamarin.Forms</param>
    public XamarinFormsXamlExporter(ShapeParser shapeParser) {
        if (shapeParser == null) {
            throw new InvalidInputException(StringHelper.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinFormsXaml", "shapeParser"));
        }

        this.shapeParser = shapeParser;
    }

    /// <summary>
    /// Generate xaml resources for Xamarin.Forms.
    /// </summary>
    /// <param name="presentation">Source presentation.</param>
    /// <param name="options">Generator optionss.</param>
    /// <param name="interruptionToken">Interruption token that helps to interrupt long operations.</param>
    /// <returns>Dictionary with file path and value</returns>
    @Override
    public final Dictionary<String, byte[]> exportXaml(IPresentation presentation, XamlOptions options, InterruptionToken interruptionToken) {
        // An empty presentation yields an empty map without touching the options or the
        // interruption token.
        if (presentation.getSlides().size() == 0) {
            return new Dictionary<String, byte[]>();
        }

        // Sets quality to zero on the caller's options object before any shape is exported, so
        // every shape parser call sees that value.
        options.setQuality(0);

        Dictionary<String, byte[]> result = new Dictionary<String, byte[]>();
        List<String> lines = new List<String>();

        try {
            // Counts only exported slides: if slide 1 is hidden and skipped, slide 2 becomes
            // "<SlideName>_1.xaml".
            int slidePosition = 1;
            Iterator slideIterator = presentation.getSlides().iterator();
            try {
                while (slideIterator.hasNext()) {
                    ISlide slide = (ISlide) slideIterator.next();
                    if (slide.getHidden() && !options.getExportHiddenSlides()) {
                        continue;
                    }

                    // Checked once per exported slide, before its markup is built; a throw here
                    // propagates, so the partly filled map is never returned.
                    interruptionToken.throwIfInterruptionRequested();

                    // With slide name "Slide" and position 3, the file name is "Slide_3.xaml"; the
                    // key stays that bare name unless scale differs from 1.
                    String fileName = StringHelper.format(StringHelper.concat(options.getSlideName(), "_{0}.xaml"), slidePosition);
                    String key = fileName;
                    if (options.getScale() != 1) {
                        key = Path.combine(Path.combine(Path.combine(options.getTemplatePath(), options.getFallbackTemplatePath()), options.getFallbackTemplatePath()), fileName);
                    }

                    lines.addItem(buildPageOpenTag(options, Path.getFileNameWithoutExtension(fileName)));
                    lines.addItem(StringHelper.format("<AbsoluteLayout{0}>", StringHelper.EMPTY));

                    ILayoutSlide layoutSlide = slide.getLayoutSlide();
                    lines.addRange(shapeParser.exportLayoutSlide(layoutSlide, options));

                    Iterator shapeIterator = slide.getShapes().iterator();
                    try {
                        while (shapeIterator.hasNext()) {
                            IShape shape = (IShape) shapeIterator.next();
                            Dictionary<String, byte[]> images = new Dictionary<String, byte[]>();
                            // The one-element array acts as an out parameter: the parser may
                            // replace the map in slot 0, so the map is read back from it after the
                            // call.
                            Dictionary<String, byte[]>[] boxedImages = new Dictionary[]{images};
                            List<String> shapeLines = shapeParser.exportShape(shape, options, boxedImages);
                            images = boxedImages[0];
                            lines.addRange(shapeLines);
                            // This shape's images and the result map are handed to
                            // DictionaryMerger.merge once per shape, before the next shape is
                            // parsed.
                            DictionaryMerger.merge(images, result);
                        }
                    } finally {
                        if (TypeCasts.isInstanceOf(shapeIterator, IDisposable.class)) {
                            ((IDisposable) shapeIterator).dispose();
                        }
                    }

                    lines.addItem("</AbsoluteLayout>");
                    lines.addItem("</ContentPage>");

                    String modifiedOutput = StringHelper.EMPTY;
                    Iterator lineIterator = lines.iterator();
                    try {
                        while (lineIterator.hasNext()) {
                            String line = (String) lineIterator.next();
                            modifiedOutput = StringHelper.append(modifiedOutput, StringHelper.concat(line, EnvironmentInfo.getEmptyString()));
                        }
                    } finally {
                        if (TypeCasts.isInstanceOf(lineIterator, IDisposable.class)) {
                            ((IDisposable) lineIterator).dispose();
                        }
                    }

                    // The whole page is stored as bytes under the key computed above, giving one
                    // entry per exported slide.
                    result.addItem(key, BinaryHelper.toBinary(modifiedOutput));

                    slidePosition++;
                    // Clearing is required because the buffer is shared; without it each page
                    // would repeat the markup of every earlier slide.
                    lines.clear();
                }
            } finally {
                if (TypeCasts.isInstanceOf(slideIterator, IDisposable.class)) {
                    ((IDisposable) slideIterator).dispose();
                }
            }
        } catch (ArgumentException e) {
            // Only ArgumentException is wrapped, keeping its message and cause; other exception
            // types propagate unchanged.
            throw new InvalidInputException(StringHelper.format("Error during save to xaml files. Details: {0}", e.getMessage()), e);
        }

        return result;
    }

    /**
     * Fills the content page template. {Namespace} becomes the output name, or "Xaml" when that is
     * null or empty, and {ClassName} becomes the file name without extension, such as "Slide_3".
     * {DevTags} becomes the dev attribute template when the embed flag is set, or an empty string
     * otherwise.
     */
    private String buildPageOpenTag(XamlOptions options, String className) {
        String openTagTemplate = EmbeddedResources.readResourceText("xamarinforms/templates/Xaml_ContentPageOpenTag_Template.txt");
        String className2 = !StringHelper.IsNullOrEmpty(options.getOutputName()) ? options.getOutputName() : "Xaml";
        String result = StringHelper.replace(StringHelper.replace(openTagTemplate, "{Namespace}", className2), "{ClassName}", className);

        if (options.getEmbedFlag()) {
            result = StringHelper.replace(result, "{DevTags}", EmbeddedResources.readResourceText("xamarinforms/templates/Xaml_ContentPageDevAttributes_Template.txt"));
        } else {
            result = StringHelper.replace(result, "{DevTags}", StringHelper.EMPTY);
        }

        return result;
    }
}
