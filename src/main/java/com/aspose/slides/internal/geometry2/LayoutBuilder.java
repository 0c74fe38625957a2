/*
 * Turns a chart series' text layout into a flat list of path items, one per glyph, placed inside
 * the outline shrunk by the layout margins. The constructor computes that inner box and runs
 * build. If the series has an anchor, build delegates to ChartLayoutBuilder. Otherwise it walks
 * PathBuilder2's tree of lines, shape groups, spans and glyphs, summing the offsets found at each
 * level. With a text warp set, each glyph item is paired with its absolute bounds, and the warp's
 * runs replace the whole list. createPath converts a flattened point and type array into closed
 * figures.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ApplicationException;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemArray2;

final class LayoutBuilder {
    private final List<PathItem> items;
    private final double spacing;
    private final ChartSeries context;
    /**
     * startPoint is the outline inset by the layout margins, and every glyph path is shifted to
     * its origin. endPoint keeps the full outline that is handed to the text warp.
     */
    private final ShapeContext startPoint;
    private final ShapeContext endPoint;

    public LayoutBuilder(ChartSeries context, ShapeContext outline, double width) {
        this.context = context;
        this.endPoint = outline;
        // Example: origin (10, 10), size 200 x 100, margins left 5, right 5, top 2, bottom 3 give
        // origin (15, 12) and size 190 x 95.
        this.startPoint = new ShapeContext(
                new com.aspose.slides.internal.geometry.PointD((outline.getOrigin().getX() + context.getLayout().getLeftMargin()),
                        (outline.getOrigin().getY() + context.getLayout().getTopMargin())),
                new SizeD((outline.getSize().getWidth() -
                        context.getLayout().getLeftMargin() - context.getLayout().getRightMargin()),
                        (outline.getSize().getHeight() - context.getLayout().getTopMargin() -
                                context.getLayout().getBottomMargin())));
        this.spacing = width;
        items = new List<>();
        // The whole list is built during construction, so getItems is complete as soon as the
        // constructor returns.
        build();
    }

    public final PathItem[] getItems() {
        // Each call returns a new array, so callers cannot alter the internal list through it.
        return items.toArray(new PathItem[0]);
    }

    /**
     * The offset passed on is the caller's line and group offset plus the content's offset plus
     * its span's offset; render adds the glyph's own offset. Children must be TextSpanLayout, and
     * their children GlyphLayout, or the casts throw ClassCastException.
     */
    private void addSourceItems(double offsetX, double offsetY, ContentLayout source) {
        LayoutBase[] layoutNodes = source.getChildren();
        int i = 0, j = layoutNodes.length;
        TextSpanLayout curGroup = null;
        for (; i < j; i++) {
            curGroup = (TextSpanLayout) layoutNodes[i];
            LayoutBase[] curNodes = curGroup.getChildren();
            int i1 = 0, j1 = curNodes.length;
            GlyphLayout curGlyph = null;
            for (; i1 < j1; i1++) {
                curGlyph = (GlyphLayout) curNodes[i1];
                addGlyphItems(offsetX + source.getOffset().getX() + curGroup.getOffset().getX(),
                        offsetY + source.getOffset().getY() + curGroup.getOffset().getY(), curGlyph);
            }
        }
    }

    private void addItemFromPath(PathFigureBuilder path, LayoutSettings settings) {
        // An empty path, as from a whitespace glyph, still yields one item with empty data. Every
        // glyph therefore adds exactly one item, and build relies on this when it pairs the last
        // item with the current glyph.
        if (path.getPointCount() == 0) {
            PathData resultPath = new PathData();
            items.addItem(new PathItem(resultPath, settings));
            return;
        }
        // Applied after the caller's offset translation, this moves the path from inner-box
        // coordinates to outline coordinates.
        path.setOrigin(startPoint.getOrigin().getX(), startPoint.getOrigin().getY(), false);
        path.transformPoints();
        PathData pathData = createPath(path);
        items.addItem(new PathItem(pathData, settings));
    }

    private void addGlyphItems(double offsetX, double offsetY, GlyphLayout glyph) {
        PathFigureBuilder path = glyph.render();
        IDisposable dm = new Matrix();
        try {
            // Translation to the summed line, group and span offset happens here; addItemFromPath
            // then adds the inner-box origin.
            path.initDefaults();
            path.setOrigin(offsetX, offsetY, false);
            path.transformPoints();
            addItemFromPath(path, glyph.getSettings());
        } finally {
            if (dm != null) dm.dispose();
        }
    }

    private void build() {
        boolean warp;
        LayoutSettings settings = new LayoutSettings();

        warp = context.getLayout().getTextWarp() != null;
        // An anchored series takes its items and warp items from ChartLayoutBuilder and skips the
        // tree walk below.
        if (context.getAnchor() != null) {
            ChartLayoutBuilder chartBuilder = new ChartLayoutBuilder(context, startPoint, settings);
            items.addRange(SystemArray2.asList(chartBuilder.getItems()));
            if (warp) {
                applyFilter(SystemArray2.asList(chartBuilder.getWarpItems()));
            }
            return;
        }
        PathBuilder2 builder = new PathBuilder2(context, startPoint, settings);
        LayoutBase[] lineNodes = builder.getChildren();
        // The list stays null unless warp is on, and it is only used inside warp checks.
        List<LayoutItem> warpItems = (warp ? new List<LayoutItem>() : (List<LayoutItem>) null);
        for (LayoutBase curItem : lineNodes) {
            LineLayout curLine = (LineLayout) curItem;
            LayoutBase[] groupNodes = curLine.getChildren();
            for (LayoutBase curLayoutNode : groupNodes) {
                ShapeGroup curGroup = (ShapeGroup) curLayoutNode;
                double offsetX = curLine.getOffset().getX() + curGroup.getOffset().getX();
                double offsetY = curLine.getOffset().getY() + curGroup.getOffset().getY();
                // A group's connected content, such as a numbering label, is laid out before its
                // spans.
                if (null != curGroup.getConnection()) addSourceItems(offsetX, offsetY, curGroup.getConnection());
                LayoutBase[] spanNodes = curGroup.getChildren();
                for (LayoutBase curSpanNote : spanNodes) {
                    TextSpanLayout curSpan = (TextSpanLayout) curSpanNote;
                    LayoutBase[] glyphNodes = curSpan.getChildren();
                    for (LayoutBase curNode : glyphNodes) {
                        GlyphLayout curGlyph = (GlyphLayout) curNode;
                        addGlyphItems(offsetX + curSpan.getOffset().getX(),
                                offsetY + curSpan.getOffset().getY(), curGlyph);
                        if (warp) {
                            // The absolute glyph origin is the line, group, span and glyph offsets
                            // plus the inner-box origin. The rectangle runs right by the glyph
                            // width and upward by its height (y minus height); normalized puts min
                            // and max in order.
                            com.aspose.slides.internal.geometry.PointD curPoint = new com.aspose.slides.internal.geometry.PointD(offsetX + curSpan.getOffset().getX() +
                                    curGlyph.getOffset().getX() + startPoint.getOrigin().getX(),
                                    offsetY + curSpan.getOffset().getY() +
                                            curGlyph.getOffset().getY() + startPoint.getOrigin().getY());
                            RectD bounds = new RectD(curPoint.getX(), curPoint.getY(),
                                    curPoint.getX() + curGlyph.getBounds().getWidth(),
                                    curPoint.getY() - curGlyph.getBounds().getHeight());
                            // The last item is the one addGlyphItems just added for this glyph,
                            // which holds because every glyph adds exactly one item.
                            warpItems.addItem(new LayoutItem(items.get_Item(items.size() - 1),
                                    bounds.normalized()));
                        }
                    }
                }
            }
        }
        if (warp) applyFilter(warpItems);
    }

    private void applyFilter(IGenericEnumerable<LayoutItem> items) {
        // The parameter shadows the field, so this.items is the builder's list. The warp gets the
        // unshrunk outline, and its runs replace every item collected so far.
        TextWarp filter = context.getLayout().getTextWarp();
        if (filter != null) {
            filter.setOutline(endPoint);
            PathItem[] list = filter.buildRuns(items, context);
            this.items.clear();
            this.items.addRange(SystemArray2.asList(list));
        }
    }

    public static PathData createPath(PathFigureBuilder path) {
        PathData result = new PathData();
        PointD[] pathpoints = path.getPoints();
        int[] pathtypes = path.getPointTypes();
        // gLbegin is the index of the open figure's first point, or -1 when none is open. isClose
        // is never set false here, so every emitted figure is closed.
        int gLbegin = -1;
        boolean isClose = true;

        // A point type without bit 0x01 starts a figure; bit 0x80 ends it.
        for (int i = 0; i < pathtypes.length; i++) {
            int pt = pathtypes[i];
            if ((pt & 0x01) != 0x01) {
                gLbegin = i;
                continue;
            }
            if ((pt & 0x80) == 0x80) {
                // Example: types 0x00, 0x01, 0x01, 0x81 open a figure at index 0 and end it at
                // index 3 (0x81 has bit 0x80), giving ptCount 4.
                int ptCount = i - gLbegin + 1;
                PointList figure = new PointList(0);
                for (int j = 0; j < ptCount; j++) {
                    // Each point is copied and rebuilt as a geometry PointD, so the figure keeps
                    // no references into the builder's point array.
                    PointD flatPoint = pathpoints[gLbegin + j].copy();
                    figure.addPoint(new com.aspose.slides.internal.geometry.PointD(flatPoint.getX(), flatPoint.getY()));
                }
                if (isClose) figure.close();
                result.addFigure(figure);
                isClose = true;
                gLbegin = -1;
            } else if (0x01 != pt && 0xA1 != pt) {
                throw new ApplicationException();
            }
        }
        return result;
    }
}
