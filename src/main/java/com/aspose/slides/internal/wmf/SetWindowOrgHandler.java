/*
 * Parses path data with PolyRecordReader over the same BinaryReader and stores it in a
 * WmfPathRecord created from the incoming node. currentNode[0] is replaced with that record and
 * true returned; this handler makes no checks of its own.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmfreaders.PolyRecordReader;
import com.aspose.slides.internal.imaging.PathData;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfPathRecord;

public class SetWindowOrgHandler extends RecordReader {
    @Override
    public boolean read(InputNode[] currentNode, ByteStream stream) {
        WmfPathRecord current = new WmfPathRecord(currentNode[0]);
        BinaryReader reader = new BinaryReader(stream);
        current.setPathData((PathData) new PolyRecordReader().read(reader));
        currentNode[0] = current;
        return true;
    }
}
