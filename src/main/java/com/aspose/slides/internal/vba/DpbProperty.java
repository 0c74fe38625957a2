package com.aspose.slides.internal.vba;

/**
 * The "DPB" line of the PROJECT stream: the encrypted project password.
 */
class DpbProperty extends LayerCollection {
    DpbProperty(String value) {
        super("DPB", value, true);
    }
}
