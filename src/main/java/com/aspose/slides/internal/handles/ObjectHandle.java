/*
 * Refers to an object by a registry id plus an index, so the pair can travel as one long. The of
 * methods register the target with ObjectRegistry, pack and toLong combine id and index, and
 * unpack looks the id up again and rebuilds a view through ArrayViewFactory. release drops the
 * registry entry.
 */
package com.aspose.slides.internal.handles;

import com.aspose.slides.ms.System.ObjectHandleView;

public abstract class ObjectHandle {

    private Object target;
    private final int objectId;
    private final int index;

    /**
     * Built from a null target, so no id is registered and the factory gives an empty view with id
     * 0 and index 0.
     */
    public static final ObjectHandle EMPTY = ObjectHandle.of(null);

    protected ObjectHandle(Object target, int objectId, int index) {
        this.target = target;
        this.objectId = objectId;
        this.index = index;
    }

    public Object getTarget() {
        return target;
    }

    public int getObjectId() {
        return objectId;
    }

    public int getIndex() {
        return index;
    }

    public long toLong() {
        return pack(getObjectId(), getIndex());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ObjectHandle that = (ObjectHandle) o;
        // Ignores objectId and compares targets by identity, which matches hashCode's use of
        // identityHashCode.
        return index == that.index && (target == null ? that.target == null : target == that.target);
    }

    @Override
    public int hashCode() {
        return 31 * System.identityHashCode(target) + index;
    }

    public static long pack(int objectId, int index) {
        // The id goes in the high 32 bits and the index in the low 32; the mask stops a negative
        // index from sign-extending over the id. For example, pack(3, 5) gives 0x0000000300000005.
        return ((long) objectId << 32) | (index & 0xFFFFFFFFL);
    }

    public static ObjectHandle unpack(final long packedHandle) {
        // The arithmetic shift restores the id's sign, and the int cast below keeps the low 32
        // bits as the index. If the entry is gone or its object was collected, lookup returns null
        // and the result is an EmptyView.
        final int objectId = (int) (packedHandle >> 32);
        return ArrayViewFactory.create(ObjectRegistry.lookup(objectId), objectId, (int) packedHandle);
    }

    public static ObjectHandle of(Object target) {
        return of(target, 0);
    }

    public static ObjectHandle of(Object target, int index) {
        return ArrayViewFactory.create(target, target == null ? 0 : ObjectRegistry.registerObject(target), index);
    }

    public ObjectHandleView createView() {
        return new ObjectHandleView(this);
    }

    public void release(){
        ObjectRegistry.unregister(objectId);
    }
}
