package com.aspose.slides.internal.jpegexceptions;

import com.aspose.slides.internal.codec.AdobeMarker;
import com.aspose.slides.internal.codec.FrameHeader;
import com.aspose.slides.internal.codec.JfifHeader;
import com.aspose.slides.internal.imaging.TiffFormatException2;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.state.BufferGroupState;
import com.aspose.slides.internal.xmpmodel.ImageDescription;

/**
 * Thrown when no colour type of a JPEG frame follows from its markers and components (for
 * example a 2-component frame, or an Adobe transform that does not fit the component count). The
 * message names the component count and the markers found.
 */
public class UnsupportedColorTypeException extends TiffFormatException2 {
    public UnsupportedColorTypeException(FrameHeader frameHeader, ByteStream stream, AdobeMarker adobeMarker,
            JfifHeader jfif, BufferGroupState exif, ImageDescription imageDescription) {
        super(describe(frameHeader, adobeMarker, jfif));
    }

    private static String describe(FrameHeader frameHeader, AdobeMarker adobeMarker, JfifHeader jfif) {
        StringBuilder sb = new StringBuilder("Unsupported JPEG color type: ");
        sb.append(frameHeader.getComponents().length).append(" component(s)");
        if (adobeMarker != null) {
            sb.append(", Adobe transform ").append(adobeMarker.getTransform() & 0xFF);
        }
        if (jfif != null) {
            sb.append(", JFIF marker");
        }
        return sb.append('.').toString();
    }
}
