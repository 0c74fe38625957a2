package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.geometry.PointD;

/**
 * Lays out a text body that has an anchor box. The paragraphs are laid out in the anchor box, whose
 * origin is taken relative to the given start box (an inference: the anchor is the body's own box
 * inside the shape's text area). Every glyph gives one path item and, for a text warp, one layout
 * item pairing that path with the glyph's box.
 */
final class ChartLayoutBuilder {
    private final List<PathItem> items = new List<PathItem>();
    private final List<LayoutItem> warpItems = new List<LayoutItem>();
    private final ShapeContext box;

    public ChartLayoutBuilder(ChartSeries context, ShapeContext startPoint, LayoutSettings settings) {
        ShapeContext anchor = context.getAnchor();
        this.box = new ShapeContext(
                new PointD(startPoint.getOrigin().getX() + anchor.getOrigin().getX(),
                        startPoint.getOrigin().getY() + anchor.getOrigin().getY()),
                anchor.getSize().copy());
        build(context, settings);
    }

    public PathItem[] getItems() {
        return items.toArray(new PathItem[0]);
    }

    public LayoutItem[] getWarpItems() {
        return warpItems.toArray(new LayoutItem[0]);
    }

    private void build(ChartSeries context, LayoutSettings settings) {
        PathBuilder2 builder = new PathBuilder2(context, box, settings);
        for (LayoutBase lineNode : builder.getChildren()) {
            LineLayout line = (LineLayout) lineNode;
            for (LayoutBase groupNode : line.getChildren()) {
                ShapeGroup group = (ShapeGroup) groupNode;
                double offsetX = line.getOffset().getX() + group.getOffset().getX();
                double offsetY = line.getOffset().getY() + group.getOffset().getY();
                if (null != group.getConnection()) {
                    ContentLayout source = group.getConnection();
                    for (LayoutBase spanNode : source.getChildren()) {
                        addSpan(offsetX + source.getOffset().getX(), offsetY + source.getOffset().getY(),
                                (TextSpanLayout) spanNode);
                    }
                }
                for (LayoutBase spanNode : group.getChildren()) {
                    addSpan(offsetX, offsetY, (TextSpanLayout) spanNode);
                }
            }
        }
    }

    private void addSpan(double offsetX, double offsetY, TextSpanLayout span) {
        double x = offsetX + span.getOffset().getX();
        double y = offsetY + span.getOffset().getY();
        for (LayoutBase glyphNode : span.getChildren()) {
            GlyphLayout glyph = (GlyphLayout) glyphNode;
            PathItem item = createItem(x, y, glyph);
            items.addItem(item);
            // The glyph box reaches up from the glyph's point in the anchor box.
            double left = x + glyph.getOffset().getX() + box.getOrigin().getX();
            double base = y + glyph.getOffset().getY() + box.getOrigin().getY();
            RectD bounds = new RectD(left, base, left + glyph.getBounds().getWidth(),
                    base - glyph.getBounds().getHeight());
            warpItems.addItem(new LayoutItem(item, bounds.normalized()));
        }
    }

    /**
     * The glyph outline placed at its offset inside the anchor box; a glyph without outline gives
     * an empty item, so there is still one item per glyph.
     */
    private PathItem createItem(double offsetX, double offsetY, GlyphLayout glyph) {
        PathFigureBuilder path = glyph.render();
        path.initDefaults();
        path.setOrigin(offsetX, offsetY, false);
        path.transformPoints();
        if (path.getPointCount() == 0) {
            return new PathItem(new PathData(), glyph.getSettings());
        }
        path.setOrigin(box.getOrigin().getX(), box.getOrigin().getY(), false);
        path.transformPoints();
        return new PathItem(LayoutBuilder.createPath(path), glyph.getSettings());
    }
}
