/*
 * Keeps string key/value pairs in a Hashtable that is created on first use. setAttribute checks a
 * non-empty key with XmlValueConverter.checkLocalName and a non-empty value with parseUri, then
 * stores the pair through setItem, which stores without any check.
 */
package com.aspose.slides.internal.attributes;

import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class AttributeStore {
    private Hashtable attributes = null;

    public final void setAttribute(String key, String value) {
        if (key != null && key.length() > 0) {
            XmlValueConverter.checkLocalName(key);
        }

        if (value != null && value.length() > 0) {
            XmlValueConverter.parseUri(value);
        }

        // The checks run before the store, so if either one throws, the table is left unchanged.
        setItem(key, value);
    }

    public final void setItem(String key, String value) {
        this.getAttributes().set_Item(key, value);
    }

    public final com.aspose.slides.Collections.Hashtable getAttributes() {
        // Passing null to setAttributes leads to a fresh empty table here on the next access.
        if (this.attributes == null) {
            this.attributes = new Hashtable();
        }

        return this.attributes;
    }

    public final void setAttributes(Hashtable value) {
        this.attributes = value;
    }
}
