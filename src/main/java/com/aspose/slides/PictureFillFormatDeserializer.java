/*
 * Converts picture fill settings between the presentation model and ODF drawing data. deserialize
 * resolves the fill image by name through the document's fill images, falling back to inline
 * binary data. It then picks stretch or tile and, for tiles, derives the alignment flags and the
 * tile scales and offsets from the drawing attributes. deserializeBackground handles the simpler
 * background element. serialize goes the other way from effective data, and serializeTile applies
 * the inverse of the tile arithmetic. The tile math needs the fill image to be set first, because
 * every scale is computed from the image's getSize and its getWidth/getHeight.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.odf.BitmapFillElement;
import com.aspose.slides.internal.odf.DrawObject;

class PictureFillFormatDeserializer
{
    public static void deserialize(PictureFillFormatImpl pictureFillFormat, OdpDrawingAttributes pictureFillFormatDeserializationContext, OdpStyleContext styleContext)
    {
        if (pictureFillFormat == null) throw new ArgumentNullException("pictureFillFormat");
        if (pictureFillFormatDeserializationContext == null) throw new ArgumentNullException("pictureFillFormatDeserializationContext");
        // When the name is not among the fill images, no image is assigned and the picture keeps
        // what it already had.
        if (styleContext.getDocumentInfo().getFillImages().containsKey(pictureFillFormatDeserializationContext.getName()))
        {
            DrawObject drawObject = styleContext.getDocumentInfo().getFillImages().get_Item(pictureFillFormatDeserializationContext.getName());
            // The href lookup runs first; null means the image is not yet in the presentation.
            IPPImage fillImage = styleContext.getPresentationContext().findImageByName(drawObject.getHref());
            // A flat document carries the fill image inline, as office:binary-data.
            if (fillImage == null && OdpHelpers.hasText(drawObject.getBinaryData()))
                fillImage = styleContext.getPresentationContext().getPresentation().getImages().addImage(com.aspose.slides.ms.System.ByteBoxing.stringToBytes(drawObject.getBinaryData()));
            // If neither the href nor inline data gives an image, null is passed here.
            pictureFillFormat.getPicture().setImage(fillImage);
        }

        // Kind 3 selects stretch; every other kind is treated as tile.
        if (pictureFillFormatDeserializationContext.getKind() == 3)
        {
            pictureFillFormat.setPictureFillMode(PictureFillMode.Stretch);
        }
        else
        {
            pictureFillFormat.setPictureFillMode(PictureFillMode.Tile);

            // mapRefPoint throws ArgumentOutOfRangeException for an order value outside 0..9, so a
            // bad value stops the load here.
            pictureFillFormat.getFillState().setFlags(mapRefPoint(pictureFillFormatDeserializationContext.getOrder()));

            // Without an image there is no size to scale against, so the tile scale and offset
            // keep their previous values.
            if (pictureFillFormat.getPicture().getImage() != null)
            {
                double brightness = OdpHelpers.parseLength(pictureFillFormatDeserializationContext.getXmlNamespace());
                double contrast = OdpHelpers.parseLength(pictureFillFormatDeserializationContext.getXmlLocalName());
                PPImage img = (PPImage)pictureFillFormat.getPicture().getImage();

                float width = img.getSize().getWidth();
                float height = img.getSize().getHeight();

                // A missing (NaN) or zero length gives a neutral scale of 1.
                if (com.aspose.slides.ms.System.DoubleHelper.isNaN(brightness) || brightness == 0)
                {
                    pictureFillFormat.getFillState().setBrightness(1f);
                }
                else
                {
                    // serializeTile multiplies by the inverse factor, so the length survives a
                    // round trip. For length 2, size width 192 and getWidth 96: 2*192/72/96 =
                    // 0.0556, and 96*72/192*0.0556 = 2.
                    pictureFillFormat.getFillState().setBrightness((float)(brightness * width / 72.0 / img.getWidth()));
                }

                if (com.aspose.slides.ms.System.DoubleHelper.isNaN(contrast) || contrast == 0)
                {
                    pictureFillFormat.getFillState().setContrast(1f);
                }
                else
                {
                    // Same conversion as brightness, but using the heights.
                    pictureFillFormat.getFillState().setContrast((float)(contrast * height / 72.0 / img.getHeight()));
                }

                double left = OdpHelpers.parsePercentInt(pictureFillFormatDeserializationContext.getDefaultValue());
                double top = OdpHelpers.parsePercentInt(pictureFillFormatDeserializationContext.getDescription());

                // The pair 100/100 counts as no offset, so angle and scale are left unchanged.
                if (left != 100 || top != 100)
                {
                    // scaleX is the inverse of the factor used for brightness times brightness
                    // itself. For example, left 50 with scaleX 2 gives an angle of 1.
                    float scaleX = img.getWidth() * 72 / width * pictureFillFormat.getFillState().getBrightness();
                    float scaleY = img.getHeight() * 72 / height * pictureFillFormat.getFillState().getContrast();
                    pictureFillFormat.getFillState().setAngle(left / 100.0 * scaleX);
                    pictureFillFormat.getFillState().setScale(top / 100.0 * scaleY);
                }
            }
        }
    }

    public static void deserializeBackground(PictureFillFormatImpl pictureFillFormat, BitmapFillElement backgroundImageElementData, OdpStyleContext styleContext)
    {
        if (pictureFillFormat == null) throw new ArgumentNullException("pictureFillFormat");
        if (backgroundImageElementData == null) throw new ArgumentNullException("backgroundImageElementData");
        IPPImage image = styleContext.getPresentationContext().findImageByName(backgroundImageElementData.getHref());

        if (image != null)
            pictureFillFormat.getPicture().setImage(image);

        // Repeat value 3 selects tile. For any other value, the fill mode already on the format is
        // kept.
        if (backgroundImageElementData.getRepeat() == 3)
            pictureFillFormat.setPictureFillMode(PictureFillMode.Tile);
    }

    // Maps the ODF fill image reference point to the tile alignment flags.
    private static byte mapRefPoint(int fillImageRefPoint)
    {
        byte Flags;

        // Order 0 maps to -1 and orders 1..9 map to 0..8. For example, 5 becomes 4.
        switch (fillImageRefPoint)
        {
            case 0:
                Flags = -1;
                break;
            case 1:
                Flags = 0;
                break;
            case 2:
                Flags = 1;
                break;
            case 3:
                Flags = 2;
                break;
            case 4:
                Flags = 3;
                break;
            case 5:
                Flags = 4;
                break;
            case 6:
                Flags = 5;
                break;
            case 7:
                Flags = 6;
                break;
            case 8:
                Flags = 7;
                break;
            case 9:
                Flags = 8;
                break;
            default:
                throw new ArgumentOutOfRangeException("fillImageRefPoint");
        }
        return Flags;
    }

    public static void serialize(IPictureFillFormatEffectiveData pictureFillFormat, PictureFillFormatSerializationContext fillFormatContext, OdpSerializationContext serializationContext)
    {
        if (pictureFillFormat == null) throw new ArgumentNullException("pictureFillFormat");
        if (fillFormatContext == null) throw new ArgumentNullException("fillFormatContext");

        // Tile writes 2 through serializeTile, stretch writes 3, and any other mode writes 1 to
        // setFillTransparency.
        switch (pictureFillFormat.getPictureFillMode())
        {
            case PictureFillMode.Tile:
                serializeTile(pictureFillFormat, fillFormatContext);
                break;
            case PictureFillMode.Stretch:
                fillFormatContext.setFillTransparency(3);
                break;
            default:
                fillFormatContext.setFillTransparency(1);
                break;
        }

        // The image fill is applied after the mode is set, and only when an image exists.
        if (pictureFillFormat.getPicture().getImage() != null)
            serializationContext.applyImageFill(fillFormatContext, pictureFillFormat.getPicture().getImage());
    }

    private static void serializeTile(IPictureFillFormatEffectiveData pictureFillFormat, PictureFillFormatSerializationContext fillFormatContext)
    {
        // The cast needs the effective data to be a PictureFillEffectiveData; any other
        // implementation throws ClassCastException.
        PictureFillEffectiveData data = (PictureFillEffectiveData)pictureFillFormat;

        fillFormatContext.setFillTransparency(2);
        // The alignment flags are turned into a code through CodeTables.symbolToCode.
        fillFormatContext.setFillOffsetX(CodeTables.symbolToCode.get_Item(data.getAlignmentFlags()).intValue());

        PPImage img = (PPImage)pictureFillFormat.getPicture().getImage();
        if (img != null)
        {
            float width = img.getSize().getWidth();
            float height = img.getSize().getHeight();

            // These factors undo the ones in deserialize, so dividing the tile offset by them
            // gives back a percentage. For example, offset 1 over scale 2 rounds to 50.
            double scaleX = img.getWidth() * 72 / width * data.getTileScaleX();
            double scaleY = img.getHeight() * 72 / height * data.getTileScaleY();

            int left = TypeCasts.toInt32(com.aspose.slides.ms.System.SystemMath.round(data.getTileOffsetX() / scaleX * 100), 14);
            int top = TypeCasts.toInt32(com.aspose.slides.ms.System.SystemMath.round(data.getTileOffsetY() / scaleY * 100), 14);
            // At 100/100 nothing more is written, which matches deserialize treating that pair as
            // no offset.
            if (left != 100 || top != 100)
            {
                // The scales are written as centimeter strings and the offsets as integer
                // percentages.
                fillFormatContext.setFillImageUrl(OdpHelpers.formatCentimeters(scaleX));
                fillFormatContext.setFillColorValue(OdpHelpers.formatCentimeters(scaleY));
                fillFormatContext.setFillTileMode(OdpHelpers.formatPercentInt(left));
                fillFormatContext.setFillStretchMode(OdpHelpers.formatPercentInt(top));
            }
        }
    }
}
