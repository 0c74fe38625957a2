/*
 * Moves frame-level shape data between a graphical object and a graphic frame element, in both
 * directions. applyShapeProperties reads from the frame into the object: first the 2D transform
 * and extension flags, then non-visual data, shape info and locks. writeShapeProperties does the
 * reverse, writing non-visual data, info and locks, then the extension lists and transform through
 * writeEffects. Both paths cast the object to GraphicalObject, so any other IGraphicalObject
 * implementation fails with a ClassCastException.
 */
package com.aspose.slides;

class GraphicalObjectTransformer {

    public static void applyShapeProperties(IGraphicalObject graphicalObject, com.aspose.slides.internal.odf.GraphicFrameElementBase graphicFrame, ShapeRegistry shapeRegistry) {
        // A null frame leaves the object unchanged.
        if (graphicFrame == null)
            return;

        applyTransform2D(graphicalObject, graphicFrame);

        com.aspose.slides.internal.odf.NonVisualGraphicFrameElementBase graphicFrameData = graphicFrame.getNvGraphicFramePr();
        // The shape registry is passed along to both loads.
        ShapeSerializer.loadShapeData(graphicalObject, graphicFrameData.getNvPr(), shapeRegistry);
        ShapeSerializer.loadShapeInfo(graphicalObject, graphicFrameData.getCNvPr(), shapeRegistry);

        com.aspose.slides.internal.odf.NonVisualGraphicFrameProps nvgfProps = graphicFrameData.getCNvGraphicFramePr();
        ShapeLockWriter.applyLocks(graphicalObject.getGraphicalObjectLock(), nvgfProps.getGraphicFrameLocks());
    }

    private static void applyTransform2D(IGraphicalObject graphicalObject, com.aspose.slides.internal.odf.GraphicFrameElementBase graphicFrame) {
        ShapeProperties shpProperties = ((GraphicalObject) graphicalObject).getProperties();
        // The transform is supplied through a callback, so copyTransform gets the object's
        // ShapeTransform at the moment it calls invoke.
        Transform2DPPTXSerialization.copyTransform(new Transform2DPPTXSerialization.GetTransform2D() {
            @Override
            public ShapeTransform invoke() {
                return ((GraphicalObject) graphicalObject).getShapeTransform();
            }
        }, graphicFrame.getXfrm());

        // Flags come from the extension list of the non-visual frame properties, and locks come
        // from the frame's own extension list.
        shpProperties.setFlags(graphicFrame.getNvGraphicFramePr().getCNvGraphicFramePr().getExtLst());
        shpProperties.setLocks(graphicFrame.getExtLst());
    }

    public static void writeShapeProperties(IGraphicalObject graphicalObjects, com.aspose.slides.internal.odf.GraphicFrameElementBase graphicFrame, PptxMediaExporter mediaExporter) {
        com.aspose.slides.internal.odf.NonVisualGraphicFrameElementBase graphicFrameData = graphicFrame.getNvGraphicFramePr();
        ShapeSerializer.saveShapeData(graphicalObjects, graphicFrameData.getNvPr(), mediaExporter);
        ShapeSerializer.saveShapeInfo(graphicalObjects, graphicFrameData.getCNvPr(), mediaExporter);

        com.aspose.slides.internal.odf.NonVisualGraphicFrameProps nvgfProps = graphicFrameData.getCNvGraphicFramePr();
        ShapeLockWriter.writeLocks(graphicalObjects.getGraphicalObjectLock(), nvgfProps.getGraphicFrameLocksAdder());

        writeEffects(graphicalObjects, graphicFrame, mediaExporter);
    }

    private static void writeEffects(IGraphicalObject graphicalObjects, com.aspose.slides.internal.odf.GraphicFrameElementBase graphicFrame, PptxMediaExporter mediaExporter) {
        ShapeProperties shpProperties = ((GraphicalObject) graphicalObjects).getProperties();
        if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(graphicFrame, com.aspose.slides.internal.odf.GraphicFrameParser.class)) {
            // Only a GraphicFrameParser frame gets the property extension value through its setter
            // delegate; other frame types skip this step.
            graphicFrame.getSetExtLstDelegate().set(shpProperties.getExtLstValue());
        } else if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(graphicFrame, com.aspose.slides.internal.odf.GraphicFrameParser2.class)) {
            // nothing to do
        }

        // The frame's transform is refreshed from the object, together with whether the exporter
        // is initialized.
        Transform2DPPTXSerialization.updateShapeFrame(((GraphicalObject) graphicalObjects), graphicFrame.getXfrm(), mediaExporter.isInitialized());

        graphicFrame.getNvGraphicFramePr().getCNvGraphicFramePr().getExtLstSetter().set(shpProperties.getExtLst());
    }
}
