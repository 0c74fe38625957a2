/*
 * Holds the state shared by the font table readers, writers and measurers during one pass: the
 * metrics copied into the post table, the table objects keyed by tag, the glyph entries, and a
 * field dictionary for each table tag. NameTable and PostTable read their source fields through
 * getTableData. Their measure methods store the arrays built there on the matching table object
 * through getTables, and write later reads those arrays back.
 */
package com.aspose.slides.internal.fonttable;

import com.aspose.slides.Collections.Generic.Dictionary;

public class FontContext
{
    private double italicAngle;

    public final double getItalicAngle()
    {
        return italicAngle;
    }

    public final void setItalicAngle(double value)
    {
        italicAngle = value;
    }

    private int underlinePosition;

    public final int getUnderlinePosition()
    {
        return underlinePosition;
    }

    public final void setUnderlinePosition(int value)
    {
        underlinePosition = value;
    }

    private int underlineThickness;

    public final int getUnderlineThickness()
    {
        return underlineThickness;
    }

    public final void setUnderlineThickness(int value)
    {
        underlineThickness = value;
    }

    private int fixedPitch;

    public final int getFixedPitch()
    {
        return fixedPitch;
    }

    public final void setFixedPitch(int value)
    {
        fixedPitch = value;
    }

    private int formatVersion;

    public final int getFormatVersion()
    {
        return formatVersion;
    }

    public final void setFormatVersion(int value)
    {
        formatVersion = value;
    }

    /**
     * Keyed by table tag such as "name" or "post". Measure and write call get_Item on it directly,
     * so the tag's entry must be present before they run.
     */
    private Dictionary<String, FontTable> tables;

    public final Dictionary<String, FontTable> getTables()
    {
        return tables;
    }

    public final void setTables(Dictionary<String, FontTable> value)
    {
        tables = value;
    }

    /**
     * PostTable.measure takes the glyph count from this array's length, and PostTable.write emits
     * that length as the format 2 glyph count.
     */
    private GlyphInfo[] glyphEntries;

    public final GlyphInfo[] getGlyphEntries()
    {
        return glyphEntries;
    }

    public final void setGlyphEntries(GlyphInfo[] value)
    {
        glyphEntries = value;
    }

    /**
     * Created with the object, so getTableData and setTableData work before any table data has
     * been loaded.
     */
    private Dictionary<String, Dictionary<String, Object>> tableData = new Dictionary<String, Dictionary<String, Object>>();

    /**
     * Returns null for a tag that was never set. It also returns null for a tag that was set to
     * null. The measure and write methods use the result directly, so each tag they read must be
     * filled first.
     */
    public final Dictionary<String, Object> getTableData(String tag)
    {

        if (tableData.containsKey(tag))
        {
            return tableData.get_Item(tag);
        }

        return null;
    }

    /**
     * Replaces any earlier value for the tag. A missing key is added first so that set_Item always
     * finds an entry.
     */
    public final void setTableData(String tag, Dictionary<String, Object> value)
    {
        if (!tableData.containsKey(tag))
            tableData.addItem(tag, null);
        tableData.set_Item(tag, value);
    }
}
