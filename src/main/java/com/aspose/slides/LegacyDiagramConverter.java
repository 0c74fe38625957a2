/*
 * Converts a legacy diagram shape record into a group shape of auto shapes and connectors, then
 * rebuilds the diagram's connection data. convertShapeNode first fills the group from the record's
 * child records. It then hashes each child's name so that connection entries in the record's
 * extended property store, which refer to shapes by those hashes, can be turned into shape id
 * maps. A diagram that ends up with no maps is removed from the slide. mergeConnectorStyles pushes
 * the group's stored properties into the handler's shape container and into each child's effect
 * state, and changes their shape record types.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class LegacyDiagramConverter extends ShapeRecordBuilder {
    /**
     * The child loop must run before the name map is built, because the map iterates the shapes
     * that this loop appends to the group. The map in turn must exist before the connection
     * entries are resolved. The diagram and its group get the same id and transforms built from
     * the same handler data.
     */
    static void convertShapeNode(ShapeRecordContext ctx) {
        ShapeRecordHandler handler = (ShapeRecordHandler) ctx.getHandler();
        LegacyDiagram diagram = handler.getDiagram();
        diagram.setShapeTransform(ShapeTransformFactory.createPaddedTransform(handler.getTransformData()));
        diagram.setId(ctx.getRecordOffset());
        LockBinder.bind(ctx);

        GroupShape diagramShape = diagram.getGroupShape();
        diagramShape.setEscherContainer(ctx.getDataContainer());
        diagramShape.setTransform(ShapeTransformFactory.createPaddedTransform(handler.getTransformData()));

        // Only child records with handler type 3 or 8 become shapes. Any other type is skipped, so
        // it adds nothing to the group or to the name map below.
        Iterator iterator = handler.getChildRecords().iterator();
        try {
            while (iterator.hasNext()) {
                ShapeRecordContext child = (ShapeRecordContext) iterator.next();
                if (child.getHandlerType() == 3) {
                    AutoShape shape = ((ShapeCollection) diagramShape.getShapes()).appendAutoShape();
                    // The shape becomes the child handler's component before
                    // AutoShapeLoader.applyAutoShape runs on that child. Its property set and
                    // store are taken afterwards from the child's data container.
                    child.getHandler().setComponent(shape);
                    AutoShapeLoader.applyAutoShape(child);
                    shape.getPropertyContainer().setPropertySet(child.getDataContainer().getPropertyContainer());
                    shape.getPropertyContainer().setPropertyStore(child.getDataContainer().getExtendedContainer());
                    // The document summary is assigned only when the child's data container is an
                    // OleDocumentSummaryProperty.
                    if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance2(child.getDataContainer(), com.aspose.slides.internal.ole2.OleDocumentSummaryProperty.class))
                        shape.getPropertyContainer().setDocumentSummary(child.getDataContainer().getComponentRecord());
                } else if (child.getHandlerType() == 8) {
                    Connector connector = ((ShapeCollection) diagramShape.getShapes()).appendConnector();
                    child.getHandler().setComponent(connector);
                    ConnectorFormatUpdater.updateConnector(child);
                    connector.getPropertyContainer().setPropertySet(child.getDataContainer().getPropertyContainer());
                }
            }
        } finally {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        // The extended store has two uses: it becomes the group's property store, and the
        // connection array is read from it.
        com.aspose.slides.internal.ole2.PropertyContainer propertyStore = ctx.getDataContainer().getExtendedContainer();

        diagramShape.setId(ctx.getRecordOffset());

        // Property 896 is read as raw bytes. It sets the group's name only when present and
        // non-empty, while the alternative text below is set whenever its property exists.
        com.aspose.slides.internal.ole2.OleBytesProperty nameProp = com.aspose.slides.internal.xmlnames.TypeCasts.cast(ctx.getDataContainer().getPropertyContainer().getProperties().getProperty(896), com.aspose.slides.internal.ole2.OleBytesProperty.class);
        if (nameProp != null) {
            if (nameProp.getData().length > 0)
                diagramShape.setName(decodeString(nameProp.getData()));
        }

        com.aspose.slides.internal.ole2.OleBytesProperty altProp = com.aspose.slides.internal.xmlnames.TypeCasts.cast(ctx.getDataContainer().getPropertyContainer().getProperties().getProperty(897), com.aspose.slides.internal.ole2.OleBytesProperty.class);
        if (altProp != null)
            diagramShape.setAlternativeText(decodeString(altProp.getData()));

        diagramShape.getPropertyContainer().setPropertyStore(propertyStore);
        diagramShape.getPropertyContainer().setPropertySet(ctx.getDataContainer().getPropertyContainer());

        // Maps the hash of each child shape's name to its drawing id
        com.aspose.slides.Collections.Generic.Dictionary<Long, Long> shapeMap = new com.aspose.slides.Collections.Generic.Dictionary<>();

        Iterator shapeIterator = diagramShape.getShapes().iterator();
        try {
            while (shapeIterator.hasNext()) {
                Shape shape = (Shape) shapeIterator.next();
                // The key is the CRC of the name's default-encoded bytes after their order is
                // reversed. A shape whose name encodes to no bytes is left out of the map.
                byte[] nameBytes = com.aspose.slides.internal.encoding.Encoding2.getDefault().encode(com.aspose.slides.ms.System.StringHelper.toCharArray(shape.getName()));
                if (nameBytes.length > 0) {
                    com.aspose.slides.ms.System.SystemArray2.reverse(com.aspose.slides.ms.System.SystemArray2.wrap(nameBytes));
                    long nameHash = com.aspose.slides.internal.cipher.CrcCalculator.computeCrc(nameBytes);
                    // When two names hash to the same value, the first shape met keeps the entry.
                    if (!shapeMap.containsKey(nameHash)) {
                        shapeMap.addItem(Long.valueOf(nameHash), Long.valueOf(shape.getShapeId()));
                    }
                }
            }
        } finally {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(shapeIterator, IDisposable.class)) {
                ((IDisposable) shapeIterator).dispose();
            }
        }

        // Every shape id map below comes from this table's factory. The table is attached to the
        // diagram only if it ends up holding shapes.
        com.aspose.slides.internal.odf.RelationTable relationTable = new com.aspose.slides.internal.odf.RelationTable();
        relationTable.setExtension(2);

        // The loop condition tests for null, so a store without this array yields no connections
        // and the diagram is removed.
        com.aspose.slides.internal.ole2.ArrayProperty arrayProp = com.aspose.slides.internal.xmlnames.TypeCasts.cast(propertyStore.getItems().getProperty(1284), com.aspose.slides.internal.ole2.ArrayProperty.class);

        // Each entry holds the start, end and center shape name hashes of a connection
        for (int i = 0; arrayProp != null && i < (arrayProp.getCount() & 0xFFFFL); i++) {
            byte[] connData = arrayProp.getElement(i);

            // Each element holds three 32-bit values at byte offsets 0, 4 and 8. Each is masked to
            // its unsigned range before lookup.
            long startId = com.aspose.slides.internal.markup.ByteConverter.readUInt(connData, 0) & 0xFFFFFFFFL;
            long endId = com.aspose.slides.internal.markup.ByteConverter.readUInt(connData, 4) & 0xFFFFFFFFL;
            long centerId = com.aspose.slides.internal.markup.ByteConverter.readUInt(connData, 8) & 0xFFFFFFFFL;

            // An entry counts only when both its start and end hashes match a child shape.
            // Otherwise no map is created for it.
            if (shapeMap.containsKey(startId) && shapeMap.containsKey(endId)) {
                com.aspose.slides.internal.odf.ShapeIdMap idMap = relationTable.getShapeIdMapFactory().create();
                idMap.setExtension(2);
                // Ids are written as "#_s" followed by the drawing id; a start shape with id 1025
                // gives "#_s1025".
                idMap.setIdSrc(com.aspose.slides.ms.System.StringHelper.concat4("#_s", com.aspose.slides.ms.System.UInt32.toText(shapeMap.get_Item(startId))));
                idMap.setIdDest(com.aspose.slides.ms.System.StringHelper.concat4("#_s", com.aspose.slides.ms.System.UInt32.toText(shapeMap.get_Item(endId))));
                // The center is optional. A zero hash, or one that matches no shape, leaves it
                // unset while start and end are still recorded.
                if ((centerId & 0xFFFFFFFFL) > 0 && shapeMap.containsKey(centerId))
                    idMap.setIdCntr(com.aspose.slides.ms.System.StringHelper.concat4("#_s", com.aspose.slides.ms.System.UInt32.toText(shapeMap.get_Item(centerId))));
            }
        }

        // A diagram whose table holds no shapes is dropped from the slide's shape list rather than
        // kept with empty relation data.
        if (relationTable.getShapes() != null && relationTable.getShapes().length >= 1) {
            diagram.getData().setRelationData(relationTable);
        } else {
            ctx.getSlideShapes().remove(diagram);
        }
    }

    /**
     * Does nothing unless the owner's group shape has a property store. Otherwise it copies that
     * store into the handler's shape container, retypes the first child's effect state to 75 and
     * drops its component record. It then walks every child, retyping it and merging the child
     * shape's own store into its effect state.
     */
    static void mergeConnectorStyles(DiagramShapeHandler diagramHandler) {
        com.aspose.slides.internal.ole2.PropertyContainer propertyStore = diagramHandler.getOwner().getGroupShape().getPropertyContainer().getPropertyStore();
        if (propertyStore != null) {
            com.aspose.slides.internal.ole2.PropertyContainer gs = diagramHandler.getShapeContainer().getExtendedContainer();

            Iterator itemIterator = propertyStore.getItems().iterator();
            try {
                while (itemIterator.hasNext()) {
                    com.aspose.slides.internal.ole2.ShapeProperty propertyItem = (com.aspose.slides.internal.ole2.ShapeProperty) itemIterator.next();
                    gs.getItems().add(propertyItem);
                }
            } finally {
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(itemIterator, IDisposable.class)) {
                    ((IDisposable) itemIterator).dispose();
                }
            }

            // This step needs at least one child shape with a non-null effect state, whereas the
            // loop below skips children that have none.
            com.aspose.slides.internal.ole2.OleDocumentSummaryProperty effectState = com.aspose.slides.internal.xmlnames.TypeCasts.cast(diagramHandler.getChildShapes().get_Item(0), ShapeEffectHolder.class).getEffectState();
            effectState.getShapeRecord().setType(75);
            if (effectState.getComponentRecord() != null)
                effectState.removeEntry(effectState.getComponentRecord());

            Iterator childIterator = diagramHandler.getChildShapes().iterator();
            try {
                while (childIterator.hasNext()) {
                    ShapeEffectHolder shComp = (ShapeEffectHolder) childIterator.next();
                    com.aspose.slides.internal.ole2.OleDocumentSummaryProperty ef = shComp.getEffectState();
                    if (ef != null) {
                        if (ef.getShapeRecord().getShapeType() == 20) {
                            ef.getShapeRecord().setType(32);
                        }
                        // For type 0, the new type comes from property 1280 of the group's store:
                        // 4 gives 8 and 6 gives 23. Any other value, or a missing property, leaves
                        // the type unchanged.
                        if (ef.getShapeRecord().getShapeType() == 0) {
                            com.aspose.slides.internal.ole2.ShapeProperty shapeProperty = com.aspose.slides.internal.xmlnames.TypeCasts.cast(propertyStore.getItems().getProperty(1280), com.aspose.slides.internal.ole2.ShapeProperty.class);
                            if (shapeProperty != null) {
                                switch ((int) (shapeProperty.getValue())) {
                                    case 4:
                                        ef.getShapeRecord().setType(8);
                                        break;
                                    case 6:
                                        ef.getShapeRecord().setType(23);
                                        break;
                                }
                            }
                        }

                        // A child shape without its own property store adds nothing. Otherwise its
                        // items are appended to the effect state's extended store in iteration
                        // order.
                        com.aspose.slides.internal.ole2.PropertyContainer fillStyle = shComp.getShape().getPropertyContainer().getPropertyStore();
                        if (fillStyle != null) {
                            com.aspose.slides.internal.ole2.PropertyContainer ps2 = shComp.getEffectState().getExtendedContainer();
                            Iterator fillIterator = fillStyle.getItems().iterator();
                            try {
                                while (fillIterator.hasNext()) {
                                    com.aspose.slides.internal.ole2.ShapeProperty propertyItem = (com.aspose.slides.internal.ole2.ShapeProperty) fillIterator.next();
                                    ps2.getItems().add(propertyItem);
                                }
                            } finally {
                                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(fillIterator, IDisposable.class)) {
                                    ((IDisposable) fillIterator).dispose();
                                }
                            }
                        }
                    }
                }
            } finally {
                if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstance(childIterator, IDisposable.class)) {
                    ((IDisposable) childIterator).dispose();
                }
            }
        }
    }
}
