package com.aspose.slides.internal.forms;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.dom.ElementContext;
import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.NodeVisitor;
import com.aspose.slides.internal.visitor.VisitState;

/**
 * The select element. The visitor draws the list from the options, so the children are not
 * visited; the state returned on entry is handed back on exit.
 */
public class Block extends com.aspose.slides.internal.visitor.Element implements FormAssociatedElement {
    private FormElement form;

    public Block(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    /**
     * The option elements, in document order, including those inside option groups.
     */
    public final IGenericList<OptionElement> getOptions() {
        List<OptionElement> options = new List<OptionElement>();
        collectOptions(this, options);
        return options;
    }

    private static void collectOptions(ElementContext parent, List<OptionElement> options) {
        for (ElementContext child = parent.getFirstContext(); child != null; child = child.getNextContext()) {
            if (child instanceof OptionElement) {
                options.addItem((OptionElement) child);
            } else {
                collectOptions(child, options);
            }
        }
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
        VisitState state = visitor.visitBlock(this);
        visitor.visitBlockEntry(this, state);
    }
}
