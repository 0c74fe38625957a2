/*
 * Chooses a page master from a list of conditional-page-master-reference children, with a limit on
 * repeats. onBegin creates the child list and registers with the parent ElementContainer. Children
 * then join through addChild, onEnd reports an error if none arrived, and layoutChildren resolves
 * each child's master. During pagination nextLayoutArea counts each use and returns the first
 * matching child's resolved master, while reset and moveBack rewind that counter.
 */
package com.aspose.slides.internal.xslfo_interface;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.svg4.PropertyList;
import com.aspose.slides.internal.svg4.FoNode;
import com.aspose.slides.internal.layout3.BorderToken;
import com.aspose.slides.internal.xmlsax.INodePosition;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

public class RepeatablePageMasterAlternatives extends FoNode implements FormattingObject {
    // Returned by getLength() when the number of repeats is unbounded
    private static int unbounded;
    private int repeatCount;
    /**
     * The raw repeat-limit token. getLength reads it either as the unbounded code or as a
     * dimension.
     */
    private BorderToken maximumRepeats;
    private List<ConditionalPageMasterReference> references;
    private boolean pageType72Seen;
    private boolean pageType186Seen;

    public RepeatablePageMasterAlternatives(FoNode foContext) {
        super(foContext);
        this.repeatCount = 0;
        this.pageType72Seen = false;
        this.pageType186Seen = false;
    }

    @Override
    public void readAttributes(PropertyList foAttributes) {
        this.maximumRepeats = foAttributes.getAttribute(156);
    }

    @Override
    public void onBegin() {
        // The list is created here, not in the constructor, so addChild and onEnd need onBegin to
        // run first or they hit a null list.
        this.references = new List<>();
        ((ElementContainer) this.parent).register(this);
    }

    @Override
    public void onEnd() {
        if (this.references.size() == 0) {
            missingChildElementError("(conditional-page-master-reference+)");
        }
    }

    @Override
    public void processAttribute(INodePosition position, String namespaceUri, String localName) {
        // Only XSL-FO namespace attributes reach the base handler. An attribute whose local name
        // equals the child element's name is skipped as well.
        if (!StringHelper.equalsOrdinal("http://www.w3.org/1999/XSL/Format", namespaceUri) || StringHelper.equalsOrdinal(localName, "conditional-page-master-reference")) {
            return;
        }
        processBaseAttribute(position, namespaceUri, localName);
    }

    public final int getLength() {
        // The integer code 89 yields unbounded. Otherwise the dimension value is used with
        // negatives clamped to zero. Example: -3 becomes 0, so nextLayoutArea returns null on its
        // first call.
        if (this.maximumRepeats.getIntValue() == 89) {
            return unbounded;
        }
        int value = this.maximumRepeats.getDimension().getValue();
        if (value < 0) {
            value = 0;
        }
        return value;
    }

    @Override
    public final LayoutArea nextLayoutArea(boolean odd, boolean first, boolean last, boolean blank) {
        // The counter rises before the children are checked, so a call where no child matches
        // still uses a repeat. With a limit of 2, calls one and two search the children, and call
        // three returns null at once.
        if (isUndefined() || this.repeatCount < getLength()) {
            this.repeatCount++;
            Iterator<ConditionalPageMasterReference> it = this.references.iterator();
            try {
                while (it.hasNext()) {
                    ConditionalPageMasterReference next = it.next();
                    if (next.matches(odd, first, last, blank)) {
                        return next.getResolved();
                    }
                }
            } finally {
                // The finally block disposes the iterator even when the loop exits early through
                // the matching return.
                if (TypeCasts.isDisposableIterator(it, IDisposable.class)) {
                    ((IDisposable) it).dispose();
                }
            }
            return null;
        }
        return null;
    }

    public final void addChild(ConditionalPageMasterReference conditionalPageMasterReference) {
        this.references.addItem(conditionalPageMasterReference);
        // Records which page-type codes have appeared. hasFloat reports whether code 72 was seen.
        if (conditionalPageMasterReference.getPageType() == 72) {
            this.pageType72Seen = true;
        }
        if (conditionalPageMasterReference.getPageType() == 186) {
            this.pageType186Seen = true;
        }
    }

    @Override
    public final void reset() {
        this.repeatCount = 0;
    }

    @Override
    public final boolean moveBack() {
        // The count never goes below zero; false tells the caller that nothing was undone.
        if (this.repeatCount == 0) {
            return false;
        }
        this.repeatCount--;
        return true;
    }

    @Override
    public final boolean hasFloat() {
        return this.pageType72Seen;
    }

    @Override
    public String getLocalName() {
        return "repeatable-page-master-alternatives";
    }

    @Override
    public int getTypeId() {
        return 62;
    }

    @Override
    public final void layoutChildren(LayoutContext layoutContext) {
        Iterator<ConditionalPageMasterReference> it = this.references.iterator();
        try {
            while (it.hasNext()) {
                it.next().layout(layoutContext);
            }
        } finally {
            if (TypeCasts.isDisposableIterator(it, IDisposable.class)) {
                ((IDisposable) it).dispose();
            }
        }
    }

    @Override
    public final boolean matchesName(String regionName) {
        boolean result = true;
        List list = new List();
        Iterator<ConditionalPageMasterReference> it = this.references.iterator();
        try {
            while (it.hasNext()) {
                ConditionalPageMasterReference next = it.next();
                // Keeps children that match a page with first, last and blank all false, for
                // either parity. A child needing first (type 50) is dropped, while one with type 8
                // or 117 can be kept.
                if (next.matches(true, false, false, false) || next.matches(false, false, false, false)) {
                    list.addItem(next);
                }
            }
        } finally {
            if (TypeCasts.isDisposableIterator(it, IDisposable.class)) {
                ((IDisposable) it).dispose();
            }
        }
        // With no kept children the result stays true. Otherwise it starts false and becomes true
        // if any kept child is unresolved or its master's region 58 has exactly the given name.
        // Example: two resolved children whose region names both differ from regionName give
        // false.
        if (list.size() != 0) {
            result = false;
            Iterator it2 = list.iterator();
            try {
                while (it2.hasNext()) {
                    LayoutArea resolved = ((ConditionalPageMasterReference) it2.next()).getResolved();
                    if (resolved == null) {
                        result = true;
                    } else {
                        result |= StringHelper.equalsOrdinal(resolved.getRegionAt(58).getAttributeName(), regionName);
                    }
                }
            } finally {
                if (TypeCasts.isDisposableIterator(it2, IDisposable.class)) {
                    ((IDisposable) it2).dispose();
                }
            }
        }
        return result;
    }

    @Override
    public final boolean isUndefined() {
        // getLength returns -1 only from the code-89 branch, because every other value is clamped
        // to zero or more.
        return getLength() == unbounded;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    static {
        unbounded = -1;
    }
}
