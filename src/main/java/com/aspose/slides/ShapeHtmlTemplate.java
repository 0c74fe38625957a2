/*
 * Writes the HTML for one slide shape as an absolutely positioned div whose background is the
 * rendered shape image. The div also carries any animation attributes and, for AutoShapes with a
 * text frame, the nested text frame markup.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.io2.RenderSettings;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.UInt32;

class ShapeHtmlTemplate extends TemplateWriter<Shape>
{
    public ShapeHtmlTemplate(TemplateContext<Shape> context, RenderSettings renderSettings)
    {
        super(context, renderSettings);
    }

    @Override
    public void reset()
    {

        Shape object = this.getContext().getObject();
        // An "origin" entry is required in the context's local values, and it offsets the shape's
        // left and top.
        IntPoint2 origin = ((IntPoint2) this.getContext().getLocal().get("origin")).copy();
        String positionStyle = StringHelper.format("left: {0}px; top: {1}px; width: {2}px; height: {3}px;",
                TypeCasts.toInt32(object.getX(), 13) + origin.getX(),
                TypeCasts.toInt32(object.getY(), 13) + origin.getY(),
                TypeCasts.toInt32(object.getWidth(), 13),
                TypeCasts.toInt32(object.getHeight(), 13));
        String centerStyle = "position: absolute; top: 50%; left: 50%; transform: translate(-50%, -50%);";
        String imageUrl = TemplateShapeHelper.renderShapeImage(object, this.getContext());
        // The id joins the slide id and the shape's unique id, so slide 256 and shape 7 give
        // "slide-256-shape-7".
        String shapeId = StringHelper.concat4("slide-", UInt32.toText(object.getSlide().getSlideId()), "-shape-", UInt32.toText(object.getUniqueId()));
        String animationAttributes = "";


        // Without an "animationAttributes" entry an empty string is written, which leaves only a
        // space in the opening tag.
        if (this.getContext().getLocal().containsKey("animationAttributes"))
        {
            animationAttributes = (String) this.getContext().getLocal().get("animationAttributes");
        }

        // The image is stretched to the full width and height of the div.
        String fullStyle = StringHelper.concat4(positionStyle, " background-image: url(", imageUrl, "); background-size: 100% 100%;");
        this.writeText("\r\n\r\n");
        this.writeText("    <div");
        this.writeText(" class=\"shape\"");
        // The id and style attributes are emitted through writeOperands, carrying the computed id
        // and style values.
        this.writeOperands("id", PairFactory.createPair(" id=\"", 1139), PairFactory.createPair("\"", 1147), PairFactory.createFlaggedPair(PairFactory.createPair("", 1144), PairFactory.createPair(shapeId, 1144), false));
        this.writeOperands("style", PairFactory.createPair(" style=\"", 1148), PairFactory.createPair("\"", 1167), PairFactory.createFlaggedPair(PairFactory.createPair("", 1156), PairFactory.createPair(fullStyle, 1156), false));
        this.writeText(" ");
        this.writeLiteral(this.passThrough(animationAttributes));
        this.writeText(">\r\n");

        // Only AutoShapes have their text frame rendered inside the div, using the same origin and
        // this shape as parent; a shape made without a frame has none to render.
        if (TypeCasts.isInstance2(object, AutoShape.class) && ((AutoShape) object).getTextFrame() != null)
        {
            AutoShape shape = TypeCasts.cast(object, AutoShape.class);
            TemplateContext context = this.getContext().subModel(shape.getTextFrame());
            context.getLocal().put("origin", origin.copy());
            context.getLocal().put("parent", shape);
            // The output of the textframe template is written inside this div, before its closing
            // tag.
            this.writeLiteral(TemplateRenderer.applyTemplate(TextFrame.class, "textframe", context, output));
        }
        this.writeText("    </div>\r\n");
    }
}
