/*
 * Holds a PDF dictionary as a map from PdfName keys to PdfObject values and offers typed reads
 * over it. Most writes go through putOrRemove, which never overwrites an existing key and treats a
 * null value as removal. put, by contrast, adds without a presence check. The typed readers share
 * getRaw, which follows an IndirectReference to its object and turns the PDF null object into Java
 * null. They then check the value's type and give null or a caller default on a mismatch. get,
 * tryGetValue and getMap return stored values as they are, without that resolution.
 */
package com.aspose.slides.internal.pdf;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

public class AttributeMap extends PdfObject {
    /**
     * Backing store. getMap hands out this same object, so a caller that changes the returned
     * dictionary changes this map.
     */
    private final Dictionary<PdfName, PdfObject> entries;

    public final IGenericEnumerable<PdfName> getKeys() {
        return entries.getKeys();
    }

    public AttributeMap() {
        entries = new Dictionary<PdfName, PdfObject>();
    }

    /**
     * Builds the map from another map's entries. The argument must be non-null, since its entries
     * field is read directly.
     */
    public AttributeMap(AttributeMap attributes) {
        entries = new Dictionary<PdfName, PdfObject>(attributes.entries);
    }

    /**
     * Converts each string key to a PdfName and stores the value's getDictionary result through
     * putOrRemove. A null result therefore leaves the key out, and if two keys turn into equal
     * names, the first one seen wins.
     */
    @SuppressWarnings("unchecked")
    public static <TValue extends PdfNode> AttributeMap fromDictionary(IGenericDictionary<String, TValue> dictionary) {
        AttributeMap result = new AttributeMap();

        Iterator iterator = dictionary.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair<String, TValue> kvp = (KeyValuePair<String, TValue>) iterator.next();
                result.putOrRemove(PdfName.fromString(kvp.getKey()), kvp.getValue().getDictionary());
            }
        } finally {
            // An iterator that is IDisposable is released even when a cast or conversion throws.
            // Every loop in this class ends the same way.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return result;
    }

    public final boolean containsKey3(PdfName key) {
        return entries.containsKey(key);
    }

    public final boolean containsKey2(String value) {
        PdfName key = PdfName.fromString(value);
        return entries.containsKey(key);
    }

    /**
     * Adds without first checking for an existing key, unlike putOrRemove, which skips keys
     * already present.
     */
    public final void put(PdfName key, PdfObject value) {
        entries.addItem(key, value);
    }

    public final void put(String name, PdfObject value) {
        PdfName pdfName = PdfName.fromString(name);
        entries.addItem(pdfName, value);
    }

    /**
     * Copies only those entries of source whose keys are not yet here, so values already present
     * are kept. A null source does nothing.
     */
    @SuppressWarnings("unchecked")
    public final void putAllIfAbsent(AttributeMap source) {
        if (source == null) {
            return;
        }

        Iterator iterator = source.entries.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair<PdfName, PdfObject> item = (KeyValuePair<PdfName, PdfObject>) iterator.next();
                if (entries.containsKey(item.getKey())) {
                    continue;
                }

                entries.addItem(item.getKey(), item.getValue());
            }
        } finally {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Merges source through putOrRemove. Existing keys keep their values, new keys are added, and
     * a key whose source value is null is removed here. Unlike putAllIfAbsent, source must be
     * non-null.
     */
    @SuppressWarnings("unchecked")
    public final void mergeFrom(AttributeMap source) {
        Iterator iterator = source.getMap().iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair<PdfName, PdfObject> kvp = (KeyValuePair<PdfName, PdfObject>) iterator.next();
                // An existing Parent entry is left untouched even when source maps Parent to null;
                // putOrRemove alone would turn that into a removal.
                if (PdfName.getParent().equals(kvp.getKey()) && entries.containsKey(PdfName.getParent())) {
                    continue;
                }

                putOrRemove(kvp.getKey(), kvp.getValue());
            }
        } finally {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    public final Dictionary<PdfName, PdfObject> getMap() {
        return entries;
    }

    /**
     * Null means remove; otherwise the value is stored only if the key is absent. For example,
     * with /A already set to 1, putOrRemove(/A, 2) keeps 1, while putOrRemove(/A, null) drops /A.
     */
    public final void putOrRemove(PdfName key, PdfObject value) {
        if (value == null) {
            remove(key);
        } else if (!entries.containsKey(key)) {
            entries.addItem(key, value);
        }
    }

    /**
     * Stores the node's getDictionary result, and a null node removes the key.
     */
    public final void putValue(PdfName key, PdfNode value) {
        PdfObject object = null;
        if (value != null) {
            object = value.getDictionary();
        }

        putOrRemove(key, object);
    }

    /**
     * Stores the string as a PdfName value, not a PdfString, and a null string removes the key.
     */
    public final void putString(PdfName key, String value) {
        PdfName name = null;
        if (value != null) {
            name = PdfName.fromString(value);
        }

        putOrRemove(key, name);
    }

    public final void remove(PdfName key) {
        entries.removeItemByKey(key);
    }

    /**
     * Returns the stored object as is, unlike getRaw: an IndirectReference is not followed and the
     * PDF null object is not mapped to null.
     */
    public final PdfObject get(PdfName key) {
        if (containsKey3(key)) {
            return entries.get_Item(key);
        }

        return null;
    }

    public final PdfObject get(String key) {
        if (containsKey2(key)) {
            PdfName pdfName = PdfName.fromString(key);
            return entries.get_Item(pdfName);
        }

        return null;
    }

    /**
     * Reads through getRaw. A name yields its value and a PdfString its text; any other type, or a
     * missing key, yields null.
     */
    public final String getString(PdfName key) {
        String result = null;
        PdfObject item = getRaw(key);

        if (item != null) {
            if (TypeCasts.isInstance2(item, PdfName.class)) {
                result = ((PdfName) item).getValue();
            } else if (TypeCasts.isInstance2(item, PdfString.class)) {
                result = ((PdfString) item).toText();
            }
        }

        return result;
    }

    /**
     * Only a PdfName value is returned, so a PdfString under the key gives null here, unlike
     * getString.
     */
    public final PdfName getKeyValue(PdfName key) {
        PdfName result = null;
        PdfObject value = getRaw(key);

        if (value != null && TypeCasts.isInstance2(value, PdfName.class)) {
            result = TypeCasts.<PdfName>cast(value, PdfName.class);
        }

        return result;
    }

    public final boolean getBoolean(PdfName key, boolean defaultValue) {
        return getBooleanWithFallback(key, null, defaultValue);
    }

    /**
     * The fallback key is read only when the primary key resolves to null. A primary value that is
     * present but is not a BooleanValue yields defaultValue without trying the fallback.
     */
    public final boolean getBooleanWithFallback(PdfName key, PdfName fallback, boolean defaultValue) {
        boolean result = defaultValue;
        PdfObject value = getWithFallback(key, fallback);

        if (value != null && TypeCasts.isInstance2(value, BooleanValue.class)) {
            result = ((BooleanValue) value).getValue();
        }

        return result;
    }

    /**
     * Follows one level of IndirectReference and maps the shared PDF null object, compared by
     * identity, to null. A missing key also gives null, so callers cannot tell a missing key from
     * an explicit PDF null.
     */
    public PdfObject getRaw(PdfName key) {
        PdfObject value = null;

        if (entries.containsKey(key)) {
            value = entries.get_Item(key);
            if (TypeCasts.isInstance2(value, IndirectReference.class)) {
                value = ((IndirectReference) value).getObject();
            }

            if ((value == PdfObject.nullObject())) {
                value = null;
            }
        }

        return value;
    }

    public final PdfObject getWithFallback(PdfName key, PdfName fallback) {
        PdfObject value = getRaw(key);
        if (value == null && fallback != null) {
            value = getRaw(fallback);
        }

        return value;
    }

    public final AttributeMap getAttributes(PdfName key) {
        PdfObject value = getRaw(key);
        if (TypeCasts.isInstance2(value, AttributeMap.class)) {
            return (AttributeMap) value;
        }

        return null;
    }

    public final ValueList getList(PdfName key) {
        PdfObject value = getRaw(key);
        if (TypeCasts.isInstance2(value, ValueList.class)) {
            return (ValueList) value;
        }

        return null;
    }

    /**
     * Returns -1 when the key is missing or its value is not numeric.
     */
    public final int getInt(PdfName key) {
        return getIntOrDefault(key, -1);
    }

    public final int getIntOrDefault(PdfName key, int defaultValue) {
        return getIntWithFallback(key, null, defaultValue);
    }

    /**
     * A real number is rounded by NumericValue.getIntValue. As with booleans, a non-numeric
     * primary value gives defaultValue rather than the fallback.
     */
    public final int getIntWithFallback(PdfName key, PdfName fallback, int defaultValue) {
        int result = defaultValue;
        PdfObject value = getWithFallback(key, fallback);

        if (value != null && TypeCasts.isInstance2(value, NumericValue.class)) {
            result = ((NumericValue) value).getIntValue();
        }

        return result;
    }

    public final NumericValue getNumeric(PdfName key) {
        NumericValue result = null;
        PdfObject value = getRaw(key);

        if (value != null && TypeCasts.isInstance2(value, NumericValue.class)) {
            result = (NumericValue) value;
        }

        return result;
    }

    /**
     * Returns -1f when the key is missing or not numeric; an integer value is converted to float.
     */
    public final float getFloat(PdfName key) {
        return getFloatOrDefault(key, -1f);
    }

    public final float getFloatOrDefault(PdfName key, float defaultValue) {
        float result = defaultValue;
        PdfObject value = getRaw(key);

        if (TypeCasts.isInstance2(value, NumericValue.class)) {
            result = ((NumericValue) value).getFloatValue();
        }

        return result;
    }

    /**
     * Uses the dictionary's out-parameter lookup and returns the stored value unresolved, or null
     * when the key is absent.
     */
    public PdfObject tryGetValue(PdfName key) {
        PdfObject value = null;
        PdfObject[] out = new PdfObject[] { value };
        boolean result = entries.tryGetValue(key, out);
        value = out[0];
        if (result) {
            return value;
        }

        return null;
    }

    /**
     * Each key and each value is followed by a space. A map holding key k with value v renders as
     * "<< k v >>", using their own toString forms, and an empty map renders as "<< >>".
     */
    @SuppressWarnings("unchecked")
    public String toString() {
        MutableString sb = new MutableString();

        Iterator iterator = entries.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair<PdfName, PdfObject> kvp = (KeyValuePair<PdfName, PdfObject>) iterator.next();
                sb.appendString(StringHelper.format("{0} {1} ", kvp.getKey(), kvp.getValue()));
            }
        } finally {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return StringHelper.format("<< {0}>>", sb);
    }
}
