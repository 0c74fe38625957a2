package com.aspose.slides.internal.oe;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A text paragraph ("p"), with its text and inline elements kept as read.
 */
public class ParagraphElementData extends RawElementData {
    public ParagraphElementData(XmlReader reader) {
        parseFrom(reader);
    }

    public ParagraphElementData() {
        initDefaults();
    }

    /**
     * Adds a new paragraph to its owner.
     */
    public abstract static class AddDelegate extends DelegateBase {
    }

    /**
     * Appends a paragraph to its owner.
     */
    public abstract static class AppendDelegate extends DelegateBase {
    }
}
