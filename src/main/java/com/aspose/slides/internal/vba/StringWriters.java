/*
 * Writes strings to a BinaryWriter, either as raw bytes or behind a 32-bit byte count, using a
 * given Encoding2 or one found by code page. A null writer, value or encoding throws
 * ArgumentNullException, and the code-page methods resolve the encoding and then call the
 * Encoding2 versions.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.BinaryWriter;

class StringWriters {
    public static void writeString(BinaryWriter writer, String value, Encoding2 encoding) {
        if (writer == null) {
            throw new ArgumentNullException("writer");
        }
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        if (encoding == null) {
            throw new ArgumentNullException("encoding");
        }
        
        // No length or terminator is added, so the caller writes any delimiter itself, as
        // NameListRecord does with its zero bytes.
        byte[] bytes = encoding.getBytes(value);
        // An empty encoding result writes nothing at all.
        if (bytes.length > 0) {
            writer.write(bytes);
        }
    }
    
    public static void writeStringWithCodePage(BinaryWriter writer, String value, int codePage) {
        if (writer == null) {
            throw new ArgumentNullException("writer");
        }
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        writeString(writer, value, Encoding2.getEncoding(codePage));
    }
    
    public static void writeLengthPrefixedString(BinaryWriter writer, String value, Encoding2 encoding) {
        if (writer == null) {
            throw new ArgumentNullException("writer");
        }
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        if (encoding == null) {
            throw new ArgumentNullException("encoding");
        }
        
        byte[] bytes = encoding.getBytes(value);
        // The prefix counts bytes, not characters; "ab" in a two-byte-per-character encoding
        // writes 4 and then four bytes, and an empty string writes only the prefix 0.
        writer.writeInt((long)bytes.length & 4294967295L);
        if (bytes.length > 0) {
            writer.write(bytes);
        }
    }
    
    public static void writeLengthPrefixedStringWithCodePage(BinaryWriter writer, String value, int codePage) {
        if (writer == null) {
            throw new ArgumentNullException("writer");
        }
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        writeLengthPrefixedString(writer, value, Encoding2.getEncoding(codePage));
    }
}
