package com.aspose.slides.internal.oe;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A text paragraph ("p"), with its text and inline elements kept as read.
 */
public class am8 extends RawElementData {
    public am8(XmlReader reader) {
        if__3(reader);
    }

    public am8() {
        n();
    }

    /**
     * Adds a new paragraph to its owner.
     */
    public abstract static class do_ extends DelegateBase {
    }

    /**
     * Appends a paragraph to its owner.
     */
    public abstract static class if_ extends DelegateBase {
    }
}
