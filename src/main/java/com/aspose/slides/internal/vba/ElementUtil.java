package com.aspose.slides.internal.vba;

/**
 * The "Module" line of the PROJECT stream: a procedural module of the project, by name.
 */
class ElementUtil extends LayerCollection {
    ElementUtil(String value) {
        super("Module", value, false);
    }
}
