/*
 * Holds the settings of one wall or floor of a 3-D chart: its shape format, its thickness, its
 * picture type and a WallSettings object made along with it. The owning chart is both what
 * getChart returns and the immediate parent.
 */
package com.aspose.slides;

/**
 * Back wall, side wall or floor of a 3-D chart: its format, thickness (percent) and picture
 * type (-1 while none is set).
 */
public class ChartWall implements IChartWall, IChartComponent, PresentationParent {
    private final Chart chart;
    private final ShapeFormat format;
    private final WallSettings wallSettings = new WallSettings();
    private int thickness;
    private int pictureType = -1;

    ChartWall(Chart chart) {
        this.chart = chart;
        this.format = new ShapeFormat(this);
    }

    @Override
    public final IChart getChart() {
        return chart;
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return chart;
    }

    @Override
    public final IFormat getFormat() {
        return format;
    }

    /**
     * Thickness is stored as an int and only widened to float here, so a fractional thickness can
     * never be kept.
     */
    @Override
    public final float getThickness() {
        return thickness;
    }

    @Override
    public final void setThickness(int value) {
        thickness = value;
    }

    @Override
    public final int getPictureType() {
        return pictureType;
    }

    @Override
    public final void setPictureType(int value) {
        pictureType = value;
    }

    final WallSettings getWallSettings() {
        return wallSettings;
    }
}
