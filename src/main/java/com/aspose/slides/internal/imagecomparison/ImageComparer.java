/*
 * Compares two equally sized images pixel by pixel with a tolerance and can write a difference
 * map. compare converts both images to one pixel format and keeps their BMP bytes in firstBuffer
 * and secondBuffer. computeColorMap then stores, per pixel, a smoothed colour of each image and a
 * shared tolerance in pixelData. Each visible pixel must find a colour within that tolerance in
 * the other image, within order pixels of it, in both directions. Mismatches are written as
 * palette indices into outputBuffer, an 8-bit BMP built by writeBmpHeader. When saving is on,
 * saveBuffers writes the map and both inputs as PNG files to the paths given by setPaths.
 */
package com.aspose.slides.internal.imagecomparison;

import com.aspose.slides.exceptions.ApplicationException;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.binary.FilePaths;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.EnvironmentInfo;
import com.aspose.slides.ms.System.BitConverter;
import com.aspose.slides.ms.System.StringHelper;

public final class ImageComparer {
    /**
     * When true, compare records every mismatch instead of returning at the first one, and all
     * three images are saved at the end; the constructor also sets it when the
     * testSaveCompareResult environment variable is non-empty.
     */
    private boolean saveResult = false;
    /**
     * When true, mismatches are recorded as with saveResult, but the images are saved only if at
     * least one pixel differed.
     */
    private boolean markDifferences = false;
    /**
     * When true, compare skips marking neighbours, and averageColors replaces the map with graded
     * per-pixel differences before saving.
     */
    private boolean averageMode = false;
    /**
     * Search radius in pixels used by findNearbyMatch; 0 checks only the pixel itself.
     */
    private final int order;
    /**
     * Drives both the base tolerance and the widening of each pixel's colour range in
     * computeColorMap.
     */
    private final double scale;
    /**
     * Three ints per pixel, laid out by the accessor methods near the end of the class and shared
     * by both computeColorMap calls of one comparison.
     */
    private int[] pixelData;
    /**
     * Supplies the visibility test; pixels it reports as not visible are never compared.
     */
    private final Region region;
    /**
     * Decoded BMP bytes of the first image, with offset and stride filled in by readBmpHeader.
     */
    private BmpBuffer firstBuffer = new BmpBuffer();
    private BmpBuffer secondBuffer = new BmpBuffer();
    /**
     * The difference map: an 8-bit BMP whose pixel bytes are indices into palette.
     */
    private BmpBuffer outputBuffer = new BmpBuffer();
    /**
     * Index 0 is white (no mark), 127 is the strongest red, 63 a lighter red, and 255 the
     * strongest blue, used for invisible pixels.
     */
    private ArgbColor[] palette;
    /**
     * Bytes per pixel of pixel format 137224: its bit size from RasterImageSaver divided by 8,
     * used as the step between pixels in a row.
     */
    private long bytesPerPixel = (RasterImageSaver.getPixelFormatSize(137224) & 0xffffffffL) / 8L & 0xffffffffL;

    /**
     * The first argument is the second image's path and the second argument the first image's
     * path.
     */
    public final void setPaths(String secondPath, String firstPath, String outputPath) {
        firstBuffer.path = firstPath;
        secondBuffer.path = secondPath;
        outputBuffer.path = outputPath;
    }

    public final void setSaveResult(boolean value) {
        saveResult = value;
    }

    /**
     * Takes order and scale from the region once, so later changes to the region's order or scale
     * do not reach this comparer.
     */
    public ImageComparer(Region region) {
        this.order = region.getOrder();
        this.scale = region.getScale();
        this.region = region;

        // Palette: 0..127 fade white to red, 128..255 fade white to blue
        palette = new ArgbColor[256];
        for (int i = 0; i < 128; i++) {
            palette[i] = new ArgbColor();
            palette[i + 128] = new ArgbColor();
            ArgbColor.fromRgb(255, 255 - i * 2, 255 - i * 2).copyTo(palette[i]);
            ArgbColor.fromRgb(255 - i * 2, 255 - i * 2, 255).copyTo(palette[i + 128]);
        }

        // Any non-empty value of this variable turns saving on, whatever setSaveResult is given
        // before this point.
        if (!StringHelper.isNullOrEmpty(EnvironmentInfo.getEnvironmentVariable("testSaveCompareResult"))) {
            saveResult = true;
        }
    }

    /**
     * Returns true when every visible pixel matches within tolerance. With no saving or marking
     * enabled, it returns false at the first mismatching pixel. Otherwise it scans every pixel,
     * marks mismatches, and returns false if any were found.
     */
    public final boolean compare(ArcPath first, ArcPath second) {
        // Both images must be the same size, because the map and pixelData are sized from the
        // first image only.
        if (first.getWidth() != second.getWidth() || first.getHeight() != second.getHeight()) {
            throw new ApplicationException(StringHelper.format("Wrong image size ({0}x{1} / {2}x{3})",
                    first.getWidth(), first.getHeight(), second.getWidth(), second.getHeight()));
        }

        // Rejects empty images; with zero height, readBmpHeader's row offset would wrap around in
        // 32-bit arithmetic.
        if (first.getWidth() < 1 || first.getHeight() < 1) {
            throw new ApplicationException(StringHelper.format("Wrong image size ({0}x{1} / {2}x{3})",
                    first.getWidth(), first.getHeight(), second.getWidth(), second.getHeight()));
        }

        // prepareImages must run first, because writeBmpHeader and the scan loops use the widths
        // and heights that it reads from the BMP headers.
        prepareImages(first, second);
        writeBmpHeader(firstBuffer.width, firstBuffer.height);

        // Channel 0 has to come first, since that call allocates pixelData fresh and the call for
        // the second image merges its tolerances into it.
        computeColorMap(firstBuffer, 0);
        computeColorMap(secondBuffer, 1);

        boolean result = true;
        for (int y = 0; (y & 0xffffffffL) < (firstBuffer.height & 0xffffffffL); y++) {
            for (int x = 0; (x & 0xffffffffL) < (firstBuffer.width & 0xffffffffL); x++) {
                if (!region.isVisible(x, y)) {
                    if (saveResult || markDifferences) {
                        // Byte value 255 selects the strongest blue in palette, which keeps hidden
                        // areas visible in the saved map.
                        setOutputByte(x, y, (byte) -1);
                    }
                    continue;
                }

                // The match is checked both ways: near (x, y), the second image must hold a colour
                // close to the first image's smoothed colour, and the first image one close to the
                // second's. The second check runs only when the first passes.
                if (!findNearbyMatch(x, y, 0, secondBuffer) || !findNearbyMatch(x, y, 1, firstBuffer)) {
                    if (saveResult || markDifferences) {
                        result = false;
                        // 127 selects the strongest red of palette.
                        setOutputByte(x, y, (byte) 127);
                        if (!averageMode) {
                            // Mark still unmarked neighbours of a differing pixel
                            for (int ox = SystemMath.max(0, x - 1);
                                 ox <= SystemMath.min(x + 1, (firstBuffer.width & 0xffffffffL) - 1L & 0xffffffffL);
                                 ox++) {
                                for (int oy = SystemMath.max(0, y - 1);
                                     oy <= SystemMath.min(y + 1, (firstBuffer.height & 0xffffffffL) - 1L & 0xffffffffL);
                                     oy++) {
                                    // Only untouched bytes (0) are lightened to 63, so existing
                                    // marks of 127 and 255 are kept; a neighbour later in the scan
                                    // can still get 127 if it differs itself.
                                    if ((ox != x || oy != y) && ox >= 0 && oy >= 0 && (getOutputByte(ox, oy) & 0xff) == 0) {
                                        setOutputByte(ox, oy, (byte) 63);
                                    }
                                }
                            }
                        }
                        continue;
                    }
                    // Reached only when neither flag is on, so nothing is recorded and the first
                    // mismatch ends the comparison.
                    return false;
                }
            }
        }

        // With saveResult, files are written even when everything matched; with only
        // markDifferences, they are written only after a mismatch.
        if (saveResult || (markDifferences && !result)) {
            if (averageMode) {
                averageColors();
            }
            saveBuffers();
        }

        return result;
    }

    /**
     * Reads width (byte 18), height (byte 22) and pixel data start (byte 10) from the standard BMP
     * headers. Height is taken as positive, so rows are read as stored bottom-up.
     */
    private void readBmpHeader(BmpBuffer buffer) {
        buffer.width = BitConverter.readUInt32(buffer.data, 18);
        buffer.height = BitConverter.readUInt32(buffer.data, 22);
        // Rows are padded to a multiple of 4 bytes; for example, width 5 at 3 bytes per pixel
        // gives 15, rounded up to 16.
        buffer.stride = (buffer.width & 0xffffffffL) * (bytesPerPixel & 0xffffffffL) & 0xffffffffL;
        if (((buffer.stride & 0xffffffffL) % 4 & 0xffffffffL) > 0) {
            buffer.stride = (buffer.stride & 0xffffffffL) + (4 - ((buffer.stride & 0xffffffffL) % 4 & 0xffffffffL) & 0xffffffffL) & 0xffffffffL;
        }
        // Rows are stored bottom-up; offset points at the start of the top row
        buffer.offset = (BitConverter.readUInt32(buffer.data, 10) & 0xffffffffL)
                + (((buffer.height & 0xffffffffL) - 1L & 0xffffffffL) * (buffer.stride & 0xffffffffL) & 0xffffffffL)
                & 0xffffffffL;
    }

    /**
     * Builds an empty 8-bit paletted BMP of the given size in outputBuffer.data, with the palette
     * embedded. It leaves offset pointing at the top row, so setOutputByte and getOutputByte can
     * address pixels by (x, y).
     */
    private void writeBmpHeader(long width, long height) {
        outputBuffer.width = width;
        outputBuffer.height = height;
        outputBuffer.stride = width;
        // 54 header bytes plus 4 bytes for each of the 256 palette entries gives a pixel data
        // start of 1078.
        outputBuffer.offset = 54 + (palette.length & 0xffffffffL) * 4 & 0xffffffffL;
        if (((outputBuffer.stride & 0xffffffffL) % 4 & 0xffffffffL) > 0) {
            outputBuffer.stride = (outputBuffer.stride & 0xffffffffL)
                    + (4 - ((outputBuffer.stride & 0xffffffffL) % 4 & 0xffffffffL) & 0xffffffffL) & 0xffffffffL;
        }

        long fileSize = ((outputBuffer.offset & 0xffffffffL)
                + ((height & 0xffffffffL) * (outputBuffer.stride & 0xffffffffL) & 0xffffffffL))
                & 0xffffffffL;

        // The array starts zero-filled, so every pixel starts at palette index 0, white, meaning
        // unmarked.
        outputBuffer.data = new byte[(int) (fileSize & 0xffffffffL)];

        // 8-bit paletted BMP: file header, info header, then palette
        byte[] data;
        // Four bytes are written here, but the file size below overwrites bytes 2 to 5, so only
        // the first two survive.
        data = BitConverter.getBytesInt32(19778);
        System.arraycopy(data, 0, outputBuffer.data, 0, data.length);

        data = BitConverter.getBytesUInt32(fileSize);
        System.arraycopy(data, 0, outputBuffer.data, 2, data.length);

        data = BitConverter.getBytesUInt32(outputBuffer.offset & 0xffffffffL);
        System.arraycopy(data, 0, outputBuffer.data, 10, data.length);

        // 40 is the size of the BMP info header.
        outputBuffer.data[14] = 40;

        data = BitConverter.getBytesUInt32(width);
        System.arraycopy(data, 0, outputBuffer.data, 18, data.length);

        data = BitConverter.getBytesUInt32(height);
        System.arraycopy(data, 0, outputBuffer.data, 22, data.length);

        // One colour plane and 8 bits per pixel.
        outputBuffer.data[26] = 1;
        outputBuffer.data[28] = 8;

        // The value 3780 goes into both the horizontal and vertical resolution fields.
        data = BitConverter.getBytesInt32(3780);
        System.arraycopy(data, 0, outputBuffer.data, 38, data.length);

        data = BitConverter.getBytesInt32(3780);
        System.arraycopy(data, 0, outputBuffer.data, 42, data.length);

        // The colours-used and colours-important fields both give the full palette size.
        data = BitConverter.getBytesUInt32(palette.length & 0xffffffffL);
        System.arraycopy(data, 0, outputBuffer.data, 46, data.length);

        data = BitConverter.getBytesUInt32(palette.length & 0xffffffffL);
        System.arraycopy(data, 0, outputBuffer.data, 50, data.length);

        // Each palette colour is written as the 32-bit value from toArgb, right after the 54-byte
        // headers.
        for (int i = 0; i < palette.length; i++) {
            data = BitConverter.getBytesInt32(palette[i].toArgb());
            System.arraycopy(data, 0, outputBuffer.data, 54 + i * 4, data.length);
        }

        // Moves offset from the pixel data start to the last stored row, the top image row.
        // Example: width 5, height 2 gives stride 8, file size 1078 + 16 = 1094, and offset 1086.
        outputBuffer.offset = ((fileSize & 0xffffffffL) - (outputBuffer.stride & 0xffffffffL)) & 0xffffffffL;
    }

    /**
     * If the image is not null and has another pixel format, draws it onto a new image of the same
     * size and resolution in the target format. The array slot is replaced with the converted
     * image, and the method returns true. The old image is not disposed here.
     */
    private boolean ensurePixelFormat(ArcPath[] imagePtr, int pixelFormat) {
        ArcPath image = imagePtr[0];
        if (image != null && image.getPixelFormat() != pixelFormat) {
            ArcPath converted = new ArcPath(image.getWidth(), image.getHeight(), pixelFormat);
            converted.setResolution(FilePaths.getHorizontalDpi(image), FilePaths.getVerticalDpi(image));

            Canvas g = Canvas.create(converted);
            try {
                g.drawImage(image, 0, 0);
            } finally {
                if (g != null) {
                    g.dispose();
                }
            }

            imagePtr[0] = converted;
            return true;
        }

        return false;
    }

    /**
     * Converts both images to pixel format 137224, encodes each as BMP into firstBuffer.data and
     * secondBuffer.data, and then parses both headers. Each image is disposed after encoding,
     * which means the caller's own image when no conversion was needed.
     */
    private void prepareImages(ArcPath first, ArcPath second) {
        ArcPath largerImage = first;
        ArcPath smallerImage = second;

        ArcPath[] largerImageRef = new ArcPath[] {largerImage};
        ensurePixelFormat(largerImageRef, 137224);
        largerImage = largerImageRef[0];

        ArcPath[] smallerImageRef = new ArcPath[] {smallerImage};
        ensurePixelFormat(smallerImageRef, 137224);
        smallerImage = smallerImageRef[0];

        MemoryStream stream1 = new MemoryStream();
        try {
            largerImage.saveToStream(stream1, com.aspose.slides.internal.imaging3.ImageFormat.bmp());
            firstBuffer.data = stream1.toArray();
            stream1.close();
        } finally {
            if (stream1 != null) {
                stream1.dispose();
            }
            if (largerImage != null) {
                largerImage.dispose();
            }
        }

        MemoryStream stream2 = new MemoryStream();
        try {
            smallerImage.saveToStream(stream2, com.aspose.slides.internal.imaging3.ImageFormat.bmp());
            secondBuffer.data = stream2.toArray();
            stream2.close();
        } finally {
            if (stream2 != null) {
                stream2.dispose();
            }
            if (smallerImage != null) {
                smallerImage.dispose();
            }
        }

        // Headers can be parsed only once data holds the encoded bytes.
        readBmpHeader(firstBuffer);
        readBmpHeader(secondBuffer);
    }

    /**
     * Rows go downward in memory from the top-row offset, so row y is stride * y bytes before it.
     * Column x adds x * bytesPerPixel.
     */
    private ArgbColor getColor(BmpBuffer buffer, int x, int y) {
        long offset = ((buffer.offset & 0xffffffffL)
                - ((buffer.stride & 0xffffffffL) * y & 0xffffffffL & 0xffffffffL))
                & 0xffffffffL;
        offset = (offset & 0xffffffffL) + ((x * (bytesPerPixel & 0xffffffffL) & 0xffffffffL) & 0xffffffffL & 0xffffffffL) & 0xffffffffL;

        // Pixel bytes are stored blue, green, red, so red is read at +2 and blue at +0.
        return ArgbColor.fromRgb(
                buffer.data[(int) ((offset & 0xffffffffL) + 2L & 0xffffffffL)] & 0xff,
                buffer.data[(int) ((offset & 0xffffffffL) + 1L & 0xffffffffL)] & 0xff,
                buffer.data[(int) offset] & 0xff);
    }

    /**
     * An offset past the end returns the last byte of the array rather than throwing.
     */
    private byte getOutputByte(int x, int y) {
        long offset = ((outputBuffer.offset & 0xffffffffL)
                - ((outputBuffer.stride & 0xffffffffL) * y & 0xffffffffL & 0xffffffffL))
                & 0xffffffffL;
        offset = (offset & 0xffffffffL) + (x & 0xffffffffL) & 0xffffffffL;
        return offset > (outputBuffer.data.length - 1) ? outputBuffer.data[outputBuffer.data.length - 1]
                : outputBuffer.data[(int) offset];
    }

    /**
     * Offsets outside the array are ignored; because the arithmetic is masked to unsigned 32 bits,
     * offsets that would be negative also land here.
     */
    private void setOutputByte(int x, int y, byte value) {
        long offset = ((outputBuffer.offset & 0xffffffffL)
                - ((outputBuffer.stride & 0xffffffffL) * y & 0xffffffffL & 0xffffffffL))
                & 0xffffffffL;
        offset = (offset & 0xffffffffL) + (x & 0xffffffffL) & 0xffffffffL;
        if (offset < outputBuffer.data.length) {
            outputBuffer.data[(int) offset] = value;
        }
    }

    /**
     * Each buffer is decoded from its BMP bytes and written as PNG to the path given by setPaths.
     */
    private void saveBuffers() {
        outputBuffer.save();
        firstBuffer.save();
        secondBuffer.save();
    }

    /**
     * Replaces every byte of the map, including earlier marks, with a graded difference. Invisible
     * pixels get 255, and each visible pixel gets an index in the red half or the blue half of
     * palette.
     */
    private void averageColors() {
        for (int y = 0; (y & 0xffffffffL) < (firstBuffer.height & 0xffffffffL); y++) {
            for (int x = 0; (x & 0xffffffffL) < (firstBuffer.width & 0xffffffffL); x++) {
                if (!region.isVisible(x, y)) {
                    setOutputByte(x, y, (byte) -1);
                    continue;
                }

                ArgbColor c1 = getColor(firstBuffer, x, y);
                ArgbColor c2 = getColor(secondBuffer, x, y);

                int colorSum = SystemMath.abs((c1.getRed() & 0xff) - (c2.getRed() & 0xff))
                        + SystemMath.abs((c1.getGreen() & 0xff) - (c2.getGreen() & 0xff))
                        + SystemMath.abs((c1.getBlue() & 0xff) - (c2.getBlue() & 0xff));
                // The summed absolute difference is at most 3 * 255 = 765, so dividing by 6 keeps
                // the result within 0..127. For example, (200,100,50) against (180,100,80) sums to
                // 50, giving index 8, or 136 in the blue half.
                int average = colorSum / 6;
                // Red half of the palette when the first image is brighter, blue half otherwise
                if (c1.getLuminance() > c2.getLuminance()) {
                    setOutputByte(x, y, (byte) average);
                } else {
                    setOutputByte(x, y, (byte) (average + 128));
                }
            }
        }
    }

    /**
     * Returns true if any pixel of buffer within a square of radius order around (x, y) fits the
     * smoothed colour and tolerance stored for (x, y) in slot channel. The pixel itself is tried
     * first, then rings of growing distance, so the nearest match ends the search early.
     */
    private boolean findNearbyMatch(int x, int y, int channel, BmpBuffer buffer) {
        if (isWithinTolerance(channel, buffer, x, y, x, y)) {
            return true;
        }

        int width = (int) (buffer.width & 0xffffffffL);
        int height = (int) (buffer.height & 0xffffffffL);

        // Search rings of growing distance around the pixel
        for (int d = 1; d <= order; d++) {
            // The top and bottom loops stop before maxX, so away from edges they cover x-d to
            // x+d-1. The left column covers y-d+1 to y+d-1, and the right column covers y-d to
            // y+d, which together close the ring.
            int maxX = x + d > width ? width - 1 : x + d;

            if (y - d >= 0) {
                int py = y - d;
                int px = x - d < 0 ? 0 : x - d;
                while (px < maxX) {
                    if (isWithinTolerance(channel, buffer, x, y, px, py)) {
                        return true;
                    }
                    px++;
                }
            }

            if (y + d < height) {
                int py = y + d;
                int px = x - d < 0 ? 0 : x - d;
                while (px < maxX) {
                    if (isWithinTolerance(channel, buffer, x, y, px, py)) {
                        return true;
                    }
                    px++;
                }
            }

            if (x - d >= 0) {
                int px = x - d;
                int maxY = y + d - 1 < height ? y + d - 1 : height - 1;
                if (px < 0) {
                    px = 0;
                }

                int startY = y - d + 1;
                if (startY < 0) {
                    startY = 0;
                }

                for (int py = startY; py <= maxY; ++py) {
                    if (isWithinTolerance(channel, buffer, x, y, px, py)) {
                        return true;
                    }
                }
            }

            // maxY here is exclusive, one past y+d, so the right column also supplies both
            // right-hand corners.
            if (x + d < width) {
                int px = x + d;
                int maxY = y + d + 1 < height ? y + d + 1 : height - 1;

                int startY = y - d;
                if (startY < 0) {
                    startY = 0;
                }

                for (int py = startY; py < maxY; ++py) {
                    if (isWithinTolerance(channel, buffer, x, y, px, py)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Fills slot channel of pixelData with a smoothed colour of buffer for every pixel. It also
     * widens the shared tolerance slot to the larger of the existing value and this image's local
     * range. Index arithmetic uses firstBuffer's width for both images, which relies on compare's
     * equal-size check.
     */
    private void computeColorMap(BmpBuffer buffer, int channel) {
        // Allocated afresh on the first call of each comparison (channel 0), with three ints per
        // pixel of that buffer, and kept for the second image's call.
        if (pixelData == null || channel == 0) {
            pixelData = new int[(int) (((buffer.width & 0xffffffffL) * (buffer.height & 0xffffffffL) & 0xffffffffL) * 3L & 0xffffffffL)];
        }

        for (int x = 0; (x & 0xffffffffL) < (buffer.width & 0xffffffffL); x++) {
            for (int y = 0; (y & 0xffffffffL) < (buffer.height & 0xffffffffL); y++) {
                // Weighted 3x3 average (centre 12, edges 2, corners 1) and per-channel min/max
                ArgbColor centerColor = getColor(buffer, x, y);
                // Each channel starts with weight 12 for the centre and with min and max at the
                // centre value.
                final int centerR = (centerColor.getRed() & 0xff);
                int minR = centerR;
                int maxR = centerR;
                int valueSumR = centerR * 12;
                final int centerG = (centerColor.getGreen() & 0xff);
                int minG = centerG;
                int maxG = centerG;
                int valueSumG = centerG * 12;
                final int centerB = (centerColor.getBlue() & 0xff);
                int minB = centerB;
                int maxB = centerB;
                int valueSumB = centerB * 12;

                if (x > 0) {
                    ArgbColor leftColor = getColor(buffer, x - 1, y);
                    byte leftR = leftColor.getRed();
                    byte leftG = leftColor.getGreen();
                    byte leftB = leftColor.getBlue();
                    valueSumR += (leftR & 0xff) * 2;
                    valueSumG += (leftG & 0xff) * 2;
                    valueSumB += (leftB & 0xff) * 2;
                    if (minR > (leftR & 0xff)) minR = (leftR & 0xff);
                    if (maxR < (leftR & 0xff)) maxR = (leftR & 0xff);
                    if (minG > (leftG & 0xff)) minG = (leftG & 0xff);
                    if (maxG < (leftG & 0xff)) maxG = (leftG & 0xff);
                    if (minB > (leftB & 0xff)) minB = (leftB & 0xff);
                    if (maxB < (leftB & 0xff)) maxB = (leftB & 0xff);
                } else {
                    // A neighbour outside the image is replaced by the centre value with the same
                    // weight, so the total weight stays 24 at the edges, while min and max come
                    // only from real neighbours.
                    valueSumR += centerR * 2;
                    valueSumG += centerG * 2;
                    valueSumB += centerB * 2;
                }

                if (y > 0) {
                    ArgbColor topColor = getColor(buffer, x, y - 1);
                    byte topR = topColor.getRed();
                    byte topG = topColor.getGreen();
                    byte topB = topColor.getBlue();
                    valueSumR += (topR & 0xff) * 2;
                    valueSumG += (topG & 0xff) * 2;
                    valueSumB += (topB & 0xff) * 2;
                    if (minR > (topR & 0xff)) minR = (topR & 0xff);
                    if (maxR < (topR & 0xff)) maxR = (topR & 0xff);
                    if (minG > (topG & 0xff)) minG = (topG & 0xff);
                    if (maxG < (topG & 0xff)) maxG = (topG & 0xff);
                    if (minB > (topB & 0xff)) minB = (topB & 0xff);
                    if (maxB < (topB & 0xff)) maxB = (topB & 0xff);
                } else {
                    valueSumR += centerR * 2;
                    valueSumG += centerG * 2;
                    valueSumB += centerB * 2;
                }

                if (x < ((buffer.width & 0xffffffffL) - 1L & 0xffffffffL)) {
                    ArgbColor rightColor = getColor(buffer, x + 1, y);
                    byte rightR = rightColor.getRed();
                    byte rightG = rightColor.getGreen();
                    byte rightB = rightColor.getBlue();
                    valueSumR += (rightR & 0xff) * 2;
                    valueSumG += (rightG & 0xff) * 2;
                    valueSumB += (rightB & 0xff) * 2;
                    if (minR > (rightR & 0xff)) minR = (rightR & 0xff);
                    if (maxR < (rightR & 0xff)) maxR = (rightR & 0xff);
                    if (minG > (rightG & 0xff)) minG = (rightG & 0xff);
                    if (maxG < (rightG & 0xff)) maxG = (rightG & 0xff);
                    if (minB > (rightB & 0xff)) minB = (rightB & 0xff);
                    if (maxB < (rightB & 0xff)) maxB = (rightB & 0xff);
                } else {
                    valueSumR += centerR * 2;
                    valueSumG += centerG * 2;
                    valueSumB += centerB * 2;
                }

                if (y < ((buffer.height & 0xffffffffL) - 1L & 0xffffffffL)) {
                    ArgbColor bottomColor = getColor(buffer, x, y + 1);
                    byte bottomR = bottomColor.getRed();
                    byte bottomG = bottomColor.getGreen();
                    byte bottomB = bottomColor.getBlue();
                    valueSumR += (bottomR & 0xff) * 2;
                    valueSumG += (bottomG & 0xff) * 2;
                    valueSumB += (bottomB & 0xff) * 2;
                    if (minR > (bottomR & 0xff)) minR = (bottomR & 0xff);
                    if (maxR < (bottomR & 0xff)) maxR = (bottomR & 0xff);
                    if (minG > (bottomG & 0xff)) minG = (bottomG & 0xff);
                    if (maxG < (bottomG & 0xff)) maxG = (bottomG & 0xff);
                    if (minB > (bottomB & 0xff)) minB = (bottomB & 0xff);
                    if (maxB < (bottomB & 0xff)) maxB = (bottomB & 0xff);
                } else {
                    valueSumR += centerR * 2;
                    valueSumG += centerG * 2;
                    valueSumB += centerB * 2;
                }

                if (x > 0 && y > 0) {
                    ArgbColor topLeftColor = getColor(buffer, x - 1, y - 1);
                    byte topLeftR = topLeftColor.getRed();
                    byte topLeftG = topLeftColor.getGreen();
                    byte topLeftB = topLeftColor.getBlue();
                    valueSumR += (topLeftR & 0xff);
                    valueSumG += (topLeftG & 0xff);
                    valueSumB += (topLeftB & 0xff);
                    if (minR > (topLeftR & 0xff)) minR = (topLeftR & 0xff);
                    if (maxR < (topLeftR & 0xff)) maxR = (topLeftR & 0xff);
                    if (minG > (topLeftG & 0xff)) minG = (topLeftG & 0xff);
                    if (maxG < (topLeftG & 0xff)) maxG = (topLeftG & 0xff);
                    if (minB > (topLeftB & 0xff)) minB = (topLeftB & 0xff);
                    if (maxB < (topLeftB & 0xff)) maxB = (topLeftB & 0xff);
                } else {
                    valueSumR += centerR;
                    valueSumG += centerG;
                    valueSumB += centerB;
                }

                if (x < ((buffer.width & 0xffffffffL) - 1L & 0xffffffffL) && y > 0) {
                    ArgbColor topRightColor = getColor(buffer, x + 1, y - 1);
                    byte topRightR = topRightColor.getRed();
                    byte topRightG = topRightColor.getGreen();
                    byte topRightB = topRightColor.getBlue();
                    valueSumR += (topRightR & 0xff);
                    valueSumG += (topRightG & 0xff);
                    valueSumB += (topRightB & 0xff);
                    if (minR > (topRightR & 0xff)) minR = (topRightR & 0xff);
                    if (maxR < (topRightR & 0xff)) maxR = (topRightR & 0xff);
                    if (minG > (topRightG & 0xff)) minG = (topRightG & 0xff);
                    if (maxG < (topRightG & 0xff)) maxG = (topRightG & 0xff);
                    if (minB > (topRightB & 0xff)) minB = (topRightB & 0xff);
                    if (maxB < (topRightB & 0xff)) maxB = (topRightB & 0xff);
                } else {
                    valueSumR += centerR;
                    valueSumG += centerG;
                    valueSumB += centerB;
                }

                if (x > 0 && y < ((buffer.height & 0xffffffffL) - 1L & 0xffffffffL)) {
                    ArgbColor bottomLeftColor = getColor(buffer, x - 1, y + 1);
                    byte bottomLeftR = bottomLeftColor.getRed();
                    byte bottomLeftG = bottomLeftColor.getGreen();
                    byte bottomLeftB = bottomLeftColor.getBlue();
                    valueSumR += (bottomLeftR & 0xff);
                    valueSumG += (bottomLeftG & 0xff);
                    valueSumB += (bottomLeftB & 0xff);
                    if (minR > (bottomLeftR & 0xff)) minR = (bottomLeftR & 0xff);
                    if (maxR < (bottomLeftR & 0xff)) maxR = (bottomLeftR & 0xff);
                    if (minG > (bottomLeftG & 0xff)) minG = (bottomLeftG & 0xff);
                    if (maxG < (bottomLeftG & 0xff)) maxG = (bottomLeftG & 0xff);
                    if (minB > (bottomLeftB & 0xff)) minB = (bottomLeftB & 0xff);
                    if (maxB < (bottomLeftB & 0xff)) maxB = (bottomLeftB & 0xff);
                } else {
                    valueSumR += centerR;
                    valueSumG += centerG;
                    valueSumB += centerB;
                }

                if (x < ((buffer.width & 0xffffffffL) - 1L & 0xffffffffL)
                        && y < ((buffer.height & 0xffffffffL) - 1L & 0xffffffffL)) {
                    ArgbColor bottomRightColor = getColor(buffer, x + 1, y + 1);
                    byte bottomRightR = bottomRightColor.getRed();
                    byte bottomRightG = bottomRightColor.getGreen();
                    byte bottomRightB = bottomRightColor.getBlue();
                    valueSumR += (bottomRightR & 0xff);
                    valueSumG += (bottomRightG & 0xff);
                    valueSumB += (bottomRightB & 0xff);
                    if (minR > (bottomRightR & 0xff)) minR = (bottomRightR & 0xff);
                    if (maxR < (bottomRightR & 0xff)) maxR = (bottomRightR & 0xff);
                    if (minG > (bottomRightG & 0xff)) minG = (bottomRightG & 0xff);
                    if (maxG < (bottomRightG & 0xff)) maxG = (bottomRightG & 0xff);
                    if (minB > (bottomRightB & 0xff)) minB = (bottomRightB & 0xff);
                    if (maxB < (bottomRightB & 0xff)) maxB = (bottomRightB & 0xff);
                } else {
                    valueSumR += centerR;
                    valueSumG += centerG;
                    valueSumB += centerB;
                }

                // Weights total 12 + 4 * 2 + 4 * 1 = 24. For example, centre 120, edges 96 and
                // corners 48 give (1440 + 768 + 192) / 24 = 100.
                int weightedTotal = 24;
                int averageR = valueSumR / weightedTotal;
                int averageG = valueSumG / weightedTotal;
                int averageB = valueSumB / weightedTotal;
                // Tolerance is half the local min-to-max spread, stretched by 1 + 4 * scale, plus
                // a base of 255 * scale / 3. For example, scale 0.1 and a spread of 20 give 14 + 8
                // = 22.
                int baseThreshold = (int) (255.0 * scale / 3.0);
                float scaleFactor = 1.0F + (float) scale * 4.0F;
                int rangeR = (int) ((float) (maxR - minR) * scaleFactor / 2.0F) + baseThreshold;
                int rangeG = (int) ((float) (maxG - minG) * scaleFactor / 2.0F) + baseThreshold;
                int rangeB = (int) ((float) (maxB - minB) * scaleFactor / 2.0F) + baseThreshold;

                // Capped at 255 so each value fits the 8 bits it is packed into.
                if (rangeR > 255) rangeR = 255;
                if (rangeG > 255) rangeG = 255;
                if (rangeB > 255) rangeB = 255;

                // Packed as red in bits 0-7, green in 8-15 and blue in 16-23, the layout that
                // isWithinTolerance unpacks.
                setPixelChannel(x, y, channel, averageR | averageG << 8 | averageB << 16);

                // Tolerance slot keeps the larger range of both images
                int existingPixel = getPixelValue(x, y);
                setPixelValue(x, y,
                        SystemMath.max(existingPixel & 0xff, rangeR)
                                | SystemMath.max((existingPixel & 0xff00) >> 8, rangeG) << 8
                                | SystemMath.max((existingPixel & 0xff0000) >> 16, rangeB) << 16);
            }
        }
    }

    // Each pixel has three slots: average of the first image, average of the second, tolerance
    private int getPixelValue(int x, int y) {
        // For example, width 10, x 3, y 2 gives base index (2 * 10 + 3) * 3 = 69, with slots 69,
        // 70 and 71; slot 2 is the tolerance.
        return pixelData[(int) (((y * (firstBuffer.width & 0xffffffffL) & 0xffffffffL) + x) * 3L + 2L)];
    }

    private void setPixelValue(int x, int y, int value) {
        pixelData[(int) (((y * (firstBuffer.width & 0xffffffffL) & 0xffffffffL) + x) * 3L + 2L)] = value;
    }

    /**
     * channel 0 or 1 selects which image's smoothed colour is read.
     */
    private int getPixelChannel(int x, int y, int channel) {
        return pixelData[(int) (((y * (firstBuffer.width & 0xffffffffL) & 0xffffffffL) + x) * 3L + channel)];
    }

    private void setPixelChannel(int x, int y, int channel, int value) {
        pixelData[(int) (((y * (firstBuffer.width & 0xffffffffL) & 0xffffffffL) + x) * 3L + channel)] = value;
    }

    /**
     * Tests whether the actual colour of buffer at (x2, y2) lies, in every channel, within the
     * tolerance around the smoothed colour stored for (x1, y1). For example, a stored red of 100
     * with tolerance 22 accepts 78..122.
     */
    private boolean isWithinTolerance(int channel, BmpBuffer buffer, int x1, int y1, int x2, int y2) {
        ArgbColor color = getColor(buffer, x2, y2);
        int mapped = getPixelChannel(x1, y1, channel);
        int tolerance = getPixelValue(x1, y1);

        int mappedR = mapped & 0xff;
        int mappedG = (mapped & 0xff00) >> 8;
        int mappedB = (mapped & 0xff0000) >> 16;

        int toleranceR = tolerance & 0xff;
        int toleranceG = (tolerance & 0xff00) >> 8;
        int toleranceB = (tolerance & 0xff0000) >> 16;

        return (color.getRed() & 0xff) >= mappedR - toleranceR && (color.getRed() & 0xff) <= mappedR + toleranceR
                && (color.getGreen() & 0xff) >= mappedG - toleranceG && (color.getGreen() & 0xff) <= mappedG + toleranceG
                && (color.getBlue() & 0xff) >= mappedB - toleranceB && (color.getBlue() & 0xff) <= mappedB + toleranceB;
    }

    /**
     * Holds one image as BMP bytes, the row layout needed to address its pixels, and the file path
     * it is saved to.
     */
    private static class BmpBuffer {
        public long width;
        public long height;
        /**
         * Bytes per row including padding to a multiple of 4.
         */
        public long stride;
        /**
         * Byte index of the first pixel of the top image row, the last row stored.
         */
        public long offset;
        public byte[] data;
        public String path;

        /**
         * Decodes data as an image and writes it to path in PNG format, disposing both the image
         * and the stream afterwards.
         */
        public final void save() {
            MemoryStream stream = new MemoryStream(data);
            try {
                RasterImageSaver image = RasterImageSaver.fromStream(stream);
                try {
                    image.saveToFileWithFormat(path, ImageFormat.png());
                } finally {
                    if (image != null) {
                        image.dispose();
                    }
                }
            } finally {
                if (stream != null) {
                    stream.dispose();
                }
            }
        }
    }
}
