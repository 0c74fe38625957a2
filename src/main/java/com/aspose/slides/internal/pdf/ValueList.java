/*
 * Holds an ordered list of PDF objects, forming a PDF array, with typed readers by index. Only
 * get, and toFloatArray and getNameValue which use it, follow an IndirectReference and map the PDF
 * null object to null. tryGet, getIntOrDefault, getStringOrDefault, iterator and getAllOf see
 * items exactly as stored.
 */
package com.aspose.slides.internal.pdf;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class ValueList extends PdfObject implements IGenericEnumerable<PdfObject> {
    private final List<PdfObject> items = new List<PdfObject>();

    public final int size() {
        return items.size();
    }

    public final void add(PdfObject value) {
        items.addItem(value);
    }

    public final void removeAt(int index) {
        items.removeAt(index);
    }

    /**
     * Resolves one level of IndirectReference, then compares the result with the PDF null object
     * using equals and returns null for it. The index must lie within the list.
     */
    public final PdfObject get(int index) {
        Object item = items.get_Item(index);

        if (TypeCasts.isInstance2(item, IndirectReference.class)) {
            item = ((IndirectReference) item).getObject();
        }

        if ((item != null && item.equals(nullObject()))) {
            item = null;
        }

        return (PdfObject) item;
    }

    /**
     * Returns null only for an index at or past the end. The item comes back unresolved, and only
     * the upper bound is checked.
     */
    public final PdfObject tryGet(int index) {
        if (items.size() > index) {
            return items.get_Item(index);
        }

        return null;
    }

    /**
     * Returns -1 for an index past the end or for a non-numeric item.
     */
    public final int getInt(int index) {
        return getIntOrDefault(index, -1);
    }

    /**
     * A real item is rounded by getIntValue. An IndirectReference item is not numeric here, so it
     * gives defaultValue.
     */
    public final int getIntOrDefault(int index, int defaultValue) {
        int result = defaultValue;
        if (index < size()) {
            PdfObject item = items.get_Item(index);

            if (TypeCasts.isInstance2(item, NumericValue.class)) {
                result = ((NumericValue) item).getIntValue();
            }
        }

        return result;
    }

    public final String getString(int index) {
        return getStringOrDefault(index, null);
    }

    /**
     * Only PdfName items give text; a PdfString item gives defaultValue, like any other type.
     */
    public final String getStringOrDefault(int index, String defaultValue) {
        String result = defaultValue;

        if (index < size()) {
            PdfObject item = items.get_Item(index);

            if (TypeCasts.isInstance2(item, PdfName.class)) {
                result = ((PdfName) item).getValue();
            }
        }

        return result;
    }

    /**
     * Non-numeric or null entries become 0, so [1 /X 2.5] yields {1, 0, 2.5}, and the result
     * always has size() elements.
     */
    public final float[] toFloatArray() {
        float[] result = new float[size()];

        for (int i = 0; i < size(); i++) {
            PdfObject item = get(i);

            result[i] = TypeCasts.isInstance2(item, NumericValue.class) ? ((NumericValue) item).getFloatValue() : 0f;
        }

        return result;
    }

    /**
     * Replaces all current items with one FloatValue per number, in order.
     */
    public final void setFloatArray(float[] value) {
        items.clear();
        for (float number : value) {
            add(new FloatValue(number));
        }
    }

    /**
     * Each item is followed by a space, so a list of a and b prints as "[ a b ]" and an empty list
     * as "[ ]".
     */
    public String toString() {
        MutableString sb = new MutableString();

        sb.appendString("[ ");
        Iterator iterator = items.iterator();
        try {
            while (iterator.hasNext()) {
                PdfObject item = (PdfObject) iterator.next();
                sb.appendObject(item);
                sb.appendChar(' ');
            }
        } finally {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        sb.appendString("]");

        return sb.toString();
    }

    /**
     * Returns the resolved item only when it is a PdfString; any other type, or a PDF null, gives
     * null.
     */
    public final PdfString getNameValue(int i) {
        PdfString result = null;
        PdfObject item = get(i);

        if ((item != null && TypeCasts.isInstance2(item, PdfString.class))) {
            result = TypeCasts.<PdfString>cast(item, PdfString.class);
        }

        return result;
    }

    public final IGenericEnumerator<PdfObject> iterator() {
        return items.iterator();
    }

    /**
     * Keeps the stored items that are instances of filter, cast to T and in list order. References
     * are not followed, so an object of that type reached only through an IndirectReference is not
     * matched.
     */
    public final <T extends Object> List<T> getAllOf(Class<T> filter) {
        List<T> result = new List<T>();

        for (int i = 0; i < items.size(); i++) {
            if (TypeCasts.isInstance2(items.get_Item(i), filter)) {
                result.addItem(TypeCasts.<T>cast(items.get_Item(i), filter));
            }
        }

        return result;
    }
}
