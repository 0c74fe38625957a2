/*
 * Keeps the parser's stack of open Document nodes in a list whose last item is the current node,
 * and caches that item in top. Each mutator (push, pop, setAt, insertAt, removeElement) refreshes
 * top so it stays equal to the last item, or null when the list is empty. Enumeration and both
 * scope searches run from top to bottom, so the nearest open node is seen first.
 */
package com.aspose.slides.internal.htmlparser;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.dom.Document;
import com.aspose.slides.internal.dom.FontName;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class ElementStack implements IGenericEnumerable<Document> {
    private List<Document> stack = new List<Document>();
    private Document top;

    public final void push(Document element) {
        top = element;
        stack.addItem(element);
    }

    /**
     * Returns the old top; popping an empty stack changes nothing and returns the null top.
     */
    public final Document pop() {
        Document e = top;
        if (stack.size() > 0) {
            stack.removeAt(stack.size() - 1);
            top = stack.size() != 0 ? stack.get_Item(stack.size() - 1) : null;
        }

        return e;
    }

    public final Document getTop() {
        return top;
    }

    public final int size() {
        return stack.size();
    }

    public final Document getAt(int index) {
        return stack.get_Item(index);
    }

    /**
     * Replacing the last slot must also replace the cached top, or getTop would keep returning the
     * old node.
     */
    public final void setAt(int index, Document value) {
        stack.set_Item(index, value);
        if (index == stack.size() - 1) {
            this.top = value;
        }
    }

    public final Document getBottom() {
        return stack.size() != 0 ? stack.get_Item(0) : null;
    }

    public final boolean removeElement(Document element) {
        // The removed node may have been the current one, so top is recomputed from whatever is
        // now last; an absent node leaves the stack untouched and returns false.
        if (stack.removeItem(element)) {
            if (stack.size() != 0) {
                top = stack.size() != 0 ? stack.get_Item(stack.size() - 1) : null;
            } else {
                top = null;
            }

            return true;
        }

        return false;
    }

    public final boolean hasInScope(FontName namespace) {
        for (Document e : this) {
            if (e.getNamespaces().equalsFontName(namespace)) {
                return true;
            }
        }

        return false;
    }

    public final int indexOfElement(Document element) {
        return stack.indexOf(element);
    }

    public final void insertAt(int index, Document item) {
        stack.insertItem(index, item);
        // The size has already grown by one here, so this is true only for an insert at the end,
        // e.g. index 3 into a stack of three.
        if (index == stack.size() - 1) {
            this.top = item;
        }
    }

    /**
     * Gives the node just below the given one, toward the bottom; null when the node is absent
     * (index -1) or at the bottom (index 0).
     */
    public final Document getPreviousElement(Document element) {
        int idx = indexOfElement(element);
        return idx < 1 ? null : getAt(idx - 1);
    }

    /**
     * Same search as hasInScope but returns the topmost match; the finally block disposes the
     * enumerator on early return too.
     */
    public final Document findInScope(FontName namespace) {
        Iterator<Document> iterator = iterator();
        try {
            while (iterator.hasNext()) {
                Document e = iterator.next();
                if (e.getNamespaces().equalsFontName(namespace)) {
                    return e;
                }
            }

            return null;
        } finally {
            if (TypeCasts.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Walks the stack from the current node (top) down to the html element.
     */
    @Override
    public final IGenericEnumerator<Document> iterator() {
        return new FormattingElementList.ReverseEnumerator<Document>(stack);
    }
}
