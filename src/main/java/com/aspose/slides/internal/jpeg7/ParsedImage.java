package com.aspose.slides.internal.jpeg7;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.codec.JfifHeader;
import com.aspose.slides.internal.codec.PipelineStage;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.state.ExifData;
import com.aspose.slides.internal.streams.StreamWrapper;
import com.aspose.slides.internal.xmpmodel.ImageDescription;

/**
 * What JpegReader.parseStream gathers before the first SOS: size, colour type, the stage that
 * decodes the pixels, the frame streams and the metadata segments. Unset fields stay null or 0.
 */
public class ParsedImage {
    private int width;
    private int height;
    private int mode;
    private PipelineStage stage;
    private StreamWrapper inputStream;
    private ByteStream padding;
    private Dictionary<Byte, List<Integer>> indexMap;
    private JfifHeader jfif;
    private ExifData exif;
    private ImageDescription imageDescription;
    private String comment;

    public final int getWidth() {
        return width;
    }

    public final void setWidth(int value) {
        width = value;
    }

    public final int getHeight() {
        return height;
    }

    public final void setHeight(int value) {
        height = value;
    }

    /**
     * The colour type (0 gray, 1 RGB, 3 YCbCr, 4 CMYK, 5 YCCK) set by setMode.
     */
    public final int getFormat() {
        return mode;
    }

    public final void setMode(int value) {
        mode = value;
    }

    /**
     * The stage set by setStage, which decodes the pixels.
     */
    public final PipelineStage getSink() {
        return stage;
    }

    public final void setStage(PipelineStage value) {
        stage = value;
    }

    /**
     * The frame stream set by setInputStream.
     */
    public final StreamWrapper getPalette() {
        return inputStream;
    }

    public final void setInputStream(StreamWrapper value) {
        inputStream = value;
    }

    /**
     * The second frame stream set by setPadding.
     */
    public final ByteStream getIccProfile() {
        return padding;
    }

    public final void setPadding(ByteStream value) {
        padding = value;
    }

    /**
     * Each marker code with every offset where it occurs, in stream order.
     */
    public final Dictionary<Byte, List<Integer>> getIndexMap() {
        return indexMap;
    }

    public final void setIndexMap(Dictionary<Byte, List<Integer>> value) {
        indexMap = value;
    }

    public final JfifHeader getJfif() {
        return jfif;
    }

    public final void setJfif(JfifHeader value) {
        jfif = value;
    }

    /**
     * The Exif metadata set by setExif.
     */
    public final ExifData getSegments() {
        return exif;
    }

    public final void setExif(ExifData value) {
        exif = value;
    }

    public final ImageDescription getImageDescription() {
        return imageDescription;
    }

    public final void setImageDescription(ImageDescription value) {
        imageDescription = value;
    }

    public final String getComment() {
        return comment;
    }

    public final void setComment(String value) {
        comment = value;
    }
}
