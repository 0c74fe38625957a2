package com.aspose.slides.internal.tiff;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.datasources.ByteArrayStream;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.PixelConsumer;
import com.aspose.slides.internal.imagingexceptions.MemoryLimitException;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io3.MemoryLimit;
import com.aspose.slides.internal.io3.ProcessingState;
import com.aspose.slides.internal.storage.DataSource;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;
import com.aspose.slides.internal.tiffio.TiffDataReader;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Base for strip and tile decoders.
 */
public abstract class TiffStripImage extends RawDataConverter implements ProcessingState {
    /** The ICC colour space signatures 'CMYK', 'RGB ' and 'GRAY'. */
    private static final int ICC_CMYK = 0x434D594B;
    private static final int ICC_RGB = 0x52474220;
    private static final int ICC_GRAY = 0x47524159;

    protected TiffStripImage(TiffFrameOptions options, int width, int height) {
        super(options, width, height);
        // Offsets and byte counts pair by index, so both arrays must be present and have the same
        // length, or construction fails.
        if (this.itemOffsets == null || this.itemByteCounts == null) {
            throw new ArgumentOutOfRangeException(
                    "Cannot read image data. The strip/tile offset counts or strip/tile byte counts were undefined.");
        }
        if (this.itemOffsets.length != this.itemByteCounts.length) {
            throw new ArgumentOutOfRangeException(
                    "Cannot read image data. The strip/tile offset counts and strip/tile byte counts array lengths are not equal.");
        }
    }

    public abstract void decodeImage(TiffDataReader dataStream, IntRectangle region, PixelConsumer callback);

    public void checkMemoryLimit(long estimatedMemoryUsage) {
        final long ratio = MemoryLimit.getPartCount(estimatedMemoryUsage, getOptions().getMaxBufferSize());
        // A ratio of exactly 1 is still accepted. Only a larger one throws, reporting both the
        // estimate and the limit.
        if (ratio > 1) {
            throw new MemoryLimitException(StringHelper
                    .format("The required amount of memory {0} exceeds memory allocation limit {1} for TIFF reader",
                            estimatedMemoryUsage, getOptions().getMaxBufferSize()), ratio);
        }
    }

    /**
     * The frame's ICC profile (tag 34675) as the RGB profile, unless the frame holds separated
     * (CMYK) data; null when the frame has no profile.
     */
    @Override
    public DataSource getPrimary() {
        return isSeparated() ? null : getFrameProfile();
    }

    /**
     * The frame's ICC profile as the CMYK profile, when the frame holds separated (CMYK) data
     * (photometric interpretation 5); null otherwise or when the frame has no profile.
     */
    @Override
    public DataSource getSecondary() {
        return isSeparated() ? getFrameProfile() : null;
    }

    /**
     * Whether conversion with the frame's profile is off: the profile's colour space (bytes 16 to
     * 19 of its header) is not the one of the frame data, CMYK for separated data and RGB or gray
     * otherwise, so that the default profiles are used. A frame without a profile has it on.
     */
    @Override
    public boolean isSwapped() {
        MemoryStream profile = getOptions().getIccProfile();
        if (profile == null) {
            return false;
        }
        byte[] data = profile.toArray();
        if (data.length < 20) {
            return true;
        }
        int colorSpace = ((data[16] & 0xFF) << 24) | ((data[17] & 0xFF) << 16) | ((data[18] & 0xFF) << 8) | (data[19] & 0xFF);
        if (isSeparated()) {
            return colorSpace != ICC_CMYK;
        }
        return colorSpace != ICC_RGB && colorSpace != ICC_GRAY;
    }

    private boolean isSeparated() {
        return getOptions().getPhotometricInterpretation() == 5;
    }

    private DataSource getFrameProfile() {
        MemoryStream profile = getOptions().getIccProfile();
        return profile == null ? null : new ByteArrayStream(profile.toArray());
    }
}
