package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.drawing2.SizeF;

/**
 * A frame that shows a picture of another slide and jumps to it when clicked (a slide zoom).
 * The target is kept by reference and by slide id; a frame read from a file gets its target
 * linked by id once all slides are read.
 */
public class ZoomFrame extends GraphicalObject implements IZoomFrame
{
    private final PictureFillFormatImpl pictureFormat;
    private final ZoomId zoomId = new ZoomId();
    private ISlide targetSlide;
    private long targetSlideId;
    private com.aspose.slides.internal.ole2.ExHyperlinkContainer targetSlideKey;
    private long cId;
    private String title = "";
    private boolean returnToParent;
    private boolean showCaption;
    private int transitionId = com.aspose.slides.internal.odf.ImageViewElement.preview; // a new zoom shows the slide preview
    private float transitionDuration = 1f;

    /**
     * The id of the zoom's image (a GUID in braces).
     */
    static final class ZoomId
    {
        private String value = "{" + java.util.UUID.randomUUID().toString().toUpperCase() + "}";

        String getValue()
        {
            return value;
        }

        void setValue(String value)
        {
            this.value = value;
        }
    }

    ZoomFrame(PresentationParent parent)
    {
        super(parent);
        pictureFormat = new PictureFillFormatImpl(this);
    }

    final PictureFillFormatImpl getPictureFormat()
    {
        return pictureFormat;
    }

    final ZoomId getZoomId()
    {
        return zoomId;
    }

    /**
     * Points the zoom at the slide and shows the slide's picture (drawn at 2 pixels per point).
     */
    final void setTargetSlide(ISlide slide)
    {
        setTargetSlideInternal(slide);
        targetSlideId = ((BaseSlide) slide).getSlideId();
        SizeF page = ((BaseSlide) slide).getPageSize();
        ArcPath image = ((BaseSlide) slide).renderPage(new Size(Math.max(1, Math.round(page.getWidth() * 2)),
                Math.max(1, Math.round(page.getHeight() * 2))));
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try
        {
            javax.imageio.ImageIO.write(image.getBitmap(), "png", png);
        }
        catch (java.io.IOException e)
        {
            throw new RuntimeException(e);
        }
        setImage(getPresentation().getImages().addImage(png.toByteArray()));
    }

    /**
     * Points the zoom at the slide; the picture stays as it is.
     */
    final void setTargetSlideInternal(ISlide slide)
    {
        targetSlide = slide;
        bumpVersion();
    }

    /**
     * The target slide (null until linked).
     */
    final ISlide getSlideIndex()
    {
        return targetSlide;
    }

    final long getTargetSlideId()
    {
        return targetSlideId;
    }

    final void setTargetSlideId(long value)
    {
        targetSlideId = value;
        bumpVersion();
    }

    /**
     * The key the target slide is found under when the presentation is written.
     */
    final com.aspose.slides.internal.ole2.ExHyperlinkContainer getTargetSlideKey()
    {
        return targetSlideKey;
    }

    final void setTargetSlideKey(com.aspose.slides.internal.ole2.ExHyperlinkContainer value)
    {
        targetSlideKey = value;
    }

    /**
     * Links the slide read with the zoom's target id.
     */
    final void linkTargetSlide(ISlide slide)
    {
        setTargetSlideInternal(slide);
    }

    final void setImage(IPPImage image)
    {
        pictureFormat.getPicture().setImage(image);
        bumpVersion();
    }

    /**
     * The target slide id as the file keeps it (same as getTargetSlideId).
     */
    final long getSldId()
    {
        return targetSlideId;
    }

    final void setSldId(long value)
    {
        setTargetSlideId(value);
    }

    final long getCId()
    {
        return cId;
    }

    final void setCId(long value)
    {
        cId = value;
    }

    final String getTitle()
    {
        return title;
    }

    final void setTitle(String value)
    {
        title = value == null ? "" : value;
    }

    final boolean getReturnToParent()
    {
        return returnToParent;
    }

    final void setReturnToParent(boolean value)
    {
        returnToParent = value;
    }

    final boolean getShowCaption()
    {
        return showCaption;
    }

    final void setShowCaption(boolean value)
    {
        showCaption = value;
    }

    final int getTransitionId()
    {
        return transitionId;
    }

    final void setTransitionId(int value)
    {
        transitionId = value;
    }

    final float getTransitionDuration()
    {
        return transitionDuration;
    }

    final void setTransitionDuration(float value)
    {
        transitionDuration = value;
    }
}
