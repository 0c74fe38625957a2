/*
 * Reads and writes a picture fill's settings in a binary drawing property table. The format's
 * parent decides which property ids hold the picture data: picture frames, controls and OLE
 * objects use 260–262, and every other parent uses 390–392. PictureBinaryCodec does the actual
 * picture reading and writing with those ids. Those three parent kinds also carry crop edges as
 * fixed-point properties, while other parents get a fill mode property instead. On write, the old
 * fill mode and crop properties are removed before new ones are added, so writing the same
 * container again leaves no stale entries.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.ole2.PictureFlagsProperty;
import com.aspose.slides.internal.ole2.OleDocumentSummaryProperty;
import com.aspose.slides.internal.ole2.PropertyContainer;
import com.aspose.slides.internal.ole2.PropertyTable;
import com.aspose.slides.internal.ole2.ShapeProperty;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.ByteConverter;

class PictureFillFormatGroupConverter
{
    static void readPictureProperties(PictureFillFormatImpl pictureFillFormat, long fillMode, SlideComponentWrapper slide_docwrap)
    {
        OleDocumentSummaryProperty drawingSpec = slide_docwrap.getDrawingSpec();
        // A drawing spec without a section yields an empty table, so every crop lookup below finds
        // nothing and reads as 0.
        PropertyTable propertiesSet = drawingSpec.getSection() != null ? drawingSpec.getSection().getPropertySet() : new PropertyTable();

        int imgDataOffsetPropId;
        int imgFlSizePropId;
        int imgDataFlRecordPropId;
        // Controls and OLE objects get the same ids as picture frames in the next branch.
        if (TypeCasts.<Control>isInstance2(pictureFillFormat.getParent_Immediate(), Control.class)
                || TypeCasts.<OleObjectFrame>isInstance2(pictureFillFormat.getParent_Immediate(), OleObjectFrame.class))
        {
            imgDataOffsetPropId = 260;
            imgFlSizePropId = 261;
            imgDataFlRecordPropId = 262;
        }
        else if (TypeCasts.<PictureFrame>isInstance2(pictureFillFormat.getParent_Immediate(), PictureFrame.class))
        {
            imgDataOffsetPropId = 260;
            imgFlSizePropId = 261;
            imgDataFlRecordPropId = 262;
        }
        else
        {
            imgDataOffsetPropId = 390;
            imgFlSizePropId = 391;
            imgDataFlRecordPropId = 392;
        }

        PictureBinaryCodec.readPicture(pictureFillFormat.getPicture(), imgDataOffsetPropId, imgFlSizePropId, imgDataFlRecordPropId, slide_docwrap);

        if (TypeCasts.<PictureFrame>isInstance2(pictureFillFormat.getParent_Immediate(), PictureFrame.class)
                || TypeCasts.<Control>isInstance2(pictureFillFormat.getParent_Immediate(), Control.class)
                || TypeCasts.<OleObjectFrame>isInstance2(pictureFillFormat.getParent_Immediate(), OleObjectFrame.class))
        {
            ShapeProperty cropProperty = TypeCasts.as(propertiesSet.getProperty(256), ShapeProperty.class);
            // A fixed-point fraction becomes a percentage, so 0.25 reads as a crop of 25. A
            // missing property reads as 0. Ids 256–259 are top, bottom, left and right.
            pictureFillFormat.setCropTop(cropProperty != null ? (float)ByteConverter.fixedToDouble(cropProperty.getValue()) * 100 : 0);

            cropProperty = TypeCasts.as(propertiesSet.getProperty(257), ShapeProperty.class);
            pictureFillFormat.setCropBottom(cropProperty != null ? (float)ByteConverter.fixedToDouble(cropProperty.getValue()) * 100 : 0);

            cropProperty = TypeCasts.as(propertiesSet.getProperty(258), ShapeProperty.class);
            pictureFillFormat.setCropLeft(cropProperty != null ? (float)ByteConverter.fixedToDouble(cropProperty.getValue()) * 100 : 0);

            cropProperty = TypeCasts.as(propertiesSet.getProperty(259), ShapeProperty.class);
            pictureFillFormat.setCropRight(cropProperty != null ? (float)ByteConverter.fixedToDouble(cropProperty.getValue()) * 100 : 0);
        }

        // 0xFFFFFFFF leaves the fill mode as it is; other unknown values are rejected.
        if ((fillMode & 0xFFFFFFFFL) == 2L)
            pictureFillFormat.setPictureFillMode(PictureFillMode.Tile);
        else if ((fillMode & 0xFFFFFFFFL) == 3L)
            pictureFillFormat.setPictureFillMode(PictureFillMode.Stretch);
        else if (fillMode != 0xFFFFFFFFL)
            throw new com.aspose.slides.exceptions.Exception();
    }

    static void writePictureProperties(PictureFillFormatImpl pictureFillFormat, PropertyContainer propertyContainer, SlideWriteContext ctx)
    {
        if (pictureFillFormat == null)
            throw new ArgumentNullException("pictureFillFormat");

        // The fill mode property is cleared first and set again only for parents that are not
        // controls, OLE objects or picture frames.
        propertyContainer.getProperties().removeProperty(384);
        int imgDataOffsetPropId;
        int imgFlSizePropId;
        int imgDataFlRecordPropId;

        if (!TypeCasts.<Control>isInstance2(pictureFillFormat.getParent_Immediate(), Control.class))
        {
            if (!TypeCasts.<OleObjectFrame>isInstance2(pictureFillFormat.getParent_Immediate(), OleObjectFrame.class))
            {
                if (!TypeCasts.<PictureFrame>isInstance2(pictureFillFormat.getParent_Immediate(), PictureFrame.class))
                {
                    // Only tile (2) and stretch (3) can be written; any other mode throws before
                    // any picture data is written.
                    switch (pictureFillFormat.getPictureFillMode())
                    {
                        case PictureFillMode.Tile:
                            propertyContainer.getProperties().setProperty(new ShapeProperty(384, 2L));
                            break;

                        case PictureFillMode.Stretch:
                            propertyContainer.getProperties().setProperty(new ShapeProperty(384, 3L));
                            break;

                        default:
                            throw new com.aspose.slides.exceptions.Exception();
                    }
                }
            }
        }

        // This uses the same id choice as readPictureProperties, so a written picture reads back
        // from the same properties.
        if (TypeCasts.<PictureFrame>isInstance2(pictureFillFormat.getParent_Immediate(), PictureFrame.class)
                || TypeCasts.<OleObjectFrame>isInstance2(pictureFillFormat.getParent_Immediate(), OleObjectFrame.class))
        {
            imgDataOffsetPropId = 260;
            imgFlSizePropId = 261;
            imgDataFlRecordPropId = 262;
        }
        else if (TypeCasts.<Control>isInstance2(pictureFillFormat.getParent_Immediate(), Control.class))
        {
            imgDataOffsetPropId = 260;
            imgFlSizePropId = 261;
            imgDataFlRecordPropId = 262;
        }
        else
        {
            imgDataOffsetPropId = 390;
            imgFlSizePropId = 391;
            imgDataFlRecordPropId = 392;
        }

        PictureBinaryCodec.writePicture(pictureFillFormat.getPicture(), propertyContainer,
                imgDataOffsetPropId, imgFlSizePropId, imgDataFlRecordPropId, ctx);

        if (TypeCasts.<Control>isInstance2(pictureFillFormat.getParent_Immediate(), Control.class))
        {
            // For controls, the existing property 319 is replaced by a fresh flags property marked
            // enabled and locked.
            propertyContainer.getProperties().removeProperty(319);

            PictureFlagsProperty boolProp = new PictureFlagsProperty();
            boolProp.setEnabled(true);
            boolProp.setLocked(true);
            propertyContainer.getProperties().addProperty(boolProp);
        }
        else if (TypeCasts.<OleObjectFrame>isInstance2(pictureFillFormat.getParent_Immediate(), OleObjectFrame.class))
        {
            OleObjectFrame oleObject = (OleObjectFrame)pictureFillFormat.getParent_Immediate();
            // The OLE size is added only when the state has one and id 267 is not already present,
            // so an existing value is kept.
            if (com.aspose.slides.ms.System.Nullable.valueNotEquals(oleObject.getOleState().getSizes(), null)
                    && propertyContainer.getProperties().getProperty(267) == null)
            {
                ShapeProperty prop = new ShapeProperty(
                        267, false, oleObject.getOleState().getSizes().getValue().longValue());
                propertyContainer.getProperties().addProperty(prop);
            }
        }

        // All four crop ids are cleared, so when the crop is unmodified none are written at all.
        propertyContainer.getProperties().removeProperty(258);
        propertyContainer.getProperties().removeProperty(256);
        propertyContainer.getProperties().removeProperty(259);
        propertyContainer.getProperties().removeProperty(257);

        if (pictureFillFormat.getFillState().getGradientStops().isModified())
        {
            if (TypeCasts.<PictureFrame>isInstance2(pictureFillFormat.getParent_Immediate(), PictureFrame.class)
                    || TypeCasts.<Control>isInstance2(pictureFillFormat.getParent_Immediate(), Control.class)
                    || TypeCasts.<OleObjectFrame>isInstance2(pictureFillFormat.getParent_Immediate(), OleObjectFrame.class))
            {
                // Edges within 0.001 of zero are skipped. The others are written as fixed-point
                // fractions under the same ids the reader uses; for example, a left crop of 25
                // becomes 0.25 under 258.
                if (com.aspose.slides.ms.System.SystemMath.abs(pictureFillFormat.getCropLeft()) > 1e-3)
                {
                    ShapeProperty prop = new ShapeProperty(258,
                            ByteConverter.doubleToFixed(pictureFillFormat.getCropLeft() / 100.0f));
                    propertyContainer.getProperties().addProperty(prop);
                }
                if (com.aspose.slides.ms.System.SystemMath.abs(pictureFillFormat.getCropTop()) > 1e-3)
                {
                    ShapeProperty prop = new ShapeProperty(256,
                            ByteConverter.doubleToFixed(pictureFillFormat.getCropTop() / 100.0f));
                    propertyContainer.getProperties().addProperty(prop);
                }
                if (com.aspose.slides.ms.System.SystemMath.abs(pictureFillFormat.getCropRight()) > 1e-3)
                {
                    ShapeProperty prop = new ShapeProperty(259,
                            ByteConverter.doubleToFixed(pictureFillFormat.getCropRight() / 100.0f));
                    propertyContainer.getProperties().addProperty(prop);
                }
                if (com.aspose.slides.ms.System.SystemMath.abs(pictureFillFormat.getCropBottom()) > 1e-3)
                {
                    ShapeProperty prop = new ShapeProperty(257,
                            ByteConverter.doubleToFixed(pictureFillFormat.getCropBottom() / 100.0f));
                    propertyContainer.getProperties().addProperty(prop);
                }
            }
            else
            {
                // Cropping is only written for picture frames, controls and OLE objects.
                throw new NotImplementedException();
            }
        }
    }
}
