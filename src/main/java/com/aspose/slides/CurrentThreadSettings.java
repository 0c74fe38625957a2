/*
 * Reads the current UI culture as a Java Locale and sets the current thread's locale from either a
 * Locale or a name. Null or empty input is rejected with NullPointerException.
 */
package com.aspose.slides;

import com.aspose.slides.internal.calendar.CultureInfo;

import java.util.Locale;

public class CurrentThreadSettings
{

    public static final Locale getLocale()
    {
        CultureInfo culture = CultureInfo.getCurrentUICulture();
        return CultureInfo.toLocale(culture);
    }
    
    public static final void setLocale(Locale locale)
    {
        if (locale == null)
            throw new NullPointerException("Locale can't be null");
        
        com.aspose.slides.ms.System.CurrentThread.setLocale(locale);
    }
    
    public static final void setLocale(String localeName)
    {
        if ((localeName == null) || localeName.equals(""))
            throw new NullPointerException("LocaleName can't be null or empty");
        
        // The whole name becomes the Locale language, so a combined tag is not split into language
        // and country.
        Locale locale = new Locale(localeName);
        com.aspose.slides.ms.System.CurrentThread.setLocale(locale);
    }

}
