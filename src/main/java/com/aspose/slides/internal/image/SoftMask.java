package com.aspose.slides.internal.image;

import com.aspose.slides.internal.filters.FlateDecodeFilter;
import com.aspose.slides.internal.filters.StreamFilter;
import com.aspose.slides.internal.pdf2.DocumentContext;
import com.aspose.slides.internal.pdf2.PdfStreamObject;
import com.aspose.slides.internal.pdf2.XrefWriter;

/**
 * The soft mask of an image: its alpha samples as an 8-bit DeviceGray image XObject, named by
 * the /SMask entry of the image. Alpha rows that start with a PNG filter byte (as the encoded
 * images of filter types 6 and 7 have them) are written with the PNG predictor in /DecodeParms.
 */
public class SoftMask extends PdfStreamObject {
    private final int width;
    private final int height;
    private final boolean predicted;

    public SoftMask(DocumentContext context, byte[] alpha, int length, int width, int height) {
        super(context);
        this.width = width;
        this.height = height;
        this.predicted = length == (width + 1) * height && width > 0;
        writeData(alpha, 0, length);
    }

    @Override
    public void writeDictionary(XrefWriter writer) {
        writer.writeEntry("/Type", "/XObject");
        writer.writeEntry("/Subtype", "/Image");
        writer.writeIntEntry("/Width", width);
        writer.writeIntEntry("/Height", height);
        writer.writeEntry("/ColorSpace", "/DeviceGray");
        writer.writeIntEntry("/BitsPerComponent", 8);
        if (predicted) {
            writer.writeEntry("/DecodeParms", "<< /Predictor 15 /Colors 1 /BitsPerComponent 8 /Columns " + width + " >>");
        }
    }

    /**
     * Predicted rows need the Flate filter their /DecodeParms belong to; other masks are filtered
     * as any stream of the document.
     */
    @Override
    public StreamFilter createFilter() {
        return predicted ? new FlateDecodeFilter() : super.createFilter();
    }
}
