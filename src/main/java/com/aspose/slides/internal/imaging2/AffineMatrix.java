/*
 * Holds four edge fractions that move the edges of a rectangle and applies them to float
 * rectangles, integer rectangles and decoded images. transformRectF and transformRectangle move
 * each edge inward by its fraction of the width or height. The integer version treats negative
 * fractions as zero and rounds its results. inverseTransformRectF uses only the negative
 * fractions, to place the original area inside an enlarged one. transformImage crops a decoded
 * image with the integer rectangle, and the static hash helpers mix an image key with the matrix
 * hash so that results differ by crop.
 */
package com.aspose.slides.internal.imaging2;

import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.cipher.ResourceKeyParser;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.ms.System.SystemMath;

public class AffineMatrix {
    private final double left;
    private final double right;
    private final double top;
    private final double bottom;

    public AffineMatrix(double left, double right, double top, double bottom) {

        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    /**
     * Each fraction is measured from its own edge: for a rectangle at 0,0 with width 100, left 0.1
     * and right 0.2 give edges at 10 and 80. Negative fractions push edges outward.
     */
    public final FloatRectangle transformRectF(FloatRectangle rect) {
        double left = rect.getLeft() + rect.getWidth() * this.left;
        double top = rect.getTop() + rect.getHeight() * this.top;

        double right = rect.getLeft() + rect.getWidth() * (1 - this.right);
        double bottom = rect.getTop() + rect.getHeight() * (1 - this.bottom);

        return FloatRectangle.fromLTRB((float) left, (float) top, (float) right, (float) bottom);
    }

    /**
     * A negative fraction counts as zero here, so its edge stays where it is; for example top -0.3
     * keeps the top edge in place, while top 0.2 on height 50 moves it down by 10.
     */
    public final com.aspose.slides.internal.drawing2.IntRectangle transformRectangle(com.aspose.slides.internal.drawing2.IntRectangle rect) {
        double left = rect.getLeft() + rect.getWidth() * SystemMath.max(0, this.left);
        double right = rect.getLeft() + rect.getWidth() * (1 - SystemMath.max(0, this.right));
        double top = rect.getTop() + rect.getHeight() * SystemMath.max(0, this.top);
        double bottom = rect.getTop() + rect.getHeight() * (1 - SystemMath.max(0, this.bottom));

        return IntRectangle.fromLTRB(
                StreamUtils.roundToPrecision(left),
                StreamUtils.roundToPrecision(top),
                StreamUtils.roundToPrecision(right),
                StreamUtils.roundToPrecision(bottom));
    }

    public final FloatRectangle inverseTransformRectF(FloatRectangle rect) {
        // Only the negative part of each sum counts. With left and right both -0.25, the sum -0.5
        // gives scaleX = 1/1.5, so the left edge lands at W*0.25/1.5 = W/6 and the right at W*(1 -
        // 1/6) = 5W/6 of the given rectangle. A zero or positive sum gives a scale of 1.
        double scaleX = 1 / (1 - SystemMath.min(0, this.left + this.right));
        double scaleY = 1 / (1 - SystemMath.min(0, this.top + this.bottom));
        double l = -SystemMath.min(0, this.left);
        double r = -SystemMath.min(0, this.right);
        double t = -SystemMath.min(0, this.top);
        double b = -SystemMath.min(0, this.bottom);

        double left = rect.getLeft() + rect.getWidth() * l * scaleX;
        double top = rect.getTop() + rect.getHeight() * t * scaleY;

        double right = rect.getLeft() + rect.getWidth() * (1 - r * scaleX);
        double bottom = rect.getTop() + rect.getHeight() * (1 - b * scaleY);

        return FloatRectangle.fromLTRB((float) left, (float) top, (float) right, (float) bottom);
    }

    public final com.aspose.slides.internal.transform.ByteReader transformImage(byte[] image) {
        com.aspose.slides.internal.transform.ByteReader reader = new com.aspose.slides.internal.transform.ByteReader(image);
        try {
            // The clip starts as the whole image, so the crop rectangle comes only from the
            // fractions applied to the image's pixel size.
            com.aspose.slides.internal.drawing2.IntRectangle sourceClip = new com.aspose.slides.internal.drawing2.IntRectangle(0, 0, reader.getWidth(), reader.getHeight());

            IntRectangle clipRect = this.transformRectangle(sourceClip);

            return reader.crop(clipRect.copy().copy());
        } finally {
            // The reader is disposed on every path, including when crop throws.
            if (reader != null) reader.dispose();
        }
    }
    @Override
    public int hashCode() {
        // Each edge's hash gets its own shift before the XOR, so the four coordinates do not
        // simply combine symmetrically.
        return (com.aspose.slides.ms.System.DoubleHelper.getHashCode(this.left) >> 1)
                ^ (com.aspose.slides.ms.System.DoubleHelper.getHashCode(this.right) << 3)
                ^ (com.aspose.slides.ms.System.DoubleHelper.getHashCode(this.top) << 1)
                ^ (com.aspose.slides.ms.System.DoubleHelper.getHashCode(this.bottom) >> 3);
    }

    public final boolean isEmpty() {
        return
                this.left == 0 &&
                        this.right == 0 &&
                        this.top == 0 &&
                        this.bottom == 0;
    }

    /**
     * Only positive fractions count, so a matrix whose fractions are all zero or negative reports
     * no margin even when it is not empty.
     */
    public final boolean hasMargin() {
        return
                this.left > 0 ||
                        this.right > 0 ||
                        this.top > 0 ||
                        this.bottom > 0;
    }

    public static boolean isNullOrEmpty(AffineMatrix m) {
        return m == null || m.isEmpty();
    }

    public static int computeHash(byte[] imageData, AffineMatrix affineTransform) {
        // The base hash comes from the key parsed out of the image bytes. The matrix is mixed in
        // only when hasMargin is true, so a matrix with only zero or negative fractions hashes the
        // same as no matrix.
        int hash = ResourceKeyParser.parse(imageData).getKey().hashCode();
        if (affineTransform == null || !affineTransform.hasMargin())
            return hash;

        return hash ^ affineTransform.hashCode();
    }

    public static int computeHashWithOptions(byte[] imageData, AffineMatrix affineTransform, ImageMask options) {
        int hash = computeHash(imageData, affineTransform);
        // Multiplication binds tighter than XOR, so this computes (hash * 397) ^
        // options.hashCode(). A null options leaves the hash from computeHash unchanged.
        if (options != null)
            hash = hash * 397 ^ options.hashCode();

        return hash;
    }
}
