package com.aspose.slides.internal.vba;

/**
 * The "GC" line of the PROJECT stream: the encrypted visibility state of the project.
 */
class GcProperty extends LayerCollection {
    GcProperty(String value) {
        super("GC", value, true);
    }
}
