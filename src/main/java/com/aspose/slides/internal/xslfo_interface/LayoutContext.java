package com.aspose.slides.internal.xslfo_interface;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.svg4.FoNode;
import com.aspose.slides.internal.svg4.FoObject;
import com.aspose.slides.internal.xmlsax.INodePosition;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Node for fo:layout-master-set: the simple-page-masters and page-sequence-masters of the
 * document by their master-name. At its end the master references of the page-sequence-masters
 * are resolved.
 */
public class LayoutContext extends FoObject {
    private final Dictionary<String, LayoutArea> pageMasters = new Dictionary<String, LayoutArea>();
    private final Dictionary<String, ElementContainer> pageSequenceMasters = new Dictionary<String, ElementContainer>();
    private final List<ElementContainer> pageSequenceMasterList = new List<ElementContainer>();

    public LayoutContext(FoNode parent) {
        super(parent);
    }

    @Override
    public void validateChildNode(INodePosition position, String namespaceUri, String localName) {
        if (StringHelper.equalsOrdinal(FO_URI, namespaceUri) && !StringHelper.equalsOrdinal(localName, "simple-page-master")
                && !StringHelper.equalsOrdinal(localName, "page-sequence-master")) {
            invalidChildError(position, namespaceUri, localName);
        }
    }

    @Override
    public void onEnd() {
        if (this.pageMasters.size() == 0) {
            missingChildElementError("(simple-page-master|page-sequence-master)+");
        }
        for (int i = 0; i < this.pageSequenceMasterList.size(); i++) {
            this.pageSequenceMasterList.get_Item(i).layoutChildren(this);
        }
        super.onEnd();
    }

    /** Adds a simple-page-master; a second master of one name is reported and left out. */
    public final void addPageMaster(String masterName, LayoutArea pageMaster) {
        if (masterName == null || isDuplicate(masterName, pageMaster)) {
            return;
        }
        this.pageMasters.addItem(masterName, pageMaster);
    }

    /** Adds a page-sequence-master; a second master of one name is reported and left out. */
    public final void addPageSequenceMaster(String masterName, ElementContainer pageSequenceMaster) {
        if (masterName == null || isDuplicate(masterName, pageSequenceMaster)) {
            return;
        }
        this.pageSequenceMasters.addItem(masterName, pageSequenceMaster);
        this.pageSequenceMasterList.addItem(pageSequenceMaster);
    }

    /** Master names are shared by both kinds of master. */
    private boolean isDuplicate(String masterName, FoNode master) {
        if (this.pageMasters.containsKey(masterName) || this.pageSequenceMasters.containsKey(masterName)) {
            getEventProducer().onDuplicatePageMaster(this, master.getName(), masterName, master.getLocator());
            return true;
        }
        return false;
    }

    /** The simple-page-master of the name, or null. */
    public final LayoutArea resolve(String masterName) {
        LayoutArea[] found = { null };
        return masterName != null && this.pageMasters.tryGetValue(masterName, found) ? found[0] : null;
    }

    /** The page-sequence-master of the name, or null. */
    public final ElementContainer getPageSequenceMaster(String masterName) {
        ElementContainer[] found = { null };
        return masterName != null && this.pageSequenceMasters.tryGetValue(masterName, found) ? found[0] : null;
    }

    @Override
    public String getLocalName() {
        return "layout-master-set";
    }

    @Override
    public int getNameId() {
        return 38;
    }
}
