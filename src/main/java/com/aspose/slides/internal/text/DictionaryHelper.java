/*
 * Static helpers for generic dictionaries: copyEntries copies every pair and optionally an
 * inverted copy, getValueOrNull looks up a key without failing on null, and hasFlag tests a bit
 * mask.
 */
package com.aspose.slides.internal.text;

import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class DictionaryHelper
{
    public static <TKey, TValue> void copyEntries(IGenericDictionary<TKey, TValue> readFrom,
                                                  IGenericDictionary<TKey, TValue> writeTo,
                                                  IGenericDictionary<TValue, TKey> reverseTo)
    {
        Iterator it = readFrom.iterator();
        try
        {
            while (it.hasNext())
            {
                KeyValuePair item = (KeyValuePair) it.next();
                writeTo.addItem((TKey) item.getKey(), (TValue) item.getValue());

                // A null reverseTo skips the value-to-key copy; otherwise each pair goes into both
                // maps in the same pass.
                if (reverseTo != null)
                {
                    reverseTo.addItem((TValue) item.getValue(), (TKey) item.getKey());
                }
            }
        }
        finally
        {
            // Runs whether the loop ends or throws, so an iterator implementing IDisposable is
            // disposed either way.
            if (TypeCasts.isInstanceOf(it, IDisposable.class))
            {
                ((IDisposable) it).dispose();
            }
        }
    }

    public static <TKey, TValue> TValue getValueOrNull(IGenericDictionary<TKey , TValue> dictionary, TKey key)
    {
        if (key == null) return null;
        // The slot starts as null, and the boolean result of tryGetValue is ignored, so the result
        // is whatever the lookup leaves there.
        Object[] refArg = new Object[] { null };
        dictionary.tryGetValue(key, refArg);
        Object value = refArg[0];

        return (TValue)value;
    }

    /**
     Determines whether the specified bits has flag.

     @param bits The bits.
     @param flag The flag.
     @return The result of the operation.
     */
    public static boolean hasFlag(int bits, int flag)
    {
        // True only when every bit of flag is set in bits: bits 6 with flag 2 gives true, with
        // flag 3 gives false, and flag 0 always gives true.
        return (bits & flag) == flag;
    }
}
