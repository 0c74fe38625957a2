/*
 * Pairs a 2D affine matrix with a kind code and, for rotations, an angle and center, and turns
 * them into two strings: a compact key from toKey and an SVG transform attribute value from
 * toSvgTransform. Instances come from identity(), rotate2 or the public constructor. The static
 * keyOf, formatWith and transformOf helpers accept null and map it to an empty string or null.
 * Both conversions switch on kind and read only the fields that kind uses, so kind, matrix and the
 * rotation fields must agree.
 */
package com.aspose.slides;

final class GraphicTransform {

    // 0 = identity, 1 = translate, 2 = scale, 3 = rotate, 4 = general matrix
    private int kind;

    /**
     * Null for identity(); isIdentity reads it only when kind is nonzero, so any other kind needs
     * a non-null matrix. The conversions index its toArray(): 4 and 5 for translation, 0 and 3 for
     * scale, all six for kind 4.
     */
    private com.aspose.slides.internal.drawing2d.Matrix matrix;

    /**
     * Derives kind from the matrix, 4 when it is not identity and 0 otherwise. In the public
     * constructor the caller's kind is assigned right after this call, so the derived value does
     * not survive, and angle and center stay at 0.
     */
    private void setMatrix(com.aspose.slides.internal.drawing2d.Matrix value) {
        this.matrix = value;
        this.kind = value != null && !value.isIdentity() ? 4 : 0;
    }

    public GraphicTransform(com.aspose.slides.internal.drawing2d.Matrix matrix, int kind) {
        setMatrix(matrix);
        this.kind = kind;
    }

    public static GraphicTransform identity() {
        return new GraphicTransform(0, null, 0, 0, 0);
    }

    /**
     * Normalizes the angle into [0, 360). Java's % keeps the sign of the dividend, so -90 stays
     * -90 and then becomes 270, while 450 becomes 90. A whole turn such as 360 or -720 reduces to
     * 0 and returns identity() instead.
     */
    public static GraphicTransform rotate2(float angle, float centerX, float centerY) {
        angle = angle % 360;
        if (angle < 0)
            angle += 360;
        if (angle == 0)
            return identity();

        com.aspose.slides.internal.drawing2d.Matrix matrix = new com.aspose.slides.internal.drawing2d.Matrix();
        matrix.rotateAround(angle, new com.aspose.slides.internal.drawing2.PointD(centerX, centerY));
        return new GraphicTransform(3, matrix, angle, centerX, centerY);
    }

    /**
     * Only the private constructor sets these fields. rotate2 stores the normalized angle and
     * center here, and the conversions read them only for kind 3.
     */
    private float angle;
    private float centerX;
    private float centerY;

    private GraphicTransform(int kind, com.aspose.slides.internal.drawing2d.Matrix matrix, float angle, float centerX,
                             float centerY) {
        this.kind = kind;
        this.matrix = matrix;
        this.angle = angle;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    // --------------- conversions

    public final String toKey() {
        // The identity check comes before the switch, so an identity transform always yields the
        // empty key. For rotate2(-90, 10, 20) the key is tr, then 270, 10 and 20 joined by
        // underscores, then e.
        if (isIdentity()) return com.aspose.slides.ms.System.StringHelper.EMPTY;

        switch (kind) {
            case 1:
                return com.aspose.slides.ms.System.StringHelper.format("tt{0}_{1}e",
                        com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(matrix.toArray()[4]),
                        com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(matrix.toArray()[5]));

            case 2:
                return com.aspose.slides.ms.System.StringHelper.format("ts{0}_{1}e",
                        com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(matrix.toArray()[0]),
                        com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(matrix.toArray()[3]));

            case 3:
                return com.aspose.slides.ms.System.StringHelper.format("tr{0}_{1}_{2}e",
                        com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(angle),
                        com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(centerX),
                        com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(centerY));

            case 4:
                return com.aspose.slides.ms.System.StringHelper.format("tm{0}_{1}_{2}_{3}_{4}_{5})",
                        com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(matrix.toArray()[0]),
                        com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(matrix.toArray()[1]),
                        com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(matrix.toArray()[2]),
                        com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(matrix.toArray()[3]),
                        com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(matrix.toArray()[4]),
                        com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(matrix.toArray()[5]));

            default:
                return com.aspose.slides.ms.System.StringHelper.EMPTY;
        }
    }

    /**
     * Returns null for identity and for unknown kinds, not an empty string. The short forms are
     * used where SVG defaults the second value: translate drops y when it is 0, and scale prints
     * one factor when both are equal, so a shift of (5, 0) prints translate(5).
     */
    public final String toSvgTransform() {
        if (isIdentity()) return null;

        switch (kind) {
            case 1:
                return matrix.toArray()[5] != 0
                        ? com.aspose.slides.ms.System.StringHelper.format("translate({0}, {1})",
                        com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(matrix.toArray()[4]),
                        com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(matrix.toArray()[5]))
                        : com.aspose.slides.ms.System.StringHelper.format("translate({0})",
                        com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(matrix.toArray()[4]));

            case 2:
                return matrix.toArray()[3] != matrix.toArray()[0]
                        ? com.aspose.slides.ms.System.StringHelper.format("scale({0}, {1})",
                        com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(matrix.toArray()[0]),
                        com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(matrix.toArray()[3]))
                        : com.aspose.slides.ms.System.StringHelper.format("scale({0})",
                        com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(matrix.toArray()[0]));

            case 3:
                // The one-argument rotate is used only when both center coordinates are 0. Every
                // other center, including centerY 0 with a nonzero centerX, gets the
                // three-argument form.
                if (centerY == 0) {
                    if (centerX == 0) {
                        return com.aspose.slides.ms.System.StringHelper.format("rotate({0})",
                                com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(angle));
                    }
                    return com.aspose.slides.ms.System.StringHelper.format("rotate({0}, {1}, {2})",
                            com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(angle),
                            com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(centerX),
                            com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(centerY));
                }
                return com.aspose.slides.ms.System.StringHelper.format("rotate({0}, {1}, {2})",
                        com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(angle),
                        com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(centerX),
                        com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(centerY));

            case 4:
                return com.aspose.slides.ms.System.StringHelper.format("matrix({0}, {1}, {2}, {3}, {4}, {5})",
                        com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(matrix.toArray()[0]),
                        com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(matrix.toArray()[1]),
                        com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(matrix.toArray()[2]),
                        com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(matrix.toArray()[3]),
                        com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(matrix.toArray()[4]),
                        com.aspose.slides.ms.System.Xml.XmlValueConverter.floatToString(matrix.toArray()[5]));

            default:
                return null;
        }
    }

    public static String keyOf(GraphicTransform t) {
        return t == null ? com.aspose.slides.ms.System.StringHelper.EMPTY : t.toKey();
    }

    /**
     * A null transform returns the empty string without applying format. An identity transform
     * still goes through format, with an empty key, so the format's surrounding text is missing
     * only for null.
     */
    public static String formatWith(GraphicTransform t, String format) {
        return t == null ? com.aspose.slides.ms.System.StringHelper.EMPTY : com.aspose.slides.ms.System.StringHelper
                .format(format, t.toKey());
    }

    public static String transformOf(GraphicTransform t) {
        return t == null ? null : t.toSvgTransform();
    }

    // --------- util

    public final boolean isIdentity() {
        // kind is tested first, so the null matrix from identity() is never read. A nonzero kind
        // whose matrix is identity still counts as identity.
        return kind == 0 || matrix.isIdentity();
    }
}
