/*
 * Renders a picture frame as a single HTML img element through the TemplateWriter output helpers.
 * reset builds the element's pieces from the frame and from the context's local and global maps:
 * the source, an element id, an absolute position style and any animation attributes. It writes
 * nothing when the picture still has no image after an attempt to load its link.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.LongHelper;

import com.aspose.slides.ms.System.StringHelper;

class PictureFrameHtmlRenderer extends TemplateWriter<PictureFrame> {
    public PictureFrameHtmlRenderer(TemplateContext<PictureFrame> context, com.aspose.slides.internal.io2.RenderSettings settings) {

        super(context, settings);
    }

    @Override
    public void reset() {
        PictureFrame frame = getContext().getObject();
        // A linked picture with no loaded image is loaded through its link, as ShapeFillParams
        // does; a picture still without an image is left out.
        ISlidesPicture picture = frame.getPictureFormat().getPicture();
        // Loading runs only when the image is missing, so an image already set is not replaced,
        // and the loaded image is stored on the picture itself.
        if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(picture.getLinkPathLong()) && picture.getImage() == null)
            picture.setImage(((ImageCollection) picture.getPresentation().getImages()).loadLinkedImage(picture.getLinkPathLong(), null));
        if (picture.getImage() == null)
            return;
        // The origin local is cast without a check and must be present; its offset shifts left and
        // top but not width or height.
        com.aspose.slides.internal.drawing2.IntPoint2 origin = ((com.aspose.slides.internal.drawing2.IntPoint2) getContext().getLocal()
                .get("origin")).copy();
        // Each frame coordinate goes through TypeCasts.toInt32 before the origin is added, so the
        // style holds whole pixel numbers.
        String styleLeft = StringHelper.format(
                "left: {0}px; top: {1}px; width: {2}px; height: {3}px;",
                com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(frame.getX(), 13) + origin.getX(),
                com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(frame.getY(), 13) + origin.getY(),
                com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(frame.getWidth(), 13),
                com.aspose.slides.internal.xmlnames.TypeCasts.toInt32(frame.getHeight(), 13));

        String pictureImage = imageSource(frame.getPictureFormat().getPicture().getImage(), getContext());
        // The id reads slide-, the slide id, -shape-, then the frame's unique id, for example
        // slide-256-shape-3.
        String pictureId = StringHelper.concat("slide-",
                LongHelper.format(frame.getSlide().getSlideId()),
                "-shape-",
                LongHelper.format(frame.getUniqueId()));

        // A missing animationAttributes entry becomes an empty string, so only the separating
        // space is written before the closing tag.
        String animationAttributes = (getContext().getLocal().containsKey("animationAttributes"))
                ? (String) getContext().getLocal().get("animationAttributes")
                : "";

        writeText("\r\n\r\n<img");

        // Each attribute is written through writeOperands under its name, as an opening text, a
        // closing quote and a flagged pair holding the value.
        writeOperands("src",
                PairFactory.createPair(" src=\"", 935),
                PairFactory.createPair("\"", 948),
                PairFactory.createFlaggedPair(
                        PairFactory.createPair("", 941),
                        PairFactory.createPair(pictureImage, 941),
                        false));
        writeOperands("id",
                        PairFactory.createPair(" id=\"", 949),
                        PairFactory.createPair("\"", 957),
                        PairFactory.createFlaggedPair(
                                PairFactory.createPair("", 954),
                                PairFactory.createPair(pictureId, 954),
                                false));
        writeText(" class=\"pictureframe\"");
        writeOperands("style",
                    PairFactory.createPair(" style=\"", 979),
                    PairFactory.createPair("\"", 1001),
                    PairFactory.createFlaggedPair(
                            PairFactory.createPair("", 987),
                            PairFactory.createPair(styleLeft, 987),
                            false));
        writeText(" ");
        writeLiteral(passThrough(animationAttributes));
        writeText("/>");
    }
    /**
     * The img source of a picture: with the "embedImages" global a data URI of the image bytes,
     * otherwise the path of the output file bound to the image, relative to the slides path.
     */
    private static <T> String imageSource(IPPImage image, TemplateContext<T> ctx) {
        // The embedImages global is cast and unboxed, so it must be present in the global map.
        if ((Boolean) ctx.getGlobal().get("embedImages"))
            return com.aspose.slides.ms.System.StringHelper.concat("data:", image.getContentType(), ";base64, ",
                    com.aspose.slides.ms.System.ByteBoxing.toBase64String(image.getBinaryData()));
        return TemplateShapeHelper.resolvePath(ctx.getOutput().getResourcePath(image),
                (String) ctx.getGlobal().get("slidesPath"));
    }
}
