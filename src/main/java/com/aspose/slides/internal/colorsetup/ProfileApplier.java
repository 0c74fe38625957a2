/*
 * Copies compressed strip bytes and segment tables into a container, taking them from the explicit
 * arguments or, failing that, from a source of the same kind. A container that is both kinds gets
 * both, and a container that is neither is left as it is.
 */
package com.aspose.slides.internal.colorsetup;

import com.aspose.slides.internal.tiff.TiffStripImage;
import com.aspose.slides.internal.tiff.TiffTagEntry;
import com.aspose.slides.internal.tiff2.JpegScanDecoder;
import com.aspose.slides.internal.tiff2.TiffStripReader;

public class ProfileApplier {
    public static void applyProfileData(TiffStripImage container, TiffStripImage source, byte[] compressedData, TiffTagEntry[] segments) {
        TiffStripReader compressedContainer = com.aspose.slides.internal.xmlnames.TypeCasts.cast(container, TiffStripReader.class);
        if (compressedContainer != null) {
            // An explicit array wins over the source's data, and with neither, null is passed to
            // the setter.
            byte[] data = compressedData != null ? compressedData
                    : com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(source, TiffStripReader.class)
                            ? ((TiffStripReader) source).getCompressedData()
                            : null;
            compressedContainer.setCompressedData(data);
        }

        JpegScanDecoder segmentContainer = com.aspose.slides.internal.xmlnames.TypeCasts.cast(container, JpegScanDecoder.class);
        if (segmentContainer != null) {
            // Same fallback as above, applied to the segments before they are parsed.
            TiffTagEntry[] data = segments != null ? segments
                    : com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(source, JpegScanDecoder.class)
                            ? ((JpegScanDecoder) source).getSegments()
                            : null;
            segmentContainer.parseSegments(data);
        }
    }
}
