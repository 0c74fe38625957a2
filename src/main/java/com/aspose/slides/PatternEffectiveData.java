/*
 * Holds the effective (inherited and theme-resolved) values of a pattern fill: a style byte plus a
 * fore and a back ColorResolution. loadFromPatternFormat layers in only the values a format
 * actually sets, copyFromEffective inherits from a parent's effective data, and
 * resolveStyledColors turns both colours into concrete values for a slide. buildTileImage is the
 * shared rasteriser that PatternFormatImpl and PatternTileRenderer also call. It blends the two
 * colours over an 8 x 8 weight tile from PatternFormatImpl.patternTable.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.TypeCasts;

import java.awt.Color;
import java.awt.image.BufferedImage;

class PatternEffectiveData extends BaseEffectiveData implements IPatternFormatEffectiveData
{
    /**
     * Effective style; stays 0 unless a loaded format sets a style other than -1 or a parent's
     * value is copied in.
     */
    byte patternStyle;
    ColorResolution foreResolution;
    ColorResolution backResolution;

    PatternEffectiveData()
    {
        // Both resolutions are created against this object before any load or copy, so later calls
        // can assume they are non-null.
        initColors();
    }

    private void initColors()
    {
        foreResolution = new ColorResolution(this);
        backResolution = new ColorResolution(this);
    }

    @Override
    void reset()
    {
        // Reinitialises both resolutions in place instead of replacing them, so references held
        // elsewhere stay valid.
        foreResolution.init(this);
        backResolution.init(this);
    }

    @Override 
    public final byte getPatternStyle()
    {
        return patternStyle;
    }

    @Override public final Color getForeColor()
    {
        return com.aspose.slides.internal.drawing2.ArgbColor.toAwtColor(getForeColorValue());
    }

    com.aspose.slides.internal.drawing2.ArgbColor getForeColorValue()
    {
        return foreResolution.getResolvedValue();
    }

    @Override public final Color getBackColor()
    {
        return com.aspose.slides.internal.drawing2.ArgbColor.toAwtColor(getBackColorValue());
    }

    com.aspose.slides.internal.drawing2.ArgbColor getBackColorValue()
    {
        return backResolution.getResolvedValue();
    }

    @Override
    public final BufferedImage getTileImage(Color bgColor, Color fgColor)
    {
        // Uses the caller's colours instead of the resolved ones; only the effective style is
        // taken from this object.
        return com.aspose.slides.internal.drawing2.ArcPath.toBufferedImage(
            buildTileFromColors(
            com.aspose.slides.internal.drawing2.ArgbColor.fromAwtColor(bgColor), 
            com.aspose.slides.internal.drawing2.ArgbColor.fromAwtColor(fgColor)));
    }

    com.aspose.slides.internal.drawing2.ArcPath buildTileFromColors(com.aspose.slides.internal.drawing2.ArgbColor bgColor, com.aspose.slides.internal.drawing2.ArgbColor fgColor)
    {
        // The same pixel format that PatternTileRenderer picks when either colour is not fully
        // opaque.
        return buildTileImage(
            0x26200A, getPatternStyle(), bgColor.toColor(), fgColor.toColor());
    }
    
    static com.aspose.slides.internal.drawing2.ArcPath buildTileImage(int pixelFormat, byte patternStyle, com.aspose.slides.internal.drawing2.ArgbColor bgColor, com.aspose.slides.internal.drawing2.ArgbColor fgColor)
    {
        // Styles -1 and 0 have null tiles in patternTable, so they fall back to the style-1 tile.
        byte[][] tileData = PatternFormatImpl.patternTable.get_Item((int) patternStyle).tiles;
        if (tileData == null)
         {
            tileData = PatternFormatImpl.patternTable.get_Item(1).tiles;
        }

        // Width is the column count and height the row count; for every table entry this gives 8 x
        // 8.
        com.aspose.slides.internal.drawing2.ArcPath bmp = new com.aspose.slides.internal.drawing2.ArcPath( ( com.aspose.slides.ms.System.SystemArray2.wrap(tileData, 2).getUpperBound(1) + 1), (  com.aspose.slides.ms.System.SystemArray2.wrap(tileData, 2).getUpperBound(0) + 1), pixelFormat);

        for (int y = 0, tmp_y = com.aspose.slides.ms.System.SystemArray2.wrap(tileData, 2).getUpperBound(0);y <= tmp_y;y++)
        {
            for (int x = 0, tmp_x = com.aspose.slides.ms.System.SystemArray2.wrap(tileData, 2).getUpperBound(1);x <= tmp_x;x++)
            {
                // Each channel is a linear blend, with weight 255 giving pure foreground and 0
                // pure background. For example, fg red 200 and bg red 0 at weight 255 give 200.
                // The table holds only 0 or 255, so each pixel is exactly one colour.
                float trackRatio = (float)(tileData[y][x] & 0xFF) / (float)255;
                float f = 1 - trackRatio;
                com.aspose.slides.internal.drawing2.ArgbColor c = com.aspose.slides.internal.drawing2.ArgbColor.fromArgb(TypeCasts.convert(com.aspose.slides.ms.System.ByteBoxing.toInt32(((fgColor.alpha() & 0xFF) * trackRatio) + ((bgColor.alpha() & 0xFF) * f)), 14), TypeCasts.convert(com.aspose.slides.ms.System.ByteBoxing.toInt32(((fgColor.red() & 0xFF) * trackRatio) + ((bgColor.red() & 0xFF) * f)), 14), TypeCasts.convert(com.aspose.slides.ms.System.ByteBoxing.toInt32(((fgColor.green() & 0xFF) * trackRatio) + ((bgColor.green() & 0xFF) * f)), 14), TypeCasts.convert(com.aspose.slides.ms.System.ByteBoxing.toInt32(((fgColor.blue() & 0xFF) * trackRatio) + ((bgColor.blue() & 0xFF) * f)), 14));
                bmp.setPixel(x, y, c.toColor());
            }
        }

        return bmp;
    }

    void copyFromEffective(PatternEffectiveData source)
    {
        patternStyle = source.getPatternStyle();
        foreResolution.inheritFrom(source.foreResolution);
        backResolution.inheritFrom(source.backResolution);
    }

    /**
     * Layers a format on top of what is already loaded. A style of -1 or a colour type of -1 means
     * unset, so it leaves the inherited value in place.
     */
    void loadFromPatternFormat(PatternFormatImpl patternFormat)
    {
        super.loadFrom(patternFormat);

        if (patternFormat.getPatternStyle() != -1)
         {
            patternStyle = patternFormat.getPatternStyle();
        }
        if (patternFormat.getForeColor().getColorType() != -1)
         {
            foreResolution.setColor((ColorFormatImpl)patternFormat.getForeColor());
        }
        if (patternFormat.getBackColor().getColorType() != -1)
         {
            backResolution.setColor((ColorFormatImpl)patternFormat.getBackColor());
        }
    }

    @Override void resolveStyledColors(IBaseSlide slide, FormatColorPair themeData)
    {
        foreResolution.resolve(slide, themeData);
        backResolution.resolve(slide, themeData);
    }

    @Override void resolveFontDatas(IBaseSlide slide)
    {
    }

    boolean isEqualToEffective(PatternEffectiveData otherAsPattern)
    {
        if (otherAsPattern == null) return false;

        if (this.patternStyle != otherAsPattern.patternStyle)
            return false;
        
        if(!this.foreResolution.equals(otherAsPattern.foreResolution))
            return false;

        if(!this.backResolution.equals(otherAsPattern.backResolution))
            return false;
        
        return true;
    }

    @Override
    boolean isEqualTo(BaseEffectiveData other)
    {
        // The cast means comparing against any other BaseEffectiveData subtype throws
        // ClassCastException instead of returning false.
        return isEqualToEffective((PatternEffectiveData) other);
    }

    @Override
    void loadFrom(Object o)
    {
        loadFromPatternFormat((PatternFormatImpl)o);
    }

    @Override
    void copyFrom(BaseEffectiveData other)
    {
       copyFromEffective((PatternEffectiveData)other);
    }
}
