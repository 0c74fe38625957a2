/*
 * Decodes single-byte font codes to Unicode text and supplies cached width, ascent and space-width
 * metrics for a font dictionary. Construction with a dictionary runs initialize, which fetches the
 * Unicode CMap and builds a 256-slot code-to-character table, and then loadEncoding, which picks
 * an encoding source from the font file reference. decodeText first tries a whole-run CMap lookup
 * and otherwise decodes byte by byte through decodeChar, which consults the CMap before the table.
 * Character widths pass through a per-code cache, and ascent and space width are computed once and
 * kept in fields.
 */
package com.aspose.slides.internal.fontmetrics;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.internal.cmaps.CMap;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.fontencoding.EncodingFromDictionary;
import com.aspose.slides.internal.fontencoding.EncodingLoaders;
import com.aspose.slides.internal.fontencoding.EncodingSource;
import com.aspose.slides.internal.intmap.IntHashMap;
import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdfobjects.PdfRectangle;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

public abstract class SingleByteFont extends PdfFont
{
    
    /**
     * Widths keyed by character code, filled lazily by getCharWidth so each code's glyph width is
     * computed once.
     */
    private final Dictionary<Integer, Float> widthCache = new Dictionary<Integer, Float>();
    /**
     * Indexed by byte value 0 to 255; stays null when the code map is empty, in which case a
     * single byte with no CMap decodes to an empty string.
     */
    private char[] codeToGlyph;
    /**
     * -1 marks the space width as not yet computed.
     */
    private float spaceWidth;
    /**
     * 0 means not yet computed; getAscent returns the field only once it holds a positive value.
     */
    private float ascent;
    private CMap cmap;
    private final byte[] spaceBytes = new byte[] { (byte)' ' };
    
    public SingleByteFont()
    {
        initialize();
    }
    
    public SingleByteFont(AttributeMap fontDict)
    {
        super(fontDict);
        initialize();
        loadEncoding();
    }
    
    /**
     * Resets cached metrics before the table is built; buildCharMap reads the cmap field, so it
     * must be assigned first.
     */
    public final void initialize()
    {
        spaceWidth = -1;
        ascent = 0;
        this.cmap = getUnicodeMapping();
        buildCharMap();
    }
    
    private void buildCharMap()
    {
        IntHashMap glyphMap = getCodeMap();
        int[] glyphs = glyphMap.sortedKeys();
        // An empty code map returns before the table is allocated, so neither the CMap nor the
        // reverse map is applied.
        if (glyphs.length == 0)
            return;
        codeToGlyph = new char[256];
        for (int i = 0; i < glyphs.length; i++)
        {
            int k = glyphs[i];
            // Codes above 255 cannot be addressed by one byte and are dropped.
            if (k <= 255)
                this.codeToGlyph[k] = (char)glyphMap.get(k);
        }
        
        // Later writes win: a CMap entry overwrites the code-map entry for the same code, and the
        // reverse map below overwrites both.
        if (cmap != null)
        {
            Iterator iterator = cmap.getEntries().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    KeyValuePair entry = (KeyValuePair)iterator.next();
                    if (((Integer)entry.getKey()).intValue() < 256)
                    {
                        this.codeToGlyph[((Integer)entry.getKey()).intValue()] = (char)((Integer)entry.getValue()).intValue();
                    }
                }
            }
            finally
            {
                // Runs even if the loop throws, disposing the iterator when it supports that.
                if (TypeCasts.isInstance(iterator, IDisposable.class))
                    ((IDisposable)iterator).dispose();
            }
        }
        
        // Entries of the reverse map override the earlier mappings.
        IntHashMap encodingMap = getReverseCodeMap();
        if (encodingMap == null)
            return;
        glyphs = encodingMap.sortedKeys();
        for (int i = 0; i < glyphs.length; i++)
        {
            // Here the key is the character and the value the code, so an entry with key 65 and
            // value 3 sets slot 3 to the character 65.
            int k = encodingMap.get(glyphs[i]);
            if (k < 256)
                codeToGlyph[k] = (char)glyphs[i];
        }
    }
    
    public final String decodeChar(byte[] data, int offset, int count)
    {
        if(cmap != null)
        {
            // Bounds are checked only on the CMap path; the table path reads just the byte at
            // offset.
            if (offset + count > data.length)
            {
                String message = StringHelper.format("Invalid index '{0}'", offset + count );
                throw new IndexOutOfRangeException(message);
            }
            String text = cmap.lookup(data, offset, count);
            if (text != null)
                return text;
            // After a CMap miss, only a single byte with a built table falls through to the table;
            // a two-byte run returns null so decodeText can drop it.
            if (count != 1 || codeToGlyph == null)
                return null;
        }
        
        if (count == 1)
        {
            if (codeToGlyph == null)
                return StringHelper.EMPTY;
            // Masking with 0xFF turns the signed byte into an index 0 to 255, so byte -1 reads
            // slot 255; an unset slot yields the character with value 0.
            return StringHelper.fromChars(codeToGlyph, data[offset] & 0xFF, 1);
        }
        throw new ArgumentException("Multi-byte glyphs not implemented yet");
    }
    @Override
    public String decodeText(byte[] data, int offset, int count)
    {
        MutableString text = new MutableString();
        String uni = StringHelper.EMPTY;
        // The whole run is first looked up as one character code; a null or empty result switches
        // to per-byte decoding.
        if (this.getUnicodeMapping() != null)
        {
            int key = this.getCharCode(data, offset, count);
            uni = this.getUnicodeMapping().lookup(key);
        }
        if (StringHelper.isNullOrEmpty(uni))
        {
            for (int i = offset; i < offset + count; i++)
            {
                String charText = decodeChar(data, i, 1);
                // When a byte alone yields null and another byte follows, the pair is looked up as
                // one code and the loop skips the second byte; if offset 4 alone fails, offsets 4
                // and 5 are tried together and decoding resumes at 6.
                if (charText == null && i < offset + count - 1)
                {
                    charText = decodeChar(data, i, 2);
                    i++;
                }
                // Codes that decode to nothing are left out of the text rather than replaced.
                if (charText != null)
                    text.appendString(charText);
            }
            uni = text.toString();
        }

        return uni;
    }
    
    /**
     * A name reference is loaded as a named encoding only when there is no CMap, and a dictionary
     * reference is read as an encoding dictionary. Load failures are swallowed, leaving the source
     * null, and setFontSource is called in every case, so a null source is set when nothing
     * applies.
     */
    public final void loadEncoding()
    {
        PdfObject fontFile = getFontFileRef();
        String encoding = null;
        PdfName enc = null;
        EncodingSource source = null;
        if (fontFile != null)
        {
            if (TypeCasts.isInstance2(fontFile, PdfName.class))
            {
                if (this.cmap == null)
                {
                    enc = (PdfName)fontFile;
                    encoding = enc.getValue();
                }
                if (this.cmap == null && encoding != null)
                {
                    try
                    {
                        source = EncodingLoaders.instance.load(enc);
                    }
                    catch (IOException ex)
                    {
                    }
                }
            }
            else if (TypeCasts.isInstance2(fontFile, AttributeMap.class))
            {
                try { source = new EncodingFromDictionary((AttributeMap)fontFile); }
                catch (IOException ex) {}
            }
        }
        this.setFontSource(source);
    }
    
    @Override
    public float getAscent(byte[] glyphs, int offset, int count )
    {
        // A computed 0 is stored but fails this test, so it is recomputed on each call.
        if (ascent > 0)
            return ascent;

        float value = 0;
        FontInfo descriptor = getFontInfo();
        if (descriptor != null)
        {
            PdfRectangle bbox = descriptor.getFontFile();
            value = descriptor.getAscent();
            // Fallback chain while the value stays 0: descriptor ascent, half the width of the
            // rectangle from getFontFile, StemV, then descent minus flags when descent is
            // positive; ascent 0 with a rectangle 1000 wide gives 500.
            if (value == 0 && bbox != null)
                value = bbox.getWidth() / 2;
            if (value == 0)
                value = descriptor.getStemV();

            if (value == 0)
            {
                value = descriptor.getDescent();
                if (value > 0)
                    value = value - descriptor.getFlags();
            }
            ascent = value;
        }

        return value;
    }
    
    @Override
    public float getSpaceWidth()
    {
        if (spaceWidth == -1)
        {
            PdfObject fontFile = findEncodingObject();
            try
            {
                // Without an encoding object the width of the space byte is measured; with one,
                // the CMap's space code is measured if it reports one, and a width still at or
                // below 0 falls back to the average width.
                if (fontFile == null)
                    spaceWidth = getCharWidth(spaceBytes, 0, spaceBytes.length);
                else if (this.cmap != null)
                {
                    int code = this.cmap.getSpaceCode();
                    if (code > -1)
                        spaceWidth = this.getGlyphWidth(code);
                }
                if (spaceWidth <= 0)
                    spaceWidth = this.getAverageWidth();
            }
            catch (RuntimeException ex)
            {
                // Any runtime failure during the lookup fixes the width at 250, which is then kept
                // for later calls.
                spaceWidth = 250;
            }
        }
        return spaceWidth;
    }

    @Override
    public float getCharWidth(byte[] data, int offset, int count)
    {
        int cid = getCharCode(data, offset, count);
        float width = 0;
        // Each code is measured once; later calls for the same code read the cached width.
        if (!widthCache.containsKey(cid))
        {

            width = getGlyphWidth(cid);

            widthCache.addItem(cid, width);
        }
        else
        {
            width = widthCache.get_Item(cid);
        }

        return width;
    }
}
