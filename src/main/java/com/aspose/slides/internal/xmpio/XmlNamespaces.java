package com.aspose.slides.internal.xmpio;

import com.aspose.slides.internal.xmlnames.NameNormalizer;
import com.aspose.slides.ms.System.StringHelper;

public class XmlNamespaces
{
    /** 
     Normalizes the provided xml namespace.

     @param name The original name.
     @param frontSpecialPrefix Not used.
     @return The normalized name string.

    */
    public static String normalizeName(String name, boolean frontSpecialPrefix)
    {
        return NameNormalizer.normalize(name);
    }

    public static String trimXmlnsPrefix(String name)
    {
        // For a name that matches "xmlns:", it is split on ':' (0x3A) and all parts after the
        // first are joined with no separator. Every other name is returned unchanged.
        if (StringHelper.equalsCurrent(name, "xmlns:"))
        {
            String[] arr = StringHelper.split(name, (char) 0x3A);
            String tmp = StringHelper.EMPTY;
            for (int i = 1; i < arr.length; i++)
            {
                tmp = StringHelper.concat(tmp, arr[i]);
            }
            return tmp;
        }
        else
        {
            return name;
        }
    }
}
