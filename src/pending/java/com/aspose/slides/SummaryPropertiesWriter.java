package com.aspose.slides;

import com.aspose.slides.internal.markup.LicenseInfo;
import com.aspose.slides.internal.markup.PropertySet;
import com.aspose.slides.internal.markup.Variant;

/**
 * Puts the document properties into the two property set streams of a PPT file: the summary
 * information (title 2, subject 3, author 4, keywords 5, comments 6, template 7, last author 8,
 * revision number 9, editing time 10, last printed 11, created 12, last saved 13, application 18)
 * and the document summary information (category 2, presentation format 3, manager 14, company 15;
 * the hyperlink base and the custom properties go to its user-defined section, by name). Strings are
 * stored in the streams' code page; times are FILETIME values.
 */
class SummaryPropertiesWriter
{
    private final LicenseInfo documentSummaryInfo;
    private final LicenseInfo summaryInfo;

    SummaryPropertiesWriter(LicenseInfo documentSummaryInfo, LicenseInfo summaryInfo)
    {
        this.documentSummaryInfo = documentSummaryInfo;
        this.summaryInfo = summaryInfo;
    }

    final LicenseInfo getSummaryInfoStream()
    {
        return summaryInfo;
    }

    final LicenseInfo getDocumentSummaryInfoStream()
    {
        return documentSummaryInfo;
    }

    // A null text leaves the property as it is.
    private static void setText(LicenseInfo stream, long id, String value)
    {
        if (stream != null && value != null)
        {
            stream.getPrimaryBlock().getProperties().set_Item(id, new Variant(value, false));
        }
    }

    private static void setTime(LicenseInfo stream, long id, long fileTime)
    {
        if (stream != null)
        {
            stream.getPrimaryBlock().getProperties().set_Item(id, fileTimeVariant(fileTime));
        }
    }

    private static Variant fileTimeVariant(long fileTime)
    {
        byte[] data = new byte[8];
        for (int i = 0; i < 8; i++)
        {
            data[i] = (byte)(fileTime >>> (8 * i));
        }
        return new Variant(64, data);
    }

    private PropertySet getUserDefined()
    {
        return documentSummaryInfo == null ? null : documentSummaryInfo.ensureSecondaryBlock();
    }

    final void setTitle(String value) { setText(summaryInfo, 2L, value); }

    final void setSubject(String value) { setText(summaryInfo, 3L, value); }

    final void setAuthor(String value) { setText(summaryInfo, 4L, value); }

    final void setKeywords(String value) { setText(summaryInfo, 5L, value); }

    final void setComments(String value) { setText(summaryInfo, 6L, value); }

    final void setTemplate(String value) { setText(summaryInfo, 7L, value); }

    final void setLastAuthor(String value) { setText(summaryInfo, 8L, value); }

    final void setRevisionNumber(int value) { setText(summaryInfo, 9L, Integer.toString(value)); }

    /** The total editing time, in 100-nanosecond units. */
    final void setEditTime(long value) { setTime(summaryInfo, 10L, value); }

    final void setLastPrinted(long fileTime) { setTime(summaryInfo, 11L, fileTime); }

    final void setCreatedTime(long fileTime) { setTime(summaryInfo, 12L, fileTime); }

    final void setLastSavedTime(long fileTime) { setTime(summaryInfo, 13L, fileTime); }

    final void setApplicationName(String value) { setText(summaryInfo, 18L, value); }

    final void setCategory(String value) { setText(documentSummaryInfo, 2L, value); }

    final void setPresentationFormat(String value) { setText(documentSummaryInfo, 3L, value); }

    final void setManager(String value) { setText(documentSummaryInfo, 14L, value); }

    final void setCompany(String value) { setText(documentSummaryInfo, 15L, value); }

    /**
     * Stored as the "_PID_LINKBASE" property of the user-defined section: a blob holding the
     * length in bytes, then the text in UTF-16 with a terminating zero.
     */
    final void setHyperlinkBase(String value)
    {
        PropertySet set = getUserDefined();
        if (set == null || value == null)
        {
            return;
        }
        int length = 2 * value.length() + 2;
        byte[] blob = new byte[4 + length];
        for (int i = 0; i < 4; i++)
        {
            blob[i] = (byte)(length >>> (8 * i));
        }
        for (int i = 0; i < value.length(); i++)
        {
            blob[4 + 2 * i] = (byte)value.charAt(i);
            blob[5 + 2 * i] = (byte)(value.charAt(i) >>> 8);
        }
        set.setItem(PropertySet.linkBaseKey, new Variant(65, blob));
    }

    final void setBooleanProperty(String name, boolean value) { setCustom(name, new Variant(value)); }

    final void setIntProperty(String name, int value) { setCustom(name, new Variant(value)); }

    final void setFloatProperty(String name, float value) { setCustom(name, new Variant(value)); }

    final void setDoubleProperty(String name, double value) { setCustom(name, new Variant(value)); }

    final void setStringProperty(String name, String value) { setCustom(name, new Variant(value)); }

    /** A date, given as a FILETIME value. */
    final void setObjectProperty(String name, long fileTime) { setCustom(name, fileTimeVariant(fileTime)); }

    private void setCustom(String name, Variant value)
    {
        PropertySet set = getUserDefined();
        if (set != null)
        {
            set.setItem(name, value);
        }
    }
}
