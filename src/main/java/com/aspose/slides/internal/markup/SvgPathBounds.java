/*
 * Computes the axis-aligned box around everything an SVG path string draws, by walking the path
 * once with a character cursor and widening four running extremes. The walk keeps the current
 * point, the subpath start for Z, and the last control point for smooth curves. Straight commands
 * add their end points. Cubic and quadratic curves add their end points plus the points where
 * either coordinate turns. Arcs are converted to centre form and add sampled points. A number that
 * cannot be read ends the walk, and whatever was added before it stays in the box.
 */
package com.aspose.slides.internal.markup;

import com.aspose.slides.internal.drawing2.FloatRectangle;

/**
 * The bounding box of the shape that an SVG path string ("d" syntax) draws.
 */
public final class SvgPathBounds
{
    /**
     * The path text, read left to right through pos, which number, flag and skipSeparators
     * advance.
     */
    private final String path;
    private int pos;
    /**
     * The extremes start at opposite infinities, so minX stays above maxX until the first point is
     * added; calculate uses that to tell an empty box.
     */
    private double minX = Double.POSITIVE_INFINITY;
    private double minY = Double.POSITIVE_INFINITY;
    private double maxX = Double.NEGATIVE_INFINITY;
    private double maxY = Double.NEGATIVE_INFINITY;

    private SvgPathBounds(String path)
    {
        this.path = path;
    }

    /**
     * Walks every command (M L H V C S Q T A Z, absolute and relative, with implicit repeats).
     * Curves count with their true extent, arcs through points sampled along them. A null, empty
     * or unreadable path gives an empty rectangle; parsing stops at the first malformed command.
     */
    public static FloatRectangle calculate(String path)
    {
        if (path == null)
            return new FloatRectangle();
        SvgPathBounds b = new SvgPathBounds(path);
        b.walk();
        // Nothing was added, for example for an empty string or one starting with a number.
        // Otherwise "M10 20 L30 5" gives x 10..30 and y 5..20, the rectangle (10, 5, 20, 15).
        if (b.minX > b.maxX)
            return new FloatRectangle();
        return new FloatRectangle((float) b.minX, (float) b.minY, (float) (b.maxX - b.minX), (float) (b.maxY - b.minY));
    }

    private void walk()
    {
        double x = 0, y = 0, startX = 0, startY = 0, lastCx = 0, lastCy = 0;
        // cmd is the command that applies to the numbers being read; prev is the last command that
        // completed, which S and T check before reflecting a control point.
        char cmd = 0, prev = 0;
        while (true)
        {
            skipSeparators();
            if (pos >= path.length())
                return;
            char c = path.charAt(pos);
            // Any letter is taken as a command; a letter this walk does not handle reaches the
            // default branch and ends it.
            if (Character.isLetter(c))
            {
                cmd = c;
                pos++;
            }
            else if (cmd == 0 || cmd == 'Z' || cmd == 'z')
            {
                // Numbers with no command to repeat end the walk.
                return;
            }
            else if (cmd == 'M')
            {
                // Extra coordinate pairs after a moveto are implicit lineto commands of the same
                // case, so "M0 0 10 10" draws a line to (10, 10).
                cmd = 'L';
            }
            else if (cmd == 'm')
            {
                cmd = 'l';
            }
            boolean rel = Character.isLowerCase(cmd);
            // Relative commands add the current point to every coordinate they read; the offset is
            // fixed before the numbers are read.
            double ox = rel ? x : 0, oy = rel ? y : 0;
            try
            {
                switch (Character.toUpperCase(cmd))
                {
                    case 'M':
                        x = ox + number();
                        y = oy + number();
                        // Z returns to this point.
                        startX = x;
                        startY = y;
                        add(x, y);
                        break;
                    case 'L':
                        x = ox + number();
                        y = oy + number();
                        add(x, y);
                        break;
                    case 'H':
                        x = ox + number();
                        add(x, y);
                        break;
                    case 'V':
                        y = oy + number();
                        add(x, y);
                        break;
                    case 'C':
                    {
                        double x1 = ox + number(), y1 = oy + number();
                        double x2 = ox + number(), y2 = oy + number();
                        double x3 = ox + number(), y3 = oy + number();
                        addCubic(x, y, x1, y1, x2, y2, x3, y3);
                        // The second control point is kept for a following S.
                        lastCx = x2;
                        lastCy = y2;
                        x = x3;
                        y = y3;
                        break;
                    }
                    case 'S':
                    {
                        // After C or S the first control point is the previous second control
                        // point reflected about the current point: with the current point at (10,
                        // 0) and the last control at (8, 2) it is (12, -2). After any other
                        // command it is the current point itself.
                        boolean smooth = "CcSs".indexOf(prev) >= 0;
                        double x1 = smooth ? 2 * x - lastCx : x, y1 = smooth ? 2 * y - lastCy : y;
                        double x2 = ox + number(), y2 = oy + number();
                        double x3 = ox + number(), y3 = oy + number();
                        addCubic(x, y, x1, y1, x2, y2, x3, y3);
                        lastCx = x2;
                        lastCy = y2;
                        x = x3;
                        y = y3;
                        break;
                    }
                    case 'Q':
                    {
                        double x1 = ox + number(), y1 = oy + number();
                        double x2 = ox + number(), y2 = oy + number();
                        addQuad(x, y, x1, y1, x2, y2);
                        lastCx = x1;
                        lastCy = y1;
                        x = x2;
                        y = y2;
                        break;
                    }
                    case 'T':
                    {
                        // T reflects the last quadratic control point the same way, but only after
                        // Q or T.
                        boolean smooth = "QqTt".indexOf(prev) >= 0;
                        double x1 = smooth ? 2 * x - lastCx : x, y1 = smooth ? 2 * y - lastCy : y;
                        double x2 = ox + number(), y2 = oy + number();
                        addQuad(x, y, x1, y1, x2, y2);
                        lastCx = x1;
                        lastCy = y1;
                        x = x2;
                        y = y2;
                        break;
                    }
                    case 'A':
                    {
                        // Radii and rotation are never offset; only the arc's end point is
                        // relative.
                        double rx = number(), ry = number(), angle = number();
                        boolean large = flag(), sweep = flag();
                        double x2 = ox + number(), y2 = oy + number();
                        addArc(x, y, rx, ry, angle, large, sweep, x2, y2);
                        x = x2;
                        y = y2;
                        break;
                    }
                    // Z reads no numbers, and numbers directly after it end the walk.
                    case 'Z':
                        x = startX;
                        y = startY;
                        break;
                    default:
                        return;
                }
            }
            catch (NumberFormatException e)
            {
                return;
            }
            // Skipped when the walk returns, so a failed command never becomes the one that S or T
            // reflect from.
            prev = cmd;
        }
    }

    private void add(double x, double y)
    {
        minX = Math.min(minX, x);
        minY = Math.min(minY, y);
        maxX = Math.max(maxX, x);
        maxY = Math.max(maxY, y);
    }

    private void addQuad(double x0, double y0, double x1, double y1, double x2, double y2)
    {
        // The same curve raised to a cubic.
        addCubic(x0, y0, x0 + 2 * (x1 - x0) / 3, y0 + 2 * (y1 - y0) / 3,
            x2 + 2 * (x1 - x2) / 3, y2 + 2 * (y1 - y2) / 3, x2, y2);
    }

    private void addCubic(double x0, double y0, double x1, double y1, double x2, double y2, double x3, double y3)
    {
        add(x0, y0);
        add(x3, y3);
        // A cubic's box is reached at its end points or where dx/dt or dy/dt is zero. For x
        // controls 0, 10, 10, 0 the x extremum is at t = 0.5, where x = 7.5.
        for (double t : extrema(x0, x1, x2, x3))
            add(cubic(x0, x1, x2, x3, t), cubic(y0, y1, y2, y3, t));
        for (double t : extrema(y0, y1, y2, y3))
            add(cubic(x0, x1, x2, x3, t), cubic(y0, y1, y2, y3, t));
    }

    private static double cubic(double p0, double p1, double p2, double p3, double t)
    {
        // Bernstein form of one coordinate of the cubic at t.
        double u = 1 - t;
        return u * u * u * p0 + 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t * p3;
    }

    /**
     * Parameters in (0, 1) where the derivative of one coordinate of the cubic is zero.
     */
    private static double[] extrema(double p0, double p1, double p2, double p3)
    {
        // The derivative divided by 3 is a*t^2 + b*t + c with these coefficients.
        double a = -p0 + 3 * p1 - 3 * p2 + p3;
        double b = 2 * (p0 - 2 * p1 + p2);
        double c = p1 - p0;
        double[] roots = new double[2];
        int n = 0;
        // A near-zero a leaves a linear equation with a single root, or no root when b is near
        // zero as well.
        if (Math.abs(a) < 1e-12)
        {
            if (Math.abs(b) > 1e-12)
                roots[n++] = -c / b;
        }
        else
        {
            double d = b * b - 4 * a * c;
            if (d >= 0)
            {
                double s = Math.sqrt(d);
                roots[n++] = (-b + s) / (2 * a);
                roots[n++] = (-b - s) / (2 * a);
            }
        }
        // Only roots strictly inside (0, 1) are kept; the end points are added separately.
        int m = 0;
        double[] result = new double[n];
        for (int i = 0; i < n; i++)
        {
            if (roots[i] > 0 && roots[i] < 1)
                result[m++] = roots[i];
        }
        return java.util.Arrays.copyOf(result, m);
    }

    /**
     * Endpoint arc parameters converted to centre form (SVG implementation notes, F.6.5) and
     * sampled at 32 points.
     */
    private void addArc(double x1, double y1, double rx, double ry, double angle, boolean large, boolean sweep,
        double x2, double y2)
    {
        // The end points count even when the arc degenerates below.
        add(x1, y1);
        add(x2, y2);
        rx = Math.abs(rx);
        ry = Math.abs(ry);
        // With a zero radius the arc is a straight line, and with equal end points it draws
        // nothing, so the end points are enough.
        if (rx == 0 || ry == 0 || (x1 == x2 && y1 == y2))
            return;
        double phi = Math.toRadians(angle % 360);
        double cos = Math.cos(phi), sin = Math.sin(phi);
        // The half-difference of the end points, rotated by minus the ellipse angle, gives the
        // first end point in the ellipse's own axes with the chord midpoint as origin.
        double dx = (x1 - x2) / 2, dy = (y1 - y2) / 2;
        double x1p = cos * dx + sin * dy;
        double y1p = -sin * dx + cos * dy;
        double lambda = (x1p * x1p) / (rx * rx) + (y1p * y1p) / (ry * ry);
        // Radii too small to span the end points are scaled up until they just do. For radii 1 and
        // end points (0,0) and (4,0), lambda is 4, so both radii become 2 and the centre falls on
        // the chord midpoint (2, 0).
        if (lambda > 1)
        {
            double s = Math.sqrt(lambda);
            rx *= s;
            ry *= s;
        }
        double num = rx * rx * ry * ry - rx * rx * y1p * y1p - ry * ry * x1p * x1p;
        double den = rx * rx * y1p * y1p + ry * ry * x1p * x1p;
        // max(0, ...) absorbs a slightly negative ratio from rounding when the radii were just
        // scaled to fit.
        double coef = den == 0 ? 0 : Math.sqrt(Math.max(0, num / den));
        // Of the two candidate centres, equal flags choose the one on the other side.
        if (large == sweep)
            coef = -coef;
        double cxp = coef * rx * y1p / ry;
        double cyp = -coef * ry * x1p / rx;
        double cx = cos * cxp - sin * cyp + (x1 + x2) / 2;
        double cy = sin * cxp + cos * cyp + (y1 + y2) / 2;
        double theta1 = Math.atan2((y1p - cyp) / ry, (x1p - cxp) / rx);
        double theta2 = Math.atan2((-y1p - cyp) / ry, (-x1p - cxp) / rx);
        double delta = theta2 - theta1;
        // delta is moved into the direction the sweep flag asks for: positive for sweep, negative
        // otherwise.
        if (sweep && delta < 0)
            delta += 2 * Math.PI;
        else if (!sweep && delta > 0)
            delta -= 2 * Math.PI;
        final int steps = 32;
        // Steps 1 to 31 are interior points; the end points were added above.
        for (int i = 1; i < steps; i++)
        {
            double t = theta1 + delta * i / steps;
            double ex = rx * Math.cos(t), ey = ry * Math.sin(t);
            add(cos * ex - sin * ey + cx, sin * ex + cos * ey + cy);
        }
    }

    /**
     * The next arc flag, a single '0' or '1' that needs no separator after it.
     */
    private boolean flag()
    {
        skipSeparators();
        if (pos >= path.length() || (path.charAt(pos) != '0' && path.charAt(pos) != '1'))
            throw new NumberFormatException();
        return path.charAt(pos++) == '1';
    }

    private void skipSeparators()
    {
        // Every character up to and including the space, which covers tabs and line breaks, and
        // commas all count as separators.
        while (pos < path.length() && (path.charAt(pos) <= ' ' || path.charAt(pos) == ','))
            pos++;
    }

    /**
     * The next number; a sign or a second decimal point starts a new one, as in "10-5" or ".5.5".
     */
    private double number()
    {
        skipSeparators();
        int start = pos;
        // A sign is accepted only first, so "10-5" reads as 10, then -5.
        if (pos < path.length() && (path.charAt(pos) == '+' || path.charAt(pos) == '-'))
            pos++;
        boolean dot = false;
        while (pos < path.length())
        {
            char c = path.charAt(pos);
            if (Character.isDigit(c))
            {
                pos++;
            }
            else if (c == '.' && !dot)
            {
                dot = true;
                pos++;
            }
            else if ((c == 'e' || c == 'E') && pos + 1 < path.length()
                && (Character.isDigit(path.charAt(pos + 1)) || path.charAt(pos + 1) == '-' || path.charAt(pos + 1) == '+'))
            {
                pos += 2;
                while (pos < path.length() && Character.isDigit(path.charAt(pos)))
                    pos++;
                break;
            }
            else
            {
                break;
            }
        }
        // An empty or incomplete token, such as a lone sign or a letter where a number belongs,
        // makes parseDouble throw NumberFormatException, which walk catches to stop.
        return Double.parseDouble(path.substring(start, pos));
    }
}
