package com.aspose.slides.internal.vba;

/**
 * The "CMG" line of the PROJECT stream: the encrypted project protection state.
 */
class CmgProperty extends LayerCollection {
    CmgProperty(String value) {
        super("CMG", value, true);
    }
}
