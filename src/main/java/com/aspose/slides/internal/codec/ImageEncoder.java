/*
 * Writes image data as a series of segments into an OffsetStream. encodeSegments adds a frame
 * header built from the codec parameters, then adds either one image segment per plane (mode 0) or
 * a single table segment, and writes them all out at the end. encode adapts this to RegionEncoder
 * by unpacking the region's bytes into planes.
 */
package com.aspose.slides.internal.codec;


import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.regions.RegionEncoder;

public class ImageEncoder implements RegionEncoder {
    private final OffsetStream sink;
    private final CodecParams2 params;

    public ImageEncoder(OffsetStream sink, CodecParams2 params) {
        this.sink = sink;
        this.params = params;
    }

    public static void encodeSegments(byte[][] planes, int[] values, OffsetStream sink, CodecParams2 params) {
        SegmentCollection segments = new SegmentCollection(sink);
        segments.add(JpegSegment.createFrameHeader(params.getAlpha(), params.getBeta(), params.getGamma(), params.getOffset(), params.getInputA(), params.getInputB()));
        if (params.getMode() == 0) {
            // getOffset() is used as the plane count, so planes and values need at least that many
            // entries.
            for(int i = 0; i < params.getOffset(); ++i) {
                segments.addImageSegment(i, planes[i], values[i], params);
            }
        } else {
            segments.addTableSegment(planes, values, params);
        }

        segments.writeAll();
    }

    @Override
    public final void encode(IntRectangle region, byte[] data, IntPoint2 start, IntPoint2 end) {
        // Each plane gets a value of zero from the fresh array; the start and end points are not
        // used.
        encodeSegments(ImagePixelConverter.unpackBits(data, 0, this.params, region.copy()), new int[this.params.getOffset()], this.sink, this.params);
    }
}
