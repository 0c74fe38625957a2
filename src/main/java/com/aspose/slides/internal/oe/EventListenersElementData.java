package com.aspose.slides.internal.oe;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The "event-listeners" child of a form control, with its listener elements kept as read.
 */
public class EventListenersElementData extends RawElementData {
    public EventListenersElementData(XmlReader reader) {
        parseFrom(reader);
    }

    public EventListenersElementData() {
        initDefaults();
    }

    /**
     * Adds a new event-listeners element to its owner.
     */
    public abstract static class AddDelegate extends DelegateBase {
    }

    /**
     * Sets the owner's event-listeners element.
     */
    public abstract static class SetDelegate extends DelegateBase {
    }
}
