package com.aspose.slides.internal.vba;

/**
 * The "ID" line of the PROJECT stream: the project's class id, in braces.
 */
class IdProperty extends LayerCollection {
    IdProperty(String value) {
        super("ID", value, true);
    }
}
