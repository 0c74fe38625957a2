package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io2.StringWriter;

/**
 * One "key=value" line of the PROJECT stream. A quoted value is written between double quotes and
 * kept without them (a value read with its quotes loses them).
 */
abstract class LayerCollection {
    private final String key;
    private final String value;
    private final boolean quoted;

    protected LayerCollection(String key, String value, boolean quoted) {
        this.key = key;
        this.quoted = quoted;
        if (quoted && value != null && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            value = value.substring(1, value.length() - 1);
        }
        this.value = value;
    }

    public final String getKey() {
        return key;
    }

    public final String getValue() {
        return value;
    }

    /** Writes the line, ended by CR LF. */
    void write(StringWriter writer) {
        writer.write(key);
        writer.write("=");
        writer.write(quoted ? "\"" + value + "\"" : value);
        writer.write("\r\n");
    }
}
