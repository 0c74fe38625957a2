package com.aspose.slides.internal.export2;

/**
 * Options of a rendering pass: whether form fields are drawn at all, and how they are drawn.
 */
public class RenderOptions {
    private final FormFieldOptions formFieldOptions = new FormFieldOptions();
    private boolean formFieldsVisible = true;

    public final FormFieldOptions getFormFieldOptions() {
        return formFieldOptions;
    }

    public final boolean isFormFieldsVisible() {
        return formFieldsVisible;
    }

    public final void setFormFieldsVisible(boolean value) {
        formFieldsVisible = value;
    }
}
