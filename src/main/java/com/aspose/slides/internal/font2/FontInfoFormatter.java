/*
 * Builds a text report of a FontFaceInfo: its name, its type as an enum name, and for each font
 * file its name, its extension and whether its stream comes from a file or a byte array.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.EnumFormatter;

public class FontInfoFormatter {
    public static String format(FontFaceInfo fontInfo) {
        MutableString buffer = new MutableString();

        buffer.appendFormat("Font Name: {0}", fontInfo.getName());
        buffer.appendFormat("Font Type: {0}", EnumFormatter.formatEnum(FontType.class, fontInfo.getType()));

        // A null file list and an empty one both produce the single not-present line.
        if (fontInfo.getFiles() != null && fontInfo.getFiles().length > 0) {
            buffer.appendFormat("Font File Definitions:");

            for (FontFace file : fontInfo.getFiles()) {
                buffer.appendFormat("File Name: {0}", file.getFileName());
                buffer.appendFormat("File Extension: {0}", file.getFileExtension());
                // Any source that is not a FileSource is reported as a byte array.
                buffer.appendFormat(
                        "Stream Source Type: {0}",
                        (TypeCasts.isInstance2(file.getStreamSource(), FileSource.class)) ? "file" : "byte array"
                );
            }
        } else {
            buffer.appendFormat("Font File Definitions: not present");
        }

        return buffer.toString();
    }
}
