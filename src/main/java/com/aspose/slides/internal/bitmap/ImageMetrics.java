package com.aspose.slides.internal.bitmap;

import com.aspose.slides.internal.binary.UnitConverter;

public class ImageMetrics {
    ///   Returns a new instance with the specified width, height and DPI values.
    public static ImageMetrics ofSize(int width, int height, double dpiX, double dpiY) {
        return new ImageMetrics(0, 0, width, height, dpiX, dpiY);
    }

    public static ImageMetrics fromBounds(int x1, int y1, int x2, int y2, double dpiX,
                                          double dpiY) {
        // Width and height are x2 - x1 and y2 - y1, with no check. Reversed bounds give negative
        // sizes.
        return new ImageMetrics(x1, y1, x2 - x1, y2 - y1, dpiX, dpiY);
    }

    public static ImageMetrics fromBoundsAndUnits(int x1, int y1, int x2, int y2, int dpiX,
                                                  int dpiY) {
        int width = x2 - x1;
        int height = y2 - y1;
        double dpi_x = 0;
        double dpi_y = 0;
        // A zero value leaves the result at 0, which the constructor turns into the 96 default.
        if (dpiX != 0) {
            // The parameter is an extent in EMUs; pixels per point times 72 points per inch
            // gives pixels per inch.
            dpi_x = width * 72.0 / UnitConverter.emusToPoints(dpiX);
        }
        if (dpiY != 0) {
            dpi_y = height * 72.0 / UnitConverter.emusToPoints(dpiY);
        }

        return new ImageMetrics(x1, y1, width, height, dpi_x, dpi_y);
    }

    private final int x;
    private final int y;
    private final int width;
    private final int height;
    /**
     * Not final, because the constructor may replace a supplied value with the default.
     */
    private double dpiX;
    private double dpiY;
    private boolean defaultDpi;

    private ImageMetrics(int x, int y, int width, int height, double dpiX, double dpiY) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.dpiX = dpiX;
        this.dpiY = dpiY;

        // If either value is zero, both are reset to 96, discarding the nonzero one, and
        // isDefaultDpi() reports true.
        if (dpiX == 0 || dpiY == 0) {
            defaultDpi = true;
            this.dpiX = this.dpiY = 96;
        }
    }

    ///   The X-coordinate of the image.
    public final int getX() {
        return x;
    }

    ///   The Y-coordinate of the image.
    public final int getY() {
        return y;
    }

    ///   The width of the image, in pixels.
    public final int getWidth() {
        return width;
    }

    ///   The height of the image, in pixels.
    public final int getHeight() {
        return height;
    }

    ///   The vertical image resolution.
    public final double getDpiY() {
        return dpiY;
    }

    ///   Indicates to the unspecified DPI.
    public final boolean isDefaultDpi() {
        return defaultDpi;
    }

    ///   The width of the image, in points.
    public final double getWidthPoints() {
        // Uses dpiX after any reset to 96, so a zero input still yields a finite size.
        return UnitConverter.convertFromDpi(width, dpiX);
    }

    ///   The height of the image, in points.
    public final double getHeightPoints() {
        return UnitConverter.convertFromDpi(height, dpiY);
    }
}
