/*
 * Owns a HostExtenderInfo of project properties and converts it to and from bytes in one code
 * page. One constructor starts from a project name; the other decodes an existing buffer with the
 * code page and parses the text. save serialises the properties to text, encodes it with the same
 * code page and writes it to a buffer.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.exceptions.ArgumentNullException;

public class ProjectPropertiesWriter {
    private final int codePage;
    private HostExtenderInfo properties;

    ProjectPropertiesWriter(int codePage, String projectName) {
        this.codePage = codePage;
        properties = new HostExtenderInfo();
        properties.addInfo(projectName);
    }

    ProjectPropertiesWriter(com.aspose.slides.internal.compoundfile.GrowableByteBuffer buffer, int codePage) {
        if (buffer == null) {
            throw new ArgumentNullException();
        }

        this.codePage = codePage;
        properties = new HostExtenderInfo();
        // Decoding here and encoding in save both use codePage, so a round trip stays in the same
        // code page.
        String string = ByteStringHelper.decodeWithCodePage(
                buffer.toByteArray(), codePage);

        {
            com.aspose.slides.internal.io2.StringReader stringReader;
            stringReader = new com.aspose.slides.internal.io2.StringReader(string);
            try {
                properties.readFrom(stringReader);
            } finally {
                // The reader is disposed even when parsing throws.
                if (stringReader != null) stringReader.dispose();
            }
        }
    }

    final void save(com.aspose.slides.internal.compoundfile.GrowableByteBuffer buffer) {
        String text;

        com.aspose.slides.internal.io2.StringWriter stringWriter;
        stringWriter = new com.aspose.slides.internal.io2.StringWriter();
        try {
            properties.writeTo(stringWriter);
            text = stringWriter.toString();

            // A false return from buffer.write becomes a VbaException; the finally still disposes
            // the writer.
            if (!buffer.write(com.aspose.slides.internal.encoding.Encoding2.getEncoding(codePage).getBytes(text))) {
                throw new VbaException(
                        "Could not write project properties");
            }
        } finally {
            if (stringWriter != null) stringWriter.dispose();
        }
    }

    final HostExtenderInfo getProperties() {
        return properties;
    }
}
