/*
 * Delegates all parsing to RegionReader, which reads a region from the same reader, and stores the
 * result in a WmfRegionRecord made from the incoming node. currentNode[0] is replaced and true
 * returned; this handler does no validation.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmfreaders.RegionReader;
import com.aspose.slides.internal.imaging.Region;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfRegionRecord;

public class SetPolyFillRecordHandler extends RecordReader {
    @Override
    public boolean read(InputNode[] currentNode, ByteStream stream) {
        WmfRegionRecord current = new WmfRegionRecord(currentNode[0]);
        BinaryReader reader = new BinaryReader(stream);
        current.setRegion((Region) new RegionReader().read(reader));
        currentNode[0] = current;
        return true;
    }
}
