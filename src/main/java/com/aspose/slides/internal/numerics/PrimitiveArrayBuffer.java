package com.aspose.slides.internal.numerics;

import com.aspose.slides.exceptions.ArgumentException;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A little-endian byte view of part of a primitive array, as .NET Buffer.BlockCopy sees arrays:
 * the view covers whole elements, starts at the element that holds a given byte offset, and
 * flush writes changed bytes back into the array.
 */
public final class PrimitiveArrayBuffer {
    /**
     * The element kinds an array can have.
     */
    public enum PrimitiveType {
        BytePrimitive, ByteObject, Boolean, Char, Short, Int, Long, Float, Double, Object
    }

    private final Object array;
    private final PrimitiveType type;
    private final int size;
    private final int firstElement;
    private final int elementCount;
    private final ByteBuffer buffer;

    private PrimitiveArrayBuffer(Object array, PrimitiveType type, int size, int firstElement, int elementCount) {
        this.array = array;
        this.type = type;
        this.size = size;
        this.firstElement = firstElement;
        this.elementCount = elementCount;
        this.buffer = ByteBuffer.allocate(elementCount * size).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < elementCount; i++) {
            read(firstElement + i);
        }
        buffer.rewind();
    }

    /**
     * The element class of an array (int for an int[]).
     *
     * @throws ArgumentException when the object is not an array.
     */
    public static Class<?> getElementClass(Object array) {
        Class<?> type = array.getClass().getComponentType();
        if (type == null) {
            throw new ArgumentException("Object must be an array of primitives.");
        }
        return type;
    }

    public static PrimitiveType getPrimitiveType(Class<?> elementClass) {
        if (elementClass == byte.class) {
            return PrimitiveType.BytePrimitive;
        } else if (elementClass == Byte.class) {
            return PrimitiveType.ByteObject;
        } else if (elementClass == boolean.class) {
            return PrimitiveType.Boolean;
        } else if (elementClass == char.class) {
            return PrimitiveType.Char;
        } else if (elementClass == short.class) {
            return PrimitiveType.Short;
        } else if (elementClass == int.class) {
            return PrimitiveType.Int;
        } else if (elementClass == long.class) {
            return PrimitiveType.Long;
        } else if (elementClass == float.class) {
            return PrimitiveType.Float;
        } else if (elementClass == double.class) {
            return PrimitiveType.Double;
        }
        return PrimitiveType.Object;
    }

    /**
     * The size of an element in bytes.
     *
     * @throws ArgumentException for object elements.
     */
    public static int getSize(PrimitiveType type) {
        switch (type) {
            case BytePrimitive:
            case ByteObject:
            case Boolean:
                return 1;
            case Char:
            case Short:
                return 2;
            case Int:
            case Float:
                return 4;
            case Long:
            case Double:
                return 8;
            default:
                throw new ArgumentException("Object must be an array of primitives.");
        }
    }

    /**
     * Checks that count bytes from byteOffset lie inside the array.
     *
     * @throws ArgumentException otherwise.
     */
    public static void checkRange(Object array, int byteOffset, int count, int primitiveSize) {
        long total = (long) Array.getLength(array) * primitiveSize;
        if ((long) byteOffset + count > total) {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }
    }

    /**
     * A view of the elements that hold the bytes [byteOffset, byteOffset + count).
     */
    public static PrimitiveArrayBuffer create(Object array, int byteOffset, int count, PrimitiveType type, int primitiveSize) {
        checkRange(array, byteOffset, count, primitiveSize);
        int first = byteOffset / primitiveSize;
        int last = count == 0 ? first - 1 : (byteOffset + count - 1) / primitiveSize;
        return new PrimitiveArrayBuffer(array, type, primitiveSize, first, last - first + 1);
    }

    /**
     * The bytes of the view; position 0 is the first byte of the first element in the view.
     */
    public ByteBuffer getBuffer() {
        return buffer;
    }

    /**
     * The byte offset in the array of the first byte of the view.
     */
    public int getStartOffset() {
        return firstElement * size;
    }

    /**
     * Writes the bytes of the view back into the array.
     */
    public void flush() {
        int saved = buffer.position();
        buffer.rewind();
        for (int i = 0; i < elementCount; i++) {
            write(firstElement + i);
        }
        buffer.position(saved);
    }

    private void read(int index) {
        switch (type) {
            case BytePrimitive:
                buffer.put(((byte[]) array)[index]);
                break;
            case ByteObject: {
                Byte b = ((Byte[]) array)[index];
                buffer.put(b == null ? 0 : b);
                break;
            }
            case Boolean:
                buffer.put((byte) (((boolean[]) array)[index] ? 1 : 0));
                break;
            case Char:
                buffer.putChar(((char[]) array)[index]);
                break;
            case Short:
                buffer.putShort(((short[]) array)[index]);
                break;
            case Int:
                buffer.putInt(((int[]) array)[index]);
                break;
            case Long:
                buffer.putLong(((long[]) array)[index]);
                break;
            case Float:
                buffer.putFloat(((float[]) array)[index]);
                break;
            case Double:
                buffer.putDouble(((double[]) array)[index]);
                break;
            default:
                throw new ArgumentException("Object must be an array of primitives.");
        }
    }

    private void write(int index) {
        switch (type) {
            case BytePrimitive:
                ((byte[]) array)[index] = buffer.get();
                break;
            case ByteObject:
                ((Byte[]) array)[index] = buffer.get();
                break;
            case Boolean:
                ((boolean[]) array)[index] = buffer.get() != 0;
                break;
            case Char:
                ((char[]) array)[index] = buffer.getChar();
                break;
            case Short:
                ((short[]) array)[index] = buffer.getShort();
                break;
            case Int:
                ((int[]) array)[index] = buffer.getInt();
                break;
            case Long:
                ((long[]) array)[index] = buffer.getLong();
                break;
            case Float:
                ((float[]) array)[index] = buffer.getFloat();
                break;
            case Double:
                ((double[]) array)[index] = buffer.getDouble();
                break;
            default:
                throw new ArgumentException("Object must be an array of primitives.");
        }
    }
}
