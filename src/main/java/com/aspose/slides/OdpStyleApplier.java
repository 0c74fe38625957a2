/*
 * Maps ODF style elements onto slide formatting. Each apply method looks up a named property child
 * of the style ("graphic-properties", "drawing-page-properties", "paragraph-properties" or
 * "text-properties") and, when it is present, delegates to ShapeFormatApplier,
 * FormatPropertyApplier or OdpPortionStyleApplier; a missing child is skipped without error.
 * Picture frames combine line, fill and effect with clipping, opacity and mirroring. Shadow
 * attributes are gathered along the style's parent chain through ShapeStyleApplier.findStyle.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.GraphicProperties;
import com.aspose.slides.internal.odf.ImageDataElement;
import com.aspose.slides.internal.odf.PresentationBackgroundElement;
import com.aspose.slides.internal.odf.StyleElement;
import com.aspose.slides.internal.odf.StyleParagraphProperties;
import com.aspose.slides.internal.odf.TextProperties;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

class OdpStyleApplier
{

    /**
     * Besides the argument checks, does nothing when the style has no graphic-properties child.
     */
    public static void applyLineAndFillStyle( ILineFormat lineFormat,
                                               IFillFormat fillFormat,
                                               StyleElement style,
                                               OdpStyleContext context)
    {
        if (lineFormat == null)
            throw new ArgumentNullException("lineFormat");

        if (fillFormat == null)
            throw new ArgumentNullException("fillFormat");

        if (style == null)
            throw new ArgumentNullException("style");

        final GraphicProperties graphicProperties = OdpHelpers.<GraphicProperties>findNamedObject(
                GraphicProperties.class,
                "graphic-properties",
                style.getProperties());
        if(graphicProperties != null)
        {
            ShapeFormatApplier.applyLineAndFill(lineFormat, fillFormat, graphicProperties, context);
        }
    }

    /**
     * Same lookup as applyLineAndFillStyle, but only the line format is touched.
     */
    public static void applyLineStyle( ILineFormat lineFormat,
                                        StyleElement style,
                                        OdpStyleContext context)
    {
        if (lineFormat == null)
            throw new ArgumentNullException("lineFormat");

        if (style == null)
            throw new ArgumentNullException("style");

        final GraphicProperties graphicProperties = OdpHelpers.<GraphicProperties>findNamedObject(
                GraphicProperties.class,
                "graphic-properties",
                style.getProperties());

        if(graphicProperties != null)
        {
            ShapeFormatApplier.applyLine(lineFormat, graphicProperties, context);
        }
    }

    /**
     * Fill can come from graphic properties, page properties or both.
     */
    public static void applyFillStyle( IFillFormat fillFormat,
                                        StyleElement style,
                                        OdpStyleContext context)
    {
        if (fillFormat == null)
            throw new ArgumentNullException("fillFormat");

        if (style == null)
            throw new ArgumentNullException("style");

        final GraphicProperties graphicProperties = OdpHelpers.<GraphicProperties>findNamedObject(
                GraphicProperties.class,
                "graphic-properties",
                style.getProperties());

        if (graphicProperties != null)
        {
            ShapeFormatApplier.applyFill(fillFormat, graphicProperties, context);
        }

        // Page properties are applied after graphic properties, so when both exist the page fill
        // is applied last.
        final PresentationBackgroundElement pageProperties = OdpHelpers.<PresentationBackgroundElement>findNamedObject(
                PresentationBackgroundElement.class,
        "drawing-page-properties",
                style.getProperties());

        if (pageProperties != null)
        {
            ShapeFormatApplier.applyPageFill(fillFormat, pageProperties, context);
            // Only when the fill belongs to a background whose owner is a layout slide does the
            // page's background-objects-visible value decide whether master shapes show; any
            // nonzero value shows them.
            if (TypeCasts.isInstance2(((FillFormat) fillFormat).getParent_Immediate(), BackgroundImpl.class) && TypeCasts.isInstance2(((FillFormat) fillFormat).getParent_Immediate().getParent_Immediate(), LayoutSlide.class))
            {
                ((LayoutSlide) ((FillFormat)fillFormat).getParent_Immediate().getParent_Immediate()).setShowMasterShapes((pageProperties.getBackgroundObjectsVisible() != 0));
            }


        }

    }

    public static void applyEffectStyle(IEffectFormat effectFormat,
                                        StyleElement style,
                                        OdpStyleContext context)
    {
        if (effectFormat == null)
            throw new ArgumentNullException("effectFormat");

        if (style == null)
            throw new ArgumentNullException("style");

        final GraphicProperties graphicProperties = OdpHelpers.<GraphicProperties>findNamedObject(
                GraphicProperties.class,
                "graphic-properties",
                style.getProperties());

        // The parent walk runs only when the style itself has graphic properties.
        if (graphicProperties != null)
        {
            // Each draw:shadow* value comes from the nearest style up the parent chain that sets it.
            final GraphicProperties shadow = new GraphicProperties();
            // The walk stops when findStyle returns null for a parent name; styles without a
            // graphic-properties child are passed over, but their parents are still visited.
            for (StyleElement s = style; s != null; s = ShapeStyleApplier.findStyle(s.getParentName(), context))
            {
                GraphicProperties properties = OdpHelpers.findNamedObject(GraphicProperties.class, "graphic-properties", s.getProperties());
                for (String name : new String[] { "draw:shadow", "draw:shadow-offset-x", "draw:shadow-offset-y", "draw:shadow-color", "draw:shadow-opacity" })
                    if (properties != null && shadow.getAttribute(name) == null)
                        shadow.setAttribute(name, properties.getAttribute(name));
            }
            // Only the five collected shadow attributes reach applyEffect, not the rest of the
            // graphic properties.
            ShapeFormatApplier.applyEffect(effectFormat, shadow, context);
        }
    }

    /**
     * Neither format nor the style is null-checked here; a null format only skips the steps meant
     * for it.
     */
    public static void applyParagraphStyle(
            ParagraphFormatImpl paragraphFormat,
            TextFrameFormatImpl textFrameFormat,
            StyleElement style,
            OdpStyleContext context)
    {
        final StyleParagraphProperties paragraphProperties = OdpHelpers.<StyleParagraphProperties>findNamedObject(StyleParagraphProperties.class,
                "paragraph-properties",
                style.getProperties());
        if (paragraphProperties != null)
        {
            if (paragraphFormat != null)
            {
                FormatPropertyApplier.applyParagraphProperties(paragraphFormat, paragraphProperties, context);
            }

            if (textFrameFormat != null)
            {
                FormatPropertyApplier.applyTextFrameProperties(textFrameFormat, paragraphProperties, context);
            }
        }

        final GraphicProperties graphicProperties = OdpHelpers.<GraphicProperties>findNamedObject(GraphicProperties.class,
                "graphic-properties",
                style.getProperties());
        if (graphicProperties != null && textFrameFormat != null)
        {
            FormatPropertyApplier.applyGraphicProperties(textFrameFormat, graphicProperties, context);
        }

        final TextProperties textProperties = OdpHelpers.<TextProperties>findNamedObject(
                TextProperties.class,
                "text-properties",
                style.getProperties());
        // Text properties go first to the text frame's default paragraph format and then to the
        // given paragraph format, so both carry the same portion defaults.
        if (textProperties != null)
        {
            if (textFrameFormat != null)
            {
                applyParagraphTextProperties(
                        (ParagraphFormatImpl) textFrameFormat.getTextStyle().getDefaultParagraphFormat(),
                        textProperties,
                        context);
            }

            if (paragraphFormat != null)
            {
                applyParagraphTextProperties(paragraphFormat, textProperties, context);
            }
        }
    }

    /**
     * Pass-through to OdpPortionStyleApplier.applyPortionTextStyle, which checks its own
     * arguments.
     */
    public static void applyPortionStyle(HyperlinkPortionFormat portionFormat,
                                         StyleElement styleElement,
                                         OdpStyleContext context)
    {
        OdpPortionStyleApplier.applyPortionTextStyle(portionFormat, styleElement, context);
    }

    public static void applyPictureFrameStyle(
            PictureFrame pictureFrame,
            ImageDataElement imageData,
            StyleElement style,
            OdpStyleContext context)
    {
        if (pictureFrame == null)
            throw new ArgumentNullException("pictureFrame");

        if (style == null)
            throw new ArgumentNullException("style");

        final GraphicProperties graphicProperties = OdpHelpers.<GraphicProperties>findNamedObject(GraphicProperties.class,
                "graphic-properties",
                style.getProperties());
        // Every picture setting below, including clip, opacity and mirror, is skipped when the
        // style has no graphic properties.
        if (graphicProperties != null)
        {
            // These helpers look the graphic properties up again from the same style.
            applyLineAndFillStyle(pictureFrame.getLineFormat(), pictureFrame.getFillFormat(), style, context);

            applyEffectStyle(pictureFrame.getEffectFormat(), style, context);

            if (OdpHelpers.hasText(graphicProperties.getClip()))
            {
                // The clip value is parsed into four insets, each flagged as in inches or not; an
                // empty padding leaves the crop alone.
                ParsedPadding padding = new ParsedPadding(graphicProperties.getClip());

                if (!padding.isEmpty())
                {
                    final PPImage ppImage;
                    IntRectangle imageRect;
                    IntRectangle crop;
                    SizeF pptDpi;

                    // A linked picture with no loaded image is loaded from its link path first, so
                    // its pixel size is known.
                    if ((pictureFrame.getPictureFormat().getPicture().getImage() == null) && !StringHelper.isNullOrEmpty(pictureFrame.getPictureFormat().getPicture().getLinkPathLong()))
                    {
                        pictureFrame.getPictureFormat().getPicture().setImage(((ImageCollection) pictureFrame.getPictureFormat().getPicture().getPresentation().getImages()).loadLinkedImage(pictureFrame.getPictureFormat().getPicture().getLinkPathLong(), null));
                    }

                    // Cropping needs a PPImage; without one no crop value is set.
                    ppImage = TypeCasts.cast(pictureFrame.getPictureFormat().getPicture().getImage(), PPImage.class);

                    if (ppImage != null)
                    {
                        imageRect = new IntRectangle(0, 0, ppImage.getWidth(), ppImage.getHeight());
                        crop = computeCropRectangle(imageRect.copy(), padding).copy();

                        // pptDpi is pixels per unit of the image's size along each axis, for
                        // example 960 pixels over a width of 10 gives 96.
                        pptDpi = new SizeF(
                                ppImage.getWidth() / ppImage.getSize().getWidth(),
                                ppImage.getHeight() / ppImage.getSize().getHeight());

                        // The crop is set only when the rectangle left after the insets is
                        // positive in both axes and no larger than the image.
                        if (((imageRect.getHeight() >= crop.getHeight()) && (imageRect.getWidth() >= crop.getWidth())) && (crop.getHeight() > 0) && (crop.getWidth() > 0))
                        {
                            // Each inset becomes value * 100 / (pptDpi * factor), with factor 1
                            // for inches and 2.54 otherwise; a top inset of 1 inch at pptDpi
                            // height 96 gives 100 / 96, about 1.04.
                            pictureFrame.getPictureFormat().setCropTop(
                                    (float) padding.getTop() * 100.0f / (pptDpi.getHeight() * (padding.isTopInch() ? 1.0f : 2.54f)));

                            pictureFrame.getPictureFormat().setCropBottom(
                                    (float) padding.getBottom() * 100.0f / (pptDpi.getHeight() * (padding.isBottomInch() ? 1.0f : 2.54f)));

                            pictureFrame.getPictureFormat().setCropLeft(
                                    (float) padding.getLeft() * 100.0f / (pptDpi.getWidth() * (padding.isLeftInch() ? 1.0f : 2.54f)));

                            pictureFrame.getPictureFormat().setCropRight(
                                    (float) padding.getRight() * 100.0f / (pptDpi.getWidth() * (padding.isRightInch() ? 1.0f : 2.54f)));

                        }
                    }
                }
            }

            if (OdpHelpers.hasText(graphicProperties.getOpacity()))
            {
                // The opacity percentage becomes an alpha-modulate effect on the picture's image
                // transform.
                int alphaPercent = OdpHelpers.parsePercentInt(graphicProperties.getOpacity());

                pictureFrame.pictureFormat.getPicture().getImageTransform().addAlphaModulateFixedEffect(alphaPercent);
            }

            if (OdpHelpers.hasText(graphicProperties.getMirror()))
            {
                // -1 means that flip is left undecided; "none" clears both flips to 0.
                int flipH = -1;
                int flipV = -1;

                if (StringHelper.equalsOrdinal("none", graphicProperties.getMirror()))
                {
                    flipH = 0;
                    flipV = 0;
                }
                else
                {
                    // 1 for an even slide number, 0 for an odd one, -1 if unknown
                    int slideNumber = -1;
                    // Without a slide the number stays -1, so the odd and even tokens never match.
                    ISlide slide = TypeCasts.cast(pictureFrame.getSlide(), ISlide.class);
                    if (slide != null)
                    {
                        slideNumber = slide.getSlideNumber() % 2 == 0 ? 1 : 0;
                    }

                    // Tokens are split on spaces and commas; "horizontal" and "vertical" set their
                    // own flip and set the other axis to 0 only if it is still undecided, so
                    // "vertical" alone gives flipH 0 and flipV 1.
                    for(String token : StringHelper.split(graphicProperties.getMirror(), ' ', ','))
                    {
                        if (StringHelper.equalsOrdinal("horizontal", token))
                        {
                            flipH = 1;
                            if (flipV == -1)
                            {
                                flipV = 0;
                            }
                        }
                        else if (StringHelper.equalsOrdinal("vertical", token))
                        {
                            flipV = 1;
                            if (flipH == -1)
                            {
                                flipH = 0;
                            }
                        }
                        else if (StringHelper.equalsOrdinal("horizontal-on-odd", token) && (slideNumber == 0) ||
                                (StringHelper.equalsOrdinal("horizontal-on-even", token) && (slideNumber == 1)))
                        {
                            // The odd and even tokens set only flipH and never touch flipV.
                            flipH = 1;
                        }

                    }
                }

                IShapeFrame shapeFrame = pictureFrame.getFrame();
                // The frame is replaced only when a decided flip differs from the current one; an
                // undecided axis is passed on as the byte -1, so "horizontal-on-odd" on an odd
                // slide yields flipH 1 and flipV -1.
                if ((flipH != -1 && shapeFrame.getFlipH() != flipH) || (flipV != -1 && shapeFrame.getFlipV() != flipV))
                {
                    pictureFrame.setFrame(
                            new com.aspose.slides.ShapeFrame(
                                    shapeFrame.getX(),
                                    shapeFrame.getY(),
                                    shapeFrame.getWidth(),
                                    shapeFrame.getHeight(),
                                    (byte)flipH,
                                    (byte)flipV,
                                    shapeFrame.getRotation())
                    );
                }
            }
        }

    }

    /**
     * Writes to the paragraph's default portion format. Unlike the portion version, it sets the
     * font size even when it is a percentage, ignores the fallback font name, and sets no italic,
     * underline, shadow or strike.
     */
    public static void applyParagraphTextProperties(
            IParagraphFormat paragraphFormat,
            TextProperties textProperties,
            OdpStyleContext context)
    {
        if (paragraphFormat == null)
            throw new ArgumentNullException("paragraphFormat");

        if (textProperties == null)
            throw new ArgumentNullException("textProperties");

        if (OdpHelpers.hasText(textProperties.getFillColor()))
        {
            paragraphFormat.getDefaultPortionFormat().getFillFormat().setFillType(FillType.Solid);
            ((ColorFormatImpl) paragraphFormat.getDefaultPortionFormat().getFillFormat().getSolidFillColor()).setArgbColor(
                        OdpHelpers.parseColorOrDefault(textProperties.getFillColor()).toColor());
        }

        if (OdpHelpers.hasText(textProperties.getFontName()))
        {
            String fontName = StringHelper.replace(textProperties.getFontName(), "'", "");

            paragraphFormat.getDefaultPortionFormat().setLatinFont(new FontData(fontName));

            final FontFaceCandidate face = TypeCasts.cast(context.getPresentationContext().getPresentation(), Presentation.class).getFontsManager().createFontRecord(fontName, (byte) 2, 0, 18.0f, 0, false);
            // The symbol font follows the same scalability rule as the portion version.
            if (face.isScalable())
            {
                paragraphFormat.getDefaultPortionFormat().setSymbolFont(new FontData(fontName));
            }
            else
            {
                paragraphFormat.getDefaultPortionFormat().setSymbolFont(FontDataDefaults.EMPTY);
            }
        }

        if (OdpHelpers.hasText(textProperties.getEastAsianFontName()))
        {
            paragraphFormat.getDefaultPortionFormat().setEastAsianFont(new FontData(StringHelper.replace(textProperties.getEastAsianFontName(), "'", "")));
        }

        if (OdpHelpers.hasText(textProperties.getComplexScriptFontName()))
        {
            paragraphFormat.getDefaultPortionFormat().setComplexScriptFont(new FontData(StringHelper.replace(textProperties.getComplexScriptFontName(), "'", "")));
        }

        if (OdpHelpers.hasText(textProperties.getEscapement()))
        {
            paragraphFormat.getDefaultPortionFormat().setEscapement(OdpHelpers.parseEscapement(textProperties.getEscapement()));
        }

        if (OdpHelpers.hasText(textProperties.getFontSize()))
        {
            paragraphFormat.getDefaultPortionFormat().setFontHeight((float)OdpHelpers.parseLengthInPoints(textProperties.getFontSize()));
        }

        if (OdpHelpers.hasText(textProperties.getLineSpacing()))
        {
            if (StringHelper.equalsOrdinal("normal", textProperties.getLineSpacing()))
            {
                paragraphFormat.getDefaultPortionFormat().setSpacing(0);
            }
            else
            {
                paragraphFormat.getDefaultPortionFormat().setSpacing((float)OdpHelpers.parseMeasureToPoints(textProperties.getLineSpacing()));
            }
        }

        // Bold is set on every call, as in the portion version.
        paragraphFormat.getDefaultPortionFormat().setFontBold(CodeTables.spanCodeLengths.get_Item(textProperties.getFontWeight()).byteValue());
    }

    // The rectangle that remains after removing the clip insets
    private static IntRectangle computeCropRectangle(IntRectangle rect, ParsedPadding padding)
    {
        // For a 100 x 50 rectangle with left and right insets 10 and top and bottom insets 5, the
        // result sits at (10, 5) with size 80 x 40.
        return new IntRectangle(
                TypeCasts.castToInt(Double.valueOf(padding.getLeft()), 14),
                TypeCasts.castToInt(Double.valueOf(padding.getTop()), 14),
                TypeCasts.castToInt(Double.valueOf(rect.getWidth() - (padding.getRight() + padding.getLeft())), 14),
                TypeCasts.castToInt(Double.valueOf(rect.getHeight() - (padding.getTop() + padding.getBottom())), 14)
        );
    }
}
