/*
 * Represents a sequence of identified items as one identified item whose label is the items'
 * labels joined by single spaces. Items are appended with add and read through getCount, getItem
 * and iterator, all backed by one internal list, while setting the label directly throws
 * CodedException.
 */
package com.aspose.slides.internal.styles;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.errors.CodedException;

public class ItemList extends IdentifiedItem implements IGenericEnumerable<IdentifiedItem>, ItemCollection {
    private List<IdentifiedItem> items;

    public ItemList() {
        super((short) 2);
        items = new List<IdentifiedItem>();
    }

    public ItemList(IGenericList<IdentifiedItem> items) {
        super((short) 2);
        this.items = new List<IdentifiedItem>(items);
    }

    public ItemList(IdentifiedItem... items) {
        super((short) 2);
        this.items = new List<IdentifiedItem>(com.aspose.slides.ms.System.SystemArray2.asList(items));
    }

    public final void add(IdentifiedItem item) {
        items.addItem(item);
    }

    @Override
    public String getLabel() {
        MutableString sb = new MutableString();

        // With no items the label is empty; with labels a, b and c the loop yields "a b c",
        // putting a space before each item after the first.
        if (getCount() > 0) {
            sb.appendString(getItem(0).getLabel());
        }
        for (int i = 1; i < getCount(); i++) {
            sb.appendChar(' ');
            sb.appendString(items.get_Item(i).getLabel());
        }
        return sb.toString();
    }

    @Override
    public void setLabel(String label) {
        // The label is derived from the items, so it is read-only.
        throw new CodedException((byte) 15);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final IdentifiedItem  getItem(int index) {
        return items.get_Item(index);
    }

    @Override
    public final IGenericEnumerator<IdentifiedItem> iterator() {
        return items.iterator();
    }
}
