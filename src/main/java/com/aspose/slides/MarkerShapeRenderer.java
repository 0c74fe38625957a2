/*
 * Draws one chart marker centred on a given point straight through LineFormatRenderer, without a
 * scene node. renderMarker settles the size, using a chart-style default when it is 0, and the
 * symbol: the marker's own, then the series marker's for data points, then a per-series default
 * from computeSymbol. It then resolves line, fill and effect, each falling back to the series
 * marker's format when unset, and builds the shape for that symbol. The layout and series wrapper
 * given to the constructor supply colours and the render target for every call.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;

class MarkerShapeRenderer {
    private IMarker marker;
    private ChartAxisModel layout;
    private ChartSeriesWrapper seriesWrapper;

    public final IMarker getMarker() {
        return marker;
    }

    MarkerShapeRenderer(ChartAxisModel layout, IMarker marker, ChartSeriesWrapper seriesWrapper) {
        this.marker = marker;
        this.layout = layout;
        this.seriesWrapper = seriesWrapper;
    }

    private boolean enabled = true;
    private PointD origin = new PointD();

    /**
     * halfSize is markerSize / 2 rounded by ChartMath.roundHalfUp; the circle, square, diamond and
     * triangle span 2 * halfSize around (cx, cy).
     */
    final void renderMarker(float cx, float cy, float markerSize) {
        if (markerSize == 0)
            markerSize = getDefaultSize();

        int halfSize = ChartMath.roundHalfUp(markerSize / 2);


        CompositeShape shape = new CompositeShape();
        int symbol = marker.getSymbol();
        // The series marker's symbol is consulted only when this marker's immediate parent is a
        // ChartDataPoint; a series-level marker with -1 goes straight to computeSymbol.
        if (marker.getSymbol() == -1 && (TypeCasts.cast(marker, PresentationParent.class)).getParent_Immediate() instanceof ChartDataPoint)
            symbol = seriesWrapper.getMarker().getMarker().getSymbol();
        if (symbol == -1)
            symbol = computeSymbol();

        LineFormatImpl params = (LineFormatImpl) marker.getFormat().getLine();
        // Fill type -1 on the line or fill, or an effect with no effects, falls back to the series
        // marker's format; each of the three is resolved on its own.
        if (params.getFillFormat().getFillType() == -1)
            params = (LineFormatImpl) seriesWrapper.getSeries().getMarker().getFormat().getLine();
        FillFormat fill = (FillFormat) marker.getFormat().getFill();
        if (fill.getFillType() == -1)
            fill = (FillFormat) seriesWrapper.getSeries().getMarker().getFormat().getFill();

        IEffectFormat effect = marker.getFormat().getEffect();
        if (effect.isNoEffects())
            effect = seriesWrapper.getSeries().getMarker().getFormat().getEffect();

        ChartSeries series = seriesWrapper.getSeries();
        switch (symbol) {
            // Symbols 4 and 5, and any other unlisted value, draw nothing.
            default:
                break;
            case 0:
                // Circle inscribed in the square of side 2 * halfSize.
                shape.addEllipse(cx - halfSize, cy - halfSize, 2f * halfSize, 2f * halfSize);
                LineFormatRenderer.renderLineAndFillInto(seriesWrapper.getColor().copy(), series.getAutoColor().copy(),
                        layout, shape, params, fill, effect);
                break;
            case 2: {
                PointD p[] = (PointD[]) SystemArray2.unboxing(SystemArray2.createInstance(TypeCasts.typeOf(PointD.class), 4));
                p[0].setX(cx - halfSize);
                p[0].setY(cy);
                p[1].setX(cx);
                p[1].setY(cy - halfSize);
                p[2].setX(cx + halfSize);
                p[2].setY(cy);
                p[3].setX(cx);
                p[3].setY(cy + halfSize);
                shape.addPolygon(p);
                LineFormatRenderer.renderLineAndFillInto(seriesWrapper.getColor().copy(), series.getAutoColor().copy(),
                        layout, shape, params, fill, effect);
                break;
            }
            // A bar half the marker wide and a quarter tall whose left edge sits at cx; markerSize
            // 8 gives a 4 by 2 bar with its top at cy - 1. Under 2 units tall, the top is
            // converted to a whole number.
            case 3: {
                int width = ChartMath.roundHalfUp(markerSize / 2);
                int height = ChartMath.roundHalfUp(markerSize / 4);
                float top_;
                if (height < 2) {
                    top_ = TypeCasts.toInt32(cy - height / 2.0 + 0.5, 14);
                } else {
                    top_ = (float) (cy - height / 2.0);
                }
                LineFormatRenderer.renderLineAndFill(seriesWrapper.getColor().copy(), series.getAutoColor().copy(),
                        layout, new FloatRectangle(cx, top_, width, height), params, fill, effect);
                break;
            }
            case 7:
                shape.addRectangle(new FloatRectangle(cx - halfSize, cy - halfSize, 2f * halfSize, 2f * halfSize));
                LineFormatRenderer.renderLineAndFillInto(seriesWrapper.getColor().copy(), series.getAutoColor().copy(),
                        layout, shape, params, fill, effect);
                break;
            // A bar the full marker width and a quarter tall, centred on (cx, cy); markerSize 8
            // gives an 8 by 2 bar starting at cx - 4, cy - 1.
            case 1: {
                int width = ChartMath.roundHalfUp(markerSize);
                int height = ChartMath.roundHalfUp(markerSize / 4);
                LineFormatRenderer.renderLineAndFill(seriesWrapper.getColor().copy(), series.getAutoColor().copy(),
                        layout, new FloatRectangle((float) (cx - width / 2.0), (float) (cy - height / 2.0), width, height), params, fill, effect);
                break;
            }
            // Draws the box from the marker's whole shape format, then the box's two diagonals in
            // the series colour.
            case 10: {
                float px = cx - halfSize;
                float py = cy - halfSize;
                LineFormatRenderer.renderLineFormat(seriesWrapper.getColor().copy(), series.getAutoColor().copy(),
                        layout, new FloatRectangle(px, py, halfSize * 2.0F, halfSize * 2.0F), (ShapeFormat) marker.getFormat());
                LineFormatRenderer.renderLineFill(new PointD(px, py), new PointD(px + halfSize * 2, py + halfSize * 2),
                        seriesWrapper.getColor().copy(), params, layout);
                LineFormatRenderer.renderLineFill(new PointD(px, py + halfSize * 2), new PointD(px + halfSize * 2, py),
                        seriesWrapper.getColor().copy(), params, layout);
                break;
            }
            case 6:
                // A plus: the vertical and the horizontal centre line.
                LineFormatRenderer.renderLineFill(new PointD(cx, cy - halfSize), new PointD(cx, cy + halfSize),
                        seriesWrapper.getColor().copy(), params, layout);
                LineFormatRenderer.renderLineFill(new PointD(cx - halfSize, cy), new PointD(cx + halfSize, cy),
                        seriesWrapper.getColor().copy(), params, layout);
                break;
            // The box is drawn with empty colours, then the two diagonals and the vertical centre
            // line in the series colour.
            case 8:
                float px = cx - halfSize;
                float py = cy - halfSize;
                LineFormatRenderer.renderLineFormat(ArgbColor.EMPTY.copy(), ArgbColor.EMPTY.copy(),
                        layout, new FloatRectangle(px, py, halfSize * 2.0F, halfSize * 2.0F),
                        (ShapeFormat) marker.getFormat());
                LineFormatRenderer.renderLineFill(new PointD(px, py), new PointD(px + halfSize * 2, py + halfSize * 2),
                        seriesWrapper.getColor().copy(), params, layout);
                LineFormatRenderer.renderLineFill(new PointD(px, py + halfSize * 2), new PointD(px + halfSize * 2, py),
                        seriesWrapper.getColor().copy(), params, layout);
                LineFormatRenderer.renderLineFill(new PointD(px + halfSize, py), new PointD(px + halfSize, py + halfSize * 2),
                        seriesWrapper.getColor().copy(), params, layout);
                break;
            // Triangle with its apex at the top centre and its base along the bottom edge.
            case 9:
                PointD[] p = (PointD[]) SystemArray2.unboxing(SystemArray2.createInstance(TypeCasts.typeOf(PointD.class), 3));
                p[0].setX(cx - halfSize);
                p[0].setY(cy + halfSize);
                p[1].setX(cx);
                p[1].setY(cy - halfSize);
                p[2].setX(cx + halfSize);
                p[2].setY(cy + halfSize);
                shape.addPolygon(p);
                LineFormatRenderer.renderLineAndFillInto(seriesWrapper.getColor().copy(), series.getAutoColor().copy(),
                        layout, shape, params, fill, effect);
                break;
        }
    }

    /**
     * Index -1 yields 7 and series type 68 yields 0; otherwise 2 + idx % 9 picks the symbol, so
     * index 10 gives r = 3 and symbol 7. Java's remainder keeps the sign, so index -2 gives r = 0
     * and returns 4.
     */
    final int computeSymbol() {
        ChartSeries series = seriesWrapper.getSeries();
        int idx = (int) (series.getSeriesState().getIndex());
        if (idx == -1)
            return 7;
        if (series.getType() == 68)
            return 0;
        int r = 2 + idx % 9;
        switch (r) {
            case 2:
                return 2;
            case 3:
                return 7;
            case 4:
                return 9;
            case 5:
                return 10;
            case 6:
                return 8;
            case 7:
                return 0;
            case 8:
                return 6;
            case 9:
                return 3;
            case 10:
                return 1;
            default:
                return 4;
        }
    }

    private int getDefaultSize() {
        // The style is shifted by one before the range checks: getStyle 10 becomes 11 and gives 7,
        // and values above 32 after the shift also give 7.
        int style = layout.getChart().getStyle() + 1;

        // Default marker size depends on the chart style.
        if (style <= 8)
            return 5;
        if (style <= 24)
            return 7;
        if (style <= 32)
            return 11;
        return 7;
    }
}
