/*
 * Loads a group of shape records into the slide's shape tree, walking the group container's child
 * records and recursing into nested groups. A loader with no parent context is the root, and only
 * the root may create the slide's GroupShape, which becomes its shape tree with id 1.
 * loadComponentInfo skips the container's first record and builds a ShapeRecordContext for each
 * further directory entry. Nested group loaders then load their own children, other handlers are
 * reset, and the loader resets itself when done.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.internal.xmlnames.TypeCasts;

import java.util.Iterator;

class GroupShapeLoader extends SlideComponentWrapper {
  private boolean isRoot = false;

  private List<ShapeRecordContext> children = new List<ShapeRecordContext>();

  GroupShapeLoader(ShapeRecordContext shape) {
    super(shape);
    depth = 0;

    // a nested group is one level deeper than its parent, a group without a parent is the root
    if (getTextContext() != null) {
      depth = getTextContext().depth + 1;
    } else {
      isRoot = true;
    }
  }

  /**
   * Field initializers run before the constructor body, so this 0 does not overwrite the depth
   * computed there; the root has depth 0, its child groups 1, and so on.
   */
  private int depth = 0;

  /**
   * Returns false when a component already exists, so the shape tree is made at most once; throws
   * when called on a non-root loader.
   */
  final boolean loadComponentDescriptor() {
    if (component != null) {
      return false;
    }

    if (!isRoot) {
      throw new InvalidDataException("The trying to initialize a non-root group-shape!");
    }

    BaseSlide slide = getPresentationContext().getSlide();
    slide.shapeTree = new GroupShape(slide);
    component = slide.shapeTree;

    getGroupShape().setLineFormat(new LineFormatImpl(getGroupShape()));
    getGroupShape().setId(1L);

    return true;
  }

  final void loadComponentInfo() {
    if (!owner.isRegistered()) {
      return;
    }

    // The first item of the group container is skipped
    boolean startGroupShape = false;
    Iterator iterator = getItems().iterator();
    try {
      while (iterator.hasNext()) {
        com.aspose.slides.internal.ole2.Node2 item = (com.aspose.slides.internal.ole2.Node2) iterator.next();
        if (startGroupShape) {
          loadChild(item);
        }
        startGroupShape = true;
      }
    } finally {
      // The iterator is disposed even when loading a child throws.
      if (TypeCasts.isInstance(iterator, IDisposable.class)) {
        ((IDisposable) iterator).dispose();
      }
    }

    reset();
  }

  private void loadChild(com.aspose.slides.internal.ole2.Node2 obj) {
    com.aspose.slides.internal.ole2.OleDirectoryEntry child = TypeCasts.cast(obj, com.aspose.slides.internal.ole2.OleDirectoryEntry.class);
    if (child == null) {
      return;
    }

    ShapeRecordContext shape = new ShapeRecordContext(child, this);
    GroupShapeLoader group = TypeCasts.cast(shape.getHandler(), GroupShapeLoader.class);
    if (group == null) {
      shape.getHandler().reset();
      return;
    }

    group.loadComponentInfo();
  }

  final com.aspose.slides.internal.ole2.OleStreamProperty getGroupInfo() { return (com.aspose.slides.internal.ole2.OleStreamProperty)owner.getShapeContainer(); }

  final GroupShape getGroupShape() {
    if (component == null) {
      resolveComponent();
    }
    return (GroupShape)component;
  }

  final java.util.List<com.aspose.slides.internal.ole2.Node2> getItems() { return getGroupInfo().getChildRecords(); }

  final List<ShapeRecordContext> getChildren() { return children; }

  final ShapeCollection getShapeCollection() {
    // Handler type 4 reads the shapes of a Table and 7 those of a LegacyDiagram; any other type
    // takes the component to be a GroupShape.
    if (owner.getHandlerType() == 4) {
      return ((Table)component).getShapes();
    } else if (owner.getHandlerType() == 7) {
      return (ShapeCollection)((LegacyDiagram)component).getShapes();
    } else {
      return ((GroupShape)component).shapeCollection;
    }
  }
}
