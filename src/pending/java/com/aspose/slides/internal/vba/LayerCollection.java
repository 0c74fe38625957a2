package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io2.StringWriter;

/**
 * One "key=value" line of the PROJECT stream; the value is kept as it stands in the line.
 */
abstract class LayerCollection {
    private final String key;
    private String value;

    protected LayerCollection(String key, String value) {
        this.key = key;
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
        writer.write(value);
        writer.write("\r\n");
    }
}
