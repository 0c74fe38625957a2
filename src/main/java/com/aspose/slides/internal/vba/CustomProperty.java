package com.aspose.slides.internal.vba;

/**
 * Any other line of the PROJECT stream, kept as it stands.
 */
class CustomProperty extends LayerCollection {
    CustomProperty(String value, String key) {
        super(key, value, false);
    }
}
