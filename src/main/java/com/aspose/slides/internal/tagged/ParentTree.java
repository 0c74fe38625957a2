package com.aspose.slides.internal.tagged;

import com.aspose.slides.Collections.Generic.List;

/**
 * The structure parent tree (PDF 1.7, 14.7.4.4) of a document: under each key either the
 * structure elements of one page's marked content, indexed by MCID, or the one element of an
 * annotation. Keys are handed out in order from 0.
 */
public class ParentTree {
    private final List<List<Integer>> pageEntries = new List<List<Integer>>();
    private final List<Integer> objectEntries = new List<Integer>();
    private final List<Boolean> isPage = new List<Boolean>();

    /**
     * A new key for a page (its /StructParents value).
     */
    final int addPage() {
        isPage.addItem(Boolean.TRUE);
        pageEntries.addItem(new List<Integer>());
        objectEntries.addItem(-1);
        return isPage.size() - 1;
    }

    /**
     * A new key for an object (its /StructParent value) that belongs to the element elementId.
     */
    final int addObject(int elementId) {
        isPage.addItem(Boolean.FALSE);
        pageEntries.addItem(null);
        objectEntries.addItem(elementId);
        return isPage.size() - 1;
    }

    /**
     * Appends the element to the page's list; the result is the MCID of that entry.
     */
    final int addContent(int pageKey, int elementId) {
        List<Integer> entries = pageEntries.get_Item(pageKey);
        entries.addItem(elementId);
        return entries.size() - 1;
    }

    /**
     * The MCID the next entry of the page will get.
     */
    public final int getStructNumber(int pageKey) {
        return pageEntries.get_Item(pageKey).size();
    }

    final int getNextKey() {
        return isPage.size();
    }

    /**
     * The /Nums array: each key, then a page's array of element references or an object's one
     * reference.
     */
    final String toNumsArray() {
        StringBuilder sb = new StringBuilder("[");
        for (int key = 0; key < isPage.size(); key++) {
            sb.append(key).append(' ');
            if (isPage.get_Item(key)) {
                sb.append('[');
                List<Integer> entries = pageEntries.get_Item(key);
                for (int i = 0; i < entries.size(); i++) {
                    if (i > 0) {
                        sb.append(' ');
                    }
                    sb.append(entries.get_Item(i)).append(" 0 R");
                }
                sb.append(']');
            } else {
                sb.append(objectEntries.get_Item(key)).append(" 0 R");
            }
            sb.append(' ');
        }
        return sb.toString().trim() + "]";
    }
}
