package com.aspose.slides.internal.vba;

/**
 * The "Name" line of the PROJECT stream: the name of the project.
 */
class Presentation extends LayerCollection {
    Presentation(String value) {
        super("Name", value, true);
    }
}
