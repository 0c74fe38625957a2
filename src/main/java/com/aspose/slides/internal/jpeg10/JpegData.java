/*
 * Holds what JpegLoader.parseJpeg gathers from a JPEG's marker segments before any scan data is
 * decoded: size, colour type index, the configured decoding stage, profile streams, Exif and XMP
 * metadata, comment text and marker positions. JpegLoader.loadImage copies these values onto a
 * JpegImage. The class only stores values; it has no checks and no defaults beyond Java's zero and
 * null.
 */
package com.aspose.slides.internal.jpeg10;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.codec.JfifHeader;
import com.aspose.slides.internal.xmpmodel.ImageDescription;
import com.aspose.slides.internal.codec.PipelineStage;
import com.aspose.slides.internal.state.ExifData;
import com.aspose.slides.internal.streams.StreamWrapper;

public class JpegData {
    /**
     * Filled from the frame header's lines value, masked to 0..65535; height takes the
     * samples-per-line value the same way.
     */
    private int width;

    public final int getWidth() {
        return width;
    }

    public final void setWidth(int value) {
        width = value;
    }

    private int height;

    public final int getHeight() {
        return height;
    }

    public final void setHeight(int value) {
        height = value;
    }

    /**
     * After decoding is set up this is 0, 1, 3, 4 or 5, because a detected index of 2 is folded
     * into 1 before it is stored.
     */
    private int colorType;

    public final int getColorType() {
        return colorType;
    }

    public final void setColorType(int value) {
        colorType = value;
    }

    private PipelineStage imageData;

    public final PipelineStage getImageData() {
        return imageData;
    }

    public final void setImageData(PipelineStage value) {
        imageData = value;
    }

    /**
     * The profile stream and profile data are set together, and only when the frame's stream has
     * at least one byte; otherwise both stay null.
     */
    private StreamWrapper profileStream;

    public final StreamWrapper getProfileStream() {
        return profileStream;
    }

    public final void setProfileStream(StreamWrapper value) {
        profileStream = value;
    }

    private StreamWrapper profileData;

    public final StreamWrapper getProfileData() {
        return profileData;
    }

    public final void setProfileData(StreamWrapper value) {
        profileData = value;
    }

    /**
     * parseJpeg stores the first APP0 (JFIF) header here, not the SOF frame header.
     */
    private JfifHeader frameHeader;

    public final JfifHeader getFrameHeader() {
        return frameHeader;
    }

    public final void setFrameHeader(JfifHeader value) {
        frameHeader = value;
    }

    private ExifData exifMetadata;

    public final ExifData getExifMetadata() {
        return exifMetadata;
    }

    public final void setExifMetadata(ExifData value) {
        exifMetadata = value;
    }

    private ImageDescription xmpMetadata;

    public final ImageDescription getXmpMetadata() {
        return xmpMetadata;
    }

    public final void setXmpMetadata(ImageDescription value) {
        xmpMetadata = value;
    }

    /**
     * Decoded from the last COM segment read before SOS; stays null when there is no such segment.
     */
    private String userComment;

    public final String getUserComment() {
        return userComment;
    }

    public final void setUserComment(String value) {
        userComment = value;
    }

    /**
     * Keyed by marker code byte. Each list holds the reader position taken just before every
     * occurrence of that marker, in file order, so repeated markers add entries.
     */
    private Dictionary<Byte, List<Integer>> markerOffsets;

    public final Dictionary<Byte, List<Integer>> getMarkerOffsets() {
        return markerOffsets;
    }

    public final void setMarkerOffsets(Dictionary<Byte, List<Integer>> value) {
        markerOffsets = value;
    }
}
