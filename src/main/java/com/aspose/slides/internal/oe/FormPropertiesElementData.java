package com.aspose.slides.internal.oe;

import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The "properties" child of a form control, with its property and list-property elements kept
 * as read.
 */
public class FormPropertiesElementData extends RawElementData {
    public FormPropertiesElementData(XmlReader reader) {
        parseFrom(reader);
    }

    public FormPropertiesElementData() {
        initDefaults();
    }

    /**
     * Adds a new properties element to its owner.
     */
    public abstract static class AddDelegate extends DelegateBase {
    }

    /**
     * Sets the owner's properties element.
     */
    public abstract static class SetDelegate extends DelegateBase {
    }
}
