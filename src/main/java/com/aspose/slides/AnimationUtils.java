/*
 * Maps small integer codes to fixed values: a speed code to a number, and a direction code to a
 * unit step as an IntPoint whose x and y are each -1, 0 or 1. A code outside a switch falls to a
 * default instead of throwing.
 */
package com.aspose.slides;

class AnimationUtils {
    /**
     * Code 0 gives 400 and 1 gives 700; any other value, negatives included, gives 1500.
     */
    public static int getSpeedDuration(int spd) {
        switch (spd) {
            case 0:
                return 400;
            case 1:
                return 700;
            default:
                return 1500;
        }
    }

    /**
     * Codes 0 to 3 each give a step along one axis only; for example 2 gives (0, -1). Any other
     * code gives (0, 0).
     */
    public static com.aspose.slides.internal.geometry.IntPoint getCardinalOffset(int dir) {
        switch (dir) {
            case 0:
                return new com.aspose.slides.internal.geometry.IntPoint(-1, 0);
            case 1:
                return new com.aspose.slides.internal.geometry.IntPoint(0, 1);
            case 2:
                return new com.aspose.slides.internal.geometry.IntPoint(0, -1);
            case 3:
                return new com.aspose.slides.internal.geometry.IntPoint(1, 0);
            default:
                return new com.aspose.slides.internal.geometry.IntPoint(0, 0);
        }
    }

    /**
     * Codes 0 to 3 give the four diagonal steps. Codes 4 to 7 repeat getCardinalOffset's steps in
     * the same order, so getCompassOffset(5) equals getCardinalOffset(1).
     */
    public static com.aspose.slides.internal.geometry.IntPoint getCompassOffset(int dir) {
        switch (dir) {
            case 0:
                return new com.aspose.slides.internal.geometry.IntPoint(-1, -1);
            case 1:
                return new com.aspose.slides.internal.geometry.IntPoint(-1, 1);
            case 2:
                return new com.aspose.slides.internal.geometry.IntPoint(1, -1);
            case 3:
                return new com.aspose.slides.internal.geometry.IntPoint(1, 1);
            case 4:
                return new com.aspose.slides.internal.geometry.IntPoint(-1, 0);
            case 5:
                return new com.aspose.slides.internal.geometry.IntPoint(0, 1);
            case 6:
                return new com.aspose.slides.internal.geometry.IntPoint(0, -1);
            case 7:
                return new com.aspose.slides.internal.geometry.IntPoint(1, 0);
            default:
                return new com.aspose.slides.internal.geometry.IntPoint(0, 0);
        }
    }
}
