package com.aspose.slides;

/**
 * Options for saving a slide or a shape as SVG.
 */
public class SVGOptions extends SaveOptions implements ISVGOptions, Cloneable {
    private boolean vectorizeText;
    private boolean disable3DText;
    private boolean disableGradientSplit;
    private boolean disableLineEndCropping;
    private boolean deletePicturesCroppedAreas;
    private int externalFontsHandling;
    private int jpegQuality = 95;
    private int metafileRasterizationDpi = 96;
    private ILinkEmbedController embedController;
    private ISvgFontHandling fontHandling = DEFAULT_FONT_HANDLING;

    /**
     * Without a choice of its own every family takes source 0, which follows getVectorizeText.
     */
    private static final ISvgFontHandling DEFAULT_FONT_HANDLING = new ISvgFontHandling() {
        public int getFontSource(String fontFamily) {
            return 0;
        }
    };

    public SVGOptions() {
    }

    /**
     * A copy sharing the controller and font handling, for a writer that hands on settings of its
     * own without changing these options.
     */
    final SVGOptions copy() {
        try {
            return (SVGOptions) clone();
        } catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Options whose pictures are written through the given controller.
     */
    public SVGOptions(ILinkEmbedController embedController) {
        this.embedController = embedController;
    }

    public final boolean getVectorizeText() {
        return vectorizeText;
    }

    public final void setVectorizeText(boolean value) {
        vectorizeText = value;
    }

    public final boolean getDisable3DText() {
        return disable3DText;
    }

    public final void setDisable3DText(boolean value) {
        disable3DText = value;
    }

    public final boolean getDisableGradientSplit() {
        return disableGradientSplit;
    }

    public final void setDisableGradientSplit(boolean value) {
        disableGradientSplit = value;
    }

    public final boolean getDisableLineEndCropping() {
        return disableLineEndCropping;
    }

    public final void setDisableLineEndCropping(boolean value) {
        disableLineEndCropping = value;
    }

    public final boolean getDeletePicturesCroppedAreas() {
        return deletePicturesCroppedAreas;
    }

    public final void setDeletePicturesCroppedAreas(boolean value) {
        deletePicturesCroppedAreas = value;
    }

    /**
     * How fonts not installed on the system are written: 0, 1 or 2.
     */
    public final int getExternalFontsHandling() {
        return externalFontsHandling;
    }

    public final void setExternalFontsHandling(int value) {
        externalFontsHandling = value;
    }

    /**
     * JPEG quality of written pictures, 0 to 100.
     */
    public final int getJpegQuality() {
        return jpegQuality;
    }

    public final void setJpegQuality(int value) {
        if (value < 0 || value > 100) {
            throw new IllegalArgumentException("JPEG quality must be between 0 and 100.");
        }
        jpegQuality = value;
    }

    public final int getMetafileRasterizationDpi() {
        return metafileRasterizationDpi;
    }

    public final void setMetafileRasterizationDpi(int value) {
        metafileRasterizationDpi = value;
    }

    public final ILinkEmbedController getEmbedController() {
        return embedController;
    }

    public final void setEmbedController(ILinkEmbedController value) {
        embedController = value;
    }

    /**
     * How each font family is drawn (see ISvgFontHandling); never null.
     */
    public final ISvgFontHandling getFontHandling() {
        return fontHandling;
    }

    /**
     * Null goes back to the default, under which every family follows getVectorizeText.
     */
    public final void setFontHandling(ISvgFontHandling value) {
        fontHandling = value != null ? value : DEFAULT_FONT_HANDLING;
    }
}
