package com.aspose.slides.internal.forms;

import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.NodeVisitor;
import com.aspose.slides.ms.System.StringHelper;

/**
 * The input element. The visitor hook is chosen by the type attribute: buttons (button, submit,
 * reset, file), checkbox, radio, text-like fields (text by default) and the rest.
 */
public class InputNode extends com.aspose.slides.internal.visitor.Element implements FormAssociatedElement {
    private FormElement form;

    public InputNode(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    /**
     * The type attribute as written, or null when absent.
     */
    public final String getType() {
        return getAttribute("type", null);
    }

    public final String getValueAttribute() {
        return getAttribute("value", StringHelper.EMPTY);
    }

    /**
     * Checked is the presence of the attribute, whatever its value.
     */
    public final boolean isChecked() {
        return hasAttribute("checked");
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
        String type = getType() == null ? "text" : StringHelper.toLowerInvariant(StringHelper.trim(getType()));
        switch (type) {
            case "button":
            case "submit":
            case "reset":
            case "file":
                visitor.visitButtonInput(this);
                break;
            case "checkbox":
                visitor.visitCheckboxInput(this);
                break;
            case "radio":
                visitor.visitRadioInput(this);
                break;
            case "":
            case "text":
            case "password":
            case "email":
            case "search":
            case "tel":
            case "url":
            case "number":
                visitor.visitTextInput(this);
                break;
            default:
                visitor.visitInputDefault(this);
                break;
        }
    }
}
