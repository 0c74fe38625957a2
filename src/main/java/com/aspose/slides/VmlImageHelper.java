package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.odf.ImageData;
import com.aspose.slides.internal.odf.VmlShape;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.internal.opc.Relationship;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Reads and writes the picture of a VML shape: the v:imagedata child, whose o:relid names the image
 * part in the relationships of the VML drawing part.
 */
class VmlImageHelper
{
    /**
     * Returns the image of the shape's imagedata, or null when there is none or its relationship
     * does not lead to a part in the package. reorder[0] is set when the style places the shape
     * behind the others (a negative z-index). The slide is the one the shape goes to; the image is
     * resolved against the drawing part's relationships, which the load state holds while the
     * part is read.
     */
    public static IPPImage readImage(IBaseSlide slide, VmlShape shape, PresentationLoadState state, boolean[] reorder)
    {
        reorder[0] = false;
        IPPImage image = readImage(shape, state);
        if (image != null && shape.getStyle() != null)
        {
            Dictionary<String, String> properties = ShapeFrameCss.parseCssDeclarations(shape.getStyle());
            String[] zIndex = new String[1];
            if (properties.tryGetValue("z-index", zIndex) && zIndex[0] != null && StringHelper.trim(zIndex[0]).startsWith("-"))
            {
                reorder[0] = true;
            }
        }
        return image;
    }

    private static IPPImage readImage(VmlShape shape, PresentationLoadState state)
    {
        ImageData imageData = (ImageData) shape.findChild("imagedata");
        if (imageData == null || StringHelper.isNullOrEmpty(imageData.getRelId()) || state.getRelationships() == null)
            return null;
        Relationship relationship = state.getRelationships().getById(imageData.getRelId());
        // An external (linked) target has no part to read.
        if (relationship == null || relationship.getTargetMode() == 1 || relationship.getTargetPart() == null)
            return null;
        return state.getImageByPart(relationship.getTargetPart());
    }

    /**
     * Copies the crop of the imagedata (fractions of the picture, "0.1" or fixed point "6554f")
     * to the picture format as percentages.
     */
    public static void readPictureSettings(IPictureFillFormat format, VmlShape shape)
    {
        ImageData imageData = (ImageData) shape.findChild("imagedata");
        if (imageData == null)
            return;
        format.setCropLeft(parseFraction(imageData.getCropLeft()) * 100);
        format.setCropTop(parseFraction(imageData.getCropTop()) * 100);
        format.setCropRight(parseFraction(imageData.getCropRight()) * 100);
        format.setCropBottom(parseFraction(imageData.getCropBottom()) * 100);
    }

    /**
     * Sets the substitute picture of an OLE object or control from the shape's imagedata, with its
     * crop. A shape without a readable image leaves the format unchanged.
     */
    public static void readSubstitutePicture(IPictureFillFormat format, VmlShape shape, PresentationLoadState state)
    {
        IPPImage image = readImage(shape, state);
        if (image == null)
            return;
        format.getPicture().setImage(image);
        readPictureSettings(format, shape);
    }

    /**
     * Adds an imagedata child that refers to the image part through a relationship of the part
     * being written. A null image adds nothing.
     */
    public static void writeImage(VmlShape shape, IPPImage image, SlideContext context)
    {
        if (image == null)
            return;
        PptxMediaExporter exporter = context.getHandler();
        PackageItem imagePart = exporter.getImagePart(image);
        ImageData imageData = (ImageData) shape.getChildTable().get("imagedata").getElement();
        imageData.setRelId(exporter.getIdMap().getOrAddForPart(imagePart).getId());
    }

    /**
     * An absent or unparsable value gives 0; a value ending in "f" is in 1/65536 units.
     */
    static float parseFraction(String value)
    {
        if (StringHelper.isNullOrEmpty(value))
            return 0;
        String text = StringHelper.trim(value);
        try
        {
            if (StringHelper.endsWith(text, "f"))
                return (float) (Double.parseDouble(StringHelper.substring(text, 0, text.length() - 1)) / 65536.0);
            return (float) Double.parseDouble(text);
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }
}
