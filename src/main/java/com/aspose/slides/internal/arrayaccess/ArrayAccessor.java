package com.aspose.slides.internal.arrayaccess;

import java.lang.reflect.Array;

/**
 * Reads, writes and measures the elements of a Java array of one kind: arrays of references
 * (including arrays whose elements are arrays) or arrays of one primitive type, whose elements
 * are boxed on reading and unboxed (with widening) on writing.
 * <p>
 * An index outside the array throws ArrayIndexOutOfBoundsException; a value that the array
 * cannot hold throws ArrayStoreException.
 */
public abstract class ArrayAccessor {
    private static final ArrayAccessor REFERENCES = new ReferenceAccessor();
    private static final ArrayAccessor PRIMITIVES = new PrimitiveAccessor();

    ArrayAccessor() {
    }

    /**
     * The accessor for the outer levels of a multi-dimensional array, whose elements are arrays.
     */
    public static ArrayAccessor forNestedArrays() {
        return REFERENCES;
    }

    /**
     * The accessor for arrays whose elements have the given type.
     */
    public static ArrayAccessor forElementType(Class<?> elementType) {
        return elementType != null && elementType.isPrimitive() ? PRIMITIVES : REFERENCES;
    }

    public abstract Object get(Object array, int index);

    public abstract void set(Object array, int index, Object value);

    public abstract int getLength(Object array);

    private static final class ReferenceAccessor extends ArrayAccessor {
        @Override
        public Object get(Object array, int index) {
            return ((Object[]) array)[index];
        }

        @Override
        public void set(Object array, int index, Object value) {
            ((Object[]) array)[index] = value;
        }

        @Override
        public int getLength(Object array) {
            return ((Object[]) array).length;
        }
    }

    private static final class PrimitiveAccessor extends ArrayAccessor {
        @Override
        public Object get(Object array, int index) {
            return Array.get(array, index);
        }

        @Override
        public void set(Object array, int index, Object value) {
            try {
                Array.set(array, index, value);
            } catch (IllegalArgumentException e) {
                ArrayStoreException store = new ArrayStoreException(
                        (value == null ? "null" : value.getClass().getName()) + " cannot be stored in "
                                + array.getClass().getComponentType().getName() + "[]");
                store.initCause(e);
                throw store;
            }
        }

        @Override
        public int getLength(Object array) {
            return Array.getLength(array);
        }
    }
}
