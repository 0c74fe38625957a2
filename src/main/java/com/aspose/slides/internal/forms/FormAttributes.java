package com.aspose.slides.internal.forms;

/**
 * Attribute names shared by the form controls.
 */
public final class FormAttributes {
    /**
     * The keyboard shortcut that focuses or activates an element.
     */
    public static final String KEY = "accesskey";

    private FormAttributes() {
    }
}
