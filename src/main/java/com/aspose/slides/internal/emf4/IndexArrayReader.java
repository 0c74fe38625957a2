/*
 * Reads a VariationData made of a signature and an axis count, followed by one 32-bit value per
 * axis, up to 16 values.
 */
package com.aspose.slides.internal.emf4;

import com.aspose.slides.internal.emf.EmfObject;
import com.aspose.slides.internal.emf.VariationData;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.ms.System.SystemMath;

public class IndexArrayReader extends RecordReader {

    public EmfObject parse(BinaryReader readeBinaryReader) {
        VariationData variationData = new VariationData();
        variationData.setSignature(readeBinaryReader.readUInt32());
        variationData.setNumAxes(readeBinaryReader.readUInt32());
        // The count is capped at 16. An axis count of 20 reads only 16 values and leaves the other
        // 16 bytes unread, while 0 gives an empty array.
        int count = (int) (SystemMath.minUnsigned(variationData.getNumAxes(), 16L) & 0xFFFFFFFFL);
        variationData.setValues(new int[count]);

        for (int idx = 0; idx < count; ++idx) {
            variationData.getValues()[idx] = readeBinaryReader.readInt32();
        }

        return variationData;
    }
}
