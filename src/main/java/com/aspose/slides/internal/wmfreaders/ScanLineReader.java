/*
 * Reads one scan line: three 16-bit values, then half as many ScanSegments as the first count
 * says, then a trailing 16-bit count that is compared with the first.
 */
package com.aspose.slides.internal.wmfreaders;

import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.imaging.ScanLine;
import com.aspose.slides.internal.imaging.ScanSegment;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.imaging.ImageRecord;

public class ScanLineReader extends RecordReader {
    @Override
    public ImageRecord read(BinaryReader reader) {
        ScanLine scan = new ScanLine();
        scan.setCount(reader.readUInt16());
        scan.setTop(reader.readUInt16());
        scan.setBottom(reader.readUInt16());

        // create segments
        scan.setSegments(new ScanSegment[(scan.getCount() & 0xFFFF) / 2]);
        for (int i = 0; i < (scan.getCount() & 0xFFFF) / 2; i++) {
            scan.getSegments()[i] = (ScanSegment) new ScanSegmentReader().read(reader);
        }

        scan.setCount2(reader.readUInt16());

        // A mismatch only warns; the scan line is still returned.
        if ((scan.getCount() & 0xFFFF) != (scan.getCount2() & 0xFFFF)) {
            Debug.writeWarning("Warning: WmfScan.Count != WmfScan.Count2");
        }

        return scan;
    }
}
