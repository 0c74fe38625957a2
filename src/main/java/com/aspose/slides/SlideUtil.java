package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;

/**
 * Finds the text frames of the shapes of slides.
 */
final class SlideUtil {
    private SlideUtil() {
    }

    /**
     * The text frames of the slides at the given 0-based indices (every slide for null), in slide
     * and shape order: those of auto shapes, of the members of group shapes, of table cells and of
     * diagram nodes. With withMasters, the frames of each slide's layout slide and master slide
     * follow, each layout and master taken once.
     */
    static ITextFrame[] getTextFrames(IPresentation presentation, int[] slideIndices, boolean withMasters) {
        ISlideCollection slides = presentation.getSlides();
        List<ITextFrame> frames = new List<ITextFrame>();
        List<IBaseSlide> visited = new List<IBaseSlide>();
        int count = slideIndices == null ? slides.size() : slideIndices.length;
        for (int i = 0; i < count; i++) {
            ISlide slide = slides.get_Item(slideIndices == null ? i : slideIndices[i]);
            addFrames(slide.getShapes(), frames);
            if (!withMasters) {
                continue;
            }
            ILayoutSlide layout = slide.getLayoutSlide();
            if (layout == null) {
                continue;
            }
            if (!visited.containsItem(layout)) {
                visited.addItem(layout);
                addFrames(layout.getShapes(), frames);
            }
            IMasterSlide master = layout.getMasterSlide();
            if (master != null && !visited.containsItem(master)) {
                visited.addItem(master);
                addFrames(master.getShapes(), frames);
            }
        }
        ITextFrame[] result = new ITextFrame[frames.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = frames.get_Item(i);
        }
        return result;
    }

    private static void addFrames(IShapeCollection shapes, List<ITextFrame> frames) {
        for (int i = 0; i < shapes.size(); i++) {
            IShape shape = shapes.get_Item(i);
            if (shape instanceof IGroupShape) {
                addFrames(((IGroupShape) shape).getShapes(), frames);
            } else if (shape instanceof ITable) {
                ITable table = (ITable) shape;
                for (int row = 0; row < table.getRows().size(); row++) {
                    for (int column = 0; column < table.getColumns().size(); column++) {
                        ICell cell = table.get_Item(column, row);
                        if (cell != null && cell.getTextFrame() != null) {
                            frames.addItem(cell.getTextFrame());
                        }
                    }
                }
            } else if (shape instanceof ISmartArt) {
                addNodeFrames(((ISmartArt) shape).getNodes(), frames);
            } else if (shape instanceof IAutoShape && ((IAutoShape) shape).getTextFrame() != null) {
                frames.addItem(((IAutoShape) shape).getTextFrame());
            }
        }
    }

    private static void addNodeFrames(ISmartArtNodeCollection nodes, List<ITextFrame> frames) {
        for (int i = 0; i < nodes.size(); i++) {
            ISmartArtNode node = nodes.get_Item(i);
            if (node.getTextFrame() != null) {
                frames.addItem(node.getTextFrame());
            }
            addNodeFrames(node.getChildNodes(), frames);
        }
    }
}
