package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.embedding.DefaultLinkEmbedController;
import com.aspose.slides.ms.System.Int32Helper;

/** Controls conversion of a presentation to HTML.*/
public class HtmlOptions extends SaveOptions implements IHtmlOptions
{
    private int jpegQuality = 85;
    private boolean showHiddenSlides;
    private HtmlFormatter htmlFormatter = null;
    private SlideImageFormat slideImageFormat = null;
    private final ILinkEmbedController linkEmbedController;
    private static HtmlFormatter defaultHtmlFormatter;
    private final ImageResolution picturesOptions = ImageResolution.createDefault();
    private boolean svgResponsiveLayout;
    private NotesCommentsLayoutingOptions notesCommentsLayouting = new NotesCommentsLayoutingOptions();

    /** Gets the notes and comments layouting options that controls a way of notes and comments will be saved. */
    @Override
    public final INotesCommentsLayoutingOptions getNotesCommentsLayouting() { return notesCommentsLayouting; }

    /**
     * A null controller falls back to the default one. Unlike the no-argument constructor, this
     * one shows hidden slides by default.
     */
    public HtmlOptions(ILinkEmbedController linkEmbedController)
    {
        this.linkEmbedController = linkEmbedController != null ? linkEmbedController : DefaultLinkEmbedController.INSTANCE;
        showHiddenSlides = true;
    }

    /** Initializes a new instance of the HtmlOptions class.*/
    public HtmlOptions()
    {
        this.linkEmbedController = DefaultLinkEmbedController.INSTANCE;
    }

    /** Gets or sets whether the hidden slides are generated.*/
    @Override
    public final boolean getShowHiddenSlides()
    {
        return this.showHiddenSlides;
    }
    @Override
    public final void setShowHiddenSlides(boolean value)
    {
        this.showHiddenSlides = value;
    }

    /** Gets or sets HTML formatter.*/
    @Override
    public final IHtmlFormatter getHtmlFormatter()
    {
        return htmlFormatter;
    }
    @Override
    public final void setHtmlFormatter(IHtmlFormatter value)
    {
        // Only HtmlFormatter instances are accepted; any other IHtmlFormatter implementation
        // throws ClassCastException. Null is allowed and selects the default.
        htmlFormatter = (HtmlFormatter)value;
    }

    // -- INTERNAL
    final HtmlFormatter resolveHtmlFormatter(int bodyPaddingTopPercent)
    {
        // A formatter set by the caller always takes priority over the shared default.
        if (htmlFormatter != null) return htmlFormatter;
        // The responsive formatter is built per call from the current svgResponsiveLayout value and
        // padding; only the plain default is static and built once. Example: 75 gives
        // "padding-top: 75%".
        if (getSvgResponsiveLayout())
            return HtmlFormatter.createDocumentFormatter("svg { position: absolute; top: 0; left: 0; } .slide { position: relative; overflow: hidden; padding-top: " + Int32Helper.toString(bodyPaddingTopPercent) + "%; }", true);
        if (defaultHtmlFormatter == null)
            defaultHtmlFormatter = HtmlFormatter.createDocumentFormatter(null, true);
        return defaultHtmlFormatter;
    }
    //--------

    // Slide image
    /** Gets or sets options of slide images generation.*/
    @Override
    public final ISlideImageFormat getSlideImageFormat()
    {
        return slideImageFormat;
    }
    @Override
    public final void setSlideImageFormat(ISlideImageFormat value)
    {
        // Same cast rule as setHtmlFormatter; null selects the default SVG format.
        slideImageFormat = (SlideImageFormat)value;
    }

    // -- INTERNAL
    final SlideImageFormat getEffectiveSlideImageFormat()
    {
        // Null means the shared default, which renders slides as SVG.
        return slideImageFormat != null ? slideImageFormat : defaultSlideImageFormat;
    }

    final ILinkEmbedController getLinkEmbedController() { return this.linkEmbedController; }
    //--------

    /** Gets or sets quality of JPEG images generation (0-100). Default is 85.*/
    @Override
    public final byte getJpegQuality()
    {
        return (byte)jpegQuality;
    }
    @Override
    public final void setJpegQuality(byte value)
    {
        // The byte is read as unsigned, so -128..-1 become 128..255. Those are rejected along with
        // 101..127; e.g. (byte)200 masks to 200 and throws.
        if ((value & 0xff) >= 0 && (value & 0xff) <= 100)
            jpegQuality = (value) & 0xff;
        else
            throw new ArgumentOutOfRangeException("value", "JpegQuality value must be between 0 and 100.");
    }

    /** Gets or sets the output file compression level related to the pictures resolution or resizing percent.*/
    @Override
    public final int getPicturesCompression()
    {
        return picturesOptions.getResolutionIndex();
    }
    @Override
    public final void setPicturesCompression(int value)
    {
        picturesOptions.setResolutionIndex(value);
    }

    /** Gets or sets the value determining whether the cropped areas of pictures are deleted.*/
    @Override
    public final boolean getDeletePicturesCroppedAreas()
    {
        return picturesOptions.isEnabled();
    }
    @Override
    public final void setDeletePicturesCroppedAreas(boolean value)
    {
        picturesOptions.setEnabled(value);
    }

    // INTERNAL
    final ImageResolution getPicturesOptions()
    {
        return picturesOptions;
    }
    //--------

    /** Gets or sets the value determining whether the responsive layout for svg presentation is enabled.
    Default is false.*/
    @Override
    public final boolean getSvgResponsiveLayout()
    {
        return svgResponsiveLayout;
    }
    @Override
    public final void setSvgResponsiveLayout(boolean value)
    {
        svgResponsiveLayout = value;
    }

    /**
     * One default instance is shared by all HtmlOptions objects, so it must not be changed through
     * them.
     */
    private static final SlideImageFormat defaultSlideImageFormat = SlideImageFormat.svg(new SVGOptions());
}
