/*
 * Holds one logical font decoded from either a WMF or an EMF font record and turns it into a
 * FontMetrics2 through the shared FontManager. Both readFont overloads fill the same fields in the
 * same order and normalize the face name. They then call adjustVerticalFont, which strips an '@'
 * prefix and shrinks the height. createFont combines the name with a size from getSize and a style
 * bitmask from getFontStyle, with the constructor's default face as the fallback.
 */
package com.aspose.slides.internal.metafile4;

import com.aspose.slides.internal.text.EncodingHelper;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.fontnames.FontNameUtils;
import com.aspose.slides.internal.font3.FontManager;
import com.aspose.slides.internal.drawingtext.FontMetrics2;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.StringHelper;

public class FontObject implements EmfObject
{
    private int index;
    /**
     * Caches the style bitmask. Zero means it has not been computed, so getFontStyle rebuilds it
     * on every call when no style bit applies.
     */
    private int styleFlags;
    private int height = 0;
    private int scale = 0;
    private int weight = 0;
    private boolean italic;
    private boolean underline;
    private boolean strikeout;
    private int charset;
    private String name;

    public FontObject()
    {
        this.styleFlags = 0;
        this.italic = false;
        this.underline = false;
        this.strikeout = false;
        this.name = "Microsoft Sans Serif";
    }

    public final void readFont(WmfReader reader)
    {
        height = reader.readShort();
        reader.readShort();
        scale = reader.readShort();
        reader.readShort();
        weight = reader.readShort();
        italic = reader.readBoolean();
        underline = reader.readBoolean();
        strikeout = reader.readBoolean();
        charset = reader.readByte() & 0xFF;
        reader.readByte();
        reader.readByte();
        reader.readByte();
        reader.readByte();
        // Charset is read before the name because getEncoding uses it to decode these 32 bytes.
        // The text is cut at the first zero byte.
        name = FontNameUtils.normalize(reader.readString(32, getEncoding()));

        adjustVerticalFont();
    }

    public final void readFont(EmfReader reader)
    {
        index = reader.readInt32();
        height = reader.readInt32();
        reader.readInt32();
        scale = reader.readInt32();
        reader.readInt32();
        weight = reader.readInt32();
        italic = reader.readBoolean();
        underline = reader.readBoolean();
        strikeout = reader.readBoolean();
        charset = reader.readByte() & 0xFF;
        reader.readByte();
        reader.readByte();
        reader.readByte();
        reader.readByte();
        // The EMF face name is 32 UTF-16 characters (64 bytes), cut at the first null character.
        name = FontNameUtils.normalize(reader.readUnicodeString(32));

        adjustVerticalFont();
    }

    public final FontMetrics2 createFont()
    {
        FontMetrics2 font = FontManager.getInstance().createFontInstance(
                name,
                getSize(),
                getFontStyle(), "Microsoft Sans Serif");
        return font;
    }

    private int getFontStyle()
    {
        if (styleFlags != 0)
            return styleFlags;

        // Bits: 1 bold, 2 italic, 4 underline, 8 strikeout
        if (weight >= 700)
        {
            // A weight of 700 or more counts as bold. Weight 700 with italic set gives 1 | 2 = 3.
            styleFlags |= 1;
        }
        if (italic)
        {
            styleFlags |= 2;
        }
        if (underline)
        {
            styleFlags |= 4;
        }
        if (strikeout)
        {
            styleFlags |= 8;
        }

        return styleFlags;
    }

    private float getSize()
    {
        // The sign of height is dropped, so -16 and 16 both give size 16. A height of zero falls
        // back to 12.
        if (height != 0)
        {
            return SystemMath.abs(height);
        }
        else
        {
            return 12;
        }
    }

    @Override
    public final int getRecordType()
    {
        return 6;
    }

    @Override
    public final int getIndex()
    {
        return index;
    }

    @Override
    public final void setIndex(int value)
    {
        index = value;
    }

    public final Encoding2 getEncoding()
    {
        // Maps the charset to a code page, falling back to 1252 when the helper has no mapping.
        return Encoding2.forCodePage(EncodingHelper.getCodePageOrDefault(getCharset(), 1252));
    }

    public final float getPointSize()
    {
        // Divides in float arithmetic, so a scale of 125 gives 12.5 rather than a truncated 12.
        return (float) scale / 10;
    }


    public final String getName()
    {
        return name;
    }

    public final void setName(String value)
    {
        name = value;
    }


    public final int getCharset()
    {
        return charset;
    }

    /**
     * For a name starting with '@', the height is scaled by 0.8 and rounded (20 becomes 16), and
     * the name is replaced by the substring after the '@'. It runs after reading, so height
     * already holds the record's value.
     */
    private void adjustVerticalFont()
    {
        if (StringHelper.startsWith(name, "@"))
        {
            height = TypeCasts.castToInt32(SystemMath.round(height * 0.8), 14);
            name = StringHelper.substring(name, 1, name.length() - 1);
        }
    }
}
