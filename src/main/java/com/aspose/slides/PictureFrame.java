package com.aspose.slides;

/**
 * A geometry shape filled with a picture.
 */
public class PictureFrame extends GeometryShape implements IPictureFrame
{
    /**
     * The picture and how it fills the frame.
     */
    final PictureFillFormatImpl pictureFormat;

    /**
     * What the frame keeps for writing back (extension list, resize preference).
     */
    private final PictureFrameState frameState = new PictureFrameState();

    /**
     * The preset geometries a picture frame may take (ShapeType codes, the 1-based positions of
     * ST_ShapeType): every closed preset, that is all but the two lines (1, 2) and the connectors
     * (96 to 104), which enclose no area for a picture.
     */
    static final com.aspose.slides.Collections.Generic.Dictionary<Integer, Boolean> allowedShapeTypes = buildAllowedShapeTypes();

    private static com.aspose.slides.Collections.Generic.Dictionary<Integer, Boolean> buildAllowedShapeTypes()
    {
        com.aspose.slides.Collections.Generic.Dictionary<Integer, Boolean> types =
                new com.aspose.slides.Collections.Generic.Dictionary<Integer, Boolean>();
        // The codes run from 1 to 187 (chartPlus).
        for (int code = 3; code <= 187; code++)
        {
            if (code < 96 || code > 104)
                types.set_Item(code, Boolean.TRUE);
        }
        return types;
    }

    PictureFrame(PresentationParent parent)
    {
        super(parent, new ShapeRecord(), new PictureFrameLock());
        pictureFormat = new PictureFillFormatImpl(this);
    }

    @Override
    public final PictureFillFormatImpl getPictureFormat()
    {
        return pictureFormat;
    }

    final PictureFrameState getFrameState()
    {
        return frameState;
    }

    /**
     * The SVG of the frame's picture, or null when its image has none.
     */
    final ISvgImage getSvgImage()
    {
        IPPImage image = pictureFormat.getPicture().getImage();
        return image == null ? null : image.getSvgImage();
    }

    @Override
    public final PictureFrameLock getPictureFrameLock()
    {
        return (PictureFrameLock) getShapeLock();
    }

    /**
     * Whether the frame's picture has more than one frame (an animated GIF).
     */
    @Override
    boolean isMultiFrame()
    {
        return hasMultiFrameImage(pictureFormat);
    }

    @Override
    public long getVersion()
    {
        return (super.getVersion() + (pictureFormat.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
    }
}
