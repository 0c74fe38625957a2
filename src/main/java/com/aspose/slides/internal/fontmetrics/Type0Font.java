/*
 * Provides CID-keyed width and ascent metrics on top of the single-byte decoding layer.
 * Construction runs the parent setup, then resolveEncoding, which derives a charset name from the
 * CID system info dictionary, and then buildWidthMap, which expands the widths array into a
 * per-CID table. Glyph and character widths read that table and otherwise fall back to the default
 * width entry, or 1000 when it is absent. The average width is computed directly from the widths
 * array instead of from the table.
 */
package com.aspose.slides.internal.fontmetrics;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.pdf.AttributeMap;
import com.aspose.slides.internal.pdf.NumericValue;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.ValueList;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

public abstract class Type0Font extends SingleByteFont
{

    /**
     * Width per CID built once by buildWidthMap; the first width given for a CID is the one kept.
     */
    private Dictionary<Integer,Float> cidWidths;
    /**
     * 0 means not yet read, so a stored default width of 0 is read again on each call.
     */
    private long cachedDefaultWidth = 0;
    
    public final long getDefaultCidWidth()
    {
        if (cachedDefaultWidth == 0)
        {
            NumericValue dw = (NumericValue)this.properties.getRaw(PdfName.cidDefaultWidthKey());
            if (dw != null)
                cachedDefaultWidth = dw.getIntValue();
            else
                cachedDefaultWidth = 1000;
        }

        return cachedDefaultWidth;
    }
    
    public Type0Font()
    {}
    
    public Type0Font(AttributeMap fontDict)
    {
        super(fontDict);
        resolveEncoding();
        buildWidthMap();
    }

    @Override
    public float getCharWidth(byte[] data, int offset, int count)
    {
        float dw = getDefaultCidWidth();
        int cid = getCharCode(data, offset, count);
        if (cidWidths.containsKey(cid))
            dw = (float)cidWidths.get_Item(cid);
        return dw;
    }

    private void buildWidthMap()
    {
        if (cidWidths == null)
        {
            cidWidths = new Dictionary<Integer,Float>();
            ValueList widthsArray = (ValueList)this.properties.getRaw(PdfName.widthsArrayKey());
            if (widthsArray != null)
            {
                int len = widthsArray.size();
                // The array mixes two forms: a start CID followed by a list gives consecutive
                // widths, so 10 [500 600] sets CIDs 10 and 11; a start and end CID followed by one
                // number gives a range, so 20 22 300 sets CIDs 20, 21 and 22 to 300. The index
                // advances by two or by three to match.
                for(int i = 0; i < len; )
                {
                    NumericValue first = (NumericValue)widthsArray.get(i++);
                    PdfObject obj = widthsArray.get(i++);
                    if (TypeCasts.isInstance2(obj, ValueList.class))
                    {
                        ValueList widths = (ValueList)obj;
                        int start = first.getIntValue();
                        int count = widths.size();
                        for(int n=0; n<count; ++n)
                        {
                            NumericValue width = (NumericValue)widths.tryGet(n);
                            // A CID already set by an earlier entry keeps that width.
                            if (!cidWidths.containsKey(start+n))
                                cidWidths.addItem(start+n, width.getFloatValue());
                        }
                    }
                    else
                    {
                        NumericValue last = (NumericValue)obj;
                        NumericValue width = (NumericValue)widthsArray.get(i++);
                        int start = first.getIntValue();
                        int end = last.getIntValue();
                        float wid = width.getFloatValue();
                        for(int v = start; v <= end; ++v)
                        {
                            if (!cidWidths.containsKey(v))
                                cidWidths.addItem(v, wid);
                        }
                    }
                }
            }
        }
    }
    
    @Override
    public float getAscent(byte[] glyphs, int offset, int count)
    {
        float ascent = 0;
        FontInfo descriptor = getFontInfo();
        float descent = descriptor.getDescent();
        float cascent = descriptor.getAscent();

        // Averages descent and ascent when both are non-zero, so -200 and 800 give 300; otherwise
        // takes whichever is non-zero, then StemV if the result is still 0.
        if (descent != 0 && cascent != 0)
            ascent = (descent + cascent) / 2;
        else if (descent != 0)
            ascent = descent;
        else if (cascent != 0)
            ascent = cascent;

        if (ascent == 0)
            ascent = descriptor.getStemV();

        return ascent;
    }
    
    @Override
    public float getAverageWidth()
    {
        float avg = 0;
        float total = 0;
        float dw = getDefaultCidWidth();
        ValueList arr = (ValueList)this.properties.getRaw(PdfName.widthsArrayKey());
        if (arr != null)
        {
            int len = arr.size();
            // Starts at the second element and steps by two, landing on the object after each
            // start CID; for the range form the extra increment below moves past the end CID to
            // the width, so the next step still lands after the next start CID.
            for (int i = 1; i < len; i += 2)
            {
                PdfObject obj = arr.get(i);
                if (TypeCasts.isInstance2(obj, ValueList.class))
                {
                    ValueList range = (ValueList)obj;
                    int count = range.size();
                    for(int k = 0; k < count; ++k)
                    {
                        NumericValue w = (NumericValue)range.tryGet(k);
                        total += w.getFloatValue();
                        avg++;
                    }
                }
                else
                {
                    NumericValue w = (NumericValue)arr.get(++i);
                    // Range widths count once per range and only when positive, while every list
                    // width counts; 1 [400 600] 5 9 300 gives (400 + 600 + 300) / 3, about 433.3.
                    if(w.getFloatValue() > 0)
                    {
                        total += w.getFloatValue();
                        avg++;
                    }
                }
            }
        }
        // With no widths counted the default width is used.
        avg = avg > 0 ? total/avg : 0;
        if(avg <= 0)
            avg = dw;
        return avg;
    }

    @Override
    public float getGlyphWidth(int code)
    {
        // Same lookup as getCharWidth, but on an already decoded code.
        float dw = getDefaultCidWidth();
        if (cidWidths.containsKey(code))
            dw = cidWidths.get_Item(code);
        return dw;
    }
    
    private String getCharsetName()
    {
        String charset = null;
        // Builds ordering, registry and supplement joined by hyphens, so ordering X, registry R
        // and supplement 2 give X-R-2; without the info dictionary the result is null.
        AttributeMap dict = (AttributeMap)this.properties.getRaw(PdfName.cidSystemInfoKey());
        if (dict != null)
        {
            String registry = dict.getString(PdfName.registryKey());
            String ordering = dict.getString(PdfName.orderingKey());
            int supplement = dict.getInt(PdfName.supplementKey());
            charset = StringHelper.concat4(ordering, "-", registry, "-", Int32Helper.toString(supplement));
        }
        return charset;
    }
    
    private void resolveEncoding()
    {
        String charset = getCharsetName();
        if (charset != null)
        {
            // Three cases: names containing Identity, a name equal to the UCS literal, and all
            // others, for which the text before the last hyphen gets -UCS2 appended, so X-R-2
            // gives X-R-UCS2; getCharsetName always inserts hyphens, so the last-hyphen search
            // finds one.
            if (StringHelper.contains(charset, "Identity"))
            {
                String encoding = "Identity-H";
            }
            else if (StringHelper.equalsCurrent(charset, "Adobe-UCS-"))
            {
                String encoding = "Adobe-Identity-UCS";
            }
            else
            {
                String ucs = StringHelper.concat4(StringHelper.substring(charset, 0, StringHelper.lastIndexOf2(charset, "-")), "-UCS2");
            }
        }
    }
}
