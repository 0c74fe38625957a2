package com.aspose.slides.internal.vba;

/**
 * The "HelpContextID" line of the PROJECT stream: the help topic of the project.
 */
class ResultCollection extends LayerCollection {
    ResultCollection(String value) {
        super("HelpContextID", value, false);
    }
}
