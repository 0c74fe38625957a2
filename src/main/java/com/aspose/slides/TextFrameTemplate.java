/*
 * Renders a text frame as an HTML div with class textframe, whose inline style joins frame CSS and
 * column CSS, and renders each paragraph inside it through the paragraph template. The caller's
 * context must hold an AutoShape under the local key parent. That shape feeds both the frame CSS
 * and the container size handed to each paragraph.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.io2.RenderSettings;
import com.aspose.slides.ms.System.StringHelper;

class TextFrameTemplate extends TemplateWriter<TextFrame> {

    /**
     * Frame CSS from the parent shape in the context and column CSS from the effective frame
     * format are joined with a single space.
     */
    private String buildFrameStyle(TextFrame textFrame) {
        String frameCss = TextCssBuilder.textFrameCss(textFrame, (AutoShape) getContext().getLocal().get("parent"));
        String colCss = TextCssBuilder.columnCss(textFrame.getTextFrameFormat().getEffective());

        return StringHelper.join(" ", new String[]{frameCss, colCss});
    }

    public TextFrameTemplate(TemplateContext<TextFrame> context, RenderSettings settings) {
        super(context, settings);
    }

    @Override
    public void reset() {
        TextFrame textFrame = getContext().getObject();
        textFrame.getTextFrameFormat().getEffective();
        ((IntPoint2) getContext().getLocal().get("origin")).copy();
        AutoShape parent = (AutoShape) getContext().getLocal().get("parent");
        writeText("\r\n\r\n");
        writeText("\r\n<div");
        writeText(" class=\"textframe\"");
        writeOperands("style", PairFactory.createPair(" style=\"", 734), PairFactory.createPair("\"", 775), PairFactory.createFlaggedPair(PairFactory.createPair("", 742), PairFactory.createPair((buildFrameStyle(textFrame)), 742), false));
        writeText(">\r\n");

        for (int i = 0; i < textFrame.getParagraphs().getCount(); i++) {
            IParagraph iparagraph = textFrame.getParagraphs().get_Item(i);
            // Each paragraph gets its own sub-context with this frame as parent, the shape's width
            // and height as container size, and tableContent set to false.
            TemplateContext paragraphContext = getContext().subModel((Paragraph) iparagraph);
            paragraphContext.getLocal().put("parent", textFrame);
            paragraphContext.getLocal().put("parentContainerSize", new SizeF(parent.getWidth(), parent.getHeight()));
            paragraphContext.getLocal().put("tableContent", false);
            writeLiteral(TemplateRenderer.applyTemplate(Paragraph.class, "paragraph", paragraphContext, output));
        }

        writeText("</div>");
    }
}
