package com.aspose.slides;

/**
 * The picture of a picture fill or bullet: the image (or the link to it) and the image effects
 * applied to it.
 */
class Picture implements ISlidesPicture, IVersionedComponent
{
    private final PresentationParent parent;
    private final ImageTransformOperationCollection imageTransform;
    private IPPImage image;
    private String linkPath;
    private long version;
    private PictureSerializationState linkInfo;

    Picture(PresentationParent parent)
    {
        this.parent = parent;
        this.imageTransform = new ImageTransformOperationCollection(this);
    }

    @Override
    public final PresentationParent getParent_Immediate()
    {
        return parent;
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent()
    {
        IPresentationComponent[] found = { null };
        ParentLookup.findAncestor(IPresentationComponent.class, parent, found);
        return found[0];
    }

    @Override
    public final IPresentation getPresentation()
    {
        IPresentation[] found = { null };
        ParentLookup.findAncestor(IPresentation.class, parent, found);
        return found[0];
    }

    @Override
    public final IPPImage getImage()
    {
        return image;
    }

    @Override
    public final void setImage(IPPImage value)
    {
        image = value;
        version++;
    }

    @Override
    public final IImageTransformOperationCollection getImageTransform()
    {
        return imageTransform;
    }

    @Override
    public final String getLinkPathLong()
    {
        return linkPath;
    }

    final void setLinkPathLong(String value)
    {
        linkPath = value;
        version++;
    }

    /**
     * The state kept from load to save: embedded flag, extension list, imgLayer bytes, link target.
     */
    final PictureSerializationState getLinkInfo()
    {
        if (linkInfo == null)
            linkInfo = new PictureSerializationState(this);
        return linkInfo;
    }

    /**
     * Takes the image, the link and copies of the image effects of source.
     */
    final void copyFrom(ISlidesPicture source)
    {
        copyFromImage(source);
        imageTransform.clear();
        for (IImageTransformOperation operation : source.getImageTransform())
        {
            ImageTransformOperation copy = ((ImageTransformOperation) operation).copy();
            copy.attachTo(imageTransform);
            imageTransform.addItem(copy);
        }
    }

    /**
     * Takes the image and the link of source; the image effects stay.
     */
    final void copyFromImage(ISlidesPicture source)
    {
        image = source.getImage();
        linkPath = source.getLinkPathLong();
        version++;
    }

    /**
     * Takes the image and the link of resolved picture data; the image effects of this picture
     * stay, since the resolved effects are no longer operations.
     */
    final void setEffectivePicture(IPictureEffectiveData source)
    {
        image = source.getImage();
        linkPath = source.getLinkPathLong();
        version++;
    }

    /**
     * The image with the picture's image effects applied, sized for targetSize. overrideColor
     * stands for the style colour the effects refer to. A cropped picture is rendered at full
     * resolution, since the crop is cut out of it afterwards.
     */
    final com.aspose.slides.internal.imagecache.CachedImage renderImage(LineRenderContext context,
            com.aspose.slides.internal.drawing2.SizeF targetSize, SlideRenderState state, IBaseSlide slide,
            FloatColor overrideColor, boolean cropped)
    {
        PictureEffectiveData data = new PictureEffectiveData();
        data.loadFromPicture(this);
        data.resolveStyledColors(slide, overrideColor == null ? FormatColorPair.EMPTY : new FormatColorPair(overrideColor, null));
        return data.renderImage(context == null ? null : context.getLineFormat(), targetSize, cropped ? null : state);
    }

    @Override
    public final long getVersion()
    {
        return ((version & 0xFFFFFFFFL) + (imageTransform.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
    }
}
