/*
 * Converts paragraph formatting in both directions between an IParagraphFormat and a
 * TextParagraphPropertiesData element. On load, applyParagraphProperties copies spacing, bullet
 * color, font, size and type, tabs, default run properties, alignment, margins and line-break
 * flags onto the format. It picks the meaning of each named child element from that name's
 * position in the shared bulletTags table. On save, writeParagraphProperties first asks
 * hasParagraphSettings whether any value differs from its unset marker, then creates the element
 * and writes each setting through one helper per property. Spacing and bullet height share a sign
 * rule: a non-negative value is a percentage and a negative value is a negated point count.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * <p>
 * Collects static methods for ParagraphFormat read/write.
 * </p>
 */
class ParagraphFormatHelper
{
    /**
     * Both the load switches and readSpacing depend on this order. Positions 0–1 are bullet color,
     * 2–3 bullet font, 4–6 bullet size, 7–10 bullet type and 11–12 spacing. Inserting or
     * reordering a name shifts every case label that follows it.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable bulletTags = new com.aspose.slides.internal.xmlnames.AttributeNameTable("buClrTx", "buClr", "buFontTx", "buFont", "buSzTx", "buSzPct", "buSzPts", "buNone", "buAutoNum", "buChar", "buBlip", "spcPct", "spcPts");

    /**
     * A null props leaves the format untouched. Hard color, hard font and bullet type are reset to
     * -1 before their element is read, so a missing element leaves the unset marker rather than an
     * earlier value. Bullet height is not reset and keeps its old value when no size element is
     * present.
     */
    public static void applyParagraphProperties(IParagraphFormat paragraphFormat, com.aspose.slides.internal.odf.TextParagraphPropertiesData props, PresentationLoadState context)
    {
        if (props == null)
            return;

        ((ParagraphFormatImpl)paragraphFormat).getBulletFormatHolder();
        ((ParagraphFormatImpl)paragraphFormat).setDepthRaw ((short)props.getLevel());
        // Each spacing comes back as NaN when it is absent, as a percentage when non-negative, or
        // as a negated point count, as decoded by readSpacing.
        paragraphFormat.setSpaceWithin(readSpacing(props.getLineSpacing()));
        paragraphFormat.setSpaceBefore(readSpacing(props.getSpaceBefore()));
        paragraphFormat.setSpaceAfter(readSpacing(props.getSpaceAfter()));

        com.aspose.slides.internal.odf.NamedValue namedElem = props.getBulletColor();
        paragraphFormat.getBullet().setBulletHardColor((byte) -1);
        if (namedElem != null)
        {
            switch (bulletTags.indexOf(namedElem.getName()))
            {
                // Name 0 sets hard-color flag 0 and copies no color. Name 1 sets flag 1 and copies
                // the ColorData into the bullet color, which writeBulletColor later reads back
                // under the same flags.
                case 0:
                    paragraphFormat.getBullet().setBulletHardColor((byte) 0);
                    break;
                case 1:
                    com.aspose.slides.internal.odf.ColorData color = (com.aspose.slides.internal.odf.ColorData)namedElem.getElement();
                    paragraphFormat.getBullet().setBulletHardColor((byte) 1);
                    ColorApplier.applyColor(paragraphFormat.getBullet().getColor(), color);
                    break;
                default:
                    // Any other index lands here, including names from other groups of the table,
                    // such as a font name found in the color slot.
                    throw (new com.aspose.slides.exceptions.Exception (com.aspose.slides.ms.System.StringHelper.concat("Unknown element \"", namedElem.getName(), "\"")));
            }
        }

        namedElem = props.getBulletTypeface();
        paragraphFormat.getBullet().setBulletHardFont((byte) -1);
        if (namedElem != null)
        {
            switch (bulletTags.indexOf(namedElem.getName()))
            {
                // Flag 0 stores no font. Flag 1 builds a fresh FontData from the typeface element
                // and hands it to the bullet.
                case 2:
                    paragraphFormat.getBullet().setBulletHardFont((byte) 0);
                    break;
                case 3:
                    com.aspose.slides.internal.odf.TypefaceElementData font = (com.aspose.slides.internal.odf.TypefaceElementData)namedElem.getElement();
                    paragraphFormat.getBullet().setBulletHardFont((byte) 1);
                    FontData fontData = new FontData();
                    FontDataSerializer.read(fontData, font);
                    paragraphFormat.getBullet().setFont(fontData);
                    break;
                default:
                    throw (new com.aspose.slides.exceptions.Exception (com.aspose.slides.ms.System.StringHelper.concat("Unknown element \"", namedElem.getName(), "\"")));
            }
        }

        namedElem = props.getBulletSize();
        if (namedElem != null)
        {
            switch (bulletTags.indexOf(namedElem.getName()))
            {
                case 4:
                    // This name stores 100, which is the same value as a 100 percent size.
                    // writeBulletSize writes a height of exactly 100 back under this name, so both
                    // forms come back as this name.
                    paragraphFormat.getBullet().setHeight(100.0f);
                    break;
                case 5:
                    com.aspose.slides.internal.odf.PercentValueParser bulletSize = (com.aspose.slides.internal.odf.PercentValueParser)namedElem.getElement();
                    // A NaN percentage falls back to 100; for example, 75 stays 75.
                    paragraphFormat.getBullet().setHeight(com.aspose.slides.ms.System.FloatHelper.isNaN(bulletSize.getValue()) ? 100.0f : bulletSize.getValue());
                    break;
                case 6:
                    com.aspose.slides.internal.odf.ScaleValueParser bulletSz = (com.aspose.slides.internal.odf.ScaleValueParser)namedElem.getElement();
                    // Point sizes are stored negated so that the sign tells them apart from
                    // percentages. For example, 12 points becomes -12, and a NaN value becomes
                    // -10.
                    paragraphFormat.getBullet().setHeight(com.aspose.slides.ms.System.FloatHelper.isNaN(bulletSz.getValue()) ? -10.0f : -bulletSz.getValue());
                    break;
                default:
                    throw (new com.aspose.slides.exceptions.Exception (com.aspose.slides.ms.System.StringHelper.concat("Unknown element \"", namedElem.getName(), "\"")));
            }
        }

        namedElem = props.getBulletType();
        paragraphFormat.getBullet().setType((byte) -1);
        if (namedElem != null)
        {
            switch (bulletTags.indexOf(namedElem.getName()))
            {
                case 7:
                    // The type codes are 0 none, 1 character, 2 auto-number, 3 picture and -1
                    // unset, and writeBulletType switches on the same codes.
                    paragraphFormat.getBullet().setType((byte) 0);
                    break;
                case 8:
                    com.aspose.slides.internal.odf.BulletAutoNumber def = (com.aspose.slides.internal.odf.BulletAutoNumber)namedElem.getElement();
                    paragraphFormat.getBullet().setType((byte) 2);
                    paragraphFormat.getBullet().setNumberedBulletStyle(def.getType());
                    paragraphFormat.getBullet().setNumberedBulletStartWith((short)def.getStartAt());
                    break;
                case 9:
                    com.aspose.slides.internal.odf.CharValueParser buChar = (com.aspose.slides.internal.odf.CharValueParser)namedElem.getElement();
                    paragraphFormat.getBullet().setType((byte) 1);
                    // A null or empty text still sets type 1 but leaves the char and bullet text
                    // unchanged. Only the first character goes to setChar, while the whole string
                    // is kept as the bullet text.
                    if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(buChar.getText()))
                    {
                        paragraphFormat.getBullet().setChar(buChar.getText().charAt(0));
                        ((ParagraphBulletFormat)paragraphFormat.getBullet()).setBulletText(buChar.getText());
                    }
                    break;
                case 10:
                    com.aspose.slides.internal.odf.Blip blip = (com.aspose.slides.internal.odf.Blip)namedElem.getElement();
                    paragraphFormat.getBullet().setType((byte) 3);
                    // The picture is filled in place on the bullet's existing picture object, with
                    // the load state passed along.
                    PictureXmlSerializer.loadPicture(((ParagraphBulletFormat)paragraphFormat.getBullet()).getPicture(), blip.getBlip(), context);
                    break;
                default:
                    throw (new com.aspose.slides.exceptions.Exception (com.aspose.slides.ms.System.StringHelper.concat("Unknown element \"", namedElem.getName(), "\"")));
            }
        }

        if (props.getTabList() != null)
        {
            // Tabs are appended to the format's tab collection. A NaN position is stored as 0.0.
            for (com.aspose.slides.internal.odf.TabStop2 tabStop : props.getTabList().getTabStops())
                paragraphFormat.getTabs().add(com.aspose.slides.ms.System.DoubleHelper.isNaN(tabStop.getPosition()) ? 0.0 : tabStop.getPosition(), tabStop.getAlignment());
        }

        PortionFormatSerializer.deserialize(paragraphFormat.getDefaultPortionFormat(), props.getDefaultRunProperties(), context);

        // Source codes 2 through 6 shift down by one to format values 1 through 5. Source 0
        // becomes -1 (unset), and 1 or any unlisted code becomes 0. The write switch applies the
        // inverse mapping, so format 0 is written as 1.
        switch (props.getAlignment())
        {
            case 0:
                paragraphFormat.setAlignment(-1);
                break;
            case 2:
                paragraphFormat.setAlignment(1);
                break;
            case 3:
                paragraphFormat.setAlignment(2);
                break;
            case 4:
                paragraphFormat.setAlignment(3);
                break;
            case 5:
                paragraphFormat.setAlignment(4);
                break;
            case 6:
                paragraphFormat.setAlignment(5);
                break;
            default:
                paragraphFormat.setAlignment(0);
                break;
        }

        // The stored left margin is used only when the context data carries the expected marker bytes.
        paragraphFormat.setMarginLeft(context.getData() == null || context.getData().length >= 19 && ((context.getData()[19]&0xff) == 46 || (context.getData()[10]&0xff) == 3) ? (float)props.getLeftMargin() : 4.084561f);
        // The right margin, indent and tab size are copied as read; bounds are applied only on
        // save.
        paragraphFormat.setMarginRight((float)props.getRightMargin());
        paragraphFormat.setIndent((float)props.getIndent());
        paragraphFormat.setDefaultTabSize((float)props.getDefaultTabSize());
        paragraphFormat.setFontAlignment(props.getFontAlignment());
        paragraphFormat.setRightToLeft(props.getRtl());
        paragraphFormat.setEastAsianLineBreak(props.getEaLineBreak());
        paragraphFormat.setLatinLineBreak(props.getLatinLineBreak());
        paragraphFormat.setHangingPunctuation(props.getHangingPunctuation());
    }

    /**
     * Returns NaN for a missing spacing. A percent element yields its value, or 100 when that
     * value is NaN. A points element yields its value negated, or -12 when that value is NaN; for
     * example, 18 points gives -18. Any other name throws.
     */
    private static float readSpacing(final com.aspose.slides.internal.odf.TextSpacing spacing)
    {
        if (spacing == null || spacing.getSpacing() == null)
            return Float.NaN;

        com.aspose.slides.internal.odf.NamedValue namedValue = spacing.getSpacing();
        float retval;
        switch (bulletTags.indexOf(namedValue.getName()))
        {
            case 11:
            {
                com.aspose.slides.internal.odf.SpacingPercentOrPoints pct = (com.aspose.slides.internal.odf.SpacingPercentOrPoints)namedValue.getElement();
                retval = com.aspose.slides.ms.System.FloatHelper.isNaN(pct.getValue()) ? (float) 100.0 : pct.getValue();
            }
            break;
            case 12:
            {
                com.aspose.slides.internal.odf.SpacingPercentage pt = (com.aspose.slides.internal.odf.SpacingPercentage)namedValue.getElement();
                retval = com.aspose.slides.ms.System.FloatHelper.isNaN(pt.getValue()) ? (float) -12.0 : -pt.getValue();
            }
            break;
            default:
                throw (new com.aspose.slides.exceptions.Exception (com.aspose.slides.ms.System.StringHelper.concat("Unknown element \"", namedValue.getName(), "\"")));
        }
        return retval;
    }

    public static void writeParagraphProperties(IParagraphFormat paragraphFormat, com.aspose.slides.internal.odf.TextParagraphPropertiesData.AddDelegate addParagraphProperties, PptxMediaExporter context)
    {
        ParagraphFormatState paragraphState = ((ParagraphFormatImpl)paragraphFormat).getBulletFormatHolder();
        // When nothing differs from unset, an element is still created, holding only an empty
        // default-run-properties child, but only if the state holder is enabled. Otherwise nothing
        // is written.
        if (!hasParagraphSettings(paragraphFormat, paragraphState))
        {
            if (paragraphState.isEnabled())
            {
                com.aspose.slides.internal.odf.TextParagraphPropertiesData paragraphProperties = addParagraphProperties.create();
                paragraphProperties.getAddDefRPrFactory().create();
            }
            return;
        }

        // Children are written in a fixed order: the three spacings, then bullet color, size, font
        // and type, then tabs and default run properties. Scalar attributes are set last.
        com.aspose.slides.internal.odf.TextParagraphPropertiesData props = addParagraphProperties.create();
        writeSpacing(props.getAddLineSpacingFactory(), paragraphFormat.getSpaceWithin());
        writeSpacing(props.getAddSpaceBeforeFactory(), paragraphFormat.getSpaceBefore());
        writeSpacing(props.getAddSpaceAfterFactory(), paragraphFormat.getSpaceAfter());
        ParagraphBulletFormat bullet = (ParagraphBulletFormat)paragraphFormat.getBullet();
        writeBulletColor(bullet, props);
        writeBulletSize(bullet, props);
        writeBulletFont(bullet, props);
        writeBulletType(bullet, paragraphFormat, props, context);

        // A tab list is created only when at least one tab exists, so an empty list element is
        // never written.
        if (((ParagraphFormatImpl)paragraphFormat).getTabCount() > 0)
        {
            com.aspose.slides.internal.odf.TabStopListParser tabList = props.getAddTabListFactory().create();
            Iterator iterator = paragraphFormat.getTabs().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    ITab tabStops = (ITab)iterator.next();
                    com.aspose.slides.internal.odf.TabStop2 tabStop = tabList.getTabStopFactory().create();
                    tabStop.setPosition(tabStops.getPosition());
                    tabStop.setAlignment(tabStops.getAlignment());
                }
            }
            finally
            {
                // The iterator is disposed in finally even if copying a tab throws, but only when
                // it implements IDisposable.
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class))
                    ((IDisposable)iterator).dispose();
            }
        }
        PortionFormatSerializer.serialize(paragraphFormat.getDefaultPortionFormat(), props.getAddDefRPrFactory(), context);

        // The level, margins, indent and tab size pass through the clamp helpers with the bounds
        // shown. The level uses -1 to 8, the margins and tab size use 0 to 4032, and the indent
        // uses -4032 to 4032.
        props.setLevel(com.aspose.slides.internal.markup.ExceptionLogger.clampInt(((ParagraphFormatImpl)paragraphFormat).getDepthRaw(), -1, 8));
        props.setLeftMargin(com.aspose.slides.internal.markup.ExceptionLogger.clampFloat(paragraphFormat.getMarginLeft(), 0, 4032));
        props.setRightMargin(com.aspose.slides.internal.markup.ExceptionLogger.clampFloat(paragraphFormat.getMarginRight(), 0, 4032));
        props.setIndent(com.aspose.slides.internal.markup.ExceptionLogger.clampFloat(paragraphFormat.getIndent(), -4032, 4032));
        // Alignment values outside 0 to 5, including the unset -1, set nothing on props.
        switch (paragraphFormat.getAlignment())
        {
            case 0:
                props.setAlignment(1);
                break;
            case 1:
                props.setAlignment(2);
                break;
            case 2:
                props.setAlignment(3);
                break;
            case 3:
                props.setAlignment(4);
                break;
            case 4:
                props.setAlignment(5);
                break;
            case 5:
                props.setAlignment(6);
                break;
        }
        props.setDefaultTabSize(com.aspose.slides.internal.markup.ExceptionLogger.clampFloat(paragraphFormat.getDefaultTabSize(), 0, 4032));
        props.setFontAlignment(paragraphFormat.getFontAlignment());
        props.setRtl(paragraphFormat.getRightToLeft());
        props.setEaLineBreak(paragraphFormat.getEastAsianLineBreak());
        props.setLatinLineBreak(paragraphFormat.getLatinLineBreak());
        props.setHangingPunctuation(paragraphFormat.getHangingPunctuation());
    }

    /**
     * Returns true as soon as any bullet, spacing, margin, alignment, level or line-break value
     * differs from its unset marker (-1 or NaN). It also returns true when a tab exists or when
     * the default portion format differs from the serializer's default format.
     */
    private static boolean hasParagraphSettings(IParagraphFormat paragraphFormat, ParagraphFormatState paragraphState)
    {
        return paragraphFormat.getBullet().getType() != -1 ||
                paragraphFormat.getBullet().isBulletHardColor() != -1 ||
                paragraphFormat.getBullet().getColor().getColorType() != -1 ||
                ((ParagraphBulletFormat)paragraphFormat.getBullet()).getBulletFont().getChar() != -1 ||
                paragraphFormat.getBullet().isBulletHardFont() != -1 ||
                paragraphFormat.getBullet().getFont() != null ||
                !com.aspose.slides.ms.System.FloatHelper.isNaN(paragraphFormat.getBullet().getHeight()) ||
                paragraphFormat.getBullet().getNumberedBulletStartWith() != -1 ||
                paragraphFormat.getFontAlignment() != -1 ||
                paragraphFormat.getAlignment() != -1 ||
                ((ParagraphFormatImpl)paragraphFormat).getDepthRaw() != -1 ||
                !com.aspose.slides.ms.System.DoubleHelper.isNaN(paragraphFormat.getMarginLeft()) ||
                !com.aspose.slides.ms.System.DoubleHelper.isNaN(paragraphFormat.getMarginRight()) ||
                !com.aspose.slides.ms.System.DoubleHelper.isNaN(paragraphFormat.getIndent()) ||
                !com.aspose.slides.ms.System.DoubleHelper.isNaN(paragraphFormat.getDefaultTabSize()) ||
                !com.aspose.slides.ms.System.FloatHelper.isNaN(paragraphFormat.getSpaceAfter()) ||
                !com.aspose.slides.ms.System.FloatHelper.isNaN(paragraphFormat.getSpaceBefore()) ||
                !com.aspose.slides.ms.System.FloatHelper.isNaN(paragraphFormat.getSpaceWithin()) ||
                paragraphFormat.getEastAsianLineBreak() != -1 ||
                paragraphFormat.getHangingPunctuation() != -1 ||
                paragraphFormat.getLatinLineBreak() != -1 ||
                paragraphFormat.getRightToLeft() != -1 ||
                ((ParagraphFormatImpl)paragraphFormat).getTabCount() != 0 ||
                !paragraphFormat.getDefaultPortionFormat().equals(PortionFormatSerializer.defaultFormat);
    }

    /**
     * Flag 1 writes a color element only when the color type is set, so flag 1 with an unset color
     * writes nothing. Flag 0 writes the text-color name, and -1 writes nothing.
     */
    private static void writeBulletColor(ParagraphBulletFormat bullet, com.aspose.slides.internal.odf.TextParagraphPropertiesData props)
    {
        if (bullet.isBulletHardColor() == 1)
        {
            if (bullet.getColor().getColorType() != -1)
            {
                com.aspose.slides.internal.odf.ColorData color = (com.aspose.slides.internal.odf.ColorData)props.getAddBulletColorFactory().create("buClr").getElement();
                ColorApplier.applyColorValue(bullet.getColor(), color);
            }
        }
        else if (bullet.isBulletHardColor() == 0)
        {
            props.getAddBulletColorFactory().create("buClrTx");
        }
    }

    /**
     * Worked cases: a height of 150 writes a percent element of 150, and 500 is passed to the
     * clamp with 25 to 400. A height of 0 creates a percent element but sets no value. A height of
     * -12 writes a points element of 12, and a height of 100 writes the text-size name. NaN writes
     * nothing.
     */
    private static void writeBulletSize(ParagraphBulletFormat bullet, com.aspose.slides.internal.odf.TextParagraphPropertiesData props)
    {
        if (!com.aspose.slides.ms.System.FloatHelper.isNaN(bullet.getHeight()))
        {
            if (bullet.getHeight() >= 0 && bullet.getHeight() != 100)
            {
                com.aspose.slides.internal.odf.PercentValueParser bulletSize = (com.aspose.slides.internal.odf.PercentValueParser)props.getAddBulletSizeFactory().create("buSzPct").getElement();
                if (bullet.getHeight() > 0)
                    bulletSize.setValue(com.aspose.slides.internal.markup.ExceptionLogger.clampFloat(bullet.getHeight(), 25, 400));
            }
            else if (bullet.getHeight() < 0)
            {
                com.aspose.slides.internal.odf.ScaleValueParser bulletSize = (com.aspose.slides.internal.odf.ScaleValueParser)props.getAddBulletSizeFactory().create("buSzPts").getElement();
                bulletSize.setValue(com.aspose.slides.internal.markup.ExceptionLogger.clampFloat(-bullet.getHeight(), 1, 1000));
            }
            else
                props.getAddBulletSizeFactory().create("buSzTx");
        }
    }

    private static void writeBulletFont(ParagraphBulletFormat bullet, com.aspose.slides.internal.odf.TextParagraphPropertiesData props)
    {
        // Flag 1 writes whatever font the bullet holds. Flag 0 writes only the text-font name.
        if (bullet.isBulletHardFont() == 1)
        {
            com.aspose.slides.internal.odf.TypefaceElementData font = (com.aspose.slides.internal.odf.TypefaceElementData)props.getAddBulletTypefaceFactory().create("buFont").getElement();
            FontDataSerializer.write(bullet.getFont(), font);
        }
        else if (bullet.isBulletHardFont() == 0)
        {
            props.getAddBulletTypefaceFactory().create("buFontTx");
        }
    }

    private static void writeBulletType(ParagraphBulletFormat bullet, IParagraphFormat paragraphFormat, com.aspose.slides.internal.odf.TextParagraphPropertiesData props, PptxMediaExporter context)
    {
        switch (bullet.getType())
        {
            case -1:
            case 1:
                if ((context.isInitialized() && !bullet.hasBulletChar()) ||
                    (!context.isInitialized() && bullet.getType() == -1))
                {
                    break;
                }
                else
                {
                    com.aspose.slides.internal.odf.CharValueParser buChar = (com.aspose.slides.internal.odf.CharValueParser)props.getAddBulletFactory().create("buChar").getElement();
                    buChar.setText(bullet.hasBulletChar() ? String.valueOf(bullet.getChar()) : String.valueOf('\u2022'));
                }
                break;
            case 0:
                props.getAddBulletFactory().create("buNone");
                break;
            case 2:
                com.aspose.slides.internal.odf.BulletAutoNumber def = (com.aspose.slides.internal.odf.BulletAutoNumber)props.getAddBulletFactory().create("buAutoNum").getElement();
                // A style or start value of -1 is left as the default on the new element.
                if (paragraphFormat.getBullet().getNumberedBulletStyle() != -1)
                    def.setType(paragraphFormat.getBullet().getNumberedBulletStyle());
                if (paragraphFormat.getBullet().getNumberedBulletStartWith() != -1)
                    def.setStartAt(paragraphFormat.getBullet().getNumberedBulletStartWith());
                break;
            case 3:
                com.aspose.slides.internal.odf.Blip blip = (com.aspose.slides.internal.odf.Blip)props.getAddBulletFactory().create("buBlip").getElement();
                // A null picture still leaves an empty picture element, because the element is
                // created first.
                if (((ParagraphBulletFormat)paragraphFormat.getBullet()).getPicture() != null)
                {
                    PictureXmlSerializer.savePicture(((ParagraphBulletFormat)paragraphFormat.getBullet()).getPicture(), blip.getBlip(), context);
                }
                break;
        }
    }

    /**
     * This is the inverse of readSpacing. NaN writes nothing; a negative value writes a points
     * element with its magnitude, so -18 becomes 18; and a zero or positive value writes a percent
     * element unchanged.
     */
    private static void writeSpacing(com.aspose.slides.internal.odf.TextSpacing.TextSpacingFactory addSpacingFactory, float value)
    {
        if (com.aspose.slides.ms.System.FloatHelper.isNaN(value))
            return;

        com.aspose.slides.internal.odf.TextSpacing spacing = addSpacingFactory.create();

        if (value < 0)
        {
            com.aspose.slides.internal.odf.SpacingPercentage percentage =
                    (com.aspose.slides.internal.odf.SpacingPercentage)spacing.getSpacingFactory().create("spcPts").getElement();
            percentage.setValue(-value);
        }
        else
        {
            com.aspose.slides.internal.odf.SpacingPercentOrPoints percentOrPoint =
                    (com.aspose.slides.internal.odf.SpacingPercentOrPoints)spacing.getSpacingFactory().create("spcPct").getElement();
            percentOrPoint.setValue(value);
        }
    }
}
