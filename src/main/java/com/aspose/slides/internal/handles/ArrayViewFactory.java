/*
 * Picks the ObjectHandle subtype for a target. A null target, a negative id or a negative index
 * yields an EmptyView, and byte, short, int and long arrays get their typed views.
 */
package com.aspose.slides.internal.handles;

class ArrayViewFactory {
    public static ObjectHandle create(final Object target, final int objectId, final int index) {
        if (target == null || objectId < 0 || index < 0) {
            return new EmptyView(objectId, index);
        }

        if (target instanceof byte[]) {
            return new ByteArrayView((byte[]) target, objectId, index);
        }
        if (target instanceof short[]) {
            return new ShortArrayView((short[]) target, objectId, index);
        }
        if (target instanceof int[]) {
            return new IntArrayView((int[]) target, objectId, index);
        }
        if (target instanceof long[]) {
            return new LongArrayView((long[]) target, objectId, index);
        }

        // Any other target lands here, including object arrays and other primitive arrays such as
        // char[] or double[].
        return new ObjectView<Object>(target, objectId, index);
    }
}
