/*
 * Lays out and draws one chart series marker as a scene node. It resolves the marker's size,
 * symbol, line and fill, falling back to the series-level marker wherever this marker leaves a
 * value unset. applySize runs first: it fixes the pixel size and the stroke-width cap that every
 * drawing helper reads. layoutSelf then links a clip built from the owning node, picks a geometry
 * builder by symbol and hands the geometry to renderSeriesMarker, which paints it through the
 * chart group's style. Line-only symbols (diagonals, plus, cross) first paint the marker box with
 * applyBaseLine and then stroke their lines.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.SystemMath;

class MarkerData extends SceneNode {
    private final ChartSeriesWrapper series;
    private IMarker marker;

    /**
     * Size 0 and symbol -1 count as unset here, so each falls back to the series marker's value; a
     * symbol still -1 after that is resolved later by getSymbol.
     */
    public MarkerData(IMarker marker, ChartSeriesWrapper series) {
        this.marker = marker;
        this.series = series;

        size = this.marker.getSize() != 0 ? this.marker.getSize() : this.series.getMarker().getMarker().getSize();
        symbol = this.marker.getSymbol() != -1 ? this.marker.getSymbol() : this.series.getMarker().getMarker().getSymbol();

        // useSolidFill makes getPriority return 5; it is set only when the parent is not a
        // SeriesLineFormatter, a series is present and the series line's fill type is 0.
        if (!(getParent() instanceof SeriesLineFormatter)
                && this.series != null && this.series.getSeries().getFormat().getLine().getFillFormat().getFillType() == 0)
            useSolidFill = true;
    }

    private boolean useSolidFill = false;

    @Override
    public int getPriority() {
        if (useSolidFill)
            return 5;

        return getParent().getPriority();
    }

    @Override
    public boolean isVisible() {
        // Only the marker's own symbol is checked, not the value resolved by getSymbol, so symbol
        // 4 here hides the node whatever its visible flag says.
        return marker.getSymbol() != 4 && super.isVisible();
    }

    @Override
    public void setVisible(boolean value) {
        super.setVisible(value);
    }

    private int size;

    /**
     * Stays true until applySize derives a size from the series line width; a non-zero size taken
     * from the marker or the series marker makes it false from the start.
     */
    public final boolean isSizeUnset() {
        return size == 0;
    }

    public final int getSize() {
        return size;
    }

    private int symbol;


    /**
     * A stored -1 is resolved on each call from the series index through defaultSymbolIndex.
     */
    public final int getSymbol() {
        return symbol != -1 ? symbol : defaultSymbolIndex(series.getSeries().getSeriesState().getIndex());
    }

    /**
     * Derives the square marker size from the series line width when it is unset, then caps it by
     * the smaller side of ctx. Example: a line width of 2 gives 2 * 2 = 4, plus 3 = 7; a ctx of
     * (6, 10) caps it at 6, so width and height become 6. The capped value is stored in size, so a
     * later call with a larger ctx keeps 6.
     */
    @Override
    protected void applySize(PointF ctx) {
        int avgSize = TypeCasts.toInt32(SystemMath.min(ctx.getX(), ctx.getY()), 13);
        if (isSizeUnset()) {
            double w = series.getSeries().getFormat().getLine().getWidth();
            // An unset (NaN) series line width falls back to the chart's computed line width.
            if (DoubleHelper.isNaN(w))
                w = LineFormatRenderer.computeChartLineWidth(series.getSeries().getChart());

            size = TypeCasts.toInt32(w * 2.0, 14) + 3;
        }
        size = SystemMath.min(size, avgSize);
        setWidth(size);
        setHeight(size);

        // maxLineWidth caps the stroke in applyBaseLine and renderSeriesMarker: three quarters of
        // the height inside a SeriesLineFormatter (height 8 gives 6), otherwise 22 * 72 = 1584.
        if (getParent() instanceof SeriesLineFormatter)
            maxLineWidth = getHeight2() - getHeight2() / 4.0F;
        else
            maxLineWidth = 22 * 72;
    }

    private float maxLineWidth;

    /**
     * Draws the geometry for the resolved symbol while a clip is linked to the chart group;
     * applySize must already have set size and maxLineWidth.
     */
    @Override
    protected void layoutSelf() {
        // The clip is the owning node's absolute rectangle, not the marker's own bounds.
        FloatRectangle clip = new FloatRectangle(getOwnerOfType().getAbsoluteX(), getOwnerOfType().getAbsoluteY(), getOwnerOfType().getWidth2(), getOwnerOfType().getHeight2());
        ShapeChainLinker linker = new ShapeChainLinker(series.getChartGroup());
        linker.relinkShape(clip.copy());
        try {
            LineFormatImpl line = (LineFormatImpl) marker.getFormat().getLine();
            FillFormat fill = (FillFormat) marker.getFormat().getFill();
            // A fill type of -1 on the marker's line or fill means that part takes the series
            // marker's format instead; line and fill are resolved independently.
            if (line.getFillFormat().getFillType() == -1)
                line = (LineFormatImpl) series.getSeries().getMarker().getFormat().getLine();
            if (fill.getFillType() == -1)
                fill = (FillFormat) series.getSeries().getMarker().getFormat().getFill();

            // Symbols 5 and 7 both draw the square outline; symbol 4 and any other unlisted value
            // draw nothing.
            switch (getSymbol()) {
                case 0:
                    drawBounds(fill, line);
                    break;
                case 10:
                    drawDiagonalLines(fill, line);
                    break;
                case 8:
                    drawCross(fill, line);
                    break;
                case 5:
                    drawRectangleOutline(fill, line);
                    break;
                case 7:
                    drawRectangleOutline(fill, line);
                    break;
                case 9:
                    drawUpTriangle(fill, line);
                    break;
                case 2:
                    drawDiamond(fill, line);
                    break;
                case 1:
                    drawOffsetBounds(fill, line);
                    break;
                case 6:
                    drawSplitLines(fill, line);
                    break;
                case 3:
                    drawScaledBounds(fill, line);
                    break;
                default:
                    break;
            }
        } finally {
            // Runs in finally so the linked clip is removed even when a draw helper throws.
            linker.unlinkShape();
        }
    }

    /**
     * Diamond through the left-middle, top-centre, right-middle and bottom-centre points of the
     * size-by-size box, closed by addSegments.
     */
    private void drawDiamond(FillFormat fill, LineFormatImpl line) {
        CompositeShape shape = new CompositeShape();
        PointD[] points = new PointD[]{
                new PointD(getAbsoluteX(), getCenter().getY()),
                new PointD(getCenter().getX(), getAbsoluteY()),
                new PointD(getAbsoluteX() + size, getCenter().getY()),
                new PointD(getCenter().getX(), getAbsoluteY() + size),
        };
        addSegments(shape, points);
        renderSeriesMarker(fill, line, shape);
    }

    /**
     * Triangle with its apex at the top centre and its base along the bottom edge of the box.
     */
    private void drawUpTriangle(FillFormat fill, LineFormatImpl line) {
        CompositeShape shape = new CompositeShape();
        PointD[] points = new PointD[]{
                new PointD(getCenter().getX(), getAbsoluteY() + 0),
                new PointD(getAbsoluteX() + size, getAbsoluteY() + size),
                new PointD(getAbsoluteX() + 0, getAbsoluteY() + size),
        };
        addSegments(shape, points);
        renderSeriesMarker(fill, line, shape);
    }

    /**
     * Square outline from the top-right corner through the two bottom corners to the top-left;
     * addSegments adds the closing top edge.
     */
    private void drawRectangleOutline(FillFormat fill, LineFormatImpl line) {
        CompositeShape shape = new CompositeShape();
        PointD[] points = new PointD[]{
                new PointD(getAbsoluteX() + size, getAbsoluteY()),
                new PointD(getAbsoluteX() + size, getAbsoluteY() + size),
                new PointD(getAbsoluteX(), getAbsoluteY() + size),
                new PointD(getAbsoluteX(), getAbsoluteY()),
        };
        addSegments(shape, points);
        renderSeriesMarker(fill, line, shape);
    }

    /**
     * Ellipse fitted to the node's bounds, so it follows width and height rather than size.
     */
    private void drawBounds(FillFormat fill, LineFormatImpl line) {
        CompositeShape shape = new CompositeShape();
        shape.addEllipse(getBounds().copy());
        renderSeriesMarker(fill, line, shape);
    }

    /**
     * applyBaseLine runs first: it paints the box and sets cap and join on line, which the stroke
     * below then uses. startFigure keeps the two diagonals as separate strokes instead of one
     * joined path.
     */
    private void drawDiagonalLines(FillFormat fill, LineFormatImpl line) {
        applyBaseLine(fill, line);
        CompositeShape shape = new CompositeShape();
        shape.addLine(new PointD(getAbsoluteX(), getAbsoluteY()),
                new PointD(getAbsoluteX() + size, getAbsoluteY() + size));
        shape.startFigure();
        shape.addLine(new PointD(getAbsoluteX() + size, getAbsoluteY()),
                new PointD(getAbsoluteX(), getAbsoluteY() + size));
        renderSeriesMarker(fill, line, shape);
    }

    /**
     * A plus through the centre of the box, built the same way as drawDiagonalLines.
     */
    private void drawSplitLines(FillFormat fill, LineFormatImpl line) {
        applyBaseLine(fill, line);
        CompositeShape shape = new CompositeShape();
        shape.addLine(new PointD(getCenter().getX(), getAbsoluteY()),
                new PointD(getCenter().getX(), getAbsoluteY() + size));
        shape.startFigure();
        shape.addLine(new PointD(getAbsoluteX(), getCenter().getY()),
                new PointD(getAbsoluteX() + size, getCenter().getY()));
        renderSeriesMarker(fill, line, shape);
    }

    /**
     * Rectangle the size of the bounds moved up by width / 2.5; a width of 10 shifts it up 4
     * units.
     */
    private void drawOffsetBounds(FillFormat fill, LineFormatImpl line) {
        CompositeShape shape = new CompositeShape();
        shape.addRectangle(FloatRectangle.offsetCopy(getBounds().copy(), 0, -getBounds().getWidth() / 2.5f).copy().copy());
        renderSeriesMarker(fill, line, shape);
    }

    /**
     * Same upward shift as drawOffsetBounds, then the left edge moves to the centre x and the
     * width is halved.
     */
    private void drawScaledBounds(FillFormat fill, LineFormatImpl line) {
        CompositeShape shape = new CompositeShape();
        FloatRectangle bounds = FloatRectangle.offsetCopy(getBounds().copy(), 0, -getBounds().getWidth() / 2.5f).copy();
        bounds.setX(getCenter().getX());
        bounds.setWidth(getWidth2() / 2.0F);
        shape.addRectangle(bounds.copy());
        renderSeriesMarker(fill, line, shape);
    }

    /**
     * Two diagonals plus a vertical centre line, each started as its own figure.
     */
    private void drawCross(FillFormat fill, LineFormatImpl line) {
        applyBaseLine(fill, line);
        CompositeShape shape = new CompositeShape();
        shape.addLine(new PointD(getAbsoluteX(), getAbsoluteY()),
                new PointD(getAbsoluteX() + size, getAbsoluteY() + size));
        shape.startFigure();
        shape.addLine(new PointD(getAbsoluteX() + getWidth2(), getAbsoluteY()),
                new PointD(getAbsoluteX(), getAbsoluteY() + size));
        shape.startFigure();
        shape.addLine(new PointD(getCenter().getX(), getAbsoluteY()),
                new PointD(getCenter().getX(), getAbsoluteY() + size));
        renderSeriesMarker(fill, line, shape);
    }

    /**
     * Paints the marker box before a line symbol's strokes. Cap style 2 and join style 0 are set
     * on params itself, not on the copy, so the caller's later stroke in renderSeriesMarker uses
     * them and they stay on that format object. The copy drawn here uses the effective width
     * capped at maxLineWidth; the background stays empty unless the fill type is 3, when it takes
     * the pattern's computed foreground colour.
     */
    private void applyBaseLine(FillFormat fill, LineFormatImpl params) {
        params.setCapStyle((byte) 2);
        params.setJoinStyle((byte) 0);
        LineFormatImpl line = new LineFormatImpl(params);
        ArgbColor background = ArgbColor.EMPTY.copy();
        line.setWidth(params.getEffective().getWidth());
        if (line.getWidth() > maxLineWidth)
            line.setWidth(maxLineWidth);
        if (fill.getFillType() == 3)
            ((ColorFormatImpl) fill.getPatternFormat().getForeColor()).getComputedColor().copyTo(background);
        LineFormatRenderer.renderLineAndFill(background.copy(), ArgbColor.EMPTY.copy(),
                getOwnerOfType().getChartAxisModel(), new FloatRectangle(this.getAbsoluteX(), this.getAbsoluteY(), this.getWidth2(), this.getHeight2()), line, fill, null);
    }

    /**
     * Builds the pen from the series colour and the line's effective width, gives it a brush from
     * the line's own fill, and caps its width at maxLineWidth. The fill brush defaults to the
     * series auto colour, and the chart style draws geometry with both.
     */
    private void renderSeriesMarker(FillFormat fill, LineFormatImpl params, CompositeShape geometry) {
        LineStyler pen = LineFormatRenderer.createStrokePen(series.getColor().copy(), params,
                series.getChartGroup(), (float) params.getEffective().getWidth());

        pen.fillFormat = LineFormatRenderer.createLineFillBrush(series.getColor().copy(), (LineFillFormatData) params.getFillFormat(),
                series.getChartGroup(), 1f, geometry);

        if (pen.getWidth() > maxLineWidth)
            pen.setWidth(maxLineWidth);
        ShapeFillParams fillBrush = LineFormatRenderer.createFillBrush(series.getSeries().getAutoColor().copy(),
                fill, series.getChartGroup(), 1f, geometry);

        series.getChartGroup().getChartStyle().renderSegment(geometry, pen, fillBrush);
    }

    // Connects the points into a closed outline.
    private static void addSegments(CompositeShape shape, PointD[] series) {
        PointD seriesStart = series[0].copy();
        // The loop runs one step past the last point and wraps to the first, adding the closing
        // edge: three points give p0 to p1, p1 to p2 and p2 to p0. An empty array fails at
        // series[0].
        for (int i = 1; i < series.length + 1; i++) {
            PointD seriesEnd = (i == series.length ? series[0] : series[i]).copy();
            shape.addLine(seriesStart.copy(), seriesEnd.copy());
            seriesEnd.copyTo(seriesStart);
        }
    }

    // Maps a series index to its default marker symbol.
    static int defaultSymbolIndex(long seriesIndex) {
        // The index is masked to its low 32 bits as unsigned, so val is index mod 9 plus 2, always
        // 2 to 10. Example: index 4 gives 6, mapped to symbol 8; an index of -1 masks to
        // 4294967295, giving 3 and val 5, so symbol 10. For non-negative int indices the table
        // matches MarkerShapeRenderer.computeSymbol.
        int val = (int) ((((seriesIndex & 0x00000000FFFFFFFFL) % 9 & 0x00000000FFFFFFFFL) + 2) & 0x00000000FFFFFFFFL);
        switch (val) {
            case 7:
                return 0;
            case 4:
                return 9;
            case 9:
                return 3;
            case 6:
                return 8;
            case 10:
                return 1;
            case 3:
                return 7;
            case 5:
                return 10;
            case 8:
                return 6;
            case 2:
                return 2;
            default:
                return 4;
        }
    }
}
