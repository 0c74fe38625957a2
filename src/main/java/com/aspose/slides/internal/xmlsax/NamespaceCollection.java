/*
 * Holds the attribute entries of one element in an ordered list and serves them to handlers by
 * index or by name. Indexed getters read from a copy of the stored entry, and both add and the
 * reader's direct appends store copies, so later changes to the caller's object do not reach the
 * list.
 */
package com.aspose.slides.internal.xmlsax;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

public class NamespaceCollection implements INamespaceCollection {
    /**
     * Public so the reader can append directly; indexes follow insertion order.
     */
    public List<NamespaceEntry> entries = new List<NamespaceEntry>();

    @Override
    public final int getCount() {
        return entries.size();
    }

    @Override
    public final String getName(int index) {
        return entries.get_Item(index).duplicate().name;
    }

    @Override
    public final String getNamespaceUri(int index) {
        return entries.get_Item(index).duplicate().namespaceUri;
    }

    @Override
    public final String getPrefix(int index) {
        return entries.get_Item(index).duplicate().prefix;
    }

    @Override
    public final String getValue(int index) {
        return entries.get_Item(index).duplicate().value;
    }

    @Override
    public final String getValueByName(String name) {
        // Linear scan in insertion order with ordinal, case-sensitive comparison; the first
        // matching name wins and null means no match.
        Iterator iterator = entries.iterator();
        try {
            while (iterator.hasNext()) {
                NamespaceEntry entry = (NamespaceEntry) iterator.next();
                if (StringHelper.equalsOrdinal(entry.name, name)) {
                    return entry.value;
                }
            }

            return null;
        } finally {
            // Runs on every exit, including the early return, and disposes the iterator only when
            // it implements IDisposable.
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Trims spare capacity and returns the same object, so the caller can pass the collection on
     * in one expression.
     */
    public final INamespaceCollection compact() {
        entries.trimExcess();
        return this;
    }

    public final void add(String prefix, String namespaceUri, String name, String baseUri, String value) {
        NamespaceEntry entry = new NamespaceEntry();
        entry.prefix = prefix;
        entry.namespaceUri = namespaceUri;
        entry.name = name;
        entry.value = value;
        entry.baseUri = baseUri;

        entries.addItem(entry.duplicate());
    }
}
