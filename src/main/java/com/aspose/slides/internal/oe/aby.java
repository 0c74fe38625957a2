package com.aspose.slides.internal.oe;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The "properties" child of a form control, with its property and list-property elements kept
 * as read.
 */
public class aby extends RawElementData {
    public aby(XmlReader reader) {
        if__3(reader);
    }

    public aby() {
        n();
    }

    /**
     * Adds a new properties element to its owner.
     */
    public abstract static class do_ extends DelegateBase {
    }

    /**
     * Sets the owner's properties element.
     */
    public abstract static class if_ extends DelegateBase {
    }
}
