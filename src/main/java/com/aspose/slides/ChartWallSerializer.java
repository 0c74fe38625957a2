/*
 * Moves a chart wall's settings between the model and a parsed chart surface element. readWall
 * copies thickness, picture options, the picture type, shape formatting and the extension list
 * from a parser into the wall and its WallSettings. writeWall fills a new parser from the factory
 * in the reverse direction, but only when hasWallSettings reports a thickness above zero, any
 * formatting, or a picture type other than -1. The picture type is stored as the "val" attribute
 * of a pictureFormat child of the picture-options document, in the chart namespace.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlDocument;

class ChartWallSerializer {
    static void readWall(IChartWall wall, com.aspose.slides.internal.odf.SurfaceElementParser surfaceElementParser, PresentationLoadState context) {
        if (surfaceElementParser == null) {
            return;
        }
        WallSettings ws = ((ChartWall) wall).getWallSettings();
        if (surfaceElementParser.getThickness() != null) {
            // Only the low 32 bits of the parsed value are kept; the masked long is narrowed to
            // the wall's int thickness.
            wall.setThickness((int) (surfaceElementParser.getThickness().getValue() & 0xFFFFFFFFL));
        }

        if (surfaceElementParser.getPictureOptions() != null) {
            ws.setPictureOptions(surfaceElementParser.getPictureOptions());
            XmlDocument doc = surfaceElementParser.getPictureOptions().getDocument();
            com.aspose.slides.ms.System.Xml.XmlElement pictureFormat = (com.aspose.slides.ms.System.Xml.XmlElement) XmlNodeHelper.selectChildElement(doc.getDocumentElement(), "pictureFormat", "http://schemas.openxmlformats.org/drawingml/2006/chart");
            if (pictureFormat != null) {
                String val = pictureFormat.getAttribute("val");
                // A missing or empty val attribute leaves the wall's current picture type
                // unchanged.
                if (val != null && !"".equals(val)) {
                    wall.setPictureType(com.aspose.slides.internal.odf.PictureTypeMapping.NAMES.fromName(val));
                }
            }
        }

        FormatApplier.readFormat(wall.getFormat(), surfaceElementParser.getSpPr(), context);

        // This is assigned on every read, unlike thickness and picture options, which are only
        // copied when present.
        ws.setExtLst(surfaceElementParser.getExtLst());

    }

    static void writeWall(IChartWall wall, com.aspose.slides.internal.odf.SurfaceElementParser.SurfaceFactory factory, PptxMediaExporter exporter) {
        // The factory is never called for a wall with zero thickness, no formatting and picture
        // type -1.
        if (!hasWallSettings(wall)) {
            return;
        }
        com.aspose.slides.internal.odf.SurfaceElementParser parser = factory.create();
        WallSettings ws = ((ChartWall) wall).getWallSettings();
        // Thickness is written even when it is zero, because the wall may be written only for its
        // formatting or picture type.
        parser.getThicknessFactory().create().setValue((long) wall.getThickness());
        parser.getPictureOptionsSetter().invoke(ws.getShapeProperties());
        if (wall.getPictureType() != -1) {
            String ns = "http://schemas.openxmlformats.org/drawingml/2006/chart";
            // The setter call above may still leave the parser without picture options, so an
            // empty c:pictureOptions root is built first; the pictureFormat lookup below needs a
            // document element.
            if (parser.getPictureOptions() == null) {
                parser.getPictureOptionsFactory().invoke();
                parser.getPictureOptions().setDocument(new XmlDocument());

                parser.getPictureOptions().getDocument().appendChild(
                        parser.getPictureOptions().getDocument().createElement("c", "pictureOptions", ns));
            }

            com.aspose.slides.ms.System.Xml.XmlElement pictureFormat = (com.aspose.slides.ms.System.Xml.XmlElement) XmlNodeHelper.selectChildElement(parser.getPictureOptions().getDocument().getDocumentElement(), "pictureFormat", ns);
            if (pictureFormat == null) {
                pictureFormat = parser.getPictureOptions().getDocument().createElement("c", "pictureFormat", ns);
                parser.getPictureOptions().getDocument().getDocumentElement().appendChild(pictureFormat);
            }
            // The type is turned back into a name through PictureTypeMapping, the reverse of the
            // fromName lookup in readWall.
            pictureFormat.setAttribute("val", com.aspose.slides.internal.odf.PictureTypeMapping.toName(wall.getPictureType()));
        }
        FormatApplier.writeFormat(wall.getFormat(), parser.getSpPrFactory(), exporter, null, false);
        parser.getExtLstFactory().set(ws.getExtensions());

    }

    /**
     * This is the gate for writeWall; for example, thickness 0 with no formatting and picture type
     * -1 returns false.
     */
    static boolean hasWallSettings(IChartWall wall) {
        return wall.getThickness() > 0 || FormatApplier.hasFormatting(wall.getFormat(), null) || wall.getPictureType() != -1;
    }
}
