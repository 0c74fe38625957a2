package com.aspose.slides.internal.transform;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.ms.System.Xml.XmlOutputWriter;

/**
 * Creates the writers that put XML out to streams.
 */
public final class XmlWriterFactory {
    private XmlWriterFactory() {
    }

    /**
     * A writer of XML text to output in the given encoding.
     */
    public static XmlOutputWriter create(ByteStream output, Encoding2 encoding) {
        return new XmlOutputWriter(output, encoding);
    }
}
