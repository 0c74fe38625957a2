/*
 * Parses a source's full text into a DOM document with a fresh DOMBuilder on each call, and lets
 * callers push formatting values to the builder of the latest parse, either as given or with a
 * carriage return appended.
 */
package com.aspose.slides.internal.text3;

import com.aspose.slides.internal.domapi.DomDocument;
import com.aspose.slides.internal.domls.LsInput;
import com.aspose.slides.internal.dom.XhtmlDocumentBuilder;
import com.aspose.slides.internal.htmlparser.DOMBuilder;
import com.aspose.slides.internal.input.IDocumentParser;
import com.aspose.slides.internal.input.IInputSource;
import com.aspose.slides.ms.System.StringHelper;

public class SegmentParser implements IDocumentParser {
    public SegmentParser(int index, XhtmlDocumentBuilder context, String name) {
        this.index = index;
        this.context = context;
    }

    @Override
    public final DomDocument parse(IInputSource source) {
        // busy is true only while a parse runs and is cleared in finally even when reading or
        // building throws.
        this.busy = true;
        try {
            this.parser = new DOMBuilder(this.context);
            // The source's text is handed to the builder as the string data of its input.
            LsInput input = new LsInput();
            input.setStringData(source.getReader().readToEnd());
            return this.parser.build(input);
        } finally {
            this.busy = false;
        }
    }

    public final void appendAll(String... values) {
        // The parser field is set only by parse, so parse must have run before either append
        // method is used.
        for (String value : values) {
            this.parser.pushFormatting(value);
        }
    }

    public final void appendAllFiltered(String... values) {
        for (String value : values) {
            this.parser.pushFormatting(StringHelper.concat(value, '\r'));
        }
    }

    private int index;
    private XhtmlDocumentBuilder context;
    private DOMBuilder parser;
    private boolean busy;
}
