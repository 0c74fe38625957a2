package com.aspose.slides;

import com.aspose.slides.internal.io2.RenderSettings;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Int32Helper;

/**
 * Writes the "styles-pres" style sheet: page, slide, shape, table and button rules sized to the
 * presentation's slides.
 */
class StylesPresTemplate extends TemplateWriter<Presentation> {
    public StylesPresTemplate(TemplateContext<Presentation> context, RenderSettings settings) {
        super(context, settings);
    }

    /**
     * With animated transitions every slide is an absolutely placed layer at the top left of the
     * page and holds its shapes. Without them the slides follow one another down the page; their
     * shapes are then placed against the page by the origin the slide renderer gives them, so each
     * slide's top margin is set to put the slide where that origin puts its shapes.
     */
    @Override
    public void reset() {
        Presentation presentation = getContext().getObject();
        boolean animateTransitions = (Boolean) getContext().getGlobal().get("animateTransitions");
        int slideMargin = (Integer) getContext().getGlobal().get("slideMargin");
        float width = presentation.getSlideSize().getSizeF().getWidth();
        float height = presentation.getSlideSize().getSizeF().getHeight();
        int slideWidth = TypeCasts.toInt32(width, 13);
        int slideHeight = TypeCasts.toInt32(height, 13);

        writeText("\r\nbody {\r\n    margin: 0;\r\n    background-color: #F0F0F0;\r\n}\r\n");
        writeText("\r\n.bg {\r\n    position: relative;\r\n    display: flow-root;\r\n");
        if (animateTransitions) {
            writeText("    width: ");
            writeInt(slideWidth);
            writeText("px;\r\n    height: ");
            writeInt(slideHeight);
            writeText("px;\r\n    overflow: hidden;\r\n");
        }
        writeText("}\r\n");

        writeText("\r\n.slide {\r\n    width: ");
        writeInt(slideWidth);
        writeText("px;\r\n    height: ");
        writeInt(slideHeight);
        writeText("px;\r\n    overflow: hidden;\r\n    background-color: #FFFFFF;\r\n");
        if (animateTransitions) {
            writeText("    position: absolute;\r\n    left: 0px;\r\n    top: 0px;\r\n}\r\n");
        } else {
            writeText("    position: static;\r\n    margin-left: ");
            writeInt(slideMargin);
            writeText("px;\r\n}\r\n");
            writeSlideMargins(presentation, height, slideHeight, slideMargin);
        }

        writeText("\r\n.shape, .autoshape, .pictureframe, .table {\r\n    position: absolute;\r\n    margin: 0;\r\n    padding: 0;\r\n}\r\n");
        writeText("\r\n.shape, .autoshape {\r\n    box-sizing: border-box;\r\n}\r\n");
        writeText("\r\n.textframe {\r\n    box-sizing: border-box;\r\n    width: 100%;\r\n}\r\n");
        // The text of a run keeps its spaces; the line breaks and indentation the paragraph writer
        // puts between its tags collapse.
        writeText("\r\n.textframe p span {\r\n    white-space: pre-wrap;\r\n}\r\n");
        writeText("\r\n.table {\r\n    border-collapse: collapse;\r\n    table-layout: fixed;\r\n}\r\n");
        writeText("\r\n.table td {\r\n    padding: 0;\r\n    overflow: hidden;\r\n}\r\n");
        // The motion path canvas must keep the slide size, or paths measured on it would shrink
        // to nothing; it is hidden instead.
        writeText("\r\n#svgdiv, #svgdivpaths {\r\n    position: absolute;\r\n    left: 0px;\r\n    top: 0px;\r\n    visibility: hidden;\r\n    pointer-events: none;\r\n}\r\n");
        writeText("\r\n.navigationButton {\r\n    position: absolute;\r\n    width: 100px;\r\n    height: 30px;\r\n");
        // Without animated transitions all slides are on the page at once, so there is nothing
        // to step through.
        writeText(animateTransitions ? "    display: block;\r\n" : "    display: none;\r\n");
        writeText("}\r\n");
    }

    /**
     * Slide n (counting visible slides from 1) gets its shapes at
     * round(height + (margin + 1) / 2) * (n - 1) + margin * n from the page top; its top margin is
     * that offset less the bottom of the slide before it.
     */
    private void writeSlideMargins(Presentation presentation, float height, int slideHeight, int slideMargin) {
        int pitch = TypeCasts.toInt32(height + (slideMargin + 1) / 2.0f, 13);
        int previousBottom = 0;
        int number = 0;
        for (int i = 0; i < presentation.getSlides().size(); i++) {
            if (presentation.getSlides().get_Item(i).getHidden())
                continue;
            number++;
            int top = pitch * (number - 1) + slideMargin * number;
            writeText("\r\n#slide-");
            writeText(Int32Helper.toString(number));
            writeText(" {\r\n    margin-top: ");
            writeInt(top - previousBottom);
            writeText("px;\r\n}\r\n");
            previousBottom = top + slideHeight;
        }
    }
}
