package com.aspose.slides.internal.fontmetrics;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.charsets.StandardCharacterSet;
import com.aspose.slides.internal.cmaps.CMap;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.encodingtables.EncodingTable;
import com.aspose.slides.internal.fontencoding.EncodingFromDictionary;
import com.aspose.slides.internal.fontencoding.EncodingSource;
import com.aspose.slides.internal.intmap.IntHashMap;
import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf.NumericValue;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfNode;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.StreamBackedAttributeMap;
import com.aspose.slides.internal.pdf.ValueList;
import com.aspose.slides.internal.pdfobjects.PdfObjectWrapper;
import com.aspose.slides.internal.pdfobjects.PdfRectangle;

/**
 * A font of a PDF document, read from its font dictionary: the encoding of its character codes
 * (base encoding, Differences and ToUnicode CMap), its widths and its font descriptor. Widths are
 * in glyph space units (1/1000 of the font size).
 */
public abstract class PdfFont implements PdfNode
{
    /** The font dictionary. */
    protected final AttributeMap properties;

    private String baseFontName;
    private StandardCharacterSet characterSet;
    private PdfName baseEncoding;
    private final IntHashMap codeMap = new IntHashMap();
    private final IntHashMap reverseCodeMap = new IntHashMap();
    private EncodingSource fontSource;
    private FontInfo fontInfo;
    private boolean fontInfoRead;
    private CMap unicodeMapping;
    private boolean unicodeMappingRead;

    /**
     * A font with a new dictionary holding only its Type, encoded with StandardEncoding.
     */
    protected PdfFont()
    {
        properties = new AttributeMap();
        properties.putOrRemove(PdfName.type(), PdfName.fontTypeValue());
        loadCodeMaps();
    }

    /**
     * The code maps are built here, so that subclass constructors already see them.
     */
    protected PdfFont(AttributeMap fontDict)
    {
        properties = fontDict;
        PdfName baseFont = fontDict.getKeyValue(PdfName.baseFont());
        baseFontName = baseFont == null ? null : baseFont.getValue();
        loadCodeMaps();
    }

    // Encoding entry: a name is the base encoding; a dictionary gives BaseEncoding and
    // Differences; absent means the font's own encoding (StandardEncoding for Latin fonts).
    private void loadCodeMaps()
    {
        PdfObject encoding = resolve(properties.getRaw(PdfName.encoding()));
        if (encoding instanceof PdfName)
        {
            setBaseEncoding((PdfName) encoding);
        }
        else if (encoding instanceof AttributeMap)
        {
            AttributeMap dict = (AttributeMap) encoding;
            setBaseEncoding(dict.getKeyValue(PdfName.baseEncoding()));
            applyDifferences(dict, null);
        }
        else
        {
            setBaseEncoding(null);
        }
        finishEncoding();
    }

    /** The font dictionary. */
    @Override
    public final PdfObject getDictionary()
    {
        return properties;
    }

    /** Decodes the bytes of a text string into Unicode text. */
    public abstract String decodeText(byte[] data, int offset, int count);

    /** The ascent, in glyph space units, of the glyphs the bytes stand for. */
    public abstract float getAscent(byte[] data, int offset, int count);

    /**
     * The BaseFont name; empty when the dictionary has none (Type3 fonts, new fonts before a name
     * is set), so that name lookups need no null check.
     */
    public final String getBaseFontName()
    {
        return baseFontName == null ? "" : baseFontName;
    }

    /** Sets the name and writes it to the BaseFont entry. */
    public final void setBaseFontName(String value)
    {
        baseFontName = value;
        properties.remove(PdfName.baseFont());
        properties.putOrRemove(PdfName.baseFont(), value == null ? null : PdfName.fromString(value));
    }

    public final StandardCharacterSet getCharacterSet()
    {
        return characterSet;
    }

    public final void setCharacterSet(StandardCharacterSet value)
    {
        characterSet = value;
    }

    /**
     * Writes a named Encoding entry and re-encodes every code with that base encoding.
     */
    public final void setEncodingName(PdfName value)
    {
        properties.remove(PdfName.encoding());
        properties.putOrRemove(PdfName.encoding(), value);
        setBaseEncoding(value);
        EncodingTable source = getSourceEncoding();
        if (source == null)
            return;
        for (KeyValuePair<Integer, Integer> entry : source.getEntries())
            putCode(entry.getKey().intValue(), entry.getValue().intValue());
    }

    /** The base encoding name; null stands for the font's own encoding. */
    public final PdfName getBaseEncoding()
    {
        return baseEncoding;
    }

    public final void setBaseEncoding(PdfName value)
    {
        baseEncoding = value;
    }

    /**
     * The table of the base encoding: StandardEncoding when no name is set; null for a name with
     * no known table (such as the built-in encodings of Symbol and ZapfDingbats).
     */
    public final EncodingTable getSourceEncoding()
    {
        return EncodingTable.getTable(baseEncoding == null ? "StandardEncoding" : baseEncoding.getValue());
    }

    /** Code to Unicode value. */
    public final IntHashMap getCodeMap()
    {
        return codeMap;
    }

    /** Unicode value to code. */
    public final IntHashMap getReverseCodeMap()
    {
        return reverseCodeMap;
    }

    /**
     * Copies the source table (when not null) into the code maps, then the Differences of the
     * encoding dictionary, which replace the codes they name.
     */
    public final void applyDifferences(AttributeMap dict, EncodingTable source)
    {
        if (source != null)
        {
            for (KeyValuePair<Integer, Integer> entry : source.getEntries())
                putCode(entry.getKey().intValue(), entry.getValue().intValue());
        }
        int[] pairs = EncodingFromDictionary.readDifferences(dict.getList(PdfName.differences()));
        for (int i = 0; i < pairs.length; i += 2)
            putCode(pairs[i], pairs[i + 1]);
    }

    /**
     * Completes the code maps with the codes of the base encoding that no Differences entry set.
     */
    public final void finishEncoding()
    {
        EncodingTable source = getSourceEncoding();
        if (source == null)
            return;
        for (KeyValuePair<Integer, Integer> entry : source.getEntries())
        {
            int code = entry.getKey().intValue();
            if (!codeMap.containsKey(code))
                putCode(code, entry.getValue().intValue());
        }
    }

    private void putCode(int code, int unicode)
    {
        codeMap.put(code, unicode);
        reverseCodeMap.put(unicode, code);
    }

    /**
     * The ToUnicode CMap, parsed on first use; null when the font has none or it cannot be read.
     */
    public final CMap getUnicodeMapping()
    {
        if (!unicodeMappingRead)
        {
            unicodeMappingRead = true;
            PdfObject toUnicode = findEncodingObject();
            if (toUnicode instanceof StreamBackedAttributeMap)
            {
                try
                {
                    unicodeMapping = new CMap(new PdfObjectWrapper((StreamBackedAttributeMap) toUnicode).getBytes());
                }
                catch (RuntimeException ex)
                {
                    // An unreadable CMap leaves the font to its encoding.
                }
            }
        }
        return unicodeMapping;
    }

    /** The ToUnicode entry, references resolved; null when absent. */
    public final PdfObject findEncodingObject()
    {
        return resolve(properties.getRaw(PdfName.getToUnicode()));
    }

    /** The Encoding entry (a name or an encoding dictionary), references resolved; null when absent. */
    public final PdfObject getFontFileRef()
    {
        return resolve(properties.getRaw(PdfName.encoding()));
    }

    /** The encoding loaded from the Encoding entry, which decodeRaw prefers over the code map. */
    public final EncodingSource getFontSource()
    {
        return fontSource;
    }

    public final void setFontSource(EncodingSource value)
    {
        fontSource = value;
    }

    /**
     * Decodes each byte as one code through the font source, or the code map without one. Codes
     * that neither defines are dropped.
     */
    public final String decodeRaw(byte[] data, int offset, int count)
    {
        MutableString text = new MutableString();
        for (int i = offset; i < offset + count; i++)
        {
            int code = data[i] & 0xFF;
            int unicode = -1;
            if (fontSource != null)
                unicode = fontSource.toUnicode(code);
            else if (codeMap.containsKey(code))
                unicode = codeMap.get(code);
            if (unicode >= 0)
                text.appendString(new String(Character.toChars(unicode)));
        }
        return text.toString();
    }

    /**
     * The font descriptor, read from the FontDescriptor entry on first use; null when absent.
     */
    public final FontInfo getFontInfo()
    {
        if (!fontInfoRead)
        {
            fontInfoRead = true;
            if (fontInfo == null)
            {
                AttributeMap descriptor = properties.getAttributes(PdfName.fontDescriptor());
                if (descriptor != null)
                    fontInfo = new FontInfoImpl(descriptor);
            }
        }
        return fontInfo;
    }

    public final void setFontInfo(FontInfo value)
    {
        fontInfo = value;
        fontInfoRead = true;
    }

    /** The bytes read as one big-endian character code. */
    public int getCharCode(byte[] data, int offset, int count)
    {
        int code = 0;
        for (int i = offset; i < offset + count; i++)
            code = (code << 8) | (data[i] & 0xFF);
        return code;
    }

    /**
     * The width of the code from the Widths array (starting at FirstChar); the descriptor's
     * MissingWidth for codes outside it; 0 when neither is given.
     */
    public float getGlyphWidth(int code)
    {
        ValueList widths = properties.getList(PdfName.getWidths());
        if (widths != null)
        {
            int index = code - properties.getIntOrDefault(PdfName.getFirstChar(), 0);
            if (index >= 0 && index < widths.size())
            {
                PdfObject width = widths.get(index);
                if (width instanceof NumericValue)
                    return ((NumericValue) width).getFloatValue();
            }
        }
        FontInfo descriptor = getFontInfo();
        return descriptor == null ? 0 : descriptor.getMissingWidth();
    }

    public float getCharWidth(int code)
    {
        return getGlyphWidth(code);
    }

    public float getCharWidth(byte[] data, int offset, int count)
    {
        return getCharWidth(getCharCode(data, offset, count));
    }

    /** The width of the space code 32. */
    public float getSpaceWidth()
    {
        return getCharWidth(32);
    }

    /**
     * The mean of the positive Widths entries; without them the descriptor's AvgWidth, else 0.
     */
    public float getAverageWidth()
    {
        ValueList widths = properties.getList(PdfName.getWidths());
        float total = 0;
        int count = 0;
        if (widths != null)
        {
            for (int i = 0; i < widths.size(); i++)
            {
                PdfObject width = widths.get(i);
                if (width instanceof NumericValue && ((NumericValue) width).getFloatValue() > 0)
                {
                    total += ((NumericValue) width).getFloatValue();
                    count++;
                }
            }
        }
        if (count > 0)
            return total / count;
        FontInfo descriptor = getFontInfo();
        return descriptor == null ? 0 : descriptor.getAvgWidth();
    }

    /**
     * Ascent plus descent from the descriptor; the FontBBox height when those are not given; 0
     * without a descriptor.
     */
    public float getLineHeight()
    {
        FontInfo descriptor = getFontInfo();
        if (descriptor == null)
            return 0;
        float height = descriptor.getAscent() + descriptor.getDescent();
        if (height <= 0)
        {
            PdfRectangle bbox = descriptor.getFontFile();
            if (bbox != null)
                height = bbox.getHeight();
        }
        return height;
    }

    /** The object itself, or the object a reference points to; the null object gives null. */
    protected static PdfObject resolve(PdfObject value)
    {
        if (value == null)
            return null;
        PdfObject resolved = value.dereference();
        return resolved == PdfObject.nullObject() ? null : resolved;
    }
}
