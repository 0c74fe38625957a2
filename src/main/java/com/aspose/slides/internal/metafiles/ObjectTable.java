package com.aspose.slides.internal.metafiles;

import com.aspose.slides.internal.metafile4.EmfObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The graphics object table of a metafile being played. In a WMF a created object takes the
 * first free slot; in an EMF it is stored under the index its record gives, and the stock
 * objects (added with index 0) are addressed with the high bit set (0x80000000 | n).
 */
public class ObjectTable {
    private static final int STOCK_FLAG = 0x80000000;

    private final boolean emf;
    private final List<EmfObject> handles = new ArrayList<EmfObject>();
    private final List<EmfObject> stock = new ArrayList<EmfObject>();
    private final Map<Integer, EmfObject> selected = new HashMap<Integer, EmfObject>();

    /**
     * @param emf true for an EMF table (explicit indices and stock objects), false for a WMF one
     */
    public ObjectTable(boolean emf) {
        this.emf = emf;
    }

    /**
     * Adds obj and sets its index. A null adds an empty WMF slot.
     */
    public final void add(EmfObject obj) {
        if (obj == null) {
            handles.add(null);
            return;
        }
        if (emf) {
            if (obj.getIndex() == 0) {
                stock.add(obj);
                obj.setIndex(STOCK_FLAG | (stock.size() - 1));
                return;
            }
            int index = obj.getIndex();
            while (handles.size() <= index) {
                handles.add(null);
            }
            handles.set(index, obj);
            return;
        }
        int free = handles.indexOf(null);
        if (free < 0) {
            free = handles.size();
            handles.add(obj);
        } else {
            handles.set(free, obj);
        }
        obj.setIndex(free);
    }

    /**
     * Makes the object at index the selected one of its kind; an empty or unknown index selects
     * nothing.
     */
    public final void select(int index) {
        EmfObject obj = get(index);
        if (obj != null) {
            selected.put(obj.getRecordType(), obj);
        }
    }

    /**
     * Deletes the object at index: its slot becomes free and it is no longer selected.
     */
    public final void remove(int index) {
        EmfObject obj = get(index);
        if (obj == null || (emf && (index & STOCK_FLAG) != 0)) {
            return;
        }
        handles.set(index, null);
        selected.values().remove(obj);
    }

    /**
     * The object at index (a stock index when the high bit is set in an EMF table), or null.
     */
    public final EmfObject get(int index) {
        if (emf && (index & STOCK_FLAG) != 0) {
            int n = index & ~STOCK_FLAG;
            return n < stock.size() ? stock.get(n) : null;
        }
        return index >= 0 && index < handles.size() ? handles.get(index) : null;
    }

    /**
     * The object last selected among those of recordType, or null.
     */
    public final EmfObject getSelected(int recordType) {
        return selected.get(recordType);
    }
}
