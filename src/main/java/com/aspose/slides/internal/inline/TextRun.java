/*
 * A text run that keeps its string along with per-character widths, advances and kerning rows,
 * each resized by the constructor to the text length. collectSpans exposes the advances as one
 * span. reverse flips the text and the advance and kerning arrays together and toggles the
 * reversed flag, optionally applying TextTransformer; reverseText applies only the transform.
 */
package com.aspose.slides.internal.inline;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.spans.AreaSpan;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

public class TextRun extends LayoutArea {
    /**
     * Starts with reversed set to false.
     */
    public TextRun(int i, int order, String str, int[] widths, int[] advances, int[][] kerningPairs) {
        this(i, order, str, widths, advances, kerningPairs, false);
    }

    public TextRun(int i, int order, String str, int[] widths, int[] advances, int[][] kerningPairs, boolean isReversed) {
        // i becomes the index and order becomes the start index through the LayoutArea
        // constructor.
        super(i, order);

        // A null string counts as length 0, so any non-null arrays are resized to empty ones.
        int length = (str != null) ? str.length() : 0;

        text = str;
        this.widths = resizeArray(widths, length);
        // With null advances and order >= 0, every advance is set to order; with a negative order
        // they stay null.
        this.advances = createAdvances(advances, order, length);
        this.kerningPairs = resizeKerning(kerningPairs, length);
        this.reversed = isReversed;
    }

    public final String getText() {
        return text;
    }

    public final int[] getWidths() {
        return widths;
    }

    public final int[] getAdvances() {
        return advances;
    }

    private static int[] createAdvances(int[] advances, int baseline, int dimension) {
        if (advances == null && baseline >= 0) {
            advances = new int[dimension];
            for (int i = 0; i < advances.length; ++i) {
                advances[i] = baseline;
            }
        }

        return resizeArray(advances, dimension);
    }

    /**
     * An array of matching length is returned as it is. Otherwise a new array is cut short or
     * padded with zeros: [4, 5, 6] resized to 5 gives [4, 5, 6, 0, 0]. Null stays null.
     */
    private static int[] resizeArray(int[] dObj, int dimension) {
        if (dObj != null) {
            if (dObj.length == dimension) {
                return dObj;
            } else {
                int[] arr = new int[dimension];
                for (int i = 0, IN = dObj.length; i < IN && i < dimension; i++) {
                    arr[i] = dObj[i];
                }

                return arr;
            }
        } else {
            return dObj;
        }
    }

    /**
     * Follows the same rules as resizeArray, except that padded rows are null rather than zero.
     */
    private static int[][] resizeKerning(int[][] dObj, int dimension) {
        if (dObj != null) {
            if (dObj.length == dimension) {
                return dObj;
            } else {
                int[][] arr = new int[dimension][];
                for (int i = 0, IN = dObj.length; i < IN && i < dimension; i++) {
                    arr[i] = dObj[i];
                }

                return arr;
            }
        } else {
            return dObj;
        }
    }

    @Override
    public List<AreaSpan> collectSpans(List<AreaSpan> list) {
        AreaSpan node;
        // Null advances give a span of -1 over the whole text length instead.
        if (getAdvances() != null) {
            node = new AreaSpan(this, getAdvances());
        } else {
            node = new AreaSpan(this, -1, text.length());
        }

        list.addItem(node);
        return list;
    }

    /**
     * Text, advances and kerning are reversed in place and the flag toggles, so two calls restore
     * the order. Empty text leaves everything unchanged, including the flag.
     */
    public final void reverse(boolean immediately) {
        if (text.length() > 0) {
            text = StringReverser.reverse(text);

            if (advances != null) {
                reverseArray(advances);
            }

            if (kerningPairs != null) {
                reverseKerning(kerningPairs);
            }

            reversed = !reversed;

            // When immediately is true, TextTransformer.transform is applied to the already
            // reversed text.
            if (immediately) {
                text = com.aspose.slides.internal.textutil.TextTransformer.transform(text);
            }
        }
    }

    /**
     * Only transforms the text; the arrays and the reversed flag are left as they are.
     */
    public final void reverseText() {
        if (text.length() > 0) {
            text = com.aspose.slides.internal.textutil.TextTransformer.transform(text);
        }
    }

    public final boolean getReversed() {
        return reversed;
    }

    /**
     * Swaps pairs from the ends toward the middle, so an odd length keeps its middle element: [1,
     * 2, 3] becomes [3, 2, 1].
     */
    private static void reverseArray(int[] arr) {
        int length = arr.length;
        int i, target;

        for (i = 0; i < (length / 2); ++i) {
            target = length - i - 1;

            int temp = arr[target];
            arr[target] = arr[i];
            arr[i] = temp;
        }
    }

    /**
     * Swaps whole rows, not the values inside each row.
     */
    private static void reverseKerning(int[][] arr) {
        int length = arr.length;
        int i, target;

        for (i = 0; i < (length / 2); ++i) {
            target = (length - i - 1);

            int[] temp = arr[target];
            arr[target] = arr[i];
            arr[i] = temp;
        }
    }

    /**
     * Reverses a string one char at a time through a char array.
     */
    public static class StringReverser {
        public static String reverse(String dObj) {
            char[] dObj_charArr;

            dObj_charArr = StringHelper.toCharArray(dObj);
            SystemArray2.reverse(SystemArray2.wrap(dObj_charArr));

            return StringHelper.fromCharArray(dObj_charArr);
        }
    }

    protected String text;
    protected int[] widths;
    protected int[] advances;
    protected int[][] kerningPairs;
    protected boolean reversed;
}
