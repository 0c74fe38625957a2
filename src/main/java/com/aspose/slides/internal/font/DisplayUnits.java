/*
 * Converts lengths between graphics units through an intermediate value in inches, and caches the
 * screen resolution, screen size and headless state in static fields on first use. It also applies
 * gamma to ARGB colors and turns paths that trace an axis-aligned four-point outline into
 * rectangles. normalizeShape builds on simplifyRectangle and then rounds coordinates to two
 * decimals. The unit helpers all end in convertUnitsWithResolution, using the Y resolution that
 * getResolutionY reads lazily from a one-pixel canvas.
 */
package com.aspose.slides.internal.font;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.geometry3.PointUtil;
import com.aspose.slides.internal.drawing2d.CompositeShape;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Toolkit;
import java.awt.geom.AffineTransform;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.lang.reflect.Field;

/**
 * Screen metrics, graphics unit conversions and shape simplification helpers.
 */
public class DisplayUnits
{

    public DisplayUnits()
    {
    }

    /**
     * Units 0, 1 and 2 are the resolution-based ones in convertUnitsWithResolution.
     */
    public static boolean isValidUnit(int unit)
    {
        return unit == 1 || unit == 2 || unit == 0;
    }

    private static int screenDpi = 0;
    private static Size screenSize = null;

    /**
     * A zero cache means not yet computed; when isDisplayAvailable reports true, which is the
     * headless case, a fixed 96 is used instead of asking the toolkit.
     */
    public static int getScreenDpi()
    {
        if (screenDpi == 0)
            if (isDisplayAvailable())
                screenDpi = 96;
            else
                screenDpi = Toolkit.getDefaultToolkit().getScreenResolution();

        return screenDpi;
    }

    /**
     * In the same headless case a fixed 800 by 600 is cached; otherwise the toolkit's screen
     * dimensions are copied once.
     */
    public static Size getScreenSize2()
    {
        if (screenSize == null)
            if (isDisplayAvailable())
                screenSize = new Size(800, 600);
            else
            {
                Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
                screenSize = new Size(dimension.width, dimension.height);
            }

        return screenSize;
    }

    /**
     * 0 means not yet checked, 1 means a display was found, 2 means headless.
     */
    private static int displayMode = 0;

    /**
     * Returns true when the environment is headless or the toolkit call throws the library
     * exception, that is when displayMode is 2.
     */
    public static boolean isDisplayAvailable()
    {
        if (displayMode == 0)
        {
            boolean isHeadless = java.awt.GraphicsEnvironment.isHeadless();
            if (!isHeadless)
            {
                try
                {
                    Toolkit.getDefaultToolkit();
                } catch (com.aspose.slides.exceptions.Exception e)
                {
                    isHeadless = true;
                }
            }
            displayMode = isHeadless ? 2 : 1;
        }
        return displayMode > 1;
    }

    /**
     * Divides the value into inches by the source unit, then multiplies it out by the destination
     * unit: 0, 1 and 2 use the given resolutions, 3 uses 72, 4 is inches, 5 uses 300 and 6 uses
     * 25.4. For example, 36 in unit 3 to unit 6 gives 36 / 72 = 0.5, then 0.5 * 25.4 = 12.7; any
     * other unit throws ArgumentException.
     */
    public static double convertUnitsWithResolution(int srcUnit, int destUnit, double value,
            float srcResolutionY, float destResolutionY)
    {
        // Between resolution-based units at equal resolutions the divide and the multiply cancel,
        // so the value comes back unchanged.
        if (isValidUnit(srcUnit) && isValidUnit(destUnit) && srcResolutionY == destResolutionY)
            return value;

        double px = 0;
        switch (srcUnit)
        {
        case 0:
        case 2:
            px = value / srcResolutionY;
            break;

        case 1:
            px = value / srcResolutionY;
            break;

        case 3:
            px = value / 72.0;
            break;

        case 4:
            px = value;
            break;

        case 5:
            px = value / 300.0;
            break;

        case 6:
            px = value / 25.4f;
            break;

        default:
            throw new com.aspose.slides.exceptions.ArgumentException("Invalid GraphicsUnit");
        }

        double ret = px;
        switch (destUnit)
        {
        case 0:
        case 2:
            ret = px * destResolutionY;
            break;

        case 1:
            ret = px * destResolutionY;
            break;

        case 3:
            ret = px * 72.0;
            break;

        case 4:
            ret = px;
            break;

        case 5:
            ret = px * 300.0;
            break;

        case 6:
            ret = px * 25.4f;
            break;

        default:
            throw new com.aspose.slides.exceptions.ArgumentException("Invalid GraphicsUnit");
        }

        return ret;
    }

    /**
     * Both resolutions are the cached Y resolution, so conversions among units 0, 1 and 2 return
     * the input.
     */
    public static double convertUnit(int srcUnit, int destUnit, double value)
    {
        return convertUnitsWithResolution(srcUnit, destUnit, value, getResolutionY(),
                getResolutionY());
    }

    public static FloatRectangle convertRectangle(int srcUnit, int destUnit, FloatRectangle rect)
    {
        double x = convertUnit(srcUnit, destUnit, rect.getX());
        double y = convertUnit(srcUnit, destUnit, rect.getY());
        double w = convertUnit(srcUnit, destUnit, rect.getWidth());
        double h = convertUnit(srcUnit, destUnit, rect.getHeight());

        return new FloatRectangle((float) x, (float) y, (float) w, (float) h);
    }

    /**
     * Three cases: the same unit with a size other than the resolution and a destination other
     * than 2 gives size / resolution (48 at 96 dpi gives 0.5). The same unit otherwise, or 1 to 2
     * and 2 to 1, gives 1. Any other pair gives size times the inches in one source unit, so 10 in
     * unit 3 gives 10 / 72, about 0.139.
     */
    public static float convertUnitSize(int srcUnit, int destUnit, float size)
    {
        double result = 1.0;

        if (srcUnit == destUnit && size != getResolutionY() && destUnit != 2)
            result = size / getResolutionY();
        else if ((srcUnit == destUnit) || ((srcUnit == 1) && (destUnit == 2))
                || ((destUnit == 1) && (srcUnit == 2)))
            result = 1.0;
        else
            result = size * convertUnit(srcUnit, 4, 1.0);

        float ret = (float) result;

        return ret;
    }

    /**
     * Zero marks an unknown value; either getter fills both fields from the same throwaway 1 by 1
     * canvas.
     */
    private static float resolutionX = 0f;
    private static float resolutionY = 0f;

    public static float getResolutionX()
    {
        if (resolutionX == 0)
        {
            Canvas g = Canvas.fromImage(new ArcPath(1, 1));
            resolutionX = g.getDpiX();
            resolutionY = g.getDpiY();
        }
        return resolutionX;
    }

    public static float getResolutionY()
    {
        if (resolutionY == 0)
        {
            Canvas g = Canvas.fromImage(new ArcPath(1, 1));
            resolutionX = g.getDpiX();
            resolutionY = g.getDpiY();
        }
        return resolutionY;
    }

    /**
     * Uses as a uniform scale the value of srcResolution converted from srcUnit into unit 2. With
     * unit 1, or with a scale within Float.MIN_VALUE of 1, the caller's own transform object is
     * returned. Otherwise concatenate makes the given transform act on points first and the scale
     * second.
     */
    public static AffineTransform applyUnitScale(AffineTransform transform, int srcUnit,
            float srcResolution)
    {
        AffineTransform result = null;

        if (srcUnit != 1)
        {
            double scale = convertUnit(srcUnit, 2, srcResolution);

            if (Math.abs(scale - 1.0) > Float.MIN_VALUE)
                result = AffineTransform.getScaleInstance(scale, scale);
        }

        if (result != null)
            result.concatenate(transform);
        else
            result = transform;

        return result;
    }

    /**
     * Reads the byte as unsigned and maps it through 255 * (c / 255)^gamma, rounded: with gamma
     * 2.2, 128 gives 255 * 0.2195, which rounds to 56.
     */
    public static int gammaChannel(byte channel, double gamma)
    {
        int ch = channel & 0xFF;

        int gammaCh = (int) (Math.round(255 * Math.pow(((double) ch) / 255, gamma)) & 255);

        return gammaCh;
    }

    public static int applyDefaultGamma(int argb)
    {
        return applyGamma(argb, -1);
    }

    /**
     * A gamma of -1 selects 2.2, and alpha is corrected along with the three color channels.
     */
    public static int applyGamma(int argb, double gamma)
    {
        if (gamma == -1.0)
            gamma = 2.2; // std

        int a = argb >> 24 & 0xff;
        int r = argb >> 16 & 0xff;
        int g = argb >> 8 & 0xff;
        int b = argb >> 0 & 0xff;

        return (gammaChannel((byte) a, gamma) << 24) | (gammaChannel((byte) r, gamma) << 16)
                | (gammaChannel((byte) g, gamma) << 8) | (gammaChannel((byte) b, gamma));
    }

    /**
     * Starts from one page unit expressed in unit 1, multiplies by the page scale unless the page
     * unit is 1, and for page units outside 0..2 stretches each axis by canvas DPI over the cached
     * resolution when the two differ.
     */
    public static AffineTransform createScaleTransform(Canvas g)
    {
        float scale = (float) convertUnit(g.getPageUnit(), 1, 1.0);

        if (g.getPageUnit() != 1)
            scale *= g.getPageScale();

        float dpi1Scale = scale;
        float dpi2Scale = scale;

        if (!isValidUnit(g.getPageUnit()))
            if (g.getDpiX() != getResolutionX() || g.getDpiY() != getResolutionY())
            {
                dpi1Scale *= (g.getDpiX() / getResolutionX());
                dpi2Scale *= (g.getDpiY() / getResolutionY());
            }

        AffineTransform transform = AffineTransform.getScaleInstance(dpi1Scale, dpi2Scale);

        return transform;
    }

    /**
     * Returns a Rectangle2D only for a straight-segment path whose first four points pass the
     * checks below; any curve, a close before four points, or a later point unlike the first
     * returns the input.
     */
    public static Shape simplifyRectangle(Shape shape)
    {
        if (shape == null)
            return null;

        double epsilon = 1E-7d;

        boolean isElse = false;

        int maxPoints = 4;
        Point2D.Double[] points = new Point2D.Double[maxPoints];
        int currIdx = 0;

        for (PathIterator pi = shape.getPathIterator(null); !pi.isDone(); pi.next())
        {
            double[] coords = new double[6];
            switch ((byte) pi.currentSegment(coords))
            {
            case PathIterator.SEG_MOVETO:
            case PathIterator.SEG_LINETO:
                if (currIdx < maxPoints)
                    points[currIdx++] = new Point2D.Double(coords[0], coords[1]);
                else
                {
                    Point2D.Double pt2d = new Point2D.Double(coords[0], coords[1]);
                    // currIdx stays at 4 once the array is full, so every later point is compared
                    // with the first one, as when the path returns to its start.
                    Point2D.Double curr = points[currIdx % points.length];
                    if (!pt2d.equals(curr))
                        isElse = true;
                }
                break;
            case PathIterator.SEG_QUADTO:
            case PathIterator.SEG_CUBICTO:
                isElse = true;
                break;
            case PathIterator.SEG_CLOSE:
                if (currIdx < maxPoints)
                    isElse = true;
                break;
            }

            if (isElse)
                return shape;
        }

        // an empty path or one with fewer than four points is not a rectangle
        if (currIdx < maxPoints)
            return shape;

        double xmin = points[0].getX();
        double ymin = points[0].getY();
        double xmax = 0;
        double ymax = 0;

        int point = 0;

        // Keeps the last point that is not above the running minimum by more than epsilon on
        // either axis, which for a rectangle is its lowest-x, lowest-y corner.
        for (int n = 0; n < maxPoints; ++n)
        {
            if ((points[n].getX() - xmin) > epsilon || (points[n].getY() - ymin) > epsilon)
                continue;
            xmin = points[n].getX();
            ymin = points[n].getY();
        }

        // These hold the width and height: of the two edges meeting at point 1, one is horizontal
        // and one vertical. For (0,0), (10,0), (10,5), (0,5) this gives 10 and 5.
        xmax = Math.max(Math.abs(points[point + 1].getX() - points[point + 0].getX()),
                Math.abs(points[point + 1].getX() - points[point + 2].getX()));
        ymax = Math.max(Math.abs(points[point + 1].getY() - points[point + 0].getY()),
                Math.abs(points[point + 1].getY() - points[point + 2].getY()));

        // The diagonals must have exactly equal length, and the first edge must be horizontal or
        // vertical.
        if (PointUtil.distance(points[0].getX(), points[0].getY(), points[2].getX(),
                points[2].getY()) != PointUtil.distance(points[1].getX(), points[1].getY(),
                        points[3].getX(), points[3].getY())
                || (points[0].getX() != points[1].getX() && points[0].getY() != points[1].getY()))
            return shape;

        Rectangle2D rect = new Rectangle2D.Double(xmin, ymin, xmax, ymax);

        return rect;
    }

    /**
     * The check runs on the transformed path, so only a result that is still axis-aligned becomes
     * a Rectangle2D.
     */
    public static Shape simplifyTransformedShape(Shape outlined, AffineTransform transform)
    {
        Shape transformed = transform.createTransformedShape(outlined);
        Shape simplified = simplifyRectangle(transformed);

        return simplified;
    }

    /**
     * Integer Rectangle results pass through, other rectangles get rounded edges, and other
     * non-empty paths are rebuilt from rounded points with their segment types kept; an empty path
     * comes back unchanged.
     */
    public static Shape normalizeShape(Shape shape)
    {
        if (shape == null)
            return null;

        Shape shape2 = simplifyRectangle(shape);

        if (shape2 instanceof Rectangle2D)
        {
            if (shape2 instanceof Rectangle)
                return shape2;

            Rectangle2D r2d = shape2.getBounds2D();

            float rectX = Math.round(r2d.getX() * 100) / 100f;
            float rectY = Math.round(r2d.getY() * 100) / 100f;
            // Size comes from the rounded far edge minus the rounded near edge: x 0.004 and width
            // 1.003 give x 0 and width 1.01.
            float rectWidth = (Math.round((r2d.getX() + r2d.getWidth()) * 100) / 100f) - rectX;
            float rectHeight = (Math.round((r2d.getY() + r2d.getHeight()) * 100) / 100f) - rectY;

            return new Rectangle2D.Float(rectX, rectY, rectWidth, rectHeight);
        }

        CompositeShape cs = CompositeShape.fromShape(shape);
        boolean hasCurrentPoint = !shape.getPathIterator(null).isDone();

        if (hasCurrentPoint)
        {
            PointD[] points = cs.getPoints();
            byte[] types = cs.getTypes();

            PointD[] rPoints = new PointD[points.length];
            for (int i = 0; i < points.length; ++i)
            {
                float x = Math.round(points[i].getX() * 100) / 100f;
                float y = Math.round(points[i].getY() * 100) / 100f;
                rPoints[i] = new PointD(x, y);
            }

            CompositeShape rcs = new CompositeShape(rPoints, types);

            return rcs.getCurvePath();
        }

        return shape;
    }

    public static boolean hasCurrentPoint(CompositeShape cs)
    {
        return cs.getCurvePath().getPath().getCurrentPoint() != null;
    }

    /**
     * Maps each readable platform font name to itself, skipping empty names and names already
     * present as keys in additionalFonts.
     */
    public static Dictionary<String, String> getAvailableFonts(IGenericDictionary<String, String> additionalFonts)
    {
        Dictionary<String, String> ret = new Dictionary<String, String>();

        Font[] fonts = GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts();

        for (Font font : fonts)
        {
            String fontName = getPlatformFontName(font);
            if (!"".equals(fontName))
            {
                if (additionalFonts.containsKey(fontName))
                    continue;

                ret.set_Item(fontName, fontName);
            }
        }

        return ret;
    }

    /**
     * Gets the Font2D through sun.font.FontUtilities, falling back to sun.font.FontManager if that
     * throws, then reads PhysicalFont's private platName field by reflection. Any failure gives
     * the empty string.
     */
    private static String getPlatformFontName(Font font)
    {
        try
        {
            Object pf = null;
            Throwable cause = null;
            try
            {
                Class<?> fontUtilitiesClass = Class.forName("sun.font.FontUtilities");
                java.lang.reflect.Method getFont2D = fontUtilitiesClass.getDeclaredMethod(
                        "getFont2D", Font.class);
                pf = getFont2D.invoke(null, font);
            }
            catch (Throwable t)
            {
                cause = t;
            }

            if (cause != null)
            {
                Class<?> fontManagerClass = Class.forName("sun.font.FontManager");
                java.lang.reflect.Method getFont2D = fontManagerClass.getDeclaredMethod(
                        "getFont2D", Font.class);
                pf = getFont2D.invoke(null, font);
            }

            Class<?> physicalFontClass = Class.forName("sun.font.PhysicalFont");

            Field platName = physicalFontClass.getDeclaredField("platName");
            platName.setAccessible(true);

            return pf == null ? "" : (String) platName.get(pf);

        }
        catch (Throwable t)
        {

        }

        return "";
    }
}
