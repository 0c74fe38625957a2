package com.aspose.slides.internal.oe;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The "event-listeners" child of a form control, with its listener elements kept as read.
 */
public class adq extends RawElementData {
    public adq(XmlReader reader) {
        if__3(reader);
    }

    public adq() {
        n();
    }

    /**
     * Adds a new event-listeners element to its owner.
     */
    public abstract static class do_ extends DelegateBase {
    }

    /**
     * Sets the owner's event-listeners element.
     */
    public abstract static class if_ extends DelegateBase {
    }
}
