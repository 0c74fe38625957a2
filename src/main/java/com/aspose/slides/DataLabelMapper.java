/*
 * Copies a chart data-label element (DLblElementData) onto an IDataLabel when a presentation is
 * loaded, and builds that element back from the label when it is saved. On load, applyDefinition
 * first runs applyTextAndLayout (layout, text, extension list, callout and cell-range flags) and
 * then copies each optional child that is present. On save, writeDefinition creates an element
 * only when hasCustomFormat finds something differing from the supplied default. It then fills the
 * element in an order that mirrors loading and writes the extension list last. Both directions
 * share the LabelLayout from DataLabel.EnsureLayout, which carries the extension list and layout
 * values from load to save.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.DLblElementData;
import com.aspose.slides.internal.odf.DataLabelExtensions;
import com.aspose.slides.internal.odf.ExtensionData;
import com.aspose.slides.internal.odf.PresetGeometry2DElement;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.FloatHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class DataLabelMapper
{
    /**
     * A null definition leaves the label unchanged. Each child below is applied only when present,
     * so absent children keep the label's current values.
     */
    public static void applyDefinition(IDataLabel dataLabel, DLblElementData definition, PresentationLoadState state)
    {
        if (definition == null)
        {
            return;
        }

        applyTextAndLayout(dataLabel, definition, state);
        // A true delete flag hides the label, but the other children are still copied onto it
        // afterwards.
        if (definition.getDelete() != null && ((com.aspose.slides.internal.odf.BooleanElementData)definition.getDelete().getValue()).getValue())
            dataLabel.hide();

        if (definition.getNumFmt() != null)
        {
            dataLabel.getDataLabelFormat().setNumberFormat(definition.getNumFmt().getFormatCode());
            // Only a sourceLinked of exactly 1 counts as linked; 0 or any other byte gives false.
            dataLabel.getDataLabelFormat().setNumberFormatLinkedToSource(definition.getNumFmt().getSourceLinked() == 1);
        }

        if (definition.getSpPr() != null)
        {
            if (definition.getSpPr().getXfrm() != null)
            {
                ShapeTransform st = new ShapeTransform();
                // The transform is applied only if all four values are numbers. For example, an
                // xfrm whose width comes out NaN sets none of X, Y, width or height, not even the
                // valid ones.
                Transform2DPPTXSerialization.copyTransformFixed(st, definition.getSpPr().getXfrm());

                if (!DoubleHelper.isNaN(st.getX())
                    && !DoubleHelper.isNaN(st.getY())
                    && !DoubleHelper.isNaN(st.getWidth())
                    && !DoubleHelper.isNaN(st.getHeight()))
                {
                    dataLabel.setX((float)st.getX());
                    dataLabel.setY((float)st.getY());
                    dataLabel.setWidth((float)st.getWidth());
                    dataLabel.setHeight((float)st.getHeight());
                }
            }

            // Fill, line and effects are read whenever spPr exists, even without an xfrm.
            FormatApplier.readFormat(dataLabel.getDataLabelFormat().getFormat(), definition.getSpPr(), state);

            // An spPr with none of these five children, for example an empty spPr element, marks
            // the format as default. writeDefinition writes an empty spPr back for that flag, so
            // the element survives a round trip.
            if (definition.getSpPr().getGeometry() == null &&
                definition.getSpPr().getFill() == null &&
                definition.getSpPr().getEffect() == null &&
                definition.getSpPr().getLn() == null &&
                definition.getSpPr().getScene3d() == null)
            {
                ((DataLabelFormat)(dataLabel.getDataLabelFormat())).setUseDefaultFormat(true);
            }
        }

        // Position goes through the internal setter, so the format must be the DataLabelFormat
        // implementation or the cast fails.
        if (definition.getDLblPos() != null)
            ((DataLabelFormat)(dataLabel.getDataLabelFormat())).setPositionInternal(definition.getDLblPos().getVal());

        if (definition.getShowLegendKey() != null)
            dataLabel.getDataLabelFormat().setShowLegendKey(definition.getShowLegendKey().getValue());

        if (definition.getShowVal() != null)
            dataLabel.getDataLabelFormat().setShowValue(definition.getShowVal().getValue());

        if (definition.getShowCatName() != null)
            dataLabel.getDataLabelFormat().setShowCategoryName(definition.getShowCatName().getValue());

        if (definition.getShowSerName() != null)
            dataLabel.getDataLabelFormat().setShowSeriesName(definition.getShowSerName().getValue());

        if (definition.getShowPercent() != null)
            dataLabel.getDataLabelFormat().setShowPercentage(definition.getShowPercent().getValue());

        if (definition.getShowBubbleSize() != null)
            dataLabel.getDataLabelFormat().setShowBubbleSize(definition.getShowBubbleSize().getValue());

        if (definition.getSeparator() != null)
            dataLabel.getDataLabelFormat().setSeparator(definition.getSeparator());
    }

    /**
     * Always creates the label's layout, even when the definition has no layout, because the
     * extension list is stored on it.
     */
    private static void applyTextAndLayout(IDataLabel dataLabel, DLblElementData definition, PresentationLoadState state)
    {
        LabelLayout labelLayout = ((DataLabel)dataLabel).EnsureLayout();

        if (definition.getLayout() != null)
        {
            LayoutUtils.applyLayoutFrom(labelLayout, definition.getLayout());
        }

        TextOverrideHelper.applyTextElementM(dataLabel, definition.getTx(), definition.getTxPr(), state);

        DataLabelExtensions dLblExtLst = new DataLabelExtensions(definition.getExtLst());

        // Stores the extensions read here on the layout so writeDefinition can pass them back out
        // on save.
        labelLayout.setExtensions(dLblExtLst.getExtensions().toArray(new ExtensionData[0]));
        if (dLblExtLst.getLayout() != null)
        {
            // A layout extension with preset geometry 117 turns the callout on. An extension
            // element that is present but empty turns it off. In every other case the callout
            // setting is left as it was.
            if (dLblExtLst.getLayout().getGeometry() != null &&
                TypeCasts.cast(dLblExtLst.getLayout().getGeometry().getValue(), PresetGeometry2DElement.class).getPreset() == 117)
            {
                dataLabel.getDataLabelFormat().setShowLabelAsDataCallout(true);
            }
        }
        else if (dLblExtLst.getExtensionElement() != null && dLblExtLst.isEmpty(dLblExtLst.getExtensionElement()))
        {
            dataLabel.getDataLabelFormat().setShowLabelAsDataCallout(false);
        }

        if (dLblExtLst.getDlblFieldTable() != null)
        {
            // The field-table extension goes through the same layout helper after the main layout,
            // so its values are applied last.
            LayoutUtils.applyLayoutFrom(labelLayout, dLblExtLst.getDlblFieldTable());
        }

        if (dLblExtLst.getDocument() != null)
        {
            labelLayout.setDocument(dLblExtLst.getDocument());
        }

        // The cell-range flag is reset on every load: it is true only when the range extension is
        // present and true, and false otherwise.
        if (dLblExtLst.getDataLabelsRange() != null && dLblExtLst.getDataLabelsRange().getValue())
        {
            dataLabel.getDataLabelFormat().setShowLabelValueFromCell(true);
        }
        else
        {
            dataLabel.getDataLabelFormat().setShowLabelValueFromCell(false);
        }
    }

    /**
     * Returns without calling slot.create when the label matches defaultFormat, so an unchanged
     * label adds no element.
     */
    public static void writeDefinition(IDataLabel dataLabel, DLblElementData.DLblElementDataFactory slot, long idx, IDataLabelFormat defaultFormat, PptxMediaExporter exporter)
    {
        if (!hasCustomFormat(dataLabel, defaultFormat))
        {
            return;
        }

        DLblElementData definition = slot.create();

        LabelLayout layout = ((DataLabel)dataLabel).EnsureLayout();

        definition.getIdx().setValue(idx);

        IDataLabelCollection parentCollection = TypeCasts.cast(dataLabel, DataLabel.class).getSeries().getLabels();

        // The number format is written only when its code or linked flag differs from the parent
        // collection's default. If the label has no text formatting of its own, the collection's
        // default text formatting is saved into txPr alongside it.
        if (!StringHelper.equalsOrdinal(dataLabel.getDataLabelFormat().getNumberFormat(), parentCollection.getDefaultDataLabelFormat().getNumberFormat()) ||
            dataLabel.getDataLabelFormat().isNumberFormatLinkedToSource() != parentCollection.getDefaultDataLabelFormat().isNumberFormatLinkedToSource())
        {
            definition.getNumFmtAdder().create().setFormatCode(dataLabel.getDataLabelFormat().getNumberFormat());
            definition.getNumFmt().setSourceLinked(dataLabel.getDataLabelFormat().isNumberFormatLinkedToSource() ? (byte)1 : (byte)0);
            if (!ChartTextSerializer.hasTextFormatting(dataLabel.getTextFormat()))
                ChartTextSerializer.saveTextFormat(parentCollection.getDefaultDataLabelFormat().getTextFormat(), definition.getTxPrAdder(), exporter);
        }

        // Computed before the format is written. It is true only when the collection has callout
        // labels and this label's callout setting differs from the collection default. It later
        // sets enableLayout.
        boolean hasCallout = DataLabelCollectionHelper2.hasCalloutLabels(parentCollection) &&
            parentCollection.getDefaultDataLabelFormat().getShowLabelAsDataCallout() != dataLabel.getDataLabelFormat().getShowLabelAsDataCallout();

        FormatApplier.writeFormat(dataLabel.getDataLabelFormat().getFormat(), definition.getSpPrAdder(), exporter, dataLabel, false);

        // Mirrors loading: when writeFormat produced no spPr but the format is marked default, an
        // empty spPr is written.
        if ((definition.getSpPr() == null) && ((DataLabelFormat)(dataLabel.getDataLabelFormat())).isUseDefaultFormat())
            definition.getSpPrAdder().create();

        // A position of -1 leaves dLblPos out.
        if (dataLabel.getDataLabelFormat().getPosition() != -1)
            definition.getDLblPosAdder().create().setVal(dataLabel.getDataLabelFormat().getPosition());

        // Unlike on load, where each flag is optional, all six show flags are always written here.
        definition.getShowLegendKeyAdder().create().setValue(dataLabel.getDataLabelFormat().getShowLegendKey());
        definition.getShowValAdder().create().setValue(dataLabel.getDataLabelFormat().getShowValue());
        definition.getShowCatNameAdder().create().setValue(dataLabel.getDataLabelFormat().getShowCategoryName());
        definition.getShowSerNameAdder().create().setValue(dataLabel.getDataLabelFormat().getShowSeriesName());
        definition.getShowPercentAdder().create().setValue(dataLabel.getDataLabelFormat().getShowPercentage());
        definition.getShowBubbleSizeAdder().create().setValue(dataLabel.getDataLabelFormat().getShowBubbleSize());

        // Only the empty string is skipped. Any other value, including null, is passed to
        // setSeparator.
        if (!"".equals(dataLabel.getDataLabelFormat().getSeparator()))
            definition.setSeparator(dataLabel.getDataLabelFormat().getSeparator());

        LayoutUtils.writeLayoutTo(layout, definition.getLayoutAdder());

        // Enables the bullet holder on every paragraph of the overriding text frame before the
        // text body is serialized. The iterator is disposed in the finally block when it
        // implements IDisposable.
        if (((DataLabel)dataLabel).getTextFrame() != null)
        {
            Iterator iterator = dataLabel.getTextFrameForOverriding().getParagraphs().iterator();
            try
            {
                while (iterator.hasNext())
                {
                    ((ParagraphFormatImpl)((IParagraph)iterator.next()).getParagraphFormat()).getBulletFormatHolder().setEnabled(true);
                }
            }
            finally
            {
                if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                {
                    ((IDisposable)iterator).dispose();
                }
            }
        }

        TextOverrideHelper.applyTextBodyOverride(dataLabel, definition.getTxAdder(), definition.getTxPrAdder(), exporter);

        // A hidden label without own content is written as deleted
        if ((definition.getNumFmt() == null) &&
            (definition.getSpPr() == null) &&
            (definition.getDLblPos() == null) &&
            (definition.getSeparator() == null) &&
            (definition.getLayout() == null) &&
            (definition.getTx() == null) &&
            !dataLabel.isVisible())
        {
            ((com.aspose.slides.internal.odf.BooleanElementData)definition.getDeleteAdder().create("delete").getValue()).setValue(true);

            // Clears all six show flags written above, so a deleted label carries none of them.
            definition.getShowLegendKeySetter().apply(null);
            definition.getShowValSetter().apply(null);
            definition.getShowCatNameSetter().apply(null);
            definition.getShowSerNameSetter().apply(null);
            definition.getShowPercentSetter().apply(null);
            definition.getShowBubbleSizeSetter().apply(null);
        }

        // Makes sure an extension list exists so the extension writer below has a target.
        if (definition.getExtLst() == null)
        {
            definition.getExtLstAdder().get();
        }

        boolean enableLayout = false;
        boolean showCallout = false;
        // hasSize needs both width and height to be numbers; one NaN makes it false.
        boolean hasSize = !FloatHelper.isNaN(dataLabel.getWidth()) && !FloatHelper.isNaN(dataLabel.getHeight());

        // For example, a collection default of no callout with this label set to callout gives
        // showCallout. A default of callout, with this label off and callout labels in the
        // collection, gives enableLayout instead.
        if ((!TypeCasts.cast(dataLabel, DataLabel.class).getSeries().getLabels().getDefaultDataLabelFormat().getShowLabelAsDataCallout() && dataLabel.getDataLabelFormat().getShowLabelAsDataCallout())
            || (hasSize && dataLabel.getDataLabelFormat().getShowLabelAsDataCallout()))
        {
            showCallout = true;
        }
        else if (hasCallout)
        {
            enableLayout = true;
        }

        boolean useCellRef = dataLabel.getDataLabelFormat().getShowLabelValueFromCell();

        // A fresh helper built from null writes into the definition's extension list, reusing the
        // extensions kept on the layout since load.
        DataLabelExtensions dLblExtLst = new DataLabelExtensions(null);
        dLblExtLst.writeDataLabelExtensions(showCallout, enableLayout, hasSize, useCellRef, dataLabel,
                                             TypeCasts.cast(dataLabel, DataLabel.class).EnsureLayout().getExtensions(), definition.getExtLst());
    }

    /**
     * Compares against currentFormat, which writeDefinition passes as its defaultFormat. It reads
     * the layout with getLayout rather than EnsureLayout, so checking never creates a layout.
     */
    static boolean hasCustomFormat(IDataLabel dataLabel, IDataLabelFormat currentFormat)
    {
        boolean format = false;
        DataLabel label = (DataLabel)dataLabel;
        LabelLayout layout = label.getLayout();
        DataLabelFormat explicitFormat = ((DataLabelFormat)dataLabel.getDataLabelFormat());
        // Property-by-property comparison runs only when the format has its own values. A single
        // difference among effects, fill, line, number format, position, separator or any show
        // flag is enough.
        if (((DataLabelFormat) dataLabel.getDataLabelFormat()).hasOwnValues())
        {
            format =
                (!explicitFormat.getFormat().getEffect().equals(currentFormat.getFormat().getEffect()) ||
                        !explicitFormat.getFormat().getEffect3D().equals(currentFormat.getFormat().getEffect3D()) ||
                        !explicitFormat.getFormat().getFill().equals(currentFormat.getFormat().getFill()) ||
                        !explicitFormat.getFormat().getLine().equals(currentFormat.getFormat().getLine()) ||
                        explicitFormat.isNumberFormatLinkedToSource() != currentFormat.isNumberFormatLinkedToSource() ||
                        !StringHelper.equalsOrdinal(explicitFormat.getNumberFormat(), currentFormat.getNumberFormat()) ||
                        explicitFormat.getPosition() != currentFormat.getPosition() ||
                        !StringHelper.equalsOrdinal(explicitFormat.getSeparator(), currentFormat.getSeparator()) ||
                        explicitFormat.getShowBubbleSize() != currentFormat.getShowBubbleSize() ||
                        explicitFormat.getShowCategoryName() != currentFormat.getShowCategoryName() ||
                        explicitFormat.getShowLegendKey() != currentFormat.getShowLegendKey() ||
                        explicitFormat.getShowPercentage() != currentFormat.getShowPercentage() ||
                        explicitFormat.getShowSeriesName() != currentFormat.getShowSeriesName() ||
                        explicitFormat.getShowValue() != currentFormat.getShowValue() ||
                        explicitFormat.getShowLabelAsDataCallout() != currentFormat.getShowLabelAsDataCallout() ||
                        explicitFormat.getShowLabelValueFromCell() != currentFormat.getShowLabelValueFromCell());
        }
        // Layout values, existing text formatting or text-frame paragraphs count as custom even
        // when the format has no own values.
        format = (format ||
                (layout != null && LayoutUtils.hasLayoutValues(layout)) ||
                (explicitFormat.getExistingTextFormat() != null && ChartTextSerializer.hasTextFormatting(explicitFormat.getExistingTextFormat())) ||
                (label.getTextFrame() != null && TextOverrideHelper.hasParagraphs(label.getTextFrame())));

        return format;
    }
}
