package com.aspose.slides;

/**
 * Renders a picture frame as a single absolutely positioned img element.
 */
class PictureFrameHtmlRenderer extends h7<PictureFrame> {
    public PictureFrameHtmlRenderer(TemplateContext<PictureFrame> context, com.aspose.slides.internal.io2.RenderSettings settings) {

        super(context, settings);
    }

    @Override
    public void do__8() {
        PictureFrame frame = (PictureFrame) if__3().getObject();
        // Offset added to the frame's left and top only. Width and height are not shifted.
        com.aspose.slides.internal.drawing2.IntPoint2 origin = ((com.aspose.slides.internal.drawing2.IntPoint2) if__3().getLocal()
                .get("origin")).copy();
        String styleLeft = com.aspose.slides.ms.System.s.do__13(
                "left: {0}px; top: {1}px; width: {2}px; height: {3}px;",
                com.aspose.slides.internal.xmlnames.TypeCasts.int__2(frame.getX(), 13) + origin.getX(),
                com.aspose.slides.internal.xmlnames.TypeCasts.int__2(frame.getY(), 13) + origin.getY(),
                com.aspose.slides.internal.xmlnames.TypeCasts.int__2(frame.getWidth(), 13),
                com.aspose.slides.internal.xmlnames.TypeCasts.int__2(frame.getHeight(), 13));

        String pictureImage = u3.do__4(frame.getPictureFormat().getPicture().getImage(), if__3());
        // For example, slide id 256 and unique id 12 give "slide-256-shape-12".
        String pictureId = com.aspose.slides.ms.System.s.do__48("slide-",
                com.aspose.slides.ms.System.x.if__4(frame.getSlide().getSlideId()),
                "-shape-",
                com.aspose.slides.ms.System.x.if__4(frame.getUniqueId()));

        // Missing animation attributes become an empty string, so the trailing space is still
        // followed by valid markup.
        String animationAttributes = (if__3().getLocal().containsKey("animationAttributes"))
                ? (String) if__3().getLocal().get("animationAttributes")
                : "";

        if__4("\r\n\r\n<img");

        if__5("src",
                auh.do__4(" src=\"", 935),
                auh.do__4("\"", 948),
                auh.do__5(
                        auh.do__4("", 941),
                        auh.do__4(pictureImage, 941),
                        false));
        if__5("id",
                        auh.do__4(" id=\"", 949),
                        auh.do__4("\"", 957),
                        auh.do__5(
                                auh.do__4("", 954),
                                auh.do__4(pictureId, 954),
                                false));
        if__4(" class=\"pictureframe\"");
        if__5("style",
                    auh.do__4(" style=\"", 979),
                    auh.do__4("\"", 1001),
                    auh.do__5(
                            auh.do__4("", 987),
                            auh.do__4(styleLeft, 987),
                            false));
        if__4(" ");
        for__3(do__4(animationAttributes));
        if__4("/>");
    }
}
