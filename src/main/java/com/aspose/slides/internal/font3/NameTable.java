/*
 * Stores font name strings for name ids 1, 2, 4 and 6, each in its own map keyed by language id.
 * Callers look them up by id, optionally with a language. setName drops any other id, and every
 * getter returns null for one. Where no language is given, 1033 is preferred, and otherwise the
 * first value the map yields is used.
 */
package com.aspose.slides.internal.font3;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class NameTable 
{
    private final Dictionary<Integer, String> familyNames = new Dictionary<Integer, String>();
    private final Dictionary<Integer, String> subfamilyNames = new Dictionary<Integer, String>();
    private final Dictionary<Integer, String> fullNames = new Dictionary<Integer, String>();
    private final Dictionary<Integer, String> postScriptNames = new Dictionary<Integer, String>();

    /**
     * Empty values are ignored. A later value for the same id and language replaces the earlier
     * one.
     */
    public final void setName(int nameId, int languageId, String value)
    {
        if (StreamUtils.isNotEmpty(value))
        {
            Dictionary<Integer, String> nameMap = getNameMap(nameId);
            if (nameMap != null)
            {
                nameMap.set_Item(languageId, value);
            }
        }
    }

    /**
     * Same lookup as getLocalizedName, except that an absent name becomes an
     * InvalidOperationException.
     */
    public final String getRequiredName(int nameId)
    {
        String s = getLocalizedName(nameId);
        if (s == null)
        {
            throw new InvalidOperationException("Requested a name string that is not present in the font.");
        }
        return s;
    }

    /**
     * Returns null for an unknown id or an empty map. Otherwise it returns the 1033 entry, or
     * failing that the first value in the map's iteration order.
     */
    public final String getLocalizedName(int nameId)
    {
        Dictionary<Integer, String> nameMap = getNameMap(nameId);
        if (nameMap == null)
        {
            return null;
        }
        if (nameMap.size() <= 0)
        {
            return null;
        }
        String value = null;
		// The single-element array serves as the out parameter of tryGetValue.
		String[] tempVar = new String[]{ value };
        // 1033 is the English (United States) language id
        boolean tempVar2 = !nameMap.tryGetValue(1033, tempVar);
	value = tempVar[0];
        if (tempVar2)
        {
            value = getFirstValue(nameMap);
        }
        return value;
    }

    /**
     * Matches the language exactly, with no fallback to another language, and returns null when
     * absent.
     */
    public final String getName(int nameId, int languageId)
    {
        Dictionary<Integer, String> nameMap = getNameMap(nameId);
        if (nameMap == null)
        {
            return null;
        }
        if (nameMap.size() <= 0)
        {
            return null;
        }
        String value = null;
		String[] tempVar = new String[]{ value };
        nameMap.tryGetValue(languageId, tempVar);
	value = tempVar[0];
        return value;
    }

    /**
     * An unknown id gives null, and a known id with no entries gives an empty array. The array is
     * filled in the map's iteration order.
     */
    public final String[] getAllNames(int nameId)
    {
        Dictionary<Integer, String> nameMap = getNameMap(nameId);
        if (nameMap == null)
        {
            return null;
        }
        String[] values = new String[nameMap.size()];
        int i = 0;
        Iterator iterator = nameMap.getValues().iterator();
        try
        {
            while (iterator.hasNext())
            {
                values[i] = (String) iterator.next();
                i++;
            }
        }
        finally
        {
            // The iterator is disposed when it implements IDisposable, even if the loop throws.
            if (TypeCasts.is(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        return values;
    }

    /**
     * Builds one pair per entry of name id 4. Each pair takes the family name (id 1) of the same
     * language, else the 1033 one, else the first family name. Returns null when either map is
     * empty. Example: id-4 entries for 1033 and 1036 with only a 1033 family name give two pairs,
     * both with that family name.
     */
    public final NamePair[] getNamePairs()
    {
        Dictionary<Integer, String> postScript = getNameMap(4);
        Dictionary<Integer, String> familyNames = getNameMap(1);
        if (postScript.size() == 0 || familyNames.size() == 0)
        {
            return null;
        }
        // Sized to the id-4 map and filled once per entry, so every slot receives a pair.
        NamePair[] namePairs = new NamePair[postScript.size()];
        int end = 0;
        Iterator iterator = postScript.iterator();
        try
        {
            while (iterator.hasNext())
            {
                KeyValuePair<Integer, String> keyValuePair = (KeyValuePair<Integer, String>) iterator.next();
                String tmp = null;
				String[] tempVar = new String[]{ tmp };
                boolean tempVar2 = !familyNames.tryGetValue(keyValuePair.getKey(), tempVar);
			tmp = tempVar[0];
                if (tempVar2)
                {
			String[] tempVar3 = new String[]{ tmp };
                    tempVar2 = !familyNames.tryGetValue(1033, tempVar3);
			tmp = tempVar3[0];
                    if (tempVar2)
                    {
                        tmp = getFirstValue(familyNames);
                    }
                }
                namePairs[end++] = new NamePair(tmp, keyValuePair.getValue());
            }
        }
        finally
        {
            if (TypeCasts.is(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        return namePairs;
    }

    /**
     * Only these four ids have storage. Returning null is how every caller learns an id is
     * unsupported.
     */
    private Dictionary<Integer, String> getNameMap(int nameId)
    {
        switch (nameId)
        {
            case 1:
                return familyNames;
            case 2:
                return subfamilyNames;
            case 4:
                return fullNames;
            case 6:
                return postScriptNames;
            default:
                return null;
        }
    }

    /**
     * Returns null for an empty map. Which value comes first depends on the dictionary's iteration
     * order.
     */
    private static String getFirstValue(Dictionary<Integer, String> nameMap)
    {
        Iterator iterator = nameMap.getValues().iterator();
        try
        {
            if (!iterator.hasNext())
            {
                return null;
            }
            return (String) iterator.next();
        }
        finally
        {
            if (TypeCasts.is(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
    }
}
