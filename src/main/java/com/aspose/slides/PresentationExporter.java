package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.StringWriter;

import java.awt.image.BufferedImage;
import java.util.ArrayList;

/**
 * Exports a whole presentation into another form. Implementations produce XAML files; the static
 * methods write the HTML document and the multi-page TIFF image of a presentation.
 */
interface PresentationExporter {
    /**
     * The files of the export, each under the path it is to be saved to.
     */
    Dictionary<String, byte[]> exportXaml(IPresentation presentation, XamlOptions options, InterruptionToken token);

    /**
     * Writes the presentation as one HTML document: the formatter's frame around each slide
     * drawn as inline SVG. Hidden slides are left out unless the options show them; with
     * slideNumbers (1-based) only those slides are written, null writes all.
     */
    static void exportHtml(Presentation presentation, ByteStream stream, List<Integer> slideNumbers, HtmlOptions options, InterruptionToken token) {
        int[] slides = visibleSlides(presentation, slideNumbers, options.getShowHiddenSlides());
        SizeF slideSize = presentation.getSlideSize().getSizeF();
        HtmlFormatter formatter = options.resolveHtmlFormatter(
                Math.round(slideSize.getHeight() / slideSize.getWidth() * 100));
        StringWriter output = new StringWriter();
        // Unit 3 is "pt": slide sizes are kept in points.
        HtmlGenerator generator = new HtmlGenerator(output, slideSize, 3, slides);
        SVGOptions svgOptions = options.getEffectiveSlideImageFormat().getSvgOptions().copy();
        svgOptions.setJpegQuality(options.getJpegQuality());
        svgOptions.setDeletePicturesCroppedAreas(options.getDeletePicturesCroppedAreas());

        formatter.writeDocumentStart(generator, presentation);
        for (int k = 0; k < slides.length; k++) {
            token.throwIfInterruptionRequested();
            generator.setSlideIndices(k > 0 ? slides[k - 1] : -1, slides[k], k + 1 < slides.length ? slides[k + 1] : -1);
            Slide slide = (Slide) presentation.getSlides().get_Item(slides[k]);
            formatter.writeSlideStart(generator, slide);
            StringWriter svg = new StringWriter();
            // With notes on, NotesPageLayouter has given every slide its notes page: that is drawn.
            BaseSlide source = options.getNotesCommentsLayouting().getNotesPosition() != 0
                    && slide.getNotesSlideManager().getNotesSlide() != null
                    ? (BaseSlide) slide.getNotesSlideManager().getNotesSlide() : slide;
            source.writeSvgTo(svg, svgOptions, token);
            generator.addHtml(svg.toString());
            generator.addHtml("\n");
            formatter.writeSlideEnd(generator, slide);
        }
        formatter.writeDocumentEnd(generator, presentation);
        generator.flush();

        byte[] bytes = output.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        stream.write(bytes, 0, bytes.length);
    }

    /**
     * Writes every slide that is not hidden (or its notes page, with notes on) as one page of a
     * TIFF image, drawn at 96 dpi; with slideNumbers (1-based) only those slides, null draws all.
     */
    static void exportTiff(Presentation presentation, ByteStream stream, List<Integer> slideNumbers, TiffOptions options, InterruptionToken token) {
        int[] slides = visibleSlides(presentation, slideNumbers, false);
        // With notes on, NotesPageLayouter has given every slide its notes page: that is drawn.
        boolean notes = options.getNotesCommentsLayouting().getNotesPosition() != 0;

        com.aspose.slides.internal.imageio2.TiffImageWriter writer = new com.aspose.slides.internal.imageio2.TiffImageWriter(null);
        try {
            writer.setOutput(stream);
            writer.prepareWriteSequence(null);
            for (int index : slides) {
                token.throwIfInterruptionRequested();
                Slide slide = (Slide) presentation.getSlides().get_Item(index);
                BaseSlide source = notes && slide.getNotesSlideManager().getNotesSlide() != null
                        ? (BaseSlide) slide.getNotesSlideManager().getNotesSlide() : slide;
                SizeF size = source.getPageSize();
                ArcPath page = source.renderPage(new Size(Math.round(size.getWidth() * 96f / 72f), Math.round(size.getHeight() * 96f / 72f)));
                BufferedImage image = ArcPath.toBufferedImage(page);
                // The writer reads the resolution the page is drawn at from the dpiX and dpiY properties.
                java.util.Hashtable<String, Object> dpi = new java.util.Hashtable<String, Object>();
                dpi.put("dpiX", 96f);
                dpi.put("dpiY", 96f);
                image = new BufferedImage(image.getColorModel(), image.getRaster(), image.isAlphaPremultiplied(), dpi);
                writer.writeToSequence(new javax.imageio.IIOImage(image, null, null), null);
            }
            writer.endWriteSequence();
        } catch (java.io.IOException e) {
            throw new com.aspose.slides.exceptions.IOException("The TIFF image could not be written.", e);
        } finally {
            writer.dispose();
        }
    }

    /**
     * Indexes of the slides to export, in order: all slides (or those whose 1-based number is in
     * slideNumbers, when it is not null), or the ones of them not hidden.
     */
    private static int[] visibleSlides(Presentation presentation, List<Integer> slideNumbers, boolean includeHidden) {
        ArrayList<Integer> result = new ArrayList<Integer>();
        for (int i = 0; i < presentation.getSlides().size(); i++) {
            if (slideNumbers != null && !slideNumbers.containsItem(i + 1)) {
                continue;
            }
            if (includeHidden || !presentation.getSlides().get_Item(i).getHidden()) {
                result.add(i);
            }
        }
        int[] indexes = new int[result.size()];
        for (int i = 0; i < indexes.length; i++) {
            indexes[i] = result.get(i);
        }
        return indexes;
    }
}
