/*
 * Moves data label settings in both directions between a chart label and a DataLabel record from
 * the internal odf package. applyLabelSettings reads a record into an IDataLabel.
 * extractLabelSettings builds a record from a label, but only when the label differs from the
 * given default format. The two position switches undo each other for codes 1 to 9, so those codes
 * survive a load and save round trip. Code 0 becomes -1, and -1 is never written back.
 */
package com.aspose.slides;

class DataLabelConverter {
    /**
     * A null record leaves the label untouched. Number format, visibility, separator, shape
     * properties and text properties are each applied only when present, so absent parts keep the
     * label's current values.
     */
    public static void applyLabelSettings(IDataLabel label, com.aspose.slides.internal.odf.DataLabel labelSettings, PresentationLoadState presentationLoadState) {
        if (labelSettings == null)
            return;


        // The extension list lives on the layout returned by EnsureLayout and is copied even when
        // the record's list is null.
        com.aspose.slides.internal.xmlnames.TypeCasts.cast(label, DataLabel.class).EnsureLayout().setExtensionList(labelSettings.getExtensionList());

        if (labelSettings.getNumFmt() != null) {
            label.getDataLabelFormat().setNumberFormat(labelSettings.getNumFmt().getFormatCode());
            // Only the byte value 1 counts as linked, so any other stored value unlinks the
            // format, not just 0.
            label.getDataLabelFormat().setNumberFormatLinkedToSource(labelSettings.getNumFmt().getSourceLinked() == 1);
        }

        // Only the category name, series name and value flags are transferred here; the label's
        // other show flags keep their current values.
        if (labelSettings.getVisibility() != null) {
            label.getDataLabelFormat().setShowCategoryName(labelSettings.getVisibility().getCategoryNameFlag() == 1);
            label.getDataLabelFormat().setShowSeriesName(labelSettings.getVisibility().getSeriesNameFlag() == 1);
            label.getDataLabelFormat().setShowValue(labelSettings.getVisibility().getValueFlag() == 1);
        }

        // Record code 0 becomes -1, 1 stays 1, 2 becomes 0, and 3 to 9 drop by one (for example, 5
        // becomes 4). Codes outside 0 to 9 leave the position unchanged. The casts require the
        // label's format to be a DataLabelFormat, because setPositionInternal and setSeparator are
        // reached only through that type.
        switch (labelSettings.getPosition()) {
            case 0:
                ((DataLabelFormat) label.getDataLabelFormat()).setPositionInternal(-1);
                break;
            case 1:
                ((DataLabelFormat) label.getDataLabelFormat()).setPositionInternal(1);
                break;
            case 2:
                ((DataLabelFormat) label.getDataLabelFormat()).setPositionInternal(0);
                break;
            case 3:
                ((DataLabelFormat) label.getDataLabelFormat()).setPositionInternal(2);
                break;
            case 4:
                ((DataLabelFormat) label.getDataLabelFormat()).setPositionInternal(3);
                break;
            case 5:
                ((DataLabelFormat) label.getDataLabelFormat()).setPositionInternal(4);
                break;
            case 6:
                ((DataLabelFormat) label.getDataLabelFormat()).setPositionInternal(5);
                break;
            case 7:
                ((DataLabelFormat) label.getDataLabelFormat()).setPositionInternal(6);
                break;
            case 8:
                ((DataLabelFormat) label.getDataLabelFormat()).setPositionInternal(7);
                break;
            case 9:
                ((DataLabelFormat) label.getDataLabelFormat()).setPositionInternal(8);
                break;
        }

        if (labelSettings.getSeparator() != null)
            ((DataLabelFormat) label.getDataLabelFormat()).setSeparator(labelSettings.getSeparator());

        if (labelSettings.getShapeProperties() != null)
            FormatApplier.readFormat(label.getDataLabelFormat().getFormat(), labelSettings.getShapeProperties(), presentationLoadState);


        if (labelSettings.getTextProperties() != null)
            ChartTextSerializer.applyTextBody(label.getDataLabelFormat().getTextFormat(),
                    labelSettings.getTextProperties(), presentationLoadState);
    }

    /**
     * Writes nothing when hasCustomFormat reports that the label matches defaultFormat. Otherwise
     * it creates a record through factory, tags it with index and fills it in.
     */
    public static void extractLabelSettings(IDataLabel label, com.aspose.slides.internal.odf.DataLabel.DataLabelFactory factory, long index, IDataLabelFormat defaultFormat, PptxMediaExporter exporter) {
        boolean needExport = DataLabelMapper.hasCustomFormat(label, defaultFormat);

        if (!needExport)
            return;


        com.aspose.slides.internal.odf.DataLabel labelSettings = factory.create();
        LabelLayout labelLayout = ((DataLabel) label).EnsureLayout();
        labelSettings.setIndex(index);

        // Text properties are written only when the label has text formatting, but the shape
        // properties in the next step are always written.
        if (ChartTextSerializer.hasTextFormatting(label.getTextFormat()))
            ChartTextSerializer.saveTextFormat(label.getDataLabelFormat().getTextFormat(), labelSettings.getTextPropertiesAdder(), exporter);

        FormatApplier.writeFormat(label.getDataLabelFormat().getFormat(), labelSettings.getShapePropertiesAdder(), exporter, null, false);

        // Position -1 writes no position. Otherwise 0 becomes 2, 1 stays 1, and 2 to 8 rise by one
        // (for example, 4 becomes 5), undoing the mapping in applyLabelSettings. Any other value
        // also writes no position.
        if (label.getDataLabelFormat().getPosition() != -1) {
            switch (label.getDataLabelFormat().getPosition()) {
                case 0:
                    labelSettings.setPosition(2);
                    break;
                case 1:
                    labelSettings.setPosition(1);
                    break;
                case 2:
                    labelSettings.setPosition(3);
                    break;
                case 3:
                    labelSettings.setPosition(4);
                    break;
                case 4:
                    labelSettings.setPosition(5);
                    break;
                case 5:
                    labelSettings.setPosition(6);
                    break;
                case 6:
                    labelSettings.setPosition(7);
                    break;
                case 7:
                    labelSettings.setPosition(8);
                    break;
                case 8:
                    labelSettings.setPosition(9);
                    break;
            }
        }

        // The visibility element is always written as three byte flags of 1 or 0, even when all
        // three are false.
        com.aspose.slides.internal.odf.DataLabelVisibilities visibiliters = labelSettings.getVisibilityAdder().create();
        visibiliters.setCategoryNameFlag(label.getDataLabelFormat().getShowCategoryName() ? (byte) 1 : (byte) 0);
        visibiliters.setSeriesNameFlag(label.getDataLabelFormat().getShowSeriesName() ? (byte) 1 : (byte) 0);
        visibiliters.setValueFlag(label.getDataLabelFormat().getShowValue() ? (byte) 1 : (byte) 0);

        // An empty number format string skips the number format element; the separator below uses
        // the same empty-string test.
        if (!"".equals(label.getDataLabelFormat().getNumberFormat())) {
            com.aspose.slides.internal.odf.FormatCodeParser formatCodeParser = labelSettings.getNumFmtAdder().create();
            formatCodeParser.setFormatCode(label.getDataLabelFormat().getNumberFormat());
            formatCodeParser.setSourceLinked(label.getDataLabelFormat().isNumberFormatLinkedToSource() ? (byte) 1 : (byte) 0);
        }

        if (!"".equals(label.getDataLabelFormat().getSeparator()))
            labelSettings.setSeparator(label.getDataLabelFormat().getSeparator());

        // The extension list comes from the layout fetched at the start and is copied only when
        // non-null.
        if (labelLayout.getExtensionList() != null)
            labelSettings.getExtensionListSetter().apply(labelLayout.getExtensionList());
    }
}
