/*
 * Reads a map entry or, when the key is absent, a default value made by reflection from the
 * element type of the output array.
 */
package com.aspose.slides.internal.mapping;

import com.aspose.slides.internal.xmlnames.ValueBase;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

@Deprecated
public class MapHelper
{
    /**
     * Returns true with the mapped value in pOut[0] if the key exists, else false with a default
     * there; the map is never changed, and reflection errors are rethrown as RuntimeException.
     */
    public static <K, V> boolean getOrCreate(Map<K, V> map, K key, V[] pOut)
    {
        boolean result = map.containsKey(key);
        if (result)
        {
            pOut[0] = map.get(key);
        }
        else
        {
            try
            {
                // The default follows the array's runtime type: an Integer[] yields 0, an Object[]
                // yields null.
                pOut[0] = createDefault((Class<V>)pOut.getClass().getComponentType());
            }
            catch (Exception e)
            {
                throw new RuntimeException(e);
            }
        }

        return result;
    }

    private static <V> V createDefault(java.lang.Class<V> vClass) throws InvocationTargetException, IllegalAccessException, InstantiationException, NoSuchMethodException
    {
        if (Number.class.isAssignableFrom(vClass))
            return vClass.getConstructor(int.class).newInstance(0);
        else if (ValueBase.class.isAssignableFrom(vClass))
            return vClass.newInstance();
        return null;
    }
}
