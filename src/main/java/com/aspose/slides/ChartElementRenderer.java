/*
 * Sizes and draws the box behind a three-dimensional chart plot. drawBar takes a target rectangle,
 * the chart type, the series and category counts, the gap settings and both rotation angles, and
 * from them sets the series wall's width, height, depth and position. drawWalls reads those stored
 * values back to lay out eight corner points, fill the floor, side and back faces, draw grid lines
 * across them and outline the floor. The series wall on the ChartAxisModel is the shared state, so
 * drawBar must run before drawWalls for the same model. Both methods split the Y rotation into
 * 45-degree sectors, branch on the is3D flag and return at once for the two type codes isPlaneType
 * lists; the rest of the class gives value-style copying and equality over an instance that
 * declares no fields.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Groups static wall layout and drawing helpers with copy and equality members; an instance
 * declares no fields of its own, so the static methods take every input as a parameter and do all
 * the work.
 */
class ChartElementRenderer extends ValueBase
{
    public ChartElementRenderer()
    {
    }

    /**
     * Writes the series wall's width, height, depth, X and Y for the given rectangle and nothing
     * else; drawWalls later reads these values. The size is the smaller of two candidates, each
     * mixing the rectangle's sides, a barWidth ratio built from series and category counts, and
     * the sines of both rotations. is3D changes which rectangle side each candidate leans on and
     * whether the depth follows the width or the height.
     */
    static void drawBar(IntRectangle rect, boolean is3D, ChartAxisModel model)
    {
        // For these two type codes nothing is written, so the series wall keeps whatever values it
        // held; drawWalls makes the same check and draws nothing for them.
        if (isPlaneType(model.getChart().getType()))
        {
            return;
        }

        // Each of these three settings is divided by 100, so a stored 150 becomes 1.5.
        double seriesOverlap = (double)model.getDefaultScaleX() / 100;
        // Gap depth and gap width come from the parent series group of the first series, so that
        // group's settings size the wall for every series; the & 0xFFFF mask keeps only the low 16
        // bits, read as an unsigned value.
        double gapDepth = (model.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapDepth() & 0xFFFF) / 100.0F;
        double numerator2 = (double)(model.getChart().getChartData().getSeries().get_Item(0).getParentSeriesGroup().getGapWidth() & 0xFFFF);
        double gapWidth = numerator2 / (double)100;
        // catCount is the highest category count found across all series, not the count of any
        // single series; it feeds Nci on the non-date paths.
        int catCount = ChartAxisModel.getMaxCategoryCount(model.getAllSeries());
        int seriesCount = model.getAllSeries().size();

        int Nci;

        // For the sixteen codes in isAreaChartType all series together count as a single series
        // slot in the barWidth formulas below.
        if (isAreaChartType(model.getChart().getType()))
        {
            seriesCount = 1;
        }

        // Category axis type 1 is a date axis
        if (model.getPrimaryAxis().getAxis().getCategoryAxisType() == 1)
        {
            if (isStackedType(model.getChart().getType()))
            {
                // On a date axis with one of the isStackedType codes, Nci is the tick index the
                // primary axis reports for its base unit rather than a count of dates.
                Nci = model.getPrimaryAxis().getBaseUnitTickIndex();
            }
            else
            {
                // Otherwise Nci counts base units from the axis minimum to its maximum
                // inclusively: if diffDates reports 4 units between them, Nci is 5.
                Nci = AxisLabelLayout.diffDates(model.getPrimaryAxis().getAxis().getBaseUnitScale(), TypeCasts.toInt32(model.getPrimaryAxis().getMaxValue(), 14), TypeCasts.toInt32(model.getPrimaryAxis().getMinValue(), 14), false) + 1;
            }
        }
        else
        {
            if (isStackedType(model.getChart().getType()))
            {
                // Non-date axes with an isStackedType code take the tick count that
                // AxisRenderer.adjustTickCount derives from catCount.
                Nci = AxisRenderer.adjustTickCount(model.getPrimaryAxis(), catCount);
            }
            else
            {
                // All other cases use the category count directly, so 4 categories give Nci 4.
                Nci = catCount;
            }
        }

        double offsetAngle = 0;
        double barWidth = 0;
        // barWidth is a unitless ratio, not pixels: every later formula divides by it, so a larger
        // value makes the rotation terms and the derived depth smaller.
        if (!isBarType(model.getChart().getType()))
        {
            // Non-bar types: Nci times (seriesCount + gapWidth), over the scale times (1 +
            // gapDepth). Example: Nci 4, 2 series, gapWidth 1.5, scale 1 and gapDepth 1.5 give 4 *
            // 3.5 / 2.5 = 5.6. A zero scale makes this double division yield infinity or NaN
            // rather than throw.
            barWidth = (Nci * (seriesCount + gapWidth)) / (seriesOverlap + gapDepth * seriesOverlap);
        }
        else
        {
            // Bar types leave both gap settings out: Nci over seriesCount times the scale, so Nci
            // 4, 2 series and scale 1 give 2.
            barWidth = (Nci) / (seriesCount * seriesOverlap);
        }

        // Common formula part
        double barsDim = 0;
        double spaceH = 0;
        double spaceV = 0;
        double spaceBetweenBars = 0;

        // The absolute value keeps the X-rotation term positive, so a tilt in either direction
        // enlarges the same denominators.
        double absCAz_sin = SystemMath.abs(SystemMath.sin(model.getRotationX2() * Math.PI / 180));
        // Folding maps the Y rotation onto 0 to 45 degrees, mirrored at each multiple of 45: 70
        // becomes 20, 135 becomes 45 and 200 becomes 20.
        int absCAz = model.getRotationY2() % 90;
        if (absCAz >= 45)
        {
            absCAz = 90 - absCAz;
        }

        // Because of the fold this sine stays between 0 and about 0.707.
        double absAz_sin = SystemMath.sin(absCAz * Math.PI / 180);

        // Integer division picks the 45-degree sector: 100 gives 2 and 360 gives 8, which is why
        // sectors 0 and 8 are handled alike below.
        int NaAz = (model.getRotationY2() / 45);
        float barDepth = 1;
        // With exactly one series and one of these four codes, all of which isBarType also
        // accepts, the wall height is later cut to 67 percent; in every other case barDepth stays
        // 1 and changes nothing.
        if ((model.getAllSeries().size() == 1) &&
               ((model.getChart().getType() == 6) || (model.getChart().getType() == 14) ||
                (model.getChart().getType() == 10) ||
                (model.getChart().getType() == 18)))
        {
            barDepth = (float) 0.67;
        }

        // Sectors 0, 3, 4, 7 and 8 share one pair of formulas and sectors 1, 2, 5 and 6 another; a
        // sector outside 0 to 8 matches neither case, so both candidates stay 0 and the wall gets
        // zero width, height and depth.
        switch (NaAz)
        {
            case 0:
            case 4:
            case 8:
            case 3:
            case 7:
                if (!is3D)
                {
                    // Without is3D the width candidate makes room for the slant of the folded Y
                    // rotation and the height candidate for the X tilt. Example: rect 400x200,
                    // barWidth 2, both sines 0.5: spaceH = 400 / 1.25 = 320 and spaceV = 80000 /
                    // 300 = 266.7.
                    spaceH = rect.getWidth() / (1.0 + absAz_sin / barWidth);
                    spaceV = rect.getHeight() * rect.getWidth() / (rect.getWidth() * absCAz_sin / barWidth + rect.getHeight());
                }
                else
                {
                    // With is3D the terms trade sides: the Y-rotation sine now scales with the
                    // height and the X term works on the width alone. The same example gives
                    // spaceH = 160000 / 450 = 355.6 and spaceV = 400 / 1.25 = 320.
                    spaceH = rect.getWidth() * rect.getWidth() / (rect.getHeight() * absAz_sin / barWidth + rect.getWidth());
                    spaceV = (rect.getWidth()) / (1 + absCAz_sin / barWidth);
                }

                break;
            case 1:
            case 5:
            case 2:
            case 6:
                // In these sectors is3D makes no difference, barWidth divides only the 1 in the
                // width formula and the sines are not divided by it at all. Same example: spaceH =
                // 400 / (0.5 + 0.5) = 400 and spaceV = 80000 / (200 + 200) = 200.
                spaceH = rect.getWidth() / ((1 / barWidth) + absAz_sin);
                spaceV = rect.getHeight() * rect.getWidth() / (rect.getWidth() * absCAz_sin + rect.getHeight());
                break;
        }

        double spaceH1 = spaceH * rect.getHeight() / (double) rect.getWidth();
        double spaceV1 = spaceV * rect.getHeight() / (double) rect.getWidth();
        // spaceH1 and spaceV1 turn each candidate width into a height using the rect's
        // height-to-width ratio. The candidate with the smaller height wins, so the wall fits both
        // ways. Example: rect 400x200, spaceH 300, spaceV 250 gives 150 and 125, so width 250 and
        // height 125 are used. The wall's Height is its vertical extent and Depth its receding one.
        if (spaceH1 < spaceV1)
        {
            model.getSeriesWall().setWidth((float) spaceH);
            model.getSeriesWall().setHeight((float) spaceH1);
        }
        else
        {
            model.getSeriesWall().setWidth((float) spaceV);
            model.getSeriesWall().setHeight((float) spaceV1);
        }
        // Only the height is scaled, and only after the candidate was chosen, so the width stays
        // as chosen; a height of 125 with barDepth 0.67 becomes 83.75.
        model.getSeriesWall().setHeight(model.getSeriesWall().getHeight() * barDepth);

        // The depth is derived after the barDepth scaling, so for bar types (is3D) the 0.67 factor
        // shrinks the depth as well as the height. Otherwise the depth comes from the width.
        model.getSeriesWall().setDepth(!is3D ? (float)((model.getSeriesWall().getWidth()) / barWidth) : (float)((model.getSeriesWall().getHeight()) / barWidth));

        // X centres the wall horizontally and marks its left edge: rect x 10, width 400 and wall
        // width 250 give 10 + 75 = 85.
        model.getSeriesWall().setX(rect.getX() + (rect.getWidth() - model.getSeriesWall().getWidth()) / 2.0F);
        // Y is the lower edge of a wall centred vertically in the rect, because drawWalls builds
        // the top face by subtracting the height from it. Example: rect y 0, height 200, wall 125
        // gives Y 162.5, so the wall spans 37.5 to 162.5.
        model.getSeriesWall().setY(rect.getY() + rect.getHeight() - (rect.getHeight() - model.getSeriesWall().getHeight()) / 2.0F);
    }

    /**
     * True for the sixteen type codes listed; drawBar then counts all series as one when computing
     * barWidth.
     */
    private static boolean isAreaChartType(int rptype)
    {
        switch (rptype)
        {
            case 4:
            case 5:
            case 8:
            case 9:
            case 12:
            case 13:
            case 16:
            case 17:
            case 36:
            case 37:
            case 39:
            case 40:
            case 42:
            case 43:
            case 45:
            case 46:
                return true;
            default:
                return false;
        }
    }

    /**
     * True for codes 25, 50, 51 and 52; drawBar then takes Nci from the axis tick count instead of
     * the category or date count. Codes 25 and 50 also pass isBarType, so both checks apply to
     * them.
     */
    private static boolean isStackedType(int rptype)
    {
        switch (rptype)
        {
            case 25:
            case 50:
            case 51:
            case 52:
                return true;
            default:
                return false;
        }
    }

    /**
     * Builds the eight wall corners from the series wall computed by drawBar and the rotation. It
     * then sets up the floor, side and back faces and draws the grid lines on them. Corners 0 to 3
     * lie on the floor, and 4 to 7 sit directly above them, offset by the wall height.
     */
    static void drawWalls(boolean is3D, ChartAxisModel model)
    {
        // The same two codes that make drawBar return early skip all drawing here, so nothing
        // reads the series wall for them.
        if (isPlaneType(model.getChart().getType()))
        {
            return;
        }

        // The anchor is the wall's horizontal centre and its Y, which drawBar placed at the lower
        // edge of the centred wall; every floor corner below is laid out around this point.
        float X0 = model.getSeriesWall().getCenterX(), Y0 = model.getSeriesWall().getY();
        PointD p0 = new PointD(X0, Y0);

        // Same fold and sector split as in drawBar, so both methods agree on which formulas and
        // which corner layout a given Y rotation uses.
        int absAz = model.getRotationY2() % 90;
        if (absAz >= 45)
        {
            absAz = 90 - absAz;
        }

        int NaAz = model.getRotationY2()/45;
        float L = 0, H = 0;
        // L is the floor edge drawn straight across and H the edge that recedes; sectors 0, 3, 4,
        // 7 and 8 put the width across and the depth receding, and every other sector, including
        // any out of range, swaps them.
        switch (NaAz)
        {
            case 0:
            case 4:
            case 8:
            case 3:
            case 7:
                L = model.getSeriesWall().getWidth();
                H = model.getSeriesWall().getDepth();
                break;
            default:
                L = model.getSeriesWall().getDepth();
                H = model.getSeriesWall().getWidth();
        }


        // A and B are the screen offsets of the receding edge, A sideways from the folded Y
        // rotation and B vertical from the X rotation. Example: H 100, folded angle 30 and X
        // rotation 20 give A = 50 and B of about 34.2.
        float A = H * (float) SystemMath.sin(absAz * Math.PI / 180);
        float B = H * (float) SystemMath.sin(model.getRotationX2() * Math.PI / 180);
        PointD[] points = (PointD[]) SystemArray2.toJavaArray(SystemArray2.createInstance(TypeCasts.typeOf(PointD.class), 8));

        switch (NaAz)
        {
            // Each sector writes the four floor corners as a parallelogram L wide, its far edge
            // shifted by A and B, spanning L + A around the anchor. Sectors 0 and 8 with anchor
            // (200, 150), L 250, A 50 and B 40 put corners 0 and 1 at x 50 and 300 with y 170, and
            // corners 2 and 3 at x 350 and 100 with y 130.
            case 0:
            case 8:
                points[0].setX(p0.getX() - (L + A)/2.0f);
                points[1].setX(points[0].getX() + L);
                points[2].setX(points[1].getX() + A);
                points[3].setX(points[0].getX() + A);
                points[0].setY(p0.getY() + B / 2);
                points[1].setY(points[0].getY());
                points[2].setY(points[1].getY() - B);
                points[3].setY(points[2].getY());
                break;
            // Sector 1 starts from the same left edge, but corners 0 and 3 sit on the upper row at
            // anchor y - B/2 while corners 1 and 2 sit B lower, with corner 1 shifted right of
            // corner 0 by A.
            case 1:
                points[0].setX(p0.getX() - (L + A) / 2);
                points[1].setX(points[0].getX() + A);
                points[2].setX(points[1].getX() + L);
                points[3].setX(points[0].getX() + L);
                points[0].setY(p0.getY() - B / 2);
                points[1].setY(points[0].getY() + B);
                points[2].setY(points[1].getY());
                points[3].setY(points[0].getY());
                break;
            // Sector 2 keeps the rows of sector 1 but swaps the first column: corner 1 is now the
            // leftmost point and corner 0 sits A to its right.
            case 2:
                points[1].setX(p0.getX() - (L + A) / 2);
                points[0].setX(points[1].getX() + A);
                points[2].setX(points[1].getX() + L);
                points[3].setX(points[0].getX() + L);
                points[0].setY(p0.getY() - B / 2);
                points[1].setY(points[0].getY() + B);
                points[2].setY(points[1].getY());
                points[3].setY(points[0].getY());
                break;
            // Sector 3 lays corners 1 and 0 along the upper row, L apart from the left edge, and
            // corners 2 and 3 along the lower row, shifted right by A.
            case 3:
                points[1].setX(p0.getX() - (L + A) / 2);
                points[0].setX(points[1].getX() + L);
                points[2].setX(points[1].getX() + A);
                points[3].setX(points[2].getX() + L);
                points[0].setY(p0.getY() - B / 2);
                points[1].setY(points[0].getY());
                points[2].setY(points[1].getY() + B);
                points[3].setY(points[2].getY());
                break;
            // Sectors 4 to 7 are sectors 0 to 3 reflected through the anchor: they start from the
            // right edge at anchor x + (L + A)/2, step left, and swap upper and lower rows. With
            // the earlier example sector 4 puts corners 0 and 1 at x 350 and 100 with y 130, and
            // corners 2 and 3 at x 50 and 300 with y 170.
            case 4:
                points[0].setX(p0.getX() + (L + A) / 2);
                points[1].setX(points[0].getX() - L);
                points[2].setX(points[1].getX() - A);
                points[3].setX(points[2].getX() + L);
                points[0].setY(p0.getY() - B / 2);
                points[1].setY(points[0].getY());
                points[2].setY(points[1].getY() + B);
                points[3].setY(points[2].getY());
                break;
            case 5:
                points[0].setX(p0.getX() + (L + A) / 2);
                points[1].setX(points[0].getX() - A);
                points[2].setX(points[1].getX() - L);
                points[3].setX(points[0].getX() - L);
                points[0].setY(p0.getY() + B / 2);
                points[1].setY(points[0].getY() - B);
                points[2].setY(points[1].getY());
                points[3].setY(points[0].getY());
                break;
            case 6:
                points[1].setX(p0.getX() + (L + A) / 2);
                points[0].setX(points[1].getX() - A);
                points[2].setX(points[1].getX() - L);
                points[3].setX(points[0].getX() - L);
                points[0].setY(p0.getY() + B / 2);
                points[1].setY(points[0].getY() - B);
                points[2].setY(points[1].getY());
                points[3].setY(points[0].getY());
                break;
            case 7:
                points[1].setX(p0.getX() + (L + A) / 2);
                points[0].setX(points[1].getX() - L);
                points[2].setX(points[1].getX() - A);
                points[3].setX(points[2].getX() - L);
                points[0].setY(p0.getY() + B / 2);
                points[1].setY(points[0].getY());
                points[2].setY(points[1].getY() - B);
                points[3].setY(points[2].getY());
                break;
        }

        // Corners 4 to 7 keep the x of the floor corner below them, so every vertical edge of the
        // box stays upright on screen.
        points[4].setX(points[0].getX());
        points[5].setX(points[1].getX());
        points[6].setX(points[2].getX());
        points[7].setX(points[3].getX());
        // Screen y grows downward, so subtracting the height puts corners 4 to 7 above the floor.
        points[4].setY(points[0].getY() - model.getSeriesWall().getHeight());
        points[5].setY(points[1].getY() - model.getSeriesWall().getHeight());
        points[6].setY(points[2].getY() - model.getSeriesWall().getHeight());
        points[7].setY(points[3].getY() - model.getSeriesWall().getHeight());

        // nointernalPoints is the six-slot plane handed to drawGridLines, which reads slots 0 and
        // 1 as the two ends of the axis run and slots 0, 2 and 4 as the start, bend and end of
        // each line; slots 3 and 5 are not read there.
        PointD[] nointernalPoints = (PointD[]) SystemArray2.toJavaArray(SystemArray2.createInstance(TypeCasts.typeOf(PointD.class), 6));

        // Floor and side fills receive 0.7 as their second drawFill argument, while the back wall
        // fill receives 1.0.
        float transp = (float) 0.7;

        if (is3D)
        {
            CompositeShape p;
            CompositeShape p1;

            // In this mode the floor fill covers corners 0, 3, 7 and 4 and is drawn for an X
            // rotation of zero or above, while drawOutline outlines those same corners only above
            // zero, so at exactly 0 the face is filled without that outline.
            if (model.getRotationX2() >= 0)
            {
                p = new CompositeShape();
                p.setPoints(new PointD[]{points[0], points[3], points[7], points[4]});
                model.getFloorWall().drawFill(p, transp);
            }

            // Here the side wall fill takes the four floor corners and the back wall fill the
            // upright face over corners 2 and 3; p and p1 keep these shapes for drawBorder at the
            // end.
            p = new CompositeShape();
            p.setPoints(new PointD[]{points[0], points[1], points[2], points[3]});
            model.getSideWall().drawFill(p, transp);

            p1 = new CompositeShape();
            p1.setPoints(new PointD[]{points[2], points[3], points[7], points[6]});
            model.getBackWall().drawFill(p1, (float)1.0);

            // Grid lines are drawn only for axes whose getAxis() is not null, and this mode
            // handles the primary cross axis and the primary axis but not the second series axis.
            if (model.getPrimaryCrossAxis().getAxis() != null)
            {
                // Each pairing block calls setPoint to match six corners with the six slots before
                // drawGridLines reads them; the reversed branch swaps the corners within each pair
                // of slots, 0 with 1, 2 with 3 and 4 with 5.
                if (!model.getPrimaryCrossAxis().getAxis().isPlotOrderReversed())
                {
                    points[0].setPoint(nointernalPoints[0]);
                    points[1].setPoint(nointernalPoints[1]);
                    points[3].setPoint(nointernalPoints[2]);
                    points[2].setPoint(nointernalPoints[3]);
                    points[7].setPoint(nointernalPoints[4]);
                    points[6].setPoint(nointernalPoints[5]);
                }
                else
                {
                    points[1].setPoint(nointernalPoints[0]);
                    points[0].setPoint(nointernalPoints[1]);
                    points[2].setPoint(nointernalPoints[2]);
                    points[3].setPoint(nointernalPoints[3]);
                    points[6].setPoint(nointernalPoints[4]);
                    points[7].setPoint(nointernalPoints[5]);
                }
                // drawGridLines draws nothing for an axis whose major and minor grid line flags
                // are both off or whose spacings are not positive.
                drawGridLines(nointernalPoints, model.getPrimaryCrossAxis());
            }

            // The primary axis pairs corners 0, 4, 3, 7, 2 and 6 with slots 0 to 5, where the
            // cross axis above used corners 0, 1, 3, 2, 7 and 6.
            if (model.getPrimaryAxis().getAxis() != null)
            {
                if (!model.getPrimaryAxis().getAxis().isPlotOrderReversed())
                {
                    points[0].setPoint(nointernalPoints[0]);
                    points[4].setPoint(nointernalPoints[1]);
                    points[3].setPoint(nointernalPoints[2]);
                    points[7].setPoint(nointernalPoints[3]);
                    points[2].setPoint(nointernalPoints[4]);
                    points[6].setPoint(nointernalPoints[5]);
                }
                else
                {
                    points[4].setPoint(nointernalPoints[0]);
                    points[0].setPoint(nointernalPoints[1]);
                    points[7].setPoint(nointernalPoints[2]);
                    points[3].setPoint(nointernalPoints[3]);
                    points[6].setPoint(nointernalPoints[4]);
                    points[2].setPoint(nointernalPoints[5]);
                }
                drawGridLines(nointernalPoints, model.getPrimaryAxis());
            }

            // The outline and the two borders follow the fills and the grid lines in the drawing
            // sequence; p and p1 still hold the side and back faces built above.
            drawOutline(model, points, is3D);
            model.getBackWall().drawBorder(p1);
            model.getSideWall().drawBorder(p);
        }
        else //2D
        {
            // Both start null and are assigned in the floor step and again in each sector case; a
            // sector outside 0 to 8 matches no case, so only the floor can be drawn.
            CompositeShape p = null;
            CompositeShape p1 = null;
            // The 2D floor covers the four floor corners and needs an X rotation strictly above
            // zero, the same test drawOutline applies before outlining those corners; every sector
            // case then reassigns p, so the floor gets its border only from drawOutline.
            if (model.getRotationX2() > 0)
            {
                p = new CompositeShape();
                p.setPoints(new PointD[]{points[0], points[1], points[2], points[3]});
                model.getFloorWall().drawFill(p, transp);
            }

            // Each sector group fills a different pair of upright faces: sectors 0, 8 and 1 use
            // the faces over edges 0-3 and 2-3, sectors 2 and 3 over 0-3 and 0-1, sectors 4 and 5
            // over 0-1 and 1-2, and sectors 6 and 7 over 1-2 and 2-3.
            switch (NaAz)
            {
                case 0:
                case 8:
                case 1:
                    p = new CompositeShape();
                    p.setPoints(new PointD[]{points[0], points[3], points[7], points[4]});
                    model.getSideWall().drawFill(p, transp);

                    p1 = new CompositeShape();
                    p1.setPoints(new PointD[]{points[2], points[3], points[7], points[6]});
                    model.getBackWall().drawFill(p1, (float)1.0);

                    // Unlike the 3D branch, every 2D sector also draws grid lines for the second
                    // series axis, after the cross and primary axes; in sectors 0, 8 and 1 the
                    // cross-axis and primary-axis pairings are the ones the 3D branch uses for the
                    // primary and cross axis respectively.
                    if (model.getPrimaryCrossAxis().getAxis() != null)
                    {
                        if (!model.getPrimaryCrossAxis().getAxis().isPlotOrderReversed())
                        {
                            points[0].setPoint(nointernalPoints[0]);
                            points[4].setPoint(nointernalPoints[1]);
                            points[3].setPoint(nointernalPoints[2]);
                            points[7].setPoint(nointernalPoints[3]);
                            points[2].setPoint(nointernalPoints[4]);
                            points[6].setPoint(nointernalPoints[5]);
                        }
                        else
                        {
                            points[4].setPoint(nointernalPoints[0]);
                            points[0].setPoint(nointernalPoints[1]);
                            points[7].setPoint(nointernalPoints[2]);
                            points[3].setPoint(nointernalPoints[3]);
                            points[6].setPoint(nointernalPoints[4]);
                            points[2].setPoint(nointernalPoints[5]);
                        }

                        drawGridLines(nointernalPoints, model.getPrimaryCrossAxis());
                    }

                    if (model.getPrimaryAxis().getAxis() != null)
                    {
                        if (!model.getPrimaryAxis().getAxis().isPlotOrderReversed())
                        {
                            points[0].setPoint(nointernalPoints[0]);
                            points[1].setPoint(nointernalPoints[1]);
                            points[3].setPoint(nointernalPoints[2]);
                            points[2].setPoint(nointernalPoints[3]);
                            points[7].setPoint(nointernalPoints[4]);
                            points[6].setPoint(nointernalPoints[5]);
                        }
                        else
                        {
                            points[1].setPoint(nointernalPoints[0]);
                            points[0].setPoint(nointernalPoints[1]);
                            points[2].setPoint(nointernalPoints[2]);
                            points[3].setPoint(nointernalPoints[3]);
                            points[6].setPoint(nointernalPoints[4]);
                            points[7].setPoint(nointernalPoints[5]);
                        }

                        drawGridLines(nointernalPoints, model.getPrimaryAxis());
                    }

                    // The second series axis pairs corners 1, 2, 0, 3, 4 and 7 with slots 0 to 5
                    // in sectors 0, 8, 1, 2 and 3, and corners 3, 0, 2, 1, 6 and 5 in sectors 4 to
                    // 7.
                    if (model.getSeriesAxis2().getAxis() != null)
                    {
                        if (!model.getSeriesAxis2().getAxis().isPlotOrderReversed())
                        {
                            points[1].setPoint(nointernalPoints[0]);
                            points[2].setPoint(nointernalPoints[1]);
                            points[0].setPoint(nointernalPoints[2]);
                            points[3].setPoint(nointernalPoints[3]);
                            points[4].setPoint(nointernalPoints[4]);
                            points[7].setPoint(nointernalPoints[5]);
                        }
                        else
                        {
                            points[2].setPoint(nointernalPoints[0]);
                            points[1].setPoint(nointernalPoints[1]);
                            points[3].setPoint(nointernalPoints[2]);
                            points[0].setPoint(nointernalPoints[3]);
                            points[7].setPoint(nointernalPoints[4]);
                            points[4].setPoint(nointernalPoints[5]);
                        }

                        drawGridLines(nointernalPoints, model.getSeriesAxis2());
                    }

                    drawOutline(model, points, is3D);
                    model.getBackWall().drawBorder(p1);
                    model.getSideWall().drawBorder(p);
                    break;
                // Sectors 2 and 3 keep the side face of sectors 0, 8 and 1 but move the back face
                // to edge 0-1; their primary-axis pairing, corners 3, 2, 0, 1, 4 and 5, is shared
                // with sectors 4 and 5.
                case 2:
                case 3:
                    p = new CompositeShape();
                    p.setPoints(new PointD[]{points[0], points[3], points[7], points[4]});
                    model.getSideWall().drawFill(p, transp);

                    p1 = new CompositeShape();
                    p1.setPoints(new PointD[]{points[0], points[1], points[5], points[4]});
                    model.getBackWall().drawFill(p1, (float)1.0);

                    if (model.getPrimaryCrossAxis().getAxis() != null)
                    {
                        if (!model.getPrimaryCrossAxis().getAxis().isPlotOrderReversed())
                        {
                            points[1].setPoint(nointernalPoints[0]);
                            points[5].setPoint(nointernalPoints[1]);
                            points[0].setPoint(nointernalPoints[2]);
                            points[4].setPoint(nointernalPoints[3]);
                            points[3].setPoint(nointernalPoints[4]);
                            points[7].setPoint(nointernalPoints[5]);
                        }
                        else
                        {
                            points[5].setPoint(nointernalPoints[0]);
                            points[1].setPoint(nointernalPoints[1]);
                            points[4].setPoint(nointernalPoints[2]);
                            points[0].setPoint(nointernalPoints[3]);
                            points[7].setPoint(nointernalPoints[4]);
                            points[3].setPoint(nointernalPoints[5]);
                        }

                        drawGridLines(nointernalPoints, model.getPrimaryCrossAxis());
                    }
                    if (model.getPrimaryAxis().getAxis() != null)
                    {
                        if (!model.getPrimaryAxis().getAxis().isPlotOrderReversed())
                        {
                            points[3].setPoint(nointernalPoints[0]);
                            points[2].setPoint(nointernalPoints[1]);
                            points[0].setPoint(nointernalPoints[2]);
                            points[1].setPoint(nointernalPoints[3]);
                            points[4].setPoint(nointernalPoints[4]);
                            points[5].setPoint(nointernalPoints[5]);
                        }
                        else
                        {
                            points[2].setPoint(nointernalPoints[0]);
                            points[3].setPoint(nointernalPoints[1]);
                            points[1].setPoint(nointernalPoints[2]);
                            points[0].setPoint(nointernalPoints[3]);
                            points[5].setPoint(nointernalPoints[4]);
                            points[4].setPoint(nointernalPoints[5]);
                        }

                        drawGridLines(nointernalPoints, model.getPrimaryAxis());
                    }

                    if (model.getSeriesAxis2().getAxis() != null)
                    {
                        if (!model.getSeriesAxis2().getAxis().isPlotOrderReversed())
                        {
                            points[1].setPoint(nointernalPoints[0]);
                            points[2].setPoint(nointernalPoints[1]);
                            points[0].setPoint(nointernalPoints[2]);
                            points[3].setPoint(nointernalPoints[3]);
                            points[4].setPoint(nointernalPoints[4]);
                            points[7].setPoint(nointernalPoints[5]);
                        }
                        else
                        {
                            points[2].setPoint(nointernalPoints[0]);
                            points[1].setPoint(nointernalPoints[1]);
                            points[3].setPoint(nointernalPoints[2]);
                            points[0].setPoint(nointernalPoints[3]);
                            points[7].setPoint(nointernalPoints[4]);
                            points[4].setPoint(nointernalPoints[5]);
                        }

                        drawGridLines(nointernalPoints, model.getSeriesAxis2());
                    }

                    drawOutline(model, points, is3D);
                    model.getBackWall().drawBorder(p1);
                    model.getSideWall().drawBorder(p);
                    break;
                // Sectors 4 and 5 fill the back face first and the side face second, the reverse
                // of the other groups.
                case 4:
                case 5:
                    p1 = new CompositeShape();
                    p1.setPoints(new PointD[]{points[0], points[1], points[5], points[4]});
                    model.getBackWall().drawFill(p1, (float)1.0);

                    p = new CompositeShape();
                    p.setPoints(new PointD[]{points[1], points[2], points[6], points[5]});
                    model.getSideWall().drawFill(p, transp);

                    if (model.getPrimaryCrossAxis().getAxis() != null)
                    {
                        if (!model.getPrimaryCrossAxis().getAxis().isPlotOrderReversed())
                        {
                            points[0].setPoint(nointernalPoints[0]);
                            points[4].setPoint(nointernalPoints[1]);
                            points[1].setPoint(nointernalPoints[2]);
                            points[5].setPoint(nointernalPoints[3]);
                            points[2].setPoint(nointernalPoints[4]);
                            points[6].setPoint(nointernalPoints[5]);
                        }
                        else
                        {
                            points[4].setPoint(nointernalPoints[0]);
                            points[0].setPoint(nointernalPoints[1]);
                            points[5].setPoint(nointernalPoints[2]);
                            points[1].setPoint(nointernalPoints[3]);
                            points[6].setPoint(nointernalPoints[4]);
                            points[2].setPoint(nointernalPoints[5]);
                        }

                        drawGridLines(nointernalPoints, model.getPrimaryCrossAxis());
                    }
                    if (model.getPrimaryAxis().getAxis() != null)
                    {
                        if (!model.getPrimaryAxis().getAxis().isPlotOrderReversed())
                        {
                            points[3].setPoint(nointernalPoints[0]);
                            points[2].setPoint(nointernalPoints[1]);
                            points[0].setPoint(nointernalPoints[2]);
                            points[1].setPoint(nointernalPoints[3]);
                            points[4].setPoint(nointernalPoints[4]);
                            points[5].setPoint(nointernalPoints[5]);
                        }
                        else
                        {
                            points[2].setPoint(nointernalPoints[0]);
                            points[3].setPoint(nointernalPoints[1]);
                            points[1].setPoint(nointernalPoints[2]);
                            points[0].setPoint(nointernalPoints[3]);
                            points[5].setPoint(nointernalPoints[4]);
                            points[4].setPoint(nointernalPoints[5]);
                        }

                        drawGridLines(nointernalPoints, model.getPrimaryAxis());
                    }

                    if (model.getSeriesAxis2().getAxis() != null)
                    {
                        if (!model.getSeriesAxis2().getAxis().isPlotOrderReversed())
                        {
                            points[3].setPoint(nointernalPoints[0]);
                            points[0].setPoint(nointernalPoints[1]);
                            points[2].setPoint(nointernalPoints[2]);
                            points[1].setPoint(nointernalPoints[3]);
                            points[6].setPoint(nointernalPoints[4]);
                            points[5].setPoint(nointernalPoints[5]);
                        }
                        else
                        {
                            points[0].setPoint(nointernalPoints[0]);
                            points[3].setPoint(nointernalPoints[1]);
                            points[1].setPoint(nointernalPoints[2]);
                            points[2].setPoint(nointernalPoints[3]);
                            points[5].setPoint(nointernalPoints[4]);
                            points[6].setPoint(nointernalPoints[5]);
                        }

                        drawGridLines(nointernalPoints, model.getSeriesAxis2());
                    }

                    drawOutline(model, points, is3D);
                    model.getBackWall().drawBorder(p1);
                    model.getSideWall().drawBorder(p);
                    break;
                // Sectors 6 and 7 reuse the primary-axis pairing of sectors 0, 8 and 1, corners 0,
                // 1, 3, 2, 7 and 6, and the series-axis pairing of sectors 4 and 5.
                case 6:
                case 7:
                    p = new CompositeShape();
                    p.setPoints(new PointD[]{points[1], points[2], points[6], points[5]});
                    model.getSideWall().drawFill(p, transp);

                    p1 = new CompositeShape();
                    p1.setPoints(new PointD[]{points[2], points[3], points[7], points[6]});
                    model.getBackWall().drawFill(p1, (float)1.0);

                    if (model.getPrimaryCrossAxis().getAxis() != null)
                    {
                        if (!model.getPrimaryCrossAxis().getAxis().isPlotOrderReversed())
                        {
                            points[3].setPoint(nointernalPoints[0]);
                            points[7].setPoint(nointernalPoints[1]);
                            points[2].setPoint(nointernalPoints[2]);
                            points[6].setPoint(nointernalPoints[3]);
                            points[1].setPoint(nointernalPoints[4]);
                            points[5].setPoint(nointernalPoints[5]);
                        }
                        else
                        {
                            points[7].setPoint(nointernalPoints[0]);
                            points[3].setPoint(nointernalPoints[1]);
                            points[6].setPoint(nointernalPoints[2]);
                            points[2].setPoint(nointernalPoints[3]);
                            points[5].setPoint(nointernalPoints[4]);
                            points[1].setPoint(nointernalPoints[5]);
                        }

                        drawGridLines(nointernalPoints, model.getPrimaryCrossAxis());
                    }
                    if (model.getPrimaryAxis().getAxis() != null)
                    {
                        if (!model.getPrimaryAxis().getAxis().isPlotOrderReversed())
                        {
                            points[0].setPoint(nointernalPoints[0]);
                            points[1].setPoint(nointernalPoints[1]);
                            points[3].setPoint(nointernalPoints[2]);
                            points[2].setPoint(nointernalPoints[3]);
                            points[7].setPoint(nointernalPoints[4]);
                            points[6].setPoint(nointernalPoints[5]);
                        }
                        else
                        {
                            points[1].setPoint(nointernalPoints[0]);
                            points[0].setPoint(nointernalPoints[1]);
                            points[2].setPoint(nointernalPoints[2]);
                            points[3].setPoint(nointernalPoints[3]);
                            points[6].setPoint(nointernalPoints[4]);
                            points[7].setPoint(nointernalPoints[5]);
                        }

                        drawGridLines(nointernalPoints, model.getPrimaryAxis());
                    }

                    if (model.getSeriesAxis2().getAxis() != null)
                    {
                        if (!model.getSeriesAxis2().getAxis().isPlotOrderReversed())
                        {
                            points[3].setPoint(nointernalPoints[0]);
                            points[0].setPoint(nointernalPoints[1]);
                            points[2].setPoint(nointernalPoints[2]);
                            points[1].setPoint(nointernalPoints[3]);
                            points[6].setPoint(nointernalPoints[4]);
                            points[5].setPoint(nointernalPoints[5]);
                        }
                        else
                        {
                            points[0].setPoint(nointernalPoints[0]);
                            points[3].setPoint(nointernalPoints[1]);
                            points[1].setPoint(nointernalPoints[2]);
                            points[2].setPoint(nointernalPoints[3]);
                            points[5].setPoint(nointernalPoints[4]);
                            points[6].setPoint(nointernalPoints[5]);
                        }

                        drawGridLines(nointernalPoints, model.getSeriesAxis2());
                    }

                    drawOutline(model, points, is3D);
                    model.getBackWall().drawBorder(p1);
                    model.getSideWall().drawBorder(p);
                    break;
            }
        }

        // A non-zero offset, the pixel distance of the cross axis base value from the start of its
        // range, adds one more primary axis line at that distance; an offset of 0 ends the method
        // here.
        int offset = getOffsetPixels(is3D, model.getPrimaryCrossAxis());
        if (offset == 0)
        {
            return;
        }

        // These floor corners come from AxisGeometry, not from the points computed above.
        PointD[] polyPoints = AxisGeometry.getFloorCorners(model);
        if (is3D)
        {
            // With is3D the line is vertical: it starts at floor corner 2 moved right by the
            // offset and rises by the full wall height.
            model.getPrimaryAxis().drawAxisLine(polyPoints[2].getX() + offset, polyPoints[2].getY(), polyPoints[2].getX() + offset, polyPoints[2].getY() - model.getSeriesWall().getHeight());
        }
        else
        {
            // Without is3D the line runs from floor corner 2 to floor corner 3, both moved up by
            // the offset in the same way the upper corners were moved above the floor.
            model.getPrimaryAxis().drawAxisLine(polyPoints[2].getX(), polyPoints[2].getY() - offset, polyPoints[3].getX(), polyPoints[3].getY() - offset);
        }
    }


    /**
     * Returns the distance of the cross axis base value from the start of the scaled range, as a
     * share of that range times the series wall height, or its width with is3D. Example: range 0
     * to 100, base 25 and height 200 give 50; with plot order reversed the distance is measured
     * from the maximum and gives 150. The wall is read through the axis's own chart context, so
     * drawBar must already have sized it.
     */
    private static int getOffsetPixels(boolean is3D, AxisRenderer primaryCrossAxis)
    {
        ChartAxisModel chart = primaryCrossAxis.getChartContext();
        double horizontalCrossValue = primaryCrossAxis.getBaseValue();
        double maxValue = primaryCrossAxis.getScaledMaxValue();
        double minValue = primaryCrossAxis.getScaledMinValue();
        double offsetRatio = primaryCrossAxis.getAxis().isPlotOrderReversed() ? (maxValue - horizontalCrossValue) : (horizontalCrossValue - minValue);
        float winH = chart.getSeriesWall().getHeight();
        if (is3D)
        {
            winH = chart.getSeriesWall().getWidth();
        }
        return TypeCasts.toInt32(offsetRatio / (maxValue - minValue) * winH, 14);
    }

    /**
     * Outlines, with the floor wall's border, the same face the floor fill used, but only when the
     * X rotation is above zero: with is3D the face over corners 0, 3, 7 and 4, otherwise the floor
     * parallelogram 0, 1, 2, 3. Each edge is one segment built from copy() results, the last
     * closing back to the first corner.
     */
    private static void drawOutline(ChartAxisModel chart, PointD[] planePoints, boolean is3D)
    {
        if (chart.getRotationX2() <= 0)
        {
            return;
        }

        CompositeShape outlineShape = new CompositeShape();
        if (is3D)
        {
            outlineShape.addSegment(planePoints[0].copy(), planePoints[3].copy());
            outlineShape.addSegment(planePoints[3].copy(), planePoints[7].copy());
            outlineShape.addSegment(planePoints[7].copy(), planePoints[4].copy());
            outlineShape.addSegment(planePoints[4].copy(), planePoints[0].copy());
        }
        else
        {
            outlineShape.addSegment(planePoints[0].copy(), planePoints[1].copy());
            outlineShape.addSegment(planePoints[1].copy(), planePoints[2].copy());
            outlineShape.addSegment(planePoints[2].copy(), planePoints[3].copy());
            outlineShape.addSegment(planePoints[3].copy(), planePoints[0].copy());
        }
        chart.getFloorWall().drawBorder(outlineShape);
    }

    /**
     * Draws major then minor grid lines for one axis across a six-slot plane: each axis unit moves
     * a line by (slot 1 - slot 0) / rangeUnits, and each line is two segments, slot 0 to slot 2 to
     * slot 4, shifted by that amount. Example: range 0 to 100, major unit 20, slot 0 at x 0 and
     * slot 1 at x 200 give 2 pixels per unit and six major lines at x 0, 40, and so on to 200. An
     * index-0 axis of date type measures in base date units through diffDates and addDateUnits
     * instead.
     */
    private static void drawGridLines(PointD[] gridPlane, AxisRenderer gridAxis)
    {
        int baseScale = gridAxis.getAxis().getBaseUnitScale();
        double logMax = gridAxis.getScaledMaxValue();
        double logMin = gridAxis.getScaledMinValue();
        // On a logarithmic axis both spacings go through toLogScale, so they match the scaled
        // limits read above.
        double majorSpacing = gridAxis.getAxis().isLogarithmic() ? gridAxis.toLogScale(gridAxis.getMajorUnit()) : gridAxis.getMajorUnit();
        double minorSpacing = gridAxis.getAxis().isLogarithmic() ? gridAxis.toLogScale(gridAxis.getMinorUnit()) : gridAxis.getMinorUnit();
        double rangeUnits;
        // For the index-0 date axis the range is a count of base units, inclusive as Nci is in
        // drawBar: two dates 4 units apart give 5.
        if ((gridAxis.getAxisIndex() == 0) && (gridAxis.getAxis().getCategoryAxisType() == 1))
        {
            rangeUnits = AxisLabelLayout.diffDates(baseScale, TypeCasts.toInt32(logMax, 14), TypeCasts.toInt32(logMin, 14), false) + 1.0;
        }
        else
        {
            rangeUnits = logMax - logMin;
        }

        double stepX = (gridPlane[1].getX() - gridPlane[0].getX()) / rangeUnits;
        double stepY = (gridPlane[1].getY() - gridPlane[0].getY()) / rangeUnits;

        // A spacing of zero or below skips the whole major pass, which also keeps the loop below
        // from running without advancing.
        if ((gridAxis.getAxis().getShowMajorGridLines()) && (majorSpacing > 0))
        {
            double logVal;
            if ((gridAxis.getAxisIndex() == 0) && (gridAxis.getAxis().getCategoryAxisType() == 1))
            {
                // Date lines begin at the value addDateUnits returns for logMin and one major
                // spacing, whereas numeric lines begin at logMin itself.
                logVal = AxisLabelLayout.addDateUnits(gridAxis.getAxis().getBaseUnitScale(), gridAxis.getMajorUnitScale(), TypeCasts.toInt32(majorSpacing, 14), TypeCasts.toInt32(logMin, 14), false);
            }
            else
            {
                logVal = logMin;
            }

            // begin, mid and end are created once and reused for every line; only their
            // coordinates change on each pass.
            PointD begin = clonePoint(gridPlane[0].copy()).copy();
            PointD mid = clonePoint(gridPlane[2].copy()).copy();
            PointD end = clonePoint(gridPlane[4].copy()).copy();

            while ((logVal <= logMax) || ((gridAxis.getAxisIndex() == 0) && (gridAxis.getAxis().getCategoryAxisType() == 1) && (logVal <= logMax)))
            {
                double localVal;
                if ((gridAxis.getAxisIndex() == 0) && (gridAxis.getAxis().getCategoryAxisType() == 1))
                {
                    localVal = AxisLabelLayout.diffDates(baseScale, TypeCasts.toInt32(logVal, 14), TypeCasts.toInt32(logMin, 14), false);
                }
                else
                {
                    localVal = logVal - logMin;
                }

                // All three points shift by the same offset, so every line keeps the shape of the
                // slot 0, 2, 4 path.
                begin.setX(gridPlane[0].getX() + (float) (stepX * localVal));
                begin.setY(gridPlane[0].getY() + (float) (stepY * localVal));
                mid.setX(gridPlane[2].getX() + (float) (stepX * localVal));
                mid.setY(gridPlane[2].getY() + (float) (stepY * localVal));
                end.setX(gridPlane[4].getX() + (float) (stepX * localVal));
                end.setY(gridPlane[4].getY() + (float) (stepY * localVal));

                gridAxis.drawMajorGridLines(begin.getX(), begin.getY(), mid.getX(), mid.getY());
                gridAxis.drawMajorGridLines(mid.getX(), mid.getY(), end.getX(), end.getY());

                if ((gridAxis.getAxisIndex() == 0) && (gridAxis.getAxis().getCategoryAxisType() == 1))
                {
                    logVal = AxisLabelLayout.addDateUnits(gridAxis.getAxis().getBaseUnitScale(), gridAxis.getMajorUnitScale(), TypeCasts.toInt32(majorSpacing, 14), TypeCasts.toInt32(logVal, 14), false);
                }
                else
                {
                    logVal += majorSpacing;
                }
            }
        }

        // The minor pass repeats the major one with the minor unit and its scale, but numeric
        // lines start one minor step above logMin, so none lands on the axis start, while those
        // that coincide with major lines are still drawn. Example: minor unit 10 on 0 to 100 gives
        // ten lines, at 10 through 100.
        if ((gridAxis.getAxis().getShowMinorGridLines()) && (minorSpacing > 0))
        {
            double logVal;
            if ((gridAxis.getAxisIndex() == 0) && (gridAxis.getAxis().getCategoryAxisType() == 1))
            {
                logVal = AxisLabelLayout.addDateUnits(gridAxis.getAxis().getBaseUnitScale(), gridAxis.getMinorUnitScale(), TypeCasts.toInt32(minorSpacing, 14), TypeCasts.toInt32(logMin, 14), false);
            }
            else
            {
                logVal = logMin + minorSpacing;
            }

            PointD begin = clonePoint(gridPlane[0].copy()).copy();
            PointD mid = clonePoint(gridPlane[2].copy()).copy();
            PointD end = clonePoint(gridPlane[4].copy()).copy();

            while ((logVal <= logMax) || ((gridAxis.getAxisIndex() == 0) && (gridAxis.getAxis().getCategoryAxisType() == 1) && (logVal <= logMax)))
            {
                double localVal;
                if ((gridAxis.getAxisIndex() == 0) && (gridAxis.getAxis().getCategoryAxisType() == 1))
                {
                    localVal = AxisLabelLayout.diffDates(baseScale, TypeCasts.toInt32(logVal, 14), TypeCasts.toInt32(logMin, 14), false);
                }
                else
                {
                    localVal = logVal - logMin;
                }

                begin.setX(gridPlane[0].getX() + (float) (stepX * localVal));
                begin.setY(gridPlane[0].getY() + (float) (stepY * localVal));
                mid.setX(gridPlane[2].getX() + (float) (stepX * localVal));
                mid.setY(gridPlane[2].getY() + (float) (stepY * localVal));
                end.setX(gridPlane[4].getX() + (float) (stepX * localVal));
                end.setY(gridPlane[4].getY() + (float) (stepY * localVal));

                gridAxis.drawMinorGridLines(begin.getX(), begin.getY(), mid.getX(), mid.getY());
                gridAxis.drawMinorGridLines(mid.getX(), mid.getY(), end.getX(), end.getY());

                if ((gridAxis.getAxisIndex() == 0) && (gridAxis.getAxis().getCategoryAxisType() == 1))
                {
                    logVal = AxisLabelLayout.addDateUnits(gridAxis.getAxis().getBaseUnitScale(), gridAxis.getMinorUnitScale(), TypeCasts.toInt32(minorSpacing, 14), TypeCasts.toInt32(logVal, 14), false);
                }
                else
                {
                    logVal += minorSpacing;
                }
            }
        }
    }

    /**
     * True for codes 27 and 30; drawBar and drawWalls return at once for these, leaving the series
     * wall unchanged and drawing nothing.
     */
    private static boolean isPlaneType(int type)
    {
        switch (type)
        {
            case 27:
            case 30:
                return true;
            default:
                return false;
        }
    }

    /**
     * True for the six codes listed; drawBar uses it to pick the barWidth formula without gap
     * terms. Unlike the other type checks it has package visibility.
     */
    static boolean isBarType(int type)
    {
        switch (type)
        {
            case 6:
            case 10:
            case 14:
            case 18:
            case 25:
            case 50:
                return true;
            default:
                return false;
        }
    }

    /**
     * Builds a new PointD from the x and y of pt; drawGridLines applies it to copy() results to
     * get its working points.
     */
    public static PointD clonePoint(PointD pt)
    {
        return new PointD(pt.getX(), pt.getY());
    }

    /**
     * Copies nothing, since the class declares no fields; createCopy and CloneTo both call it.
     */
    public void copyTo(ChartElementRenderer target)
    {
    }

    /**
     * Returns a new instance after copyTo, so the copy compares equal to the original under
     * equals.
     */
    public ChartElementRenderer createCopy()
    {
        ChartElementRenderer varCopy = new ChartElementRenderer();
        copyTo(varCopy);
        return varCopy;
    }

    /**
     * Returns createCopy instead of calling Object.clone, so no Cloneable check is made.
     */
    @Override
    public Object clone()
    {
        return createCopy();
    }


    /**
     * Null and objects that are not ChartElementRenderer are unequal; any other
     * ChartElementRenderer is equal, because isEqualTo has no fields to compare.
     */
    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.areSame(null, obj)) return false;
        if (ObjectUtil.areSame(this, obj)) return true;
        if (!(obj instanceof ChartElementRenderer)) return false;

        return isEqualTo((ChartElementRenderer) obj);
    }

    /**
     * Gives the same result as clone: a new instance from createCopy.
     */
    @Override
    public Object Clone()
    {
        return createCopy();
    }


    /**
     * value must be a ChartElementRenderer or the cast throws ClassCastException; a null value
     * passes the cast and reaches copyTo, which does not use its argument.
     */
    @Override
    public void CloneTo(Object value)
    {
        ChartElementRenderer target = (ChartElementRenderer) value;
        copyTo(target);
    }

    /**
     * Returns true for every argument, as there is no state to compare.
     */
    private boolean isEqualTo(ChartElementRenderer obj)
    {
        return true;
    }
}
