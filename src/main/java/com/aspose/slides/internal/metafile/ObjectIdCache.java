/*
 * Assigns one-byte ids to objects and keeps two dictionaries in step: object to id and id to
 * object. Ids 0 to 63 are handed out in order. Once 64 are held, each new object takes slot nextId
 * % 64 and evicts whatever holds it, so the oldest surviving assignment is reused first.
 */
package com.aspose.slides.internal.metafile;

import com.aspose.slides.Collections.Generic.Dictionary;

public class ObjectIdCache {
    public final boolean contains(Object obj) {
        return idByObject.containsKey(obj);
    }

    public final byte getId(Object obj) {
        if (contains(obj)) {
            return idByObject.get_Item(obj).byteValue();
        }
        // An unknown object returns 0, the same as a real id 0.
        return 0;
    }

    public final synchronized byte getOrAdd(Object obj) {
        if (!contains(obj)) {
            if (idByObject.size() < 64) {
                synchronized (syncLock) {
                    idByObject.addItem(obj, Byte.valueOf((byte) nextId));
                    objectById.addItem(Byte.valueOf((byte) nextId), obj);
                    nextId++;
                }
            } else {
                // table is full: reuse the slot of the oldest entry
                synchronized (syncLock) {
                    // When nextId is 64, slot 0 is evicted; when it is 70, slot 6 is.
                    byte slot = (byte) (nextId % 64);
                    Object evicted = objectById.get_Item(slot);
                    idByObject.removeItemByKey(evicted);
                    objectById.removeItemByKey(slot);
                    idByObject.addItem(obj, Byte.valueOf(slot));
                    objectById.addItem(Byte.valueOf(slot), obj);
                    nextId++;
                }
            }
        }
        return getId(obj);
    }

    private int nextId = 0;
    private Object syncLock = new Object();
    private Dictionary<Object, Byte> idByObject =
            new Dictionary<Object, Byte>(64);
    private Dictionary<Byte, Object> objectById =
            new Dictionary<Byte, Object>(64);

}
