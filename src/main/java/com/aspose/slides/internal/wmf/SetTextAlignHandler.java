/*
 * Hands the whole payload to PolyRecordReader and stores the resulting path data in a
 * PathDataContext built from the incoming node. currentNode[0] is replaced with that context, and
 * no check is made here before returning true.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmfreaders.PolyRecordReader;
import com.aspose.slides.internal.imaging.PathData;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.PathDataContext;

public class SetTextAlignHandler extends RecordReader {
    @Override
    public boolean read(InputNode[] currentNode, ByteStream stream) {
        PathDataContext current = new PathDataContext(currentNode[0]);
        BinaryReader reader = new BinaryReader(stream);
        current.setPathData((PathData) new PolyRecordReader().read(reader));
        currentNode[0] = current;
        return true;
    }
}
