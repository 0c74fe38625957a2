/*
 * Represents one conditional page-master choice inside a repeatable-page-master-alternatives
 * parent. onBegin adds it to that parent, and readAttributes stores a master name and three
 * condition codes. layout later resolves the name to a LayoutArea through the LayoutContext.
 * matches tests a page's flags against the codes so the parent can return the first matching
 * child's resolved master.
 */
package com.aspose.slides.internal.xslfo_interface;

import com.aspose.slides.internal.svg4.PropertyList;
import com.aspose.slides.internal.svg4.FoNode;
import com.aspose.slides.internal.xmlsax.INodePosition;
import com.aspose.slides.ms.System.StringHelper;

public class ConditionalPageMasterReference extends FoNode {
    private String masterReference;
    private LayoutArea resolvedMaster;
    private int pageType;
    private int parityCondition;
    private int blankCondition;

    public ConditionalPageMasterReference(FoNode foContext) {
        super(foContext);
    }

    @Override
    public void readAttributes(PropertyList foAttributes) {
        this.masterReference = foAttributes.getAttribute(154).getStringValue();
        this.pageType = foAttributes.getAttribute(185).getIntValue();
        this.parityCondition = foAttributes.getAttribute(167).getIntValue();
        this.blankCondition = foAttributes.getAttribute(16).getIntValue();
        // An empty string counts as missing, so the required-attribute report fires for both
        // absent and blank names.
        if (StringHelper.isNullOrEmpty(this.masterReference)) {
            requireAttribute("master-reference");
        }
    }

    @Override
    public void processAttribute(INodePosition position, String namespaceUri, String localName) {
        processBaseAttribute(position, namespaceUri, localName);
    }

    /**
     * All three groups must pass. Page type 8 accepts any page; 50 needs first, 72 needs last, 186
     * needs both, and 117 needs neither. Parity 8 accepts any page, 99 needs odd and 43 needs
     * even. Blank 8 accepts any page, 16 needs blank and 98 needs non-blank. An unlisted code
     * makes the result false. Example: type 50, parity 43 and blank 8 with first=true and
     * odd=false give true, but odd=true gives false.
     */
    public final boolean matches(boolean odd, boolean first, boolean last, boolean blank) {
        return (this.pageType == 8 || (this.pageType == 50 && first) || ((this.pageType == 72 && last) || ((this.pageType == 186 && first && last) || (this.pageType == 117 && (first ^ true) && (last ^ true))))) && (this.parityCondition == 8 || (this.parityCondition == 99 && odd) || (this.parityCondition == 43 && (odd ^ true))) && (this.blankCondition == 8 || (this.blankCondition == 16 && blank) || (this.blankCondition == 98 && (blank ^ true)));
    }

    public final LayoutArea getResolved() {
        return this.resolvedMaster;
    }

    public final int getPageType() {
        return this.pageType;
    }

    @Override
    public String getLocalName() {
        return "conditional-page-master-reference";
    }

    @Override
    public int getTypeId() {
        return 12;
    }

    public final void layout(LayoutContext layoutContext) {
        this.resolvedMaster = layoutContext.resolve(this.masterReference);
        // A failed lookup is reported but not thrown, so resolvedMaster stays null and getResolved
        // returns null for this child.
        if (this.resolvedMaster == null) {
            getEventProducer().onUnmatchedMasterReference(this, this.parent.getNodeName(), this.masterReference, getLocator());
        }
    }

    /**
     * The cast throws ClassCastException if the parent is any other node type, and onBegin depends
     * on it.
     */
    private RepeatablePageMasterAlternatives getAlternatives() {
        return (RepeatablePageMasterAlternatives) this.parent;
    }

    @Override
    public void onBegin() {
        getAlternatives().addChild(this);
    }
}
