/*
 * Ordered list of ColorOperation objects that applies them one after another to a FloatColor. add,
 * insert, removeAt and clear each bump a version counter and fire a change notification through a
 * static listener shared by every collection. Items are built here from a type and a parameter, so
 * each passes through ColorOperation's clamping; cloneT rebuilds a copy the same way.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public final class ColorOperationCollection implements IColorOperationCollection {
    /**
     * applyAll casts each element to ColorOperation, so every stored item must be of that class;
     * set_Item stores whatever IColorOperation it is given.
     */
    List<IColorOperation> operations = new List<IColorOperation>();

    ColorOperationCollection() {
    }

    @Override
    public final int size() {
        return operations.size();
    }

    @Override
    public final IColorOperation get_Item(int index) {
        return operations.get_Item(index);
    }

    @Override
    public final void set_Item(int index, IColorOperation value) {
        operations.set_Item(index, value);
    }

    @Override
    public final IColorOperation add(int operation, float parameter) {
        // The constructor clamps the parameter, so the returned item may hold a different value
        // than the one passed.
        com.aspose.slides.ColorOperation item = new com.aspose.slides.ColorOperation(operation, parameter);
        operations.addItem(item);
        incrementVersion();
        return item;
    }

    @Override
    public final IColorOperation add(int operation) {
        return add(operation, 0f);
    }

    @Override
    public final IColorOperation insert(int position, int operation, float parameter) {
        com.aspose.slides.ColorOperation item = new com.aspose.slides.ColorOperation(operation, parameter);
        // position is handed straight to the list, so its bounds rules apply.
        operations.insertItem(position, item);
        incrementVersion();
        return item;
    }

    @Override
    public final IColorOperation insert(int position, int operation) {
        return insert(position, operation, 0f);
    }

    @Override
    public final void removeAt(int index) {
        operations.removeAt(index);
        incrementVersion();
    }

    @Override
    public final void clear() {
        operations.clear();
        incrementVersion();
    }

    final void applyAll(FloatColor color) {
        // Order matters. Starting from alpha 0.2, multiplying by 2 and then setting 0.5 gives 0.5,
        // while the reverse order gives 1.
        for (int i = 0; i < operations.size(); i++)
            ((com.aspose.slides.ColorOperation)operations.get_Item(i)).applyTo(color);
    }

    @Override
    public final IGenericEnumerator<IColorOperation> iterator() {
        return operations.iterator();
    }

    @Override
    public final IGenericEnumerator<IColorOperation> iteratorJava() {
        return operations.iteratorJava();
    }

    @Override
    public final void copyTo(com.aspose.slides.ms.System.SystemArray2 array, int index) {
        operations.copyTo(array, index);
    }

    @Override
    public final boolean isSynchronized() { return false; }

    @Override
    public final Object getSyncRoot() { return this; }

    public final Object deepClone() { return cloneT(); }

    @Override
    public final IColorOperationCollection cloneT() {
        // The copy is rebuilt with add, not by sharing items, so it holds fresh ColorOperation
        // objects. Each add also bumps the copy's own version and fires the shared notification.
        com.aspose.slides.ColorOperationCollection colorOperationCollection = new com.aspose.slides.ColorOperationCollection();
        {
            Iterator it = operations.iterator();
            try {
            	for (; it.hasNext(); ) {
                    com.aspose.slides.ColorOperation it2 = (com.aspose.slides.ColorOperation) (it.next());
                    colorOperationCollection.add(it2.getOperationType(), it2.getParameter());
                }
            }finally {
                // Runs in finally, so the iterator is disposed even if a cast in the loop throws.
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isDisposableIterator(it, IDisposable.class)) {
                    ((IDisposable) it).dispose();
                }
            }
        }
        return colorOperationCollection;
    }

    private void incrementVersion() {
        version++;
        notifyChanged();
    }

    /**
     * Static, and so shared by every instance: a change in any collection reaches all registered
     * handlers.
     */
    private static Listener changeListener;

    /**
     * The instance initializer of this anonymous Event subclass assigns changeListener a relay
     * that calls each non-null handler in turn.
     */
    final static com.aspose.slides.internal.xmlnames.Event<Listener> listenerGuard = new com.aspose.slides.internal.xmlnames.Event<Listener>() {{
        changeListener = new Listener() {
            @Override
            public void onChanged() {
                for (Listener g :
                        handlers) {
                    if (g != null)
                      g.onChanged();
                }
            }
        };
    }};

    final void notifyChanged() {
        Listener l = changeListener;
        // Skips the relay when no handler is registered.
        if (l != null && !listenerGuard.isEmpty())
          l.onChanged();
    }

    /**
     * Grows by one for each add, insert, removeAt or clear, letting holders detect changes by
     * comparing values.
     */
    private long version;
    final long getVersion() { return version; }
}
