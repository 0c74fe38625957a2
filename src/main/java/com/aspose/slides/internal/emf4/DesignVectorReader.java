/*
 * Reads a FontDescriptor through StringTableReader, wraps it in a MultipleMasterFontDescriptor,
 * and then tries to attach a VariationData that IndexArrayReader reads from the bytes that follow.
 */
package com.aspose.slides.internal.emf4;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.emf.EmfObject;
import com.aspose.slides.internal.emf.FontDescriptor;
import com.aspose.slides.internal.emf.MultipleMasterFontDescriptor;
import com.aspose.slides.internal.emf.VariationData;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.ms.System.StringHelper;

public class DesignVectorReader extends RecordReader {

    public EmfObject parse(BinaryReader recordBinaryReader) {
        FontDescriptor descriptor = (FontDescriptor) new StringTableReader().parse(recordBinaryReader);
        MultipleMasterFontDescriptor emf2 = new MultipleMasterFontDescriptor(descriptor);

        // An ArgumentOutOfRangeException during the vector read is traced and swallowed, so the
        // descriptor is still returned, without a design vector. Any other exception reaches the
        // caller.
        try {
            VariationData desginVector = (VariationData) new IndexArrayReader().parse(recordBinaryReader);
            emf2.setDesignVector(desginVector);
        } catch (ArgumentOutOfRangeException argumentOutOfRangeException) {
            Debug.traceError(StringHelper.concat4("ArgumentOutOfRangeException in EmfDesignVectorReader:", argumentOutOfRangeException.getMessage()));
        }

        return emf2;
    }
}
