package com.aspose.slides.internal.pdflists;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.ValueList;

/**
 * A list view of a dictionary entry that holds either one value or an array of values. It starts
 * with the entry's single value; each change is written back to the entry: nothing removes it,
 * one value is stored bare, several as an array.
 */
public class AttributeBackedList<T extends PdfObject> extends List<T> {
    private final AttributeMap owner;
    private final PdfName key;

    /**
     * @param value the entry's current value, the list's first item
     * @param stored the object the entry holds now (the same value when it is stored bare)
     */
    public AttributeBackedList(T value, PdfObject stored, AttributeMap owner, PdfName key) {
        this.owner = owner;
        this.key = key;
        super.addItem(value);
    }

    private void writeBack() {
        owner.putOrRemove(key, null);
        if (size() == 1) {
            owner.putOrRemove(key, get_Item(0));
        } else if (size() > 1) {
            ValueList array = new ValueList();
            for (int i = 0; i < size(); i++) {
                array.add(get_Item(i));
            }
            owner.putOrRemove(key, array);
        }
    }

    @Override
    public void addItem(T item) {
        super.addItem(item);
        writeBack();
    }

    @Override
    public void insertItem(int index, T item) {
        super.insertItem(index, item);
        writeBack();
    }

    @Override
    public void set_Item(int index, T value) {
        super.set_Item(index, value);
        writeBack();
    }

    @Override
    public void removeAt(int index) {
        super.removeAt(index);
        writeBack();
    }

    @Override
    public boolean removeItem(T item) {
        boolean removed = super.removeItem(item);
        writeBack();
        return removed;
    }

    @Override
    public void clear() {
        super.clear();
        writeBack();
    }
}
