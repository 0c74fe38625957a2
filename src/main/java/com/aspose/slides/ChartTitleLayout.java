/*
 * Prepares and paints one chart or axis title. The constructor settles the rotation angle, the
 * title text and the font once, from the title's own text format with the text frame as fallback.
 * Measuring passes those settled values to TextShapeHelper to size the text box. Drawing moves the
 * formatter's bounds to the title's relative X and Y inside the chart area when both are set,
 * clamps the box to that area, applies the formatter and then draws the text in the color from
 * measureFont. The formatter's bounds rectangle is the state shared between positioning and
 * drawing.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.EnvironmentInfo;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.StringHelper;

class ChartTitleLayout {
    private String text;

    private ManagedFont layout;

    /**
     * Formatter for the title's shape; draw and drawRotated rewrite its bounds rectangle before
     * the text is drawn into it.
     */
    ChartElementFormatter frame;
    private float rotation;
    private ChartTitle title;
    private ChartAxisModel context;

    ChartTitleLayout(ChartTitle title, ChartAxisModel context, boolean isChartTitle) {
        Chart chart = (Chart)title.getChart();
        this.context = context;
        this.title = title;

        TextFrame frame = (TextFrame)title.getTextFrameForOverriding();
        this.frame = new ChartElementFormatter((ShapeFormat)title.getFormat(), context, title);
        // The text block's own angle wins; NaN means unset, so the frame's angle is tried next,
        // and a frame with a defined vertical text type but no angle gets 0.
        rotation = ((TextFrameFormatImpl)title.getTextFormat().getTextBlockFormat()).getRotationAngle();
        if (FloatHelper.isNaN(rotation) && frame != null) {
            rotation = ((TextFrameFormatImpl)frame.getTextFrameFormat()).getRotationAngle();
            if (FloatHelper.isNaN(rotation) && frame.getTextFrameFormat().getTextVerticalType() != TextVerticalType.NotDefined)
                rotation = 0;
        }
        // The stored angle is sign-flipped, so 30 becomes -30, while NaN is kept so drawing can
        // still tell an unset angle apart and use 0.
        rotation = FloatHelper.isNaN(rotation) ? rotation : -1.0f * rotation;

        boolean autoSeriesName = context.getChart().hasTitle();

        // A chart title with no text frame takes the first series' name when the chart has one
        // series or is a pie and reports hasTitle; otherwise the frame text is used, with carriage
        // returns stripped unless the chart uses auto layout, and with no frame a fixed default
        // label.
        if (isChartTitle && frame == null && (chart.getChartData().getSeries().size() == 1 || chart.getType() == ChartType.Pie) && autoSeriesName)
            text = context.getAllSeries().get_Item(0).getName();
        else {
            if (frame != null)
                if (getContext().getChart().usesAutoLayout())
                    text = frame.getRawText();
                else
                    text = StringHelper.replace(frame.getRawText(), "\r", EnvironmentInfo.getEmptyString());
            else
                text = isChartTitle ? "Chart Title" : "Axis Title";
        }

        layout = chart.resolveFont(title.getTextFormat());
    }

    /**
     * Gets the title text.
     */
    public final String getText() { return text; }

    /**
     * Gets the layout.
     */
    public final ManagedFont getLayout() { return layout; }

    /**
     * Gets the title font color.
     */
    public final ArgbColor measureFont() {
        // Styles of 40 or more pick theme color 1 as the fallback and lower ones pick 0 (style 40
        // gives 41 > 40); resolveFillColor then lets the title's text fill take precedence over
        // that fallback.
        Chart chart = context.getChart();
        ArgbColor color = chart.resolveThemeColor((chart.getStyle() + 1) > 40 ? (byte)1 : (byte)0).copy();
        return chart.resolveFillColor(title.getTextFormat(), color.copy());
    }

    /**
     * Gets the angle of title rotation.
     */
    public final float getRotation() { return rotation; }
    /**
     * Sets the angle of title rotation.
     */
    public final void setRotation(float value) { rotation = value;}

    /**
     * Gets the chart context.
     */

    final ChartAxisModel getContext() { return context; }


    /**
     * Measures the title text box.
     */
    final Size createTextStyle(SizeF size) {
        // Uses the stored text, rotation and font, so a rotation changed through setRotation also
        // changes the measured size.
        return TextShapeHelper.measureTextBox(getText(), getRotation(), getLayout(), 1, context,
                size.copy());
    }

    /**
     * Measures the title text box within the available whole-pixel size.
     */
    final Size measure(Size available) {
        return createTextStyle(new SizeF(available.getWidth(), available.getHeight()));
    }

    /**
     * Draws the title.
     */
    final void draw(ChartAxisModel renderLayout) {
        // Relative placement applies only when both X and Y are set; otherwise the formatter keeps
        // the bounds it already has.
        if (!FloatHelper.isNaN(title.getX()) && !FloatHelper.isNaN(title.getY())) {
            IntRectangle location = frame.bounds.copy();

            // X and Y are fractions of the chart area, e.g. chart X 10, width 400 and title X 0.25
            // give 10 + 100 = 110.
            location.setX(TypeCasts.toInt32(renderLayout.getChartX() + renderLayout.getChartWidth() * title.getX(), 13));
            location.setY(TypeCasts.toInt32(renderLayout.getChartY() + renderLayout.getChartHeight() * title.getY(), 13));

            // Negative positions are pulled to 0 so the box does not start left of or above the
            // image origin.
            location.setX((location.getX() < 0) ? 0 : location.getX());
            location.setY((location.getY() < 0) ? 0 : location.getY());

            // If the right edge passes the chart area's right edge, the box shifts left until the
            // two meet; width 120 with an area right edge of 410 puts X at 290.
            if (location.getRight() > (renderLayout.getChartX() + renderLayout.getChartWidth()))
                location.setX(TypeCasts
                        .toInt32((renderLayout.getChartX() + renderLayout.getChartWidth() - location.getWidth()), 13));

            // Writes the result back into the formatter's bounds, which applyFormats and the text
            // drawing below both read.
            location.copyTo(frame.bounds);
        }

        // Runs after positioning so the formats see the final bounds.
        frame.applyFormats();

        // An unset (NaN) rotation is drawn as 0 degrees; otherwise the angle is converted to an
        // int.
        TextShapeHelper.drawTextIntoRect(FloatRectangle.fromIntRectangle(frame.bounds).copy(), getText(),
                FloatHelper.isNaN(getRotation()) ? 0 : TypeCasts.toInt32(Float.valueOf(getRotation()), 13), getLayout(), measureFont().copy(), 1, 2,
                renderLayout);
    }

    /**
     * Draws the title.
     */

    final void drawRotated(ChartAxisModel renderLayout, float imgHeight) {
        // Follows the same placement, clamping and drawing steps as draw.
        if (!FloatHelper.isNaN(title.getX()) && !FloatHelper.isNaN(title.getY())) {
            IntRectangle location = frame.bounds.copy();

            location.setX(TypeCasts.toInt32(renderLayout.getChartX() + renderLayout.getChartWidth() * title.getX(), 13));
            location.setY(TypeCasts.toInt32(renderLayout.getChartY() + renderLayout.getChartHeight() * title.getY(), 13));

            location.setX((location.getX() < 0) ? 0 : location.getX());
            location.setY((location.getY() < 0) ? 0 : location.getY());

            if (location.getRight() > (renderLayout.getChartX() + renderLayout.getChartWidth()))
                location.setX(TypeCasts
                        .toInt32((renderLayout.getChartX() + renderLayout.getChartWidth() - location.getWidth()), 13));

            location.copyTo(frame.bounds);
        }

        frame.applyFormats();

        TextShapeHelper.drawTextIntoRect(FloatRectangle.fromIntRectangle(frame.bounds).copy(),
                getText(), FloatHelper.isNaN(getRotation()) ? 0 : TypeCasts.toInt32(Float.valueOf(getRotation()), 13), getLayout(),
                measureFont().copy(), 1, 2, renderLayout);
    }
}
