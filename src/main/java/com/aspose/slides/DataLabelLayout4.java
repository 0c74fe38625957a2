/*
 * Scene node that lays out one chart data label: a text child and, when the legend key is shown, a
 * key child placed before the text. onApply measures the children and sizes the node, using a
 * manual offset and an explicit size from the DataLabel when present. onApplyStyle then positions
 * the children inside that size, and onUpdate writes the final rectangle back into the DataLabel
 * relative to the chart. Helper methods expose the outline path, edge segments and clip-adjusted
 * placement points.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.SystemMath;

class DataLabelLayout4 extends SceneNode {
    private final DataPoint dataPoint;
    private final AbstractDataLabelText labelContext;
    /**
     * Assigned only in the constructor, and only when the legend key is shown; later uses check
     * isLegendKeyShown first.
     */
    private SeriesLineFormatter seriesLayout;
    /**
     * Manual offset in owner-size units. onApply sets it only when the label has a non-default
     * position; otherwise it keeps its previous value, which starts at 0.
     */
    private float offsetX2;
    private float offsetY2;

    @Override
    public boolean isVisible() {
        return dataPoint.getDataLabelLayout().shouldRender();
    }

    @Override
    protected void onUpdate() {
        if (isVisible()) {
            DataLabel label = getDataPoint().getDataLabelLayout().getLabel();
            // Stored relative to the chart origin: an absolute X of 250 with a chart X of 50
            // stores 200.
            label.setActualX(getAbsoluteX() - getDataPoint().getSeriesWrapper().getChartGroup().getChart().getX());
            label.setActualY(getAbsoluteY() - getDataPoint().getSeriesWrapper().getChartGroup().getChart().getY());
            label.setActualWidth(getWidth2());
            label.setActualHeight(getHeight2());
        }
    }

    // True when the label has neither a fill nor a border, so the text outline is used as its shape.
    public final boolean collectTree() {
        // A shown legend key always gives false, so such labels use the rectangle path. Fill type
        // -1 or 0 counts as no fill, both for the label fill and for the border line.
        if (isLegendKeyShown()) {
            return false;
        }
        final byte fillType = (byte) dataPoint.getDataLabelLayout().getFillFormat2().getFillType();
        final byte fillType2 = dataPoint.getDataLabelLayout().getLineFormat().getFillFormat().getFillType();
        return (fillType == -1 || fillType == 0) && (fillType2 == -1 || fillType2 == 0);
    }

    public int getEffectivePosition() {
        return getDataPoint().getDataLabelLayout().getPosition5();
    }

    public final float getOffsetX2() {
        return offsetX2;
    }

    public final void setOffsetX2(float value) {
        offsetX2 = value;
    }

    public float getOffsetY2() {
        return offsetY2;
    }

    public void setOffsetY2(float value) {
        offsetY2 = value;
    }

    @Override
    public int getPriority() {
        return 4;
    }

    public final void setAutoLayout(boolean value) {
        labelContext.setAutoPosition(value);
    }

    final DataPoint getDataPoint() {
        return dataPoint;
    }

    final AbstractDataLabelText getLabelContext() {
        return labelContext;
    }

    final FloatRectangle[] getPathPoints() {
        return labelContext.getTextBounds();
    }

    public DataLabelLayout4(final DataPoint dataPoint, final AbstractDataLabelText context) {
        this.dataPoint = dataPoint;
        labelContext = context;
        if (isLegendKeyShown()) {
            // A parent group with one series gets a DataPointBorderEntry key; several series get a
            // ChartLineFormatRenderer. The key child is added before the text child.
            if (dataPoint.getSeriesWrapper().getSeries().getParentSeriesGroup().getSeries().size() == 1) {
                seriesLayout = new DataPointBorderEntry(dataPoint);
            } else {
                seriesLayout = new ChartLineFormatRenderer(dataPoint.getSeriesWrapper());
            }
            addChild(seriesLayout);
        }
        addChild(labelContext);
        // Auto positioning is turned on only for labels that will render. isVisible depends only
        // on the data point, so it can be called before any layout has run.
        setAutoLayout(isVisible());
    }

    public final PointF computeLayoutSize() {
        float parentWidth = getOwnerOfType().getWidth2();
        float parentHeight = getOwnerOfType().getHeight2();
        float w = getDataLabel().getWidth();
        float h = getDataLabel().getHeight();
        // An explicit size is stored as fractions of the owner: a width of 0.3 with an owner 500
        // wide gives 150. Both values must be set; if either is NaN, the owner size is used
        // instead.
        if (!FloatHelper.isNaN(w) && !FloatHelper.isNaN(h)) {
            return new PointF(w * parentWidth, h * parentHeight);
        }
        if (dataPoint.getDataLabelLayout().isTextWrapped()) {
            // Wrapped text gets about a fifth of the owner width: 500 becomes 99.5.
            parentWidth *= 0.199F;
        }
        return new PointF(parentWidth, parentHeight);
    }

    public final Geometry2DPath getLabelPath() {
        // Labels without fill and border follow their text bounds; all others use the twelve-point
        // rectangle.
        if (collectTree()) {
            Geometry2DPath path = new Geometry2DPath(labelContext.getTextBounds());
            path.setCenter(getCenter().copy());
            return path;
        }
        return createRectPath();
    }

    // Twelve anchor points along the edges of the label rectangle.
    public final Geometry2DPath createRectPath() {
        // Coordinates are local, with the origin at the top-left. The points run along the top
        // edge at quarter steps, then the right midpoint and corner, then the bottom edge at
        // quarter steps from the left, then the bottom-left corner and the left midpoint. The path
        // centre is copied from the node's centre.
        PointD[] points = new PointD[12];
        points[0] = new PointD(0f, 0f);
        points[1] = new PointD(getWidth2() * 0.25f, 0f);
        points[2] = new PointD(getWidth2() * 0.5f, 0f);
        points[3] = new PointD(getWidth2() * 0.75f, 0f);
        points[4] = new PointD(getWidth2(), 0f);
        points[5] = new PointD(getWidth2(), getHeight2() / 2f);
        points[6] = new PointD(getWidth2(), getHeight2());
        points[7] = new PointD(getWidth2() * 0.25f, getHeight2());
        points[8] = new PointD(getWidth2() * 0.5f, getHeight2());
        points[9] = new PointD(getWidth2() * 0.75f, getHeight2());
        points[10] = new PointD(0f, getHeight2());
        points[11] = new PointD(0f, getHeight2() / 2f);
        Geometry2DPath path = new Geometry2DPath(points);
        path.setCenter(getCenter().copy());
        return path;
    }

    public final PointD[] getBaselinePoints() {
        // Horizontal segment across the label at its centre height, in absolute coordinates.
        return new PointD[]{
                new PointD(getAbsoluteX(), getCenter().getY()),
                new PointD(getAbsoluteX() + getWidth2(), getCenter().getY())
        };
    }

    public final PointD[] getBottomLinePoints() {
        // Returns the same centre-height segment as getBaselinePoints.
        return new PointD[]{
                new PointD(getAbsoluteX(), getCenter().getY()),
                new PointD(getAbsoluteX() + getWidth2(), getCenter().getY())
        };
    }

    public final PointD[] getCenterLinePoints() {
        // Vertical segment through the label's horizontal centre, from top to bottom, in absolute
        // coordinates.
        return new PointD[]{
                new PointD(getAbsoluteX() + getWidth2() / 2f, getAbsoluteY()),
                new PointD(getAbsoluteX() + getWidth2() / 2f, getAbsoluteY() + getHeight2())
        };
    }

    public final PointD toLocalPoint(final PointD worldPoint, final FloatRectangle clip) {
        // Shifts the point up and left by half the label size so the label is centred on
        // worldPoint, then applies the clip and the manual offset.
        PointD d1 = GeometryUtils.offsetPoint(worldPoint.copy(), -getWidth2() / 2f, -getHeight2() / 2f).copy();
        return applyOffset(d1.copy(), clip.copy());
    }

    public final PointD applyOffset(final PointD basePoint, final FloatRectangle clip) {
        PointD pt = GeometryUtils.adjustPointWithSize(basePoint.copy(), getWidth2(), getHeight2(), clip.copy()).copy();
        // With no manual offset, the first adjustment is the result. With an offset, the shifted
        // point goes through the same size-and-clip adjustment again.
        if (offsetX2 == 0 && offsetY2 == 0) {
            return pt;
        }
        pt.setX(pt.getX() + offsetX2);
        pt.setY(pt.getY() + offsetY2);
        return GeometryUtils.adjustPointWithSize(pt.copy(), getWidth2(), getHeight2(), clip.copy());
    }

    @Override
    protected void onApply(final PointF size) {
        // The text is laid out first because its width and height size the whole node.
        labelContext.applyState(size);
        if (isLegendKeyShown()) {
            int count = seriesLayout.getPointCount();
            // The key side is a third of the font size, rounded to a whole number: font size 18
            // gives 6. With no points the key is a 6 by 6 square; otherwise its width comes from
            // getLabelMargin.
            float width = (float) SystemMath.round(getLabelContext().getFont().getSize() / 3f, 0);
            if (count == 0) {
                seriesLayout.applyState(new PointF(width, width));
            } else {
                seriesLayout.applyState(new PointF(LegendEntryBase.getLabelMargin(count), width));
            }
        }
        // Node width is the text width plus the key width, plus 8 more when the key has no points:
        // text 60 and a 6-wide pointless key give 74.
        float w = labelContext.getWidth2();
        if (isLegendKeyShown()) {
            w += seriesLayout.getWidth2();
            if (seriesLayout.getPointCount() == 0) {
                w += 8f;
            }
        }
        setWidth(w);
        setHeight(labelContext.getHeight2());
        // Manual offsets are fractions of the owner size: an X of 0.1 with an owner 400 wide gives
        // 40.
        if (!dataPoint.getDataLabelLayout().hasDefaultPosition()) {
            offsetX2 = getDataLabel().getX() * getOwnerOfType().getWidth2();
            offsetY2 = getDataLabel().getY() * getOwnerOfType().getHeight2();
        }
        // An explicit size overrides the measured one. Here it is a fraction of the chart size,
        // not the owner size that computeLayoutSize uses.
        if (!FloatHelper.isNaN(getDataLabel().getWidth()) && !FloatHelper.isNaN(getDataLabel().getHeight())) {
            IChart parentChart = getDataPoint().getSeriesWrapper().getChartGroup().getChart();
            setWidth(parentChart.getWidth() * getDataLabel().getWidth());
            setHeight(parentChart.getHeight() * getDataLabel().getHeight());
        }
    }

    // Centers the legend key and the text horizontally inside the label.
    @Override
    protected void onApplyStyle(final PointF size) {
        // keyWidth mirrors the extra width onApply added for the key, plus 2 for spacing.
        float keyWidth = 0.0F;
        if (isLegendKeyShown()) {
            if (seriesLayout.getPointCount() == 0) {
                keyWidth += 8.0F;
            }
            keyWidth += seriesLayout.getWidth2() + 2.0F;
        }
        float totalWidth = keyWidth + labelContext.getWidth2();
        // Centres the text vertically within the node height.
        labelContext.setOffsetY(getHeight2() / 2.0F - labelContext.getHeight2() / 2.0F);
        // The start x centres key and text together: a node 100 wide with text 60 and no key gives
        // 20.
        float x = getWidth2() / 2.0F - totalWidth / 2.0F;
        if (isLegendKeyShown()) {
            if (seriesLayout.getPointCount() == 0) {
                x += 8.0F;
            }
            // The key is centred on half the font size and sits 6 to the right of the start. The
            // text follows after the key width plus the spacing from getSpacingFactor.
            seriesLayout.setOffsetY((float) (labelContext.getFont().getSize() / 2.0 - seriesLayout.getHeight2() / 2.0));
            seriesLayout.setOffsetX(x + 6.0F);
            seriesLayout.markUpdated();
            x += seriesLayout.getWidth2() + LegendEntryBase.getSpacingFactor(seriesLayout.getPointCount(), labelContext.getFont().getSize());
        }
        labelContext.setOffsetX(x);
        labelContext.markUpdated();
    }

    @Override
    protected void applySize(final PointF size) {
    }

    private DataLabel getDataLabel() {
        return dataPoint.getDataLabelLayout().getLabel();
    }

    private boolean isLegendKeyShown() {
        // Read from the label format on every call, so it always reflects the current setting.
        return dataPoint.getDataLabelLayout().getLabel().getDataLabelFormat().getShowLegendKey();
    }
}
