/*
 * Loads one shape record. A valid blob, when the handler type is not 1, is read straight into a
 * shape, which is then adjusted and completed. Otherwise the handler type selects a type-specific
 * loader.
 */
package com.aspose.slides;

import com.aspose.slides.internal.ole2.OleDocumentSummaryProperty;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/** @exclude */
class ShapeLoader {
    static void loadShape(ShapeRecordContext context) {
        // The whole blob path is skipped when the blob reader returns null, and control falls
        // through to the handler-type dispatch.
        if (context.isBlobValid() && context.getHandlerType() != 1) {
            Shape shape = ShapeBlobHelper.readShape(context);
            if (shape != null) {
                // When a group-shape handler produced a shape that is not a group, each child
                // context is marked as unregistered.
                GroupShapeLoader clientRecord = TypeCasts.cast(context.getHandler(), GroupShapeLoader.class);
                if (clientRecord != null && TypeCasts.cast(shape, GroupShape.class) == null) {
                    Iterator iterator = clientRecord.getChildren().iterator();
                    try {
                        while (iterator.hasNext()) {
                            ((ShapeRecordContext) iterator.next()).setRegistered(false);
                        }
                    } finally {
                        // The iterator is disposed in the finally block so that it is released
                        // even if unregistering a child throws.
                        if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                            ((IDisposable) iterator).dispose();
                        }
                    }
                }

                // The frame is captured before applyPlaceholder can replace it, so a rotated
                // result can be restored.
                ShapeFrame originalFrame = shape.getShapeFrame();
                PlaceholderHelper.applyPlaceholder(context);
                // a rotated frame gets back the frame it had before the placeholder was applied
                if (shape.getShapeFrame().isRotated()) {
                    shape.setFrame(originalFrame);
                }

                GeometryShape geometry = TypeCasts.cast(shape, GeometryShape.class);
                // A geometry shape with type -1 is given shape type 5.
                if (geometry != null && geometry.getGeometry().getShapeType() == -1) {
                    geometry.getGeometry().setShapeType(5);
                }
                Shape changedShape = (Shape) context.getHandler().getComponent();
                ShapeFrame rawFrame = changedShape.getRawFrame();
                // When the handler's component has a rotated raw frame but the context has no data
                // container, the method returns before completeLoading is called.
                if (rawFrame.isRotated()) {
                    OleDocumentSummaryProperty payload = context.dataContainer();
                    if (payload == null) {
                        return;
                    }
                    changedShape.setShapeTransform(ShapeTransformFactory.createTransform(payload));
                }

                shape.completeLoading();
                return;
            }
        }
        // Handler types 10, 11 and 12 share one writer. Any type without a case, including 2, 5
        // and 6, goes to the generic writer.
        switch (context.getHandlerType()) {
        	case 1:
        		ShapeHelper.applyShapeFlags(context);
                break;
            case 3:
            	AutoShapeLoader.applyAutoShape(context);
                break;
            case 4:
            	TableImporter.populateTable(context);
                break;
            case 7:
            	LegacyDiagramConverter.convertShapeNode(context);
                break;
            case 8:
            	ConnectorFormatUpdater.updateConnector(context);
                break;
            case 9:
            	PictureFillApplier.applyPictureFill(context);
                break;
            case 10:
            case 11:
            case 12:
            	AudioFrameSerializer.writeAudioFrame(context);
                break;
            case 13:
            	VideoFrameLinker.linkVideoFrame(context);
                break;
            case 14:
            	OleObjectSerializer.readOleObject(context);
                break;
            case 15:
            	OleObjectSerializer.readOleControl(context);
                break;
            default:
            	ShapeRecordBuilder.writeShape(context);
        }
    }
}
