/*
 * Walks an owner object down to the portion formats of its text and collects each shape or portion
 * format that holds a hyperlink. Both queries run the same recursive collect from the stored owner
 * and differ only in whether mouse-over links count. A presentation descends into masters, layout
 * slides and slides, in that order; a slide into its shapes, group shapes recursively, and auto
 * shapes into their text frames; a text frame into every portion of every paragraph. An owner of
 * any other type yields an empty list.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * Finds the objects that carry hyperlinks below an owner (a text frame, a slide or the whole
 * presentation): the shapes themselves and the portion formats of their text.
 */
final class HyperlinkQueries implements IHyperlinkQueries {
    private final Object owner;

    HyperlinkQueries(Object owner) {
        this.owner = owner;
    }

    /**
     * The containers that have a click hyperlink.
     */
    final List<IHyperlinkContainer> getHyperlinkClicks() {
        List<IHyperlinkContainer> result = new List<IHyperlinkContainer>();
        collect(owner, result, true);
        return result;
    }

    /**
     * The containers that have a click or a mouse-over hyperlink.
     */
    final List<IHyperlinkContainer> getAnyHyperlinks() {
        List<IHyperlinkContainer> result = new List<IHyperlinkContainer>();
        collect(owner, result, false);
        return result;
    }

    /**
     * Results are appended in walk order; an owner matching none of the branches adds nothing.
     */
    private static void collect(Object from, List<IHyperlinkContainer> result, boolean clicksOnly) {
        if (from instanceof Presentation) {
            Presentation presentation = (Presentation) from;
            for (int i = 0; i < presentation.getMasters().size(); i++) {
                collect(presentation.getMasters().get_Item(i), result, clicksOnly);
            }
            for (ILayoutSlide layout : presentation.getLayoutSlides()) {
                collect(layout, result, clicksOnly);
            }
            for (int i = 0; i < presentation.getSlides().size(); i++) {
                collect(presentation.getSlides().get_Item(i), result, clicksOnly);
            }
        } else if (from instanceof IBaseSlide) {
            collectShapes(((IBaseSlide) from).getShapes(), result, clicksOnly);
        } else if (from instanceof ITextFrame) {
            collectText((ITextFrame) from, result, clicksOnly);
        }
    }

    private static void collectShapes(IShapeCollection shapes, List<IHyperlinkContainer> result, boolean clicksOnly) {
        for (int i = 0; i < shapes.size(); i++) {
            IShape shape = shapes.get_Item(i);
            // Mouse-over links are read only from the concrete Shape class, so other IShape
            // implementations are judged by their click link alone. A shape is listed before
            // anything inside it.
            add(shape, shape.getHyperlinkClick(), shape instanceof Shape ? ((Shape) shape).getHyperlinkMouseOver() : null,
                    result, clicksOnly);
            if (shape instanceof IGroupShape) {
                collectShapes(((IGroupShape) shape).getShapes(), result, clicksOnly);
            } else if (shape instanceof IAutoShape && ((IAutoShape) shape).getTextFrame() != null) {
                collectText(((IAutoShape) shape).getTextFrame(), result, clicksOnly);
            }
        }
    }

    private static void collectText(ITextFrame frame, List<IHyperlinkContainer> result, boolean clicksOnly) {
        for (int p = 0; p < frame.getParagraphs().getCount(); p++) {
            IPortionCollection portions = frame.getParagraphs().get_Item(p).getPortions();
            for (int i = 0; i < portions.getCount(); i++) {
                IPortionFormat format = portions.get_Item(i).getPortionFormat();
                // The portion format itself is what gets listed, cast from IPortionFormat.
                add((IHyperlinkContainer) format, format.getHyperlinkClick(), format.getHyperlinkMouseOver(), result, clicksOnly);
            }
        }
    }

    private static void add(IHyperlinkContainer container, IHyperlink click, IHyperlink mouseOver,
                            List<IHyperlinkContainer> result, boolean clicksOnly) {
        // With clicksOnly true only a click link qualifies; with false a container holding only a
        // mouse-over link is listed too. Each visit adds the container at most once.
        if (click != null || (!clicksOnly && mouseOver != null)) {
            result.addItem(container);
        }
    }
}
