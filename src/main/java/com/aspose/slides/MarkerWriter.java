/*
 * Copies a chart marker's symbol, size, shape properties and extension list between IMarker and
 * ChartMarkerData: readMarker fills the marker on load, and writeMarker creates and fills a data
 * element on save.
 */
package com.aspose.slides;

import com.aspose.slides.internal.markup.ExceptionLogger;
import com.aspose.slides.internal.odf.ChartMarkerData;

class MarkerWriter {
    public static void readMarker(IMarker marker, ChartMarkerData data, PresentationLoadState loadState) {
        // Symbol -1 is set before the null check, so a missing element still leaves the symbol
        // unset.
        marker.setSymbol(-1);
        if (data == null) return;
        if (data.getSymbol() != null)
            marker.setSymbol(data.getSymbol().getValue());
        if (data.getSize() != null)
            marker.setSize(data.getSize().getValue());
        // The following line casts to Marker, so any other IMarker implementation fails there.
        FormatApplier.readFormat(marker.getFormat(), data.getSpPr(), loadState);
        ((Marker) marker).getCore().setExtLst(data.getExtLst());
    }

    public static void writeMarker(IMarker marker, ChartMarkerData.MarkerCreator creator, PptxMediaExporter mediaExporter) {
        // No element is created when the marker has no formatting, size or symbol.
        if (creator == null || !hasMarkerProperties(marker))
            return;

        ChartMarkerData data = creator.create();
        if (marker.getSymbol() != -1)
            data.getAddSymbolDelegate().create().setValue(marker.getSymbol());
        // Sizes 5 and 0 are left out of the output.
        if (marker.getSize() != 5 && marker.getSize() != 0)
            data.getAddSizeDelegate().create().setValue(ExceptionLogger.convert(marker.getSize()));
        FormatApplier.writeFormat(marker.getFormat(), data.getAddSpPrDelegate(), mediaExporter, null, false);

        DrawingShapeCore markerCore = ((Marker) marker).getCore();
        data.getSetExtLstDelegate().set(markerCore.getExtLst());
    }

    static boolean hasMarkerProperties(IMarker marker) {
        return (FormatApplier.hasFormatting(marker.getFormat(), null)) || (marker.getSize() != 0) || (marker.getSymbol() != -1);
    }
}
