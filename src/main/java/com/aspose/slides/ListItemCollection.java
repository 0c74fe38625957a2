/*
 * An ordered list of ListItem objects, always writable, kept in one backing List. Typed methods
 * forward straight to that list. The Object-typed interface methods cast their argument to
 * ListItem and call the typed method, so both views read and change the same items.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

class ListItemCollection implements IListItemCollection
{
    private final List<ListItem> items = new List<ListItem>();

    public ListItemCollection()
    {
    }

    @Override
    public final int size()
    {
        return items.size();
    }

    @Override
    public final boolean isReadOnly()
    {
        return false;
    }

    public final void add(ListItem item)
    {
        items.addItem(item);
    }

    @Override
    public final void clear()
    {
        // Empties the list in place; the field is final, so the same List object is reused
        // afterwards.
        items.clear();
    }

    public final boolean contains(ListItem item)
    {
        return items.containsItem(item);
    }

    public final void copyTo(ListItem[] array, int arrayIndex)
    {
        items.copyToTArray(array,arrayIndex);
    }

    public final boolean remove(ListItem item)
    {
        return items.removeItem(item);
    }

    @Override
    public final IGenericEnumerator<ListItem> iterator()
    {
        return items.iterator();
    }

    public final ListItem getAt(int index)
    {
        return items.get_Item(index);
    }

    public final void setAt(int index, ListItem value)
    {
        items.set_Item(index,value);
    }

    public final int indexOf(ListItem item)
    {
        return items.indexOf(item);
    }

    public final void insert(int index, ListItem item)
    {
        items.insertItem(index,item);
    }

    @Override
    public final void removeAt(int index)
    {
        items.removeAt(index);
    }

    /**
     * The cast throws ClassCastException for any argument that is not a ListItem; null passes
     * through to the typed method.
     */
    @Override
    public void set_Item(int index, Object value) {
        setAt(index,(ListItem) value);
    }

    @Override
    public Object get_Item(int index) {
        return getAt(index);
    }

    @Override
    public void insertItem(int index, Object item) {
        insert(index,(ListItem) item);
    }

    @Override
    public int indexOfItem(Object item) {
        return indexOf((ListItem) item);
    }

    @Override
    public boolean removeItem(Object item) {
        return remove((ListItem) item);
    }

    @Override
    public void copyToTArray(Object[] array, int arrayIndex) {
        // The array itself must be a ListItem[] at runtime; an Object[] throws ClassCastException
        // even when all its elements are ListItems.
        copyTo((ListItem[])array,arrayIndex);
    }

    @Override
    public boolean containsItem(Object item) {
        return contains((ListItem) item);
    }

    @Override
    public void addItem(Object item) {
        add((ListItem) item);
    }
}
