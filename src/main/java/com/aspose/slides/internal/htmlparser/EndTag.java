/*
 * An end tag; its name and attributes are handled entirely by Tag.
 */
package com.aspose.slides.internal.htmlparser;

public class EndTag extends Tag {
    public EndTag() {
        super(1);
    }
}
