package com.aspose.slides;

import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.io2.RenderSettings;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.UInt32;

/**
 * Writes an AutoShape whose geometry is a plain box (the slide renderer sends only those here) as
 * a div drawn with CSS: its fill as the background, its line as the border and its rotation as a
 * transform, followed by its text frame.
 */
class AutoShapeTemplate extends TemplateWriter<AutoShape> {
    public AutoShapeTemplate(TemplateContext<AutoShape> context, RenderSettings settings) {
        super(context, settings);
    }

    /**
     * Position and size (the "origin" local is added to the position), fill, border and rotation.
     * The border is drawn inside the box, so the box keeps the shape's size.
     */
    private String getShapeStyle(AutoShape shape, IntPoint2 origin) {
        String position = StringHelper.format("left: {0}px; top: {1}px; width: {2}px; height: {3}px;",
                TypeCasts.toInt32(shape.getX(), 13) + origin.getX(),
                TypeCasts.toInt32(shape.getY(), 13) + origin.getY(),
                TypeCasts.toInt32(shape.getWidth(), 13),
                TypeCasts.toInt32(shape.getHeight(), 13));
        String fill = FillCssFormatter.format(shape.getFillFormat().getEffective(), getContext());
        String border = StringHelper.concat("border: ", BorderCssFormatter.toCss(shape.getLineFormat().getEffective()),
                "; box-sizing: border-box;");
        String rotation = shape.getRotation() != 0
                ? StringHelper.concat("transform: rotate(", FloatHelper.toString(shape.getRotation()), "deg);")
                : "";
        return StringHelper.join(" ", new String[] { position, fill, border, rotation });
    }

    @Override
    public void reset() {
        AutoShape shape = getContext().getObject();
        IntPoint2 origin = ((IntPoint2) getContext().getLocal().get("origin")).copy();
        String shapeId = StringHelper.concat("slide-", UInt32.toText(shape.getSlide().getSlideId()), "-shape-",
                UInt32.toText(shape.getUniqueId()));
        String animationAttributes = "";
        if (getContext().getLocal().containsKey("animationAttributes")) {
            animationAttributes = (String) getContext().getLocal().get("animationAttributes");
        }

        writeText("\r\n\r\n    <div");
        writeText(" class=\"autoshape\"");
        writeText(StringHelper.concat(" id=\"", shapeId, "\""));
        writeText(StringHelper.concat(" style=\"", PortionTemplate.escapeAttribute(getShapeStyle(shape, origin)), "\""));
        writeText(" ");
        writeLiteral(passThrough(animationAttributes));
        writeText(">\r\n");

        // The text frame is placed by the same origin, with this shape as its parent.
        if (shape.getTextFrame() != null) {
            TemplateContext<TextFrame> context = getContext().subModel(shape.getTextFrame());
            context.getLocal().put("origin", origin.copy());
            context.getLocal().put("parent", shape);
            writeLiteral(TemplateRenderer.applyTemplate(TextFrame.class, "textframe", context, output));
        }
        writeText("    </div>\r\n");
    }
}
