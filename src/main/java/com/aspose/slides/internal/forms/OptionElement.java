/*
 * Exposes an option node's selected, disabled, label and value attributes, where boolean flags are
 * read as attribute presence and strings default to empty. Beside the live selected flag it keeps
 * a cached selected state: the first setSelected or isSelectedCached call snapshots the attribute,
 * later attribute changes leave that snapshot alone, and setSelectedCached overwrites it directly.
 * Visiting always walks the children between the volatile visitor hooks.
 */
package com.aspose.slides.internal.forms;

import com.aspose.slides.internal.dom.FontSpec;
import com.aspose.slides.internal.dom.XmlDocument2;
import com.aspose.slides.internal.visitor.NodeVisitor;
import com.aspose.slides.ms.System.StringHelper;

public class OptionElement extends com.aspose.slides.internal.visitor.Element {
    private boolean stateLoaded;
    private boolean selectedState;

    public OptionElement(FontSpec style, XmlDocument2 node) {
        super(style, node);
    }

    public final FinalElement getChildElement() {
        return findChild(FinalElement.class);
    }

    public final boolean isSelected() {
        return hasAttribute("selected");
    }

    public final void setSelected(boolean value) {
        // Loading before writing keeps the pre-change value; e.g. with selected absent,
        // setSelected(true) still leaves isSelectedCached false.
        ensureSelectedLoaded();
        setBooleanAttribute("selected", value);
    }

    // Captures the selected attribute once, before it is first changed.
    private void ensureSelectedLoaded() {
        if (stateLoaded) {
            return;
        }

        selectedState = isSelected();
        stateLoaded = true;
    }

    public final String getTagName() {
        return getNodeName();
    }

    public final int getDefaultIndex() {
        // Fixed at 0 regardless of the node.
        return 0;
    }

    public final boolean isDisabled() {
        return hasAttribute("disabled");
    }

    public final void setDisabled(boolean value) {
        setBooleanAttribute("disabled", value);
    }

    public final String getLabel() {
        return getAttribute("label", StringHelper.Empty);
    }

    public final void setLabel(String value) {
        setAttribute("label", value);
    }

    public final boolean isSelectedCached() {
        ensureSelectedLoaded();
        return selectedState;
    }

    public final void setSelectedCached(boolean value) {
        // Marking it loaded stops a later setSelected or isSelectedCached from replacing this
        // value with the attribute.
        selectedState = value;
        stateLoaded = true;
    }

    public final String getValue() {
        return getAttribute("value", StringHelper.Empty);
    }

    public final void setValue(String value) {
        setAttribute("value", value);
    }

    @Override
    public void accept(NodeVisitor visitor)
    {
        visitor.visitVolatile(this);

        visitChildren(visitor);

        visitor.leaveVolatile(this);
    }
}
