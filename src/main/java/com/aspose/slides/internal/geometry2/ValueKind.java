package com.aspose.slides.internal.geometry2;

/**
 * Source kind that names its own typeface for the start style.
 */
final class ValueKind extends SourceKind {
    private final String value;

    public ValueKind(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public ValueKind copy() {
        return new ValueKind(value);
    }
}
