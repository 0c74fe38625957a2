package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.ms.System.StringHelper;

/**
 * The messages of the XML classes: the text is given as it is and its numbered placeholders are
 * filled with the arguments.
 */
final class SR {
    private SR() {
    }

    static String getString(String message) {
        return message;
    }

    static String format(String message, Object... args) {
        return StringHelper.format(message, args);
    }
}
