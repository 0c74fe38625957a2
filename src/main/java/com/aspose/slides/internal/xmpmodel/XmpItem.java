package com.aspose.slides.internal.xmpmodel;

import com.aspose.slides.internal.values.BooleanValue;
import com.aspose.slides.internal.values.DateValue;
import com.aspose.slides.internal.xmpvalue.XmpValue;
import com.aspose.slides.ms.System.StringHelper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One XMP schema of a packet: a namespace with its prefix and the properties set in it, written
 * as an rdf:Description element. Property names are qualified with the schema's prefix; a name
 * given without a prefix gets it. Values are text, arrays or typed XMP values.
 */
public class XmpItem implements XmpSerializable {
    private final String prefix;
    private final String namespaceUri;
    /** Property name to value: a String, an XmpArray or an XmpValue. */
    private final LinkedHashMap<String, Object> properties = new LinkedHashMap<String, Object>();

    public XmpItem(String prefix, String namespaceUri) {
        if (StringHelper.isNullOrEmpty(prefix)) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("prefix");
        }
        if (StringHelper.isNullOrEmpty(namespaceUri)) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("namespaceUri");
        }
        this.prefix = prefix;
        this.namespaceUri = namespaceUri;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getNamespaceUri() {
        return namespaceUri;
    }

    public int getCount() {
        return properties.size();
    }

    /** The value of the property (a String, an XmpArray or an XmpValue), or null. */
    public Object getProperty(String key) {
        return properties.get(qualify(key));
    }

    private String qualify(String key) {
        if (StringHelper.isNullOrEmpty(key)) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("key");
        }
        return key.indexOf(':') > 0 ? key : prefix + ":" + key;
    }

    /** Sets a text property; schemas override this to give known properties their types. */
    public void setProperty(String key, String value) {
        properties.put(qualify(key), value);
    }

    public void setXmpValue(String key, XmpValue value) {
        if (value == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("value");
        }
        properties.put(qualify(key), value);
    }

    public void setArrayProperty(String key, XmpArray value) {
        if (value == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("value");
        }
        properties.put(qualify(key), value);
    }

    /** A date property; the text must be one of the XMP date forms. */
    protected void setDateProperty(String key, String value) {
        setXmpValue(key, new DateValue(value));
    }

    /** A boolean property ("True" or "False" in any case). */
    protected void setBooleanProperty(String key, String value) {
        setXmpValue(key, new BooleanValue(value));
    }

    /** A number property; the text must be a number in the invariant culture. */
    protected void setNumberProperty(String key, String value) {
        if (StringHelper.isNullOrEmpty(value)) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("value");
        }
        try {
            Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw new com.aspose.slides.exceptions.ArgumentException("Value is not a number: " + value, "value");
        }
        properties.put(qualify(key), value);
    }

    /** An identifier property (a URI such as "uuid:..."); it must not be empty. */
    protected void setIdProperty(String key, String value) {
        if (StringHelper.isNullOrEmpty(value)) {
            throw new com.aspose.slides.exceptions.ArgumentNullException("value");
        }
        properties.put(qualify(key), value);
    }

    /**
     * {@code <rdf:Description rdf:about="" xmlns:prefix="uri">} with one element per property.
     */
    @Override
    public String toXmlString() {
        StringBuilder text = new StringBuilder();
        text.append("<rdf:Description rdf:about=\"\" xmlns:").append(prefix).append("=\"").append(namespaceUri).append("\">");
        for (Map.Entry<String, Object> property : properties.entrySet()) {
            text.append('<').append(property.getKey()).append('>');
            Object value = property.getValue();
            if (value instanceof XmpArray) {
                text.append(((XmpArray) value).toXmlString());
            } else if (value instanceof XmpValue) {
                text.append(escape(((XmpValue) value).toXmpString()));
            } else if (value != null) {
                text.append(escape(value.toString()));
            }
            text.append("</").append(property.getKey()).append('>');
        }
        return text.append("</rdf:Description>").toString();
    }

    static String escape(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder text = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&':
                    text.append("&amp;");
                    break;
                case '<':
                    text.append("&lt;");
                    break;
                case '>':
                    text.append("&gt;");
                    break;
                case '"':
                    text.append("&quot;");
                    break;
                default:
                    text.append(c);
                    break;
            }
        }
        return text.toString();
    }
}
