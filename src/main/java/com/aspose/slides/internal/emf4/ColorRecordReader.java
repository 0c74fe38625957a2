/*
 * Builds a PathData by first reading a FillFormatKey with PenReader and then a short array whose
 * length is that key's leading value.
 */
package com.aspose.slides.internal.emf4;

import com.aspose.slides.internal.emf.EmfObject;
import com.aspose.slides.internal.emf.FillFormatKey;
import com.aspose.slides.internal.emf.PathData;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.wmf.io.ObjectArrayReaders;

public class ColorRecordReader extends RecordReader {

    public EmfObject parse(BinaryReader eBinaryReader) {
        PathData pathData = new PathData();
        pathData.setPoints((FillFormatKey) new PenReader().parse(eBinaryReader));
        // getLeading must already be set when this line runs, so the PenReader call has to come
        // first.
        pathData.setFigures(ObjectArrayReaders.readShortArray(pathData.getPoints().getLeading(), eBinaryReader));
        return pathData;
    }

}
