/*
 * Writes a glyph outline as a shape record: two 4-bit fields, 1 then 0, then whatever
 * transformWriter emits between writeClose and writeStart, with the outline converted to a
 * TextLine and walked by a CurveFlattener that feeds transformWriter. writeEmptyText writes the
 * same frame with nothing in between.
 */
package com.aspose.slides.internal.viewer;

import com.aspose.slides.internal.elements.TextLine;
import com.aspose.slides.internal.font3.GlyphOutline;

public class TextWriter extends ElementWriter {
    private TransformWriter transformWriter;

    public TextWriter(DocumentContext doc) {
        super(doc);
        transformWriter = new TransformWriter(doc);
    }

    public final void writeText(GlyphOutline glyph) {
        getBitWriter().writeBits(1, 4, false);
        getBitWriter().writeBits(0, 4, false);

        transformWriter.writeClose();

        TextLine shape = TextLine.fromLayoutText(glyph);
        shape.accept(new CurveFlattener(transformWriter));

        transformWriter.writeStart();
    }

    public final void writeEmptyText() {
        getBitWriter().writeBits(1, 4, false);
        getBitWriter().writeBits(0, 4, false);

        transformWriter.writeClose();
        transformWriter.writeStart();
    }
}
