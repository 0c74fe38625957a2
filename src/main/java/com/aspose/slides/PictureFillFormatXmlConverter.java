/*
 * Moves picture fill settings between the model and blip fill element data. readXml loads the
 * picture, crop rectangle and dpi, picks a default fill mode from the parent, and then lets an
 * explicit tile or stretch element override it. writeXml writes the same pieces back. Tile
 * settings pass through the fill state's angle, scale, brightness, contrast, color mode and flags.
 * Scales are fractions in the model and percentages in the data. Both methods cast the format to
 * PictureFillFormatImpl, so other implementations fail with ClassCastException.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.odf.BlipFillPropertiesElementData;
import com.aspose.slides.internal.odf.OutlineSource;
import com.aspose.slides.internal.odf.StretchInfo;

class PictureFillFormatXmlConverter
{
    /**
     * Lookup index 0 is tile and 1 is stretch, matching the case labels in readXml.
     */
    private static final AttributeNameTable FILL_MODE_NAMES = new AttributeNameTable("tile", "stretch");

    public static void readXml(IPictureFillFormat pictureFillFormat, BlipFillPropertiesElementData data, PresentationLoadState slideColorScheme)
    {
        // Absent data leaves the format untouched.
        if (data == null)
            return;

        PictureFillState state = ((PictureFillFormatImpl)pictureFillFormat).getFillState();
        PictureXmlSerializer.loadPicture(pictureFillFormat.getPicture(), data.getBlip(), slideColorScheme);
        if (data.getSrcRect() != null)
        {
            // Source rectangle values are passed straight to the crop setters as percentages.
            pictureFillFormat.setCropLeft(data.getSrcRect().getLeft());
            pictureFillFormat.setCropTop(data.getSrcRect().getTop());
            pictureFillFormat.setCropRight(data.getSrcRect().getRight());
            pictureFillFormat.setCropBottom(data.getSrcRect().getBottom());
        }

        // 4294967295 is read as -1. writeXml writes that value for the default dpi of 96, and a
        // dpi of -1 also goes back out as 4294967295 after masking.
        pictureFillFormat.setDpi(data.getDpi() == 4294967295L ? -1 : (int)data.getDpi());
        // Background parents default to tile with zero offsets; all others default to stretch.
        if (((PictureFillFormatImpl)pictureFillFormat).getParent_IPresentationComponent() != null && TypeCasts.<BackgroundImpl>isInstance2((((PictureFillFormatImpl)pictureFillFormat).getParent_IPresentationComponent()), BackgroundImpl.class))
        {
            pictureFillFormat.setPictureFillMode(PictureFillMode.Tile);
            state.setAngle(0);
            state.setScale(0);
        }
        else
        {
            pictureFillFormat.setPictureFillMode(PictureFillMode.Stretch);
            state.getEffectList().notifyChanged();
        }

        if (data.getFillMode() != null)
            switch (FILL_MODE_NAMES.lookup(data.getFillMode().getName()))
            {
                case 0: // tile
                    OutlineSource fillData = (OutlineSource)data.getFillMode().getElement();
                    pictureFillFormat.setPictureFillMode(PictureFillMode.Tile);
                    // NaN offsets become 0 and NaN scales become 1. Other scales are percentages,
                    // so 50 becomes 0.5.
                    state.setAngle(com.aspose.slides.ms.System.DoubleHelper.isNaN(fillData.getOffsetX()) ? 0 : fillData.getOffsetX());
                    state.setScale(com.aspose.slides.ms.System.DoubleHelper.isNaN(fillData.getOffsetY()) ? 0 : fillData.getOffsetY());
                    state.setBrightness(com.aspose.slides.ms.System.FloatHelper.isNaN(fillData.getScaleX()) ? 1 : fillData.getScaleX() / 100.0f);
                    state.setContrast(com.aspose.slides.ms.System.FloatHelper.isNaN(fillData.getScaleY()) ? 1 : fillData.getScaleY() / 100.0f);
                    // A flip mode or alignment of -1 is stored as 0.
                    state.setColorMode(fillData.getFlipMode() == -1 ? 0 : fillData.getFlipMode());
                    state.setFlags(fillData.getAlignment() == -1 ? 0 : fillData.getAlignment());
                    break;

                case 1: // stretch
                    StretchInfo sti = (StretchInfo)data.getFillMode().getElement();
                    pictureFillFormat.setPictureFillMode(PictureFillMode.Stretch);
                    BoundsConverter.readBounds(state.getEffectList(), sti.getFillRect());
                    break;

                default:
                    // Any fill mode element other than tile or stretch throws.
                    throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concat("Unknown element \"", data.getFillMode().getName(), "\""));
            }
    }

    public static void writeXml(IPictureFillFormat pictureFillFormat, BlipFillPropertiesElementData data, PptxMediaExporter categoryRef)
    {
        PictureFillState state = ((PictureFillFormatImpl)pictureFillFormat).getFillState();
        data.setDpi(pictureFillFormat.getDpi() == PictureFillFormatImpl.defaultInstance.getDpi() ? 4294967295L : pictureFillFormat.getDpi() & 0x0FFFFFFFFL);
        PictureXmlSerializer.savePictureRecord(pictureFillFormat.getPicture(), data.getBlipAdder(), categoryRef);
        // The crop is written only when the crop rectangle is marked modified.
        if (state.getGradientStops().isModified())
        {
            data.getSrcRectAdder().create();
            data.getSrcRect().setLeft(pictureFillFormat.getCropLeft());
            data.getSrcRect().setTop(pictureFillFormat.getCropTop());
            data.getSrcRect().setRight(pictureFillFormat.getCropRight());
            data.getSrcRect().setBottom(pictureFillFormat.getCropBottom());
        }
        if (pictureFillFormat.getPictureFillMode() == PictureFillMode.Tile)
        {
            OutlineSource shapeTransformEffect = (OutlineSource)data.getFillModeAdder().create("tile").getElement();
            shapeTransformEffect.setOffsetX(state.getAngle());
            shapeTransformEffect.setOffsetY(state.getScale());
            // Scales go back to percentages, so 0.5 is written as 50.
            shapeTransformEffect.setScaleX(state.getBrightness() * 100f);
            shapeTransformEffect.setScaleY(state.getContrast() * 100f);
            shapeTransformEffect.setFlipMode(state.getColorMode());
            shapeTransformEffect.setAlignment(state.getFlags());
        }
        else
        {
            // Modes other than tile and stretch write no fill mode element.
            if (pictureFillFormat.getPictureFillMode() == PictureFillMode.Stretch)
            {
                StretchInfo stretchInfo = (StretchInfo)data.getFillModeAdder().create("stretch").getElement();
                BoundsConverter.writeBounds(state.getEffectList(), stretchInfo.getFillRectFactory());
            }
        }
    }
}
