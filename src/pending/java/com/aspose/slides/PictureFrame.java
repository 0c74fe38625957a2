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
