/*
 * Moves picture effects between the shape property tables of a drawing spec and a picture's image
 * transform collection, in both directions. applyTransforms reads numbered properties from the
 * primary options, falls back to the tertiary options for the two duotone colors, and then parses
 * a binary color-mapping record, adding one effect per recognised setting. writeTransforms goes
 * the other way, taking the first matching color change, luminance and alpha operation, every
 * duotone, and the grayscale and bi-level presence flags, and writing properties only when they
 * differ from their default values. Two private helpers convert contrast between its 16.16
 * fixed-point stored form and a -100..100 value, and each one reverses the other.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.ole2.FlagProperty;
import com.aspose.slides.internal.ole2.OleDocumentSummaryProperty;
import com.aspose.slides.internal.ole2.PictureFlagsProperty;
import com.aspose.slides.internal.ole2.PropertyContainer;
import com.aspose.slides.internal.ole2.ShapeProperty;
import com.aspose.slides.internal.markup.ByteConverter;
import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.ms.System.SystemMath;

class ImageTransformsKt
{
    static void applyTransforms(ISlidesPicture slide, SlideComponentWrapper wrapper)
    {
        OleDocumentSummaryProperty at = wrapper.getDrawingSpec();
        PropertyContainer a = at.getPrimaryOptions();
        // Property reads are skipped when the options or their table are missing, but the
        // color-mapping record below is still processed.
        if (a != null && a.getPropertyTable() != null)
        {
            ShapeProperty alpha = TypeCasts.cast(a.getPropertyTable().getProperty(390), ShapeProperty.class);
            ShapeProperty alphaVal = TypeCasts.cast(a.getPropertyTable().getProperty(386), ShapeProperty.class);
            if (alpha != null && alphaVal != null)
            {
                // The alpha effect needs both properties 390 and 386; only the value of 386 is
                // used, read as unsigned and scaled so 65536 is 100, for example 32768 gives 50.
                slide.getImageTransform().addAlphaModulateFixedEffect((alphaVal.getValue()&0xFFFFFFFFL)*100f/65536f);
            }
            ShapeProperty prop1 = TypeCasts.cast(a.getPropertyTable().getProperty(319), ShapeProperty.class);
            if (prop1 != null)
            {
                // Only bits 1 and 2 are kept: 4 adds grayscale, 6 adds grayscale followed by
                // bi-level at threshold 50, and 0 or 2 add nothing.
                switch ((int)((prop1.getValue()&0xFFFFFFFFL)&6&0xFFFFFFFFL))
                {
                    case 4:
                        slide.getImageTransform().addGrayScaleEffect();
                        break;
                    case 6:
                        slide.getImageTransform().addGrayScaleEffect();
                        slide.getImageTransform().addBiLevelEffect(50);
                        break;
                }
            }
            ShapeProperty prop = TypeCasts.cast(a.getPropertyTable().getProperty(263), ShapeProperty.class);
            if (prop != null)
            {
                ArgbColor fromColor = ExceptionLogger.toArgbColor(prop.getValue()).copy();
                // The target is the source color with alpha set to 0, so matching pixels become
                // transparent; writeTransforms looks for exactly this pair.
                ArgbColor toColor = ArgbColor.fromArgb(0, fromColor.copy()).copy();

                IColorChange ct = slide.getImageTransform().addColorChangeEffect();
                ((ColorFormatImpl)ct.getFromColor()).setFromArgbColor(fromColor.copy());
                ((ColorFormatImpl)ct.getToColor()).setFromArgbColor(toColor.copy());
            }

            double brightness = 0;
            double contrast = 0;
            ShapeProperty prop2 = TypeCasts.cast(a.getPropertyTable().getProperty(265), ShapeProperty.class);
            if (prop2 != null)
            {
                // The fixed-point value is converted to double, multiplied by 200 and truncated
                // toward zero, so a value of 0.25 gives brightness 50.
                brightness = SystemMath.truncate(ByteConverter.fixedToDouble(prop2.getValue())*200.0);
            }
            prop2 = TypeCasts.cast(a.getPropertyTable().getProperty(264), ShapeProperty.class);
            if (prop2 != null)
            {
                contrast = decodeContrast(prop2.getValue());
            }
            // Both values default to 0, so the luminance effect is added only when at least one
            // property gives a nonzero value.
            if (contrast != 0 || brightness != 0)
            {
                slide.getImageTransform().addLuminanceEffect((float)brightness, (float)contrast);
            }

            ShapeProperty prop3 = TypeCasts.cast(a.getPropertyTable().getProperty(282), ShapeProperty.class);
            ShapeProperty prop4 = TypeCasts.cast(a.getPropertyTable().getProperty(283), ShapeProperty.class);
            // The tertiary options are consulted only when property 282 is missing from the
            // primary options, and there they are read only when flag 447 is set.
            if (prop3 == null)
            {
                // Fall back to the duotone colors of the extended properties when their flag is set
                PropertyContainer extra = at.getTertiaryOptions();
                if (extra != null && extra.getTable() != null)
                {
                    FlagProperty f = TypeCasts.cast(extra.getTable().getProperty(447), FlagProperty.class);
                    if (f != null && f.isSet())
                    {
                        prop3 = TypeCasts.cast(extra.getTable().getProperty(282), ShapeProperty.class);
                        prop4 = TypeCasts.cast(extra.getTable().getProperty(283), ShapeProperty.class);
                    }
                }
            }
            if (prop3 != null)
            {
                IDuotone dt = slide.getImageTransform().addDuotoneEffect();
                ColorCodec.applyRecordOps(dt.getColor1(), at, null, prop3.getValue(), 386, 8);
                // When the second color is absent it defaults to white.
                if (prop4 != null)
                    ColorCodec.applyRecordOps(dt.getColor2(), at, null, prop4.getValue(), 386, 8);
                else
                    ((ColorFormatImpl)dt.getColor2()).setFromArgbColor(ArgbColor.getWhite().copy());
            }
        }
        if (at.getCustomData() != null && at.getCustomData().getColorMappingRecord() != null)
        {
            byte[] image = at.getCustomData().getColorMappingRecord().getData();
            // The record needs a 12-byte header whose unsigned shorts at offsets 2 and 4 give two
            // entry counts; each count must be at most 64 and the total length must match exactly,
            // for example 1 and 2 entries need 3*44+12 = 144 bytes.
            if (image != null && image.length >= 12)
            {
                // 12-byte header followed by 44-byte color mapping entries
                int colorsFrom = ByteConverter.readUShort(image, 2);
                int colorsTo = ByteConverter.readUShort(image, 4);
                if (colorsFrom <= 64 && colorsTo <= 64 && (colorsFrom + colorsTo) * 44 + 12 == image.length)
                {
                    int index = 12;
                    int i = colorsFrom;
                    // Two passes over consecutive entries: the first runs colorsFrom times, then i
                    // is reset to colorsTo for the second; both groups are handled identically.
                    for (int j = 0; j < 2; j++)
                    {
                        for (; i > 0; i--)
                        {
                            // Each entry is 44 bytes: a 2-byte flag word, then 42 bytes read only
                            // when bit 0 is set and skipped otherwise.
                            int flags = ByteConverter.readUShort(image, index);
                            index += 2;
                            if ((flags&1) != 0)
                            {
                                // Offsets 1, 3 and 5 take one byte from each of three consecutive
                                // 2-byte fields.
                                byte r1 = image[index + 1];
                                byte g1 = image[index + 3];
                                byte b1 = image[index + 5];
                                index += 6;

                                long lum1 = ByteConverter.readUInt(image, index);
                                index += 4;

                                ArgbColor color1 = ArgbColor.EMPTY.copy();
                                int ix = -1;
                                // A low 16-bit value under 8 selects a scheme color index and
                                // leaves color1 empty; otherwise the RGB bytes read above form the
                                // source color.
                                if ((lum1&0xFFFFL) < 8)
                                    ix = AutoShapeHelper.toSchemeColor((int)(lum1&0xFFFFL));
                                else
                                    ArgbColor.fromRgb(r1&0xFF, g1&0xFF, b1&0xFF).copyTo(color1);

                                r1 = image[index + 1];
                                g1 = image[index + 3];
                                b1 = image[index + 5];
                                index += 6;
                                index += 4;
                                // Total consumed when flagged: 6+4+6+4+22 = 42 bytes after the
                                // flag word, matching the skip in the else branch.
                                index += 22;

                                ArgbColor color2 = ArgbColor.fromRgb(r1&0xFF, g1&0xFF, b1&0xFF).copy();
                                // The target is always color2; the source is either the scheme
                                // index or color1, depending on the test above.
                                if (ix != -1)
                                    slide.getImageTransform().addItem(new ColorChange(color2.copy(), ix, false, null));
                                else
                                    slide.getImageTransform().addItem(new ColorChange(color2.copy(), color1.copy(), false, null));
                            }
                            else
                                index += 42;
                        }
                        i = colorsTo;
                    }
                }
            }
        }
    }

    static void writeTransforms(IImageTransformOperationCollection transforms, PropertyContainer a, SlideWriteContext context)
    {
        int color = -1;
        for (int i = 0; i < transforms.size(); i++)
        {
            ColorChange cc = TypeCasts.cast(transforms.get_Item(i), ColorChange.class);
            if (cc != null)
            {
                // Only the first color change whose source and target encode to the same value and
                // whose target is fully transparent is written, which is the pair applyTransforms
                // builds from property 263.
                long from = ExceptionLogger.toColorValue(((ColorFormatImpl)cc.getFromColor()).getArgbColor().toArgb());
                long to = ExceptionLogger.toColorValue(((ColorFormatImpl)cc.getToColor()).getArgbColor().toArgb());
                if (from == to &&
                    (((ColorFormatImpl)cc.getToColor()).getArgbColor().getAlpha()&0xFF) == 0)
                {
                    color = (int)from;
                    break;
                }
            }
        }
        // color stays -1 when nothing matches; the comparison is signed, so an encoded value with
        // the top bit set is also skipped.
        if (color > -1)
        {
            ShapeProperty colorProp = new ShapeProperty(263, false, (long)color&0xFFFFFFFFl);
            a.getPropertyTable().setProperty(colorProp);
        }

        long brightness = 0;
        // Defaults match the stored neutral values: brightness 0 and contrast 65536, the
        // fixed-point form of contrast 0.
        long contrast = 65536;
        for (int i = 0; i < transforms.size(); i++)
        {
            Luminance prop = TypeCasts.cast(transforms.get_Item(i), Luminance.class);
            if (prop != null)
            {
                // Only the first Luminance is used; brightness 50 becomes 0.25 before the
                // fixed-point conversion, reversing the multiplication by 200 on read.
                brightness = ByteConverter.doubleToFixed(prop.getBrightness()/200f);
                contrast = encodeContrast(prop.getContrast());
                break;
            }
        }
        // Each property is written only when it differs from its neutral default.
        if ((brightness&0xFFFFFFFFL) != 0)
        {
            ShapeProperty brightnessProp = new ShapeProperty(265, false, brightness);
            a.getPropertyTable().setProperty(brightnessProp);
        }
        if ((contrast&0xFFFFFFFFL) != 65536)
        {
            ShapeProperty contrastProp = new ShapeProperty(264, false, contrast);
            a.getPropertyTable().setProperty(contrastProp);
        }
        for (int i = 0; i < transforms.size(); i++)
        {
            IAlphaModulateFixed prop = TypeCasts.cast(transforms.get_Item(i), AlphaModulateFixed.class);
            if (prop != null && prop.getAmount() < 100)
            {
                // The first alpha amount below 100 is scaled so 100 maps to 65536 and kept to its
                // low 16 bits, for example 50 gives 32768.
                ShapeProperty alphaProp = new ShapeProperty(386, false, TypeCasts.toUInt32(prop.getAmount()*65536/100f, 13)&0xFFFFFFFFL&0xFFFFl&0xFFFFFFFFL);
                a.getPropertyTable().insertProperty(alphaProp);
                break;
            }
        }

        boolean hasGray = false;
        boolean hasBW = false;
        long color1 = 0xFFFFFF;
        long color2 = 0xFFFFFF;
        for (int i = 0; i < transforms.size(); i++)
        {
            IDuotone prop = TypeCasts.cast(transforms.get_Item(i), IDuotone.class);
            if (prop != null)
            {
                // Every duotone found overwrites the properties, so the last one wins; 0xFFFFFF
                // counts as unset.
                color1 = ColorCodec.encodeColor(prop.getColor1(), context);
                color2 = ColorCodec.encodeColor(prop.getColor2(), context);
                if ((color1&0xFFFFFFFFL) != 0xFFFFFF)
                {
                    ShapeProperty prop1 = new ShapeProperty(282, false, color1);
                    a.getPropertyTable().setProperty(prop1);
                    // The second color is written only when the first was, so a white first color
                    // drops the whole duotone.
                    if ((color2&0xFFFFFFFFL) != 0xFFFFFF)
                    {
                        ShapeProperty prop2 = new ShapeProperty(283, false, color2);
                        a.getPropertyTable().setProperty(prop2);
                    }
                }
            }
            if (TypeCasts.isInstanceOf(transforms.get_Item(i), GrayScale.class))
                hasGray = true;
            if (TypeCasts.isInstanceOf(transforms.get_Item(i), BiLevel.class))
                hasBW = true;
        }

        // The flags property 319 is created only if missing; bi-level is recorded only together
        // with grayscale, so a BiLevel alone writes nothing.
        if (hasGray)
        {
            PictureFlagsProperty info = TypeCasts.cast(a.getPropertyTable().getProperty(319), PictureFlagsProperty.class);
            if (info == null)
            {
                info = new PictureFlagsProperty();
                a.getPropertyTable().setProperty(info);
            }
            info.setGrayScale(true);
            if (hasBW)
            {
                info.setBiLevel(true);
            }
        }
    }

    // Converts a 16.16 fixed-point contrast value to the -100..100 range
    private static double decodeContrast(long value)
    {
        // Worked values: 65536 gives 0, 0 gives -100, 131072 gives 100 - 50 = 50, and 32768 gives
        // 50 - 100 = -50.
        if ((value &0xFFFFFFFFL) == 65536)
            return 0;
        if ((value &0xFFFFFFFFL) == 0)
            return -100;
        if ((value &0xFFFFFFFFL) > 65536)
            return SystemMath.truncate(100-65536*100.0/(value&0xFFFFFFFFL));
        return SystemMath.truncate(((value &0xFFFFFFFFL)*100L&0xFFFFFFFFL)/65536f - 100f);
    }

    private static long encodeContrast(double contrast)
    {
        if (contrast == 0)
            return 65536;
        // 100 would divide by zero in the next formula, so it maps to the largest positive 32-bit
        // value instead.
        if (contrast == 100)
            return 0x7FFFFFFF;
        // Inverse of decodeContrast: 50 gives 6553600 / 50 = 131072 and -50 gives 50 * 65536 / 100
        // = 32768.
        if (contrast > 0)
            return TypeCasts.toUInt32(SystemMath.truncate(65536*100.0/(100 - contrast)), 14);
        return TypeCasts.toUInt32(SystemMath.truncate((contrast + 100)*65536.0/100), 14);
    }
}
