package com.aspose.slides.internal.binary;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.ms.System.StringComparer;

/**
 * A dictionary keyed by strings compared ordinally, with or without regard to case.
 */
public class StringKeyMap<TValue> extends Dictionary<String, TValue>
{
    /**
     * @param ignoreCase whether keys that differ only in case are the same key
     */
    public StringKeyMap(boolean ignoreCase)
    {
        super(ignoreCase ? StringComparer.ordinalIgnoreCase() : StringComparer.ordinal());
    }
}
