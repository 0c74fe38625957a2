/*
 * Gives typed collections a shared base that keeps their elements in one ArrayList and forwards
 * each IList member to it unchanged. A subclass adds typed members through getInnerList, while the
 * untyped members act on the same elements. Size, order, equality and copying behave exactly as
 * that list does. The base itself reports a collection that is not fixed-size, not read-only and
 * not synchronized.
 */
package com.aspose.slides.Collections;

import com.aspose.slides.ms.System.SystemArray2;

/**
 * Base for typed collections: the elements live in an ArrayList that subclasses reach through
 * getInnerList, and the IList members forward to it.
 */
public abstract class CollectionBase implements IList {
    /**
     * Created once per instance and never replaced, so the list that getInnerList returns is the
     * same one every forwarded member works on.
     */
    private final ArrayList list = new ArrayList();

    protected CollectionBase() {
    }

    protected ArrayList getInnerList() {
        return list;
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public boolean isFixedSize() {
        return false;
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public boolean isSynchronized() {
        return false;
    }

    @Override
    public Object getSyncRoot() {
        return list.getSyncRoot();
    }

    @Override
    public Object get_Item(int index) {
        return list.get_Item(index);
    }

    @Override
    public void set_Item(int index, Object value) {
        list.set_Item(index, value);
    }

    @Override
    public int addItem(Object value) {
        return list.addItem(value);
    }

    @Override
    public void removeItem(Object value) {
        list.removeItem(value);
    }

    @Override
    public void insertItem(int index, Object value) {
        list.insertItem(index, value);
    }

    @Override
    public void removeAt(int index) {
        list.removeAt(index);
    }

    @Override
    public void clear() {
        list.clear();
    }

    @Override
    public boolean contains(Object value) {
        return list.contains(value);
    }

    @Override
    public int indexOf(Object value) {
        return list.indexOf(value);
    }

    @Override
    public void copyTo(SystemArray2 array, int index) {
        list.copyTo(array, index);
    }

    @Override
    public IEnumerator iterator() {
        return list.iterator();
    }
}
