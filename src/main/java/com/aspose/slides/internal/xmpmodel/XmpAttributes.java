package com.aspose.slides.internal.xmpmodel;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.ms.System.StringHelper;

import java.util.ArrayList;

/**
 * Attributes (qualified name and value) of an XMP element, kept in the order they were added.
 * Adding a name that is there already replaces its value in place.
 */
public abstract class XmpAttributes {
    /** The attributes as name/value pairs, in order. */
    protected final ArrayList<KeyValuePair<String, String>> attributes = new ArrayList<KeyValuePair<String, String>>();

    protected XmpAttributes() {
    }

    public void addAttribute(String key, String value) {
        if (StringHelper.isNullOrEmpty(key)) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("key");
        }
        for (int i = 0; i < attributes.size(); i++) {
            if (attributes.get(i).getKey().equals(key)) {
                attributes.set(i, new KeyValuePair<String, String>(key, value));
                return;
            }
        }
        attributes.add(new KeyValuePair<String, String>(key, value));
    }

    /** The value of the attribute, or null. */
    public String getAttribute(String key) {
        for (KeyValuePair<String, String> attribute : attributes) {
            if (attribute.getKey().equals(key)) {
                return attribute.getValue();
            }
        }
        return null;
    }

    public int getCount() {
        return attributes.size();
    }

    /** name="value" for each attribute, separated by spaces. */
    protected String attributesToXml() {
        StringBuilder text = new StringBuilder();
        for (KeyValuePair<String, String> attribute : attributes) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(attribute.getKey()).append("=\"").append(escapeAttributeValue(attribute.getValue())).append('"');
        }
        return text.toString();
    }

    private static String escapeAttributeValue(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }

    /** Whether both hold the same names with the same values, in any order. */
    public boolean matchesAttributes(XmpAttributes another) {
        if (another == null || another.attributes.size() != attributes.size()) {
            return false;
        }
        for (KeyValuePair<String, String> attribute : attributes) {
            String value = another.getAttribute(attribute.getKey());
            if (value == null ? attribute.getValue() != null : !value.equals(attribute.getValue())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (KeyValuePair<String, String> attribute : attributes) {
            hash += attribute.getKey().hashCode() ^ (attribute.getValue() == null ? 0 : attribute.getValue().hashCode());
        }
        return hash;
    }
}
