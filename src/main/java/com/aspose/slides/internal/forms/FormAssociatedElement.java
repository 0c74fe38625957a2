package com.aspose.slides.internal.forms;

/**
 * A control that belongs to a form: the parser sets the form that is open when the control is
 * created.
 */
public interface FormAssociatedElement {
    void setForm(FormElement form);
}
