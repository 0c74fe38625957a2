/*
 * Models one pie-chart data label tied to a chart element (its slice) and a data point. The base
 * layout does the general placement, and text comes from a PieLabelTextBuilder created for the
 * same point. The slice can be read back as several types through casts. Geometric queries (anchor
 * points, distance and angle from the slice centre, text top) are derived from both the label
 * bounds and the slice bounds, so they are only meaningful once both have been laid out. A
 * leader-line flag is stored here for other code to set and read.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.FloatHelper;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

class PieDataLabel extends DataLabelLayout4 {
    /**
     * Set once in the constructor; the getters below view this same element as different types
     * through TypeCasts.cast.
     */
    private final ChartElement pieSlice;

    public final PieSlice getSliceView() {
        return TypeCasts.<PieSlice>cast(pieSlice, PieSlice.class);
    }

    public final SeriesSegment getSeriesSegment() {
        return TypeCasts.<SeriesSegment>cast(pieSlice, SeriesSegment.class);
    }

    public final PieSlice2 getChartLabel() {
        return TypeCasts.<PieSlice2>cast(pieSlice, PieSlice2.class);
    }

    public final ChartElement getPieSlice() {
        return pieSlice;
    }

    /**
     * Starts from the base class's position. When the point's layout is not using the default
     * position, the values -1 and 1 become 6, and every other value passes through. For example,
     * base 1 with a non-default position yields 6, while base 1 with the default position stays 1.
     */
    @Override
    public int getEffectivePosition() {
        int position = super.getEffectivePosition();

        if (!getDataPoint().getDataLabelLayout().hasDefaultPosition()) {
            if ((position == -1) || (position == 1)) {
                position = 6;
            }
        }

        return position;
    }

    /**
     * Builds horizontal segment end points on the label. With a text shape and at least one text
     * line, two points sit under the first line, centred on the label and spread by that line's
     * width plus 4. With two or more lines, two more sit 4 above the bottom inset, spread by the
     * last line's width plus 2. Otherwise it returns the label's full-width left and right points,
     * raised from the centre.
     */
    public final PointD[] getAnchorPoints() {
        PointD center = getBounds().getCenter();

        float margin = 4.0F;

        if ((getLabelContext().shape != null)) {
            FloatRectangle[] lines = getLabelContext().getTextBounds();
            if ((lines.length > 0)) {
                PointD[] points = (PointD[]) SystemArray2.toJavaArray(
                        SystemArray2.createInstance(TypeCasts.toType(PointD.class), ((lines.length > 1) ? 4 : 2)));

                float inset = getLabelContext().getTopMargin();

                float lineHeight = lines[0].getHeight();

                // Worked example: label top 100, top margin 3 and first line height 12 give
                // anchorY = 100 + 3 + 12 - 4 = 111.
                float anchorY = getAbsoluteY() + inset + lineHeight - 4.0F;

                float halfWidth = (lines[0].getWidth() + 4.0F) / 2.0f;
                points[0] = new PointD(center.getX() - halfWidth, anchorY);
                points[1] = new PointD(center.getX() + halfWidth, anchorY);
                if ((lines.length > 1)) {
                    anchorY = getAbsoluteY() + getHeight() - inset - 4.0F;

                    halfWidth = (lines[lines.length - 1].getWidth() + 2.0F) / 2.0f;
                    points[2] = new PointD(center.getX() - halfWidth, anchorY);
                    points[3] = new PointD(center.getX() + halfWidth, anchorY);
                }
                return points;
            }
        }

        // Capped at half the height so the fallback points never rise above the label's top edge;
        // a height of 6 gives an offset of 3 instead of 4.
        float offsetY = SystemMath.min(4.0F, getHeight() / 2.0F);
        return new PointD[] {
                new PointD(center.getX() - getWidth() / 2.0f,
                        center.getY() - offsetY),
                                new PointD(center.getX() + getWidth() / 2.0f,
                                        center.getY() - offsetY) };
    }

    /**
     * The same data point feeds both the base layout and the text builder, so both read the same
     * label settings.
     */
    public PieDataLabel(ChartElement pieSlice, DataPoint dataPoint) {
        super(dataPoint, new PieLabelTextBuilder(dataPoint));

        this.pieSlice = pieSlice;
    }

    /**
     * Euclidean distance between the centre of the slice view's bounds and the label's centre;
     * centres (0,0) and (3,4) give 5.
     */
    public final double getLabelDistance() {
        PointD sliceCenter = this.getSliceView().getBounds().getCenter();
        PointD labelCenter = getBounds().getCenter();
        return SystemMath.sqrt(SystemMath.pow(sliceCenter.getX() - labelCenter.getX(), 2)
                + SystemMath.pow(sliceCenter.getY() - labelCenter.getY(), 2));
    }

    /**
     * Direction from the slice centre to the label centre in degrees, from atan2 on the raw x and
     * y differences, shifted into [0, 360). An offset of (0, 10) gives 90, (-10, 0) gives 180, and
     * a raw -90 becomes 270.
     */
    public final double getAngle() {
        PointD sliceCenter = this.getSliceView().getBounds().getCenter();
        PointD labelCenter = getBounds().getCenter();

        double angle = SystemMath.atan2(labelCenter.getY() - sliceCenter.getY(), labelCenter.getX() - sliceCenter.getX())
                * (180.0 / Math.PI);

        if (angle < 0) {
            angle += 360;
        }
        if (angle < 0) {
            angle += 360;
        }

        return angle;
    }

    /**
     * True when the label has neither a fill nor a border, so it is set closer to its slice.
     */
    public final boolean isCompact() {
        return collectTree();
    }

    /**
     * True when the label was placed by hand (its layout gives a position), so overlap
     * resolution leaves it where it is.
     */
    public final boolean isFixed() {
        DataLabel label = getDataPoint().getDataLabelLayout().getLabel();
        return !FloatHelper.isNaN(label.getX()) || !FloatHelper.isNaN(label.getY());
    }

    /**
     * Top of the label's text: the label top plus its top margin.
     */
    public final float getTextTop() {
        return getAbsoluteY() + getLabelContext().getTopMargin();
    }

    /**
     * Not derived from anything in this class; it stays false until setLeaderLineEnabled is
     * called.
     */
    private boolean leaderLineEnabled;

    public final boolean isLeaderLineEnabled() {
        return leaderLineEnabled;
    }

    public final void setLeaderLineEnabled(boolean value) {
        leaderLineEnabled = value;
    }
}
