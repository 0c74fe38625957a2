package com.aspose.slides.internal.css3;

import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2d.Matrix;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads an SVG transform list such as "translate(10,20) rotate(45 5 5) scale(2)" into one matrix.
 * The functions apply right to left to points, as the list is written; matrix, translate, scale,
 * rotate (degrees, with an optional centre), skewX and skewY are known. A null or blank list, an
 * unknown function or a wrong argument count gives the identity matrix. Translation lengths (also
 * a matrix's last two numbers and a rotation centre) go through the length converter against the
 * viewport.
 */
public class TransformParser {
    private static final Pattern FUNCTION = Pattern.compile("\\s*([A-Za-z]+)\\s*\\(([^)]*)\\)\\s*,?");

    private final LengthConverter converter;

    public TransformParser(LengthConverter converter) {
        this.converter = converter;
    }

    public final Matrix parseTransform(String transform, SizeF viewport) {
        return parse(transform, viewport);
    }

    /**
     * The matrix that maps the viewBox (x, y, width, height) into a viewport of the given size
     * under preserveAspectRatio ("[defer] align [meet|slice]", align being "none" or one of
     * xMinYMin to xMaxYMax; a missing or unknown value means xMidYMid meet). An empty or
     * negative viewBox gives the identity matrix.
     */
    public final Matrix computeViewBox(float[] viewBox, float width, float height, String preserveAspectRatio) {
        if (viewBox == null || viewBox.length < 4 || viewBox[2] <= 0 || viewBox[3] <= 0) {
            return new Matrix();
        }

        String align = "xMidYMid";
        boolean slice = false;
        if (preserveAspectRatio != null) {
            String[] words = preserveAspectRatio.trim().split("\\s+");
            int i = 0;
            if (i < words.length && "defer".equals(words[i])) {
                i++;
            }
            if (i < words.length && !words[i].isEmpty()) {
                align = words[i++];
            }
            if (i < words.length) {
                slice = "slice".equals(words[i]);
            }
        }

        float scaleX = width / viewBox[2];
        float scaleY = height / viewBox[3];
        boolean none = "none".equals(align);
        if (!none) {
            float scale = slice ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
            scaleX = scale;
            scaleY = scale;
        }

        float tx = -viewBox[0] * scaleX;
        float ty = -viewBox[1] * scaleY;
        if (!none) {
            float freeX = width - viewBox[2] * scaleX;
            float freeY = height - viewBox[3] * scaleY;
            if (align.startsWith("xMid")) {
                tx += freeX / 2;
            } else if (align.startsWith("xMax")) {
                tx += freeX;
            }
            if (align.endsWith("YMid")) {
                ty += freeY / 2;
            } else if (align.endsWith("YMax")) {
                ty += freeY;
            }
        }
        return new Matrix(scaleX, 0, 0, scaleY, tx, ty);
    }

    public final Matrix parse(String transform, SizeF viewport) {
        Matrix result = new Matrix();
        if (transform == null || transform.trim().isEmpty()) {
            return result;
        }

        Matcher m = FUNCTION.matcher(transform);
        int end = 0;
        while (m.find()) {
            if (m.start() != end) {
                return new Matrix();
            }
            end = m.end();
            Matrix step = createStep(m.group(1), arguments(m.group(2)), viewport);
            if (step == null) {
                return new Matrix();
            }
            result.multiply(step);
        }
        if (end != transform.length()) {
            return new Matrix();
        }
        return result;
    }

    /**
     * The functions of the transform list in order, keyed from 0, each with its numbers
     * (translate lengths in pixels). A null, blank or malformed list gives no entries.
     */
    public final com.aspose.slides.Collections.Generic.Dictionary<Integer, TransformEntry> parseFunctions(String transform, SizeF viewport) {
        com.aspose.slides.Collections.Generic.Dictionary<Integer, TransformEntry> result =
                new com.aspose.slides.Collections.Generic.Dictionary<Integer, TransformEntry>();
        if (transform == null || transform.trim().isEmpty()) {
            return result;
        }

        List<TransformEntry> entries = new ArrayList<TransformEntry>();
        Matcher m = FUNCTION.matcher(transform);
        int end = 0;
        try {
            while (m.find()) {
                if (m.start() != end) {
                    return result;
                }
                end = m.end();
                String name = m.group(1);
                List<String> args = arguments(m.group(2));
                float[] values = new float[args.size()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = "translate".equals(name)
                            ? length(args.get(i), i == 0 ? "x" : "y", viewport)
                            : number(args.get(i));
                }
                entries.add(new TransformEntry(name, values));
            }
        } catch (NumberFormatException e) {
            return result;
        }
        if (end != transform.length()) {
            return result;
        }
        for (int i = 0; i < entries.size(); i++) {
            result.addItem(i, entries.get(i));
        }
        return result;
    }

    private static List<String> arguments(String text) {
        List<String> args = new ArrayList<String>();
        for (String part : text.trim().split("[\\s,]+")) {
            if (!part.isEmpty()) {
                args.add(part);
            }
        }
        return args;
    }

    private Matrix createStep(String name, List<String> args, SizeF viewport) {
        int n = args.size();
        try {
            switch (name) {
                case "matrix":
                    if (n != 6) return null;
                    return new Matrix(number(args.get(0)), number(args.get(1)), number(args.get(2)),
                            number(args.get(3)), length(args.get(4), "x", viewport), length(args.get(5), "y", viewport));
                case "translate":
                    if (n != 1 && n != 2) return null;
                    return new Matrix(1, 0, 0, 1, length(args.get(0), "x", viewport),
                            n == 2 ? length(args.get(1), "y", viewport) : 0);
                case "scale": {
                    if (n != 1 && n != 2) return null;
                    float sx = number(args.get(0));
                    return new Matrix(sx, 0, 0, n == 2 ? number(args.get(1)) : sx, 0, 0);
                }
                case "rotate": {
                    if (n != 1 && n != 3) return null;
                    double angle = Math.toRadians(number(args.get(0)));
                    float cos = (float) Math.cos(angle);
                    float sin = (float) Math.sin(angle);
                    float cx = n == 3 ? length(args.get(1), "x", viewport) : 0;
                    float cy = n == 3 ? length(args.get(2), "y", viewport) : 0;
                    // rotation about (cx, cy): move the centre to the origin, rotate, move back
                    return new Matrix(cos, sin, -sin, cos, cx - cx * cos + cy * sin, cy - cx * sin - cy * cos);
                }
                case "skewX":
                    if (n != 1) return null;
                    return new Matrix(1, 0, (float) Math.tan(Math.toRadians(number(args.get(0)))), 1, 0, 0);
                case "skewY":
                    if (n != 1) return null;
                    return new Matrix(1, (float) Math.tan(Math.toRadians(number(args.get(0)))), 0, 1, 0, 0);
                default:
                    return null;
            }
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static float number(String text) {
        return Float.parseFloat(text);
    }

    /**
     * A translation, plain number or with a unit, through the length converter: a plain number is
     * in user units like any unitless length.
     */
    private float length(String text, String field, SizeF viewport) {
        return converter.toPixels(text, field, null, viewport);
    }
}
