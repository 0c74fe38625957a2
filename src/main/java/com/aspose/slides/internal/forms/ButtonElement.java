package com.aspose.slides.internal.forms;

import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.NodeVisitor;
import com.aspose.slides.ms.System.StringHelper;

/**
 * The button element. Its visitor draws the control and decides itself whether to visit the
 * content, through acceptChildren.
 */
public class ButtonElement extends com.aspose.slides.internal.visitor.Element implements FormAssociatedElement {
    private FormElement form;

    public ButtonElement(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    /**
     * The caption: the button's text content, or empty.
     */
    public final String getLabel() {
        String text = getTextContent();
        return text != null ? StringHelper.trim(text) : StringHelper.EMPTY;
    }

    public final void acceptChildren(NodeVisitor visitor) {
        visitChildren(visitor);
    }

    /**
     * The form that owns this control, or null.
     */
    public final FormElement getForm() {
        return form;
    }

    @Override
    public final void setForm(FormElement value) {
        form = value;
    }

    @Override
    public void accept(NodeVisitor visitor) {
        visitor.visitButton(this);
    }
}
