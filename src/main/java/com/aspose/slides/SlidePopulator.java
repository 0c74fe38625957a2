/*
 * Writes one slide, or any shape collection, into ODF page elements. populateSlide fills in the
 * page's name, id, master page and a drawing-page style with its background. It then hands every
 * shape to ShapeWriter, then writes comments and notes, and last adds an extra text frame built by
 * writeSlideText. populateShapes repeats only the shape loop against a delegate the caller
 * supplies. The OdpStyleRegistry is shared throughout: every style is created from it, and its
 * context supplies the interruption token checked before each shape.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.markup.MarkupText;
import com.aspose.slides.internal.markup.NativeContext;
import com.aspose.slides.internal.odf.FrameElement2;
import com.aspose.slides.internal.odf.GraphicProperties;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.PageElementData;
import com.aspose.slides.internal.odf.ParagraphElement;
import com.aspose.slides.internal.odf.PresentationBackgroundElement;
import com.aspose.slides.internal.odf.StyleElement;
import com.aspose.slides.internal.odf.StyleParagraphProperties;
import com.aspose.slides.internal.odf.TextBoxElement;
import com.aspose.slides.internal.odf.TextProperties;
import com.aspose.slides.internal.odf.TextSpanElement;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.UInt32;

import java.util.Iterator;

class SlidePopulator {
    /**
     * Only slide and pageElementData are null-checked; styleRegistry is used at once by
     * writeSlideProperties. The steps run in a fixed order, so the page properties exist before
     * any shape is added, and the text frame from writeSlideText comes after all shapes, comments
     * and notes.
     */
    public static void populateSlide(Slide slide, PageElementData pageElementData, OdpStyleRegistry styleRegistry) {
        if (slide == null) {
            throw new ArgumentNullException("slide");
        }
        if (pageElementData == null) {
            throw new ArgumentNullException("pageElementData");
        }
        writeSlideProperties(slide, pageElementData, styleRegistry);
        {
            Iterator<IShape> e = slide.getShapes().iterator();
            try {
                IShape shape;
                while (e.hasNext()) {
                    shape = e.next();
                    // The token is checked before every shape, so a requested interruption stops
                    // the work between shapes with an exception and leaves the page partly filled.
                    styleRegistry.getContext().getInterruptionToken().throwIfInterruptionRequested();
                    ShapeWriter.writeShape(shape, pageElementData.getAddShapeDelegate(), styleRegistry);
                }
            } finally {
                // The iterator is disposed in finally whenever it implements IDisposable,
                // including when a shape write or an interruption throws.
                if (TypeCasts.isDisposableIterator(e, IDisposable.class)) {
                    ((IDisposable) e).dispose();
                }
            }
        }
        ShapeWriter.writeComments(slide, pageElementData);
        ShapeWriter.writeNotes(slide, pageElementData, styleRegistry);
        writeSlideText(slide, pageElementData, styleRegistry);
    }

    /**
     * Writes no page properties, comments, notes or text frame. styleRegistry is not null-checked.
     */
    public static void populateShapes(IShapeCollection shapeCollection, NamedValue.Factory addShapeDelegate, OdpStyleRegistry styleRegistry) {
        if (shapeCollection == null) {
            throw new ArgumentNullException("shapeCollection");
        }
        if (addShapeDelegate == null) {
            throw new ArgumentNullException("addShapeDelegate");
        }
        {
            Iterator<IShape> e = shapeCollection.iterator();
            try {
                IShape shape;
                while (e.hasNext()) {
                    shape = e.next();
                    styleRegistry.getContext().getInterruptionToken().throwIfInterruptionRequested();
                    ShapeWriter.writeShape(shape, addShapeDelegate, styleRegistry);
                }
            } finally {
                if (TypeCasts.isDisposableIterator(e, IDisposable.class)) {
                    ((IDisposable) e).dispose();
                }
            }
        }
    }

    /**
     * An unnamed slide is renamed in place before its name is copied, so the slide object itself
     * changes: an empty name on slide number 3 becomes "Slide_3" on both the slide and the page.
     * The id comes from the slide id, so 256 gives "Slide-256".
     */
    private static void writeSlideProperties(Slide slide, PageElementData pageElementData, OdpStyleRegistry styleRegistry) {
        if (StringHelper.isNullOrEmpty(slide.getName())) {
            slide.setName(StringHelper.concat4("Slide_", UInt32.toText(slide.getSlideNumber())));
        }

        pageElementData.setName(slide.getName());

        pageElementData.setId(StringHelper.format("Slide-{0}", slide.getSlideId()));

        // Master name, a hyphen, then layout name, e.g. "Master1-Layout1-...": the name
        // MasterSlideExporter gives the layout's master page.
        pageElementData.setMasterPageName(StringHelper.concat4(slide.getMasterSlide().getName(), "-", slide.getLayoutSlideInternal().getName()));

        // A fresh "gp" style is created for each slide, and its name links the page to these
        // drawing-page properties.
        StyleElement pageStyle = styleRegistry.createStyle("gp", 11);

        pageElementData.setStyleName(pageStyle.getName());

        PresentationBackgroundElement drawingPageProperties = (PresentationBackgroundElement) pageStyle.getPropertyAdder().create("drawing-page-properties").getElement();

        // Page number, date and footer display are always switched off. The background written
        // below is shown; only the visibility of background objects follows the slide.
        drawingPageProperties.setDisplayPageNumber((byte) 0);
        drawingPageProperties.setDisplayDateTime((byte) 0);
        drawingPageProperties.setDisplayFooter((byte) 0);
        drawingPageProperties.setBackgroundVisible((byte) 1);
        drawingPageProperties.setBackgroundObjectsVisible(OdpHelpers.booleanToByte(slide.getShowMasterShapes()));

        if (slide.getHidden()) {
            drawingPageProperties.setVisibility(2);
        }

        BackgroundImpl slideBackground = (BackgroundImpl) slide.getBackground();

        // Fall back to the layout background, then to the master background.
        if (slideBackground.getType() == -1 && slide.getLayoutSlide() != null) {
            slideBackground = (BackgroundImpl) slide.getLayoutSlide().getBackground();

            // The master is reached only through the layout. With no layout, or no master, the
            // background that still has type -1 is kept and written below.
            if (slideBackground.getType() == -1 && slide.getLayoutSlide().getMasterSlide() != null) {
                slideBackground = (BackgroundImpl) slide.getLayoutSlide().getMasterSlide().getBackground();
            }
        }

        // This combination gets a fixed fill value and an empty image name, and no
        // fill is written. Every other background writes its effective fill into the
        // drawing-page-properties, where ODF readers take a page's background from.
        if (slideBackground.getType() == 1 && slideBackground.getFillFormat().getFillType() == 0) {
            drawingPageProperties.setFill(3);
            drawingPageProperties.setFillImageName(StringHelper.EMPTY);
        } else {
            FillFormatWriter.writeFill(slideBackground.getEffective().getFillFormat(), new PictureFillFormatSerializationContext(drawingPageProperties), styleRegistry.getContext());
        }
    }

    /**
     * Adds a fixed-size text frame centred on the slide. Its lines come from text stored with the
     * document or from MarkupText's default lines, and some result and context states end the
     * method early with nothing added.
     */
    private static void writeSlideText(Slide slide, PageElementData pageElementData, OdpStyleRegistry styleRegistry) {
        String[] slideText = null;

        Presentation presentation = (Presentation) slide.getPresentation();
        String[][] textHolder = new String[][]{slideText};
        int[] resultHolder = new int[]{0};
        byte[][] bytesHolder = new byte[][]{null};
        // The holder arrays act as out parameters: readTextFlags returns a result code and puts
        // the raw bytes in bytesHolder[0].
        resultHolder[0] = Presentation.readTextFlags(presentation.getDocumentHandle(), bytesHolder);
        byte[] rawSlideText = bytesHolder[0];
        textHolder[0] = MarkupText.getDefaultLines();
        // The default lines are set first and are kept unless the result is LICENSED and non-empty
        // bytes were read. In that case the decoded text is split at CR, LF and CRLF breaks, one
        // array entry per line.
        if (resultHolder[0] == LicenseState.LICENSED) {

            if (rawSlideText != null && rawSlideText.length > 0) {
                String text = Presentation.decodeTextBytes(rawSlideText);

                textHolder[0] = StringHelper.split(text, new String[]{"\r\n", "\n", "\r", "\n\r"}, 0);
            }
        }


        Integer localContext = 0;
        ContextHolder.ensureContext();
        // When the depth is 1, the context is reset and the depth is read again, and a new depth
        // of 1 ends the method below. An IllegalStateException is logged and treated as depth 0,
        // so that failure alone does not end it.
        if (ContextHolder.getDepth() == 1) {
            try {
                ContextHolder.ensureContext().reset();
                ContextHolder.ensureContext();
                localContext = ContextHolder.getDepth();
            } catch (IllegalStateException e) {

                localContext = 0;
                ExceptionLogger.logException(e);
            }
        }


        boolean isPublicInstance = NativeContext.getCurrent() != null && NativeContext.getCurrent() instanceof MarkupText;

        // The method returns without adding a frame when MarkupText is disabled while a MarkupText
        // is the current native context, when the result is UNRESTRICTED, or when the reset
        // context reported depth 1.
        boolean flag = !MarkupText.isEnabled() && isPublicInstance || resultHolder[0] == LicenseState.UNRESTRICTED || localContext == 1;

        final int resultFlag = resultHolder[0];
        final String[] linesArray = textHolder[0];
        if (flag) {
            return;
        }

        SizeF slideSize = ((SlideSize) slide.getPresentation().getSlideSize()).getSize().copy();

        // Centre a fixed-size frame on the slide.
        double xPos = (slideSize.getWidth() - 504.8f) / 2.0d;

        // For example, a height of 540 gives (540 - 123.6) / 2 = 208.2, which formatCentimeters
        // turns into the frame's y. The 504.8 and 123.6 offsets are fixed and are not derived from
        // the "7in" and "1.7in" sizes set below.
        double yPos = (slideSize.getHeight() - 123.6f) / 2.0d;


        FrameElement2 frame = (FrameElement2) pageElementData.getAddShapeDelegate().create("frame").getElement();

        frame.setStyleName(createFrameStyle(styleRegistry).getName());

        frame.setX(OdpHelpers.formatCentimeters(xPos));
        frame.setY(OdpHelpers.formatCentimeters(yPos));
        frame.setWidth("7in");
        frame.setHeight("1.7in");

        // One text box holds all the lines, and the paragraph and text styles are created once and
        // shared by every paragraph.
        TextBoxElement textBox = (TextBoxElement) frame.getChildFactory().create("text-box").getElement();

        StyleElement paragraphStyle = createTitleParagraphStyle(styleRegistry);

        StyleElement textStyle = createTextStyle(styleRegistry);
        String[] lines = linesArray;
        // Each line, empty ones included, becomes a paragraph with one span that holds the line as
        // a "_TEXT" child. An empty lines array leaves the text box empty.
        for (int i1 = 0; i1 < lines.length; i1++) {
            String str = lines[i1];
            ParagraphElement paragraph = (ParagraphElement) textBox.getChildFactory().create("p").getElement();

            paragraph.setStyleName(paragraphStyle.getName());

            TextSpanElement span = (TextSpanElement) paragraph.getChildFactory().create(StringHelper.concat4("text:", "span")).getElement();

            span.setStyleName(textStyle.getName());

            span.getChildFactory().create("_TEXT").setValue(str);
        }
    }

    /**
     * Builds the "gr" graphic style for the frame, with paddings of 0.05in left and right and
     * 0.1in top and bottom. Position and size are locked through the lock options, and the frame
     * is marked not printable.
     */
    private static StyleElement createFrameStyle(OdpStyleRegistry styleRegistry) {
        StyleElement style = styleRegistry.createStyle("gr", 9);

        StyleParagraphProperties paragraphProperties = (StyleParagraphProperties) style.getPropertyAdder().create("paragraph-properties").getElement();

        paragraphProperties.setFontIndependentLineSpacing((byte) 1);
        paragraphProperties.setWritingMode(1);

        GraphicProperties graphicProperties = (GraphicProperties) style.getPropertyAdder().create("graphic-properties").getElement();

        graphicProperties.setTextWrap(1);
        graphicProperties.setPaddingLeft("0.05in");
        graphicProperties.setPaddingRight("0.05in");
        graphicProperties.setPaddingTop("0.1in");
        graphicProperties.setPaddingBottom("0.1in");
        graphicProperties.setAutoFit(2);
        graphicProperties.setVerticalAnchor(2);
        graphicProperties.setOverflow(1);
        graphicProperties.setAutoGrow(1);
        graphicProperties.setLocked((byte) 1);
        graphicProperties.setAutoSize((byte) 1);
        graphicProperties.setLockOptions("position size");
        graphicProperties.setPrintable((byte) 0);

        return style;
    }

    /**
     * Paragraph style with 150% line height, a 1in tab distance and zero right, bottom and left
     * margins; each call creates a new style in the registry.
     */
    private static StyleElement createTitleParagraphStyle(OdpStyleRegistry styleRegistry) {
        StyleElement style = styleRegistry.createStyle("P", 2);

        StyleParagraphProperties paragraphProperties = (StyleParagraphProperties) style.getPropertyAdder().create("paragraph-properties").getElement();

        paragraphProperties.setLineHeight("150%");
        paragraphProperties.setTextAlign(5);
        paragraphProperties.setTabStopDistance("1in");
        paragraphProperties.setMarginRight("0in");
        paragraphProperties.setMarginRight("0in");
        paragraphProperties.setMarginBottom("0in");
        paragraphProperties.setMarginLeft("0in");
        paragraphProperties.setPunctuationWrap(2);
        paragraphProperties.setVerticalAlign(4);
        paragraphProperties.setWritingMode(1);

        return style;
    }

    /**
     * Text style for the frame's spans, with a fixed font, colour, language and shadow. Like the
     * other style builders it adds a new style on each call, so every slide gets its own three
     * styles.
     */
    private static StyleElement createTextStyle(OdpStyleRegistry styleRegistry) {
        StyleElement style = styleRegistry.createStyle("P", 1);

        TextProperties textProperties = (TextProperties) style.getPropertyAdder().create("text-properties").getElement();

        textProperties.setFontWeight(1);
        textProperties.setFontKerning(1);
        textProperties.setFontColor("#ff9999");
        textProperties.setTextUnderline("none");
        textProperties.setFontEmphasis(1);
        textProperties.setHyphenate("auto");
        textProperties.setFontColorRef("font-color");
        textProperties.setTextScale("0% 100");
        textProperties.setFontName("Calibri");
        textProperties.setFontSpacing("0.4in");
        textProperties.setTextOffset("0in");
        textProperties.setLanguage("en");
        textProperties.setCountry("US");
        textProperties.setFontFamilyGeneric(1);
        textProperties.setShadow("0.04in 0in 0pc #000000");
        textProperties.setCapitalization(1);
        textProperties.setTextCombine(1);
        textProperties.setTextDirection(2);
        textProperties.setTextVisible((byte) 1);

        return style;
    }
}
