package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.LengthPrefixedString;
import com.aspose.slides.internal.markup.LicenseInfo;
import com.aspose.slides.internal.markup.PropertySet;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.TimeSpan;

/**
 * The document properties read from the two property set streams of a PPT file: the summary
 * information (title 2, subject 3, author 4, keywords 5, comments 6, template 7, last author 8,
 * revision number 9, editing time 10, last printed 11, created 12, last saved 13, application 18)
 * and the document summary information (category 2, presentation format 3, manager 14, company 15;
 * the hyperlink base and the custom properties are in its user-defined section, by name). Either
 * stream may be missing: its values are then empty.
 */
class SummaryProperties
{
    private static final String INTERNAL_PREFIX = "_PID_";

    private final PropertySet summary;
    private final PropertySet documentSummary;
    private final PropertySet userDefined;
    private final List<String> customNames = new List<String>();

    SummaryProperties(LicenseInfo documentSummaryInfo, LicenseInfo summaryInfo)
    {
        summary = summaryInfo == null ? null : summaryInfo.getPrimaryBlock();
        documentSummary = documentSummaryInfo == null ? null : documentSummaryInfo.getPrimaryBlock();
        userDefined = documentSummaryInfo == null ? null : documentSummaryInfo.getSecondaryBlock();
        if (userDefined != null && userDefined.getDictionary() != null)
        {
            for (String name : userDefined.getDictionary().getEntries().getValues())
            {
                if (name != null && !name.startsWith(INTERNAL_PREFIX))
                {
                    customNames.addItem(name);
                }
            }
        }
    }

    private static String getText(PropertySet set, long id)
    {
        String[] value = { null };
        if (set != null && set.getString(id, value))
        {
            return value[0];
        }
        return "";
    }

    private static DateTime getTime(PropertySet set, long id)
    {
        DateTime[] value = { new DateTime() };
        if (set != null && set.getObject(id, value))
        {
            return value[0];
        }
        return new DateTime();
    }

    final String getTitle() { return getText(summary, 2L); }

    final String getSubject() { return getText(summary, 3L); }

    final String getAuthor() { return getText(summary, 4L); }

    final String getKeywords() { return getText(summary, 5L); }

    final String getComments() { return getText(summary, 6L); }

    final String getApplicationTemplate() { return getText(summary, 7L); }

    final String getLastSavedBy() { return getText(summary, 8L); }

    /** The revision number; 0 when missing or not a number. */
    final int getRevisionNumber()
    {
        String text = getText(summary, 9L);
        if (text == null)
        {
            return 0;
        }
        try
        {
            return Integer.parseInt(text.trim());
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }

    /** The total editing time (stored in 100-nanosecond units); zero when missing. */
    final TimeSpan getEditTime()
    {
        long[] ticks = { 0L };
        if (summary != null && summary.getLong(10L, ticks))
        {
            return new TimeSpan(ticks[0]);
        }
        return new TimeSpan(0L);
    }

    final DateTime getLastPrinted() { return getTime(summary, 11L); }

    final DateTime getCreatedTime() { return getTime(summary, 12L); }

    final DateTime getLastSavedTime() { return getTime(summary, 13L); }

    final String getNameOfApplication() { return getText(summary, 18L); }

    final String getCategory() { return getText(documentSummary, 2L); }

    final String getPresentationFormat() { return getText(documentSummary, 3L); }

    final String getManager() { return getText(documentSummary, 14L); }

    final String getCompany() { return getText(documentSummary, 15L); }

    /** The "_PID_LINKBASE" property of the user-defined section, or null. */
    final String getHyperlinkBase()
    {
        long[] key = { 0L };
        LengthPrefixedString[] value = { null };
        if (userDefined != null && userDefined.findKey(PropertySet.linkBaseKey, key) && userDefined.getBytes(key[0], value)
                && value[0] != null)
        {
            return value[0].toString();
        }
        return null;
    }

    /** The hyperlink list ("_PID_HLINKS") of the user-defined section, or null. */
    final com.aspose.slides.internal.markup.NameRecordList getHyperlinks()
    {
        return userDefined == null ? null : userDefined.getHyperlinks();
    }

    /** The number of custom properties (the user-defined ones, without the internal "_PID_" ones). */
    final int getCustomPropertyCount()
    {
        return customNames.size();
    }

    final String getCustomPropertyName(int index)
    {
        return customNames.get_Item(index);
    }

    final boolean tryGetBoolean(String name, boolean[] value)
    {
        return userDefined != null && userDefined.getBooleanByName(name, value);
    }

    final boolean tryGetInt(String name, int[] value)
    {
        return userDefined != null && userDefined.getIntByName(name, value);
    }

    final boolean tryGetDate(String name, DateTime[] value)
    {
        return userDefined != null && userDefined.getObjectByName(name, value);
    }

    final boolean tryGetString(String name, String[] value)
    {
        return userDefined != null && userDefined.getStringByName(name, value);
    }

    final boolean tryGetFloat(String name, float[] value)
    {
        return userDefined != null && userDefined.getFloatByName(name, value);
    }

    final boolean tryGetDouble(String name, double[] value)
    {
        return userDefined != null && userDefined.getDoubleByName(name, value);
    }
}
