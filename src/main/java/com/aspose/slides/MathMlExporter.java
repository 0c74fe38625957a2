/*
 * Serializes a math block or math paragraph to MathML XML on a byte stream. Each public method
 * sets up a MathMlContext and a tab-indented XmlWriter, then writes the <math> root with a display
 * attribute. It then hands the content to a MathMlVisitor that shares the same writer and context.
 * The context is pushed before visiting and popped in a finally block, and the writer is flushed
 * after the root closes and disposed even when visiting throws.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class MathMlExporter {
    public final void writeBlock(IMathBlock mathBlock, com.aspose.slides.internal.io2.ByteStream output) {
        MathMlContext context = new MathMlContext();
        context.setDisplay(1);
        // Output is tab-indented and uses the encoding supplied by Encoding2; both methods build
        // identical settings.
        com.aspose.slides.ms.System.Xml.XmlWriterSettings settings = new com.aspose.slides.ms.System.Xml.XmlWriterSettings();
        settings.setIndent(true);
        settings.setIndentChars("\t");
        settings.setEncoding(com.aspose.slides.internal.encoding.Encoding2.getEncoding());

        // The writer wraps the caller's stream and is disposed in the outer finally, so it is
        // released even if a visitor call throws.
        com.aspose.slides.ms.System.Xml.XmlWriter writer = com.aspose.slides.ms.System.Xml.XmlWriter.create(output, settings);
        try {
            writer.writeStartElement("math", "http://www.w3.org/1998/Math/MathML");
            // Display was set to 1 just above, so this attribute comes out as "block" here.
            writer.writeAttributeString("display", (context.getDisplay() == 1) ? "block" : "inline");
            // The flag pushed here is the state the top-level element sees when it reads
            // context.isInline(); the finally block below pops it so the stack is balanced on
            // every exit.
            context.push(true);
            try {
                MathMlVisitor visitor = new MathMlVisitor(writer, context);
                ((MathElementBase) mathBlock).acceptBuilderVisitor(visitor);
                writer.writeEndElement();
                // Flushing after the root element is closed pushes any buffered XML into the
                // output stream before the writer is disposed.
                writer.flush();
            } finally {
                context.pop();
            }
        } finally {
            if (writer != null) writer.dispose();
        }
    }

    public final void writeParagraph(IMathParagraph mathParagraph, com.aspose.slides.internal.io2.ByteStream output) {
        MathMlContext context = new MathMlContext();
        context.setDisplay(1);
        com.aspose.slides.ms.System.Xml.XmlWriterSettings settings = new com.aspose.slides.ms.System.Xml.XmlWriterSettings();
        settings.setIndent(true);
        settings.setIndentChars("\t");
        settings.setEncoding(com.aspose.slides.internal.encoding.Encoding2.getEncoding());

        com.aspose.slides.ms.System.Xml.XmlWriter writer = com.aspose.slides.ms.System.Xml.XmlWriter.create(output, settings);
        try {
            writer.writeStartElement("math", "http://www.w3.org/1998/Math/MathML");
            writer.writeAttributeString("display", (context.getDisplay() == 1) ? "block" : "inline");
            // An empty paragraph still produces a complete <math> element, just with no children.
            if (mathParagraph.getCount() > 0) {
                String alignment = null;
                // Justification 1 maps to left, 2 to right, and 3 or 4 to center; any other value
                // leaves alignment null, and then no columnalign attribute is written.
                switch (mathParagraph.getJustification()) {
                    case 1:
                        alignment = "left";
                        break;
                    case 2:
                        alignment = "right";
                        break;
                    case 3:
                    case 4:
                        alignment = "center";
                        break;
                    default:
                        break;
                }
                // With one block the content sits directly under <math>, so true is pushed. With
                // several blocks each sits in its own mtd cell, so false is pushed.
                context.push(mathParagraph.getCount() == 1);
                try {
                    MathMlVisitor visitor = new MathMlVisitor(writer, context);
                    // Several blocks become a one-column table, one mtr/mtd row per block in
                    // iteration order; for example three blocks give three rows.
                    if (mathParagraph.getCount() > 1) {
                        writer.writeStartElement("mtable");
                        if (alignment != null) writer.writeAttributeString("columnalign", alignment);
                        Iterator iterator = mathParagraph.iterator();
                        try {
                            while (iterator.hasNext()) {
                                IMathBlock child = (IMathBlock) iterator.next();
                                writer.writeStartElement("mtr");
                                writer.writeStartElement("mtd");
                                ((MathElementBase) child).acceptBuilderVisitor(visitor);
                                writer.writeEndElement();
                                writer.writeEndElement();
                            }
                        } finally {
                            // Iterators that implement IDisposable are disposed even when visiting
                            // a child throws.
                            if (com.aspose.slides.internal.xmlnames.TypeCasts.is(iterator, IDisposable.class)) {
                                ((IDisposable) iterator).dispose();
                            }
                        }

                        writer.writeEndElement();
                    } else {
                        ((MathElementBase) mathParagraph.get_Item(0)).acceptBuilderVisitor(visitor);
                    }
                } finally {
                    context.pop();
                }
            }

            writer.writeEndElement();
            writer.flush();
        } finally {
            if (writer != null) writer.dispose();
        }
    }
}
