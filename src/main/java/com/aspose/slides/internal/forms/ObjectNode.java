package com.aspose.slides.internal.forms;

import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.NodeVisitor;
import com.aspose.slides.internal.visitor.VisitState;
import com.aspose.slides.ms.System.StringHelper;

/**
 * The textarea element. The visitor writes the text itself, so the text children are not
 * visited; the state returned on entry is handed back on exit.
 */
public class ObjectNode extends com.aspose.slides.internal.visitor.Element implements FormAssociatedElement {
    private FormElement form;

    public ObjectNode(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    /**
     * Visible width in characters; an absent or unparsable value gives 20.
     */
    public final int getCols() {
        return getTypedAttribute("cols", 20, Integer.class);
    }

    /**
     * Visible height in lines; an absent or unparsable value gives 2.
     */
    public final int getRows() {
        return getTypedAttribute("rows", 2, Integer.class);
    }

    /**
     * The text between the tags.
     */
    @Override
    public String getValue() {
        String text = getTextContent();
        return text != null ? text : StringHelper.EMPTY;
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
        VisitState state = visitor.visitObject(this);
        visitor.visitObjectEntry(this, state);
    }
}
