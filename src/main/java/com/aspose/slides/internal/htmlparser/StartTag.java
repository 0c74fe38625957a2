/*
 * A start tag, created empty or seeded with a whole name.
 */
package com.aspose.slides.internal.htmlparser;

public class StartTag extends Tag {
    public StartTag() {
        super(0);
    }

    public StartTag(String name) {
        super(0, name);
    }
}
