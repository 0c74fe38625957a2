/*
 * Holds what loading one slide needs in order to resolve placeholders: its kind, the shapes it
 * inherits by placeholder index from its parent, and the first free shape id. A slide's parent is
 * its layout and a layout's parent is its master. Master and handout master slides have no parent,
 * so they inherit nothing and their ids start at 1. The constructor needs the slide's parent links
 * already set, because it reads the parent's placeholders to seed the next shape id.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.odf.PlaceholderStyle;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class SlidePlaceholderContext {

  private final BaseSlide slide;
  private final PlaceholderStyle context;

  public final BaseSlide getSlide() {
    return slide;
  }

  public final boolean isSlide() {
    return TypeCasts.isOfType(slide, Slide.class);
  }

  public final boolean isLayoutSlide() {
    return TypeCasts.isOfType(slide, LayoutSlide.class);
  }

  public final boolean isMasterSlide() {
    return TypeCasts.isOfType(slide, MasterSlide.class);
  }

  public final boolean isMasterHandoutSlide() {
    return TypeCasts.isOfType(slide, MasterHandoutSlide.class);
  }

  private final Dictionary<Integer, Shape> shapesByIndex = new Dictionary<Integer, Shape>();

  public final Dictionary<Integer, Shape> getShapesByIndex() {
    return shapesByIndex;
  }

  private long nextShapeId;

  public final long getNextShapeId() {
    return nextShapeId;
  }

  public final void setNextShapeId(long value) {
    nextShapeId = value;
  }

  public SlidePlaceholderContext(BaseSlide slide, PlaceholderStyle context) {
    if (slide == null) {
      throw new ArgumentNullException("slide");
    }

    this.slide = slide;
    this.context = context;

    // Shape ids start right after the highest inherited placeholder index (unsigned 32-bit).
    nextShapeId = ((getMaxPlaceholderIndex() & 0xFFFFFFFFL) + 1) & 0xFFFFFFFFL;
  }

  /**
   * Master and handout master slides give null; a layout searches its master and a slide its
   * layout. Any other slide kind throws InvalidOperationException.
   */
  public final Shape getInheritedShape(byte index) {
    if (isMasterSlide() || isMasterHandoutSlide()) {
      return null;
    }
    if (isLayoutSlide()) {
      return ((BaseSlide) ((LayoutSlide) getSlide()).getMasterSlide()).findShapeByIndex(index);
    }
    if (isSlide()) {
      return ((BaseSlide) ((Slide) getSlide()).getLayoutSlide()).findShapeByIndex(index);
    }
    throw new InvalidOperationException();
  }

  /**
   * Uses the same dispatch as getInheritedShape, so a slide kind other than the four checked here
   * also throws.
   */
  public final long getMaxPlaceholderIndex() {
    if (isMasterSlide() || isMasterHandoutSlide()) {
      return 0;
    }
    if (isLayoutSlide()) {
      return computeMaxPlaceholderIndex((BaseSlide) ((LayoutSlide) getSlide()).getMasterSlide());
    }
    if (isSlide()) {
      return computeMaxPlaceholderIndex((BaseSlide) ((Slide) getSlide()).getLayoutSlide());
    }
    throw new InvalidOperationException();
  }


  private List<Shape> collectPlaceholders(BaseSlide from) {
    final List<Shape> result = new List<Shape>();
    Iterator iterator = from.getShapes().iterator();
    try {
      while (iterator.hasNext()) {
        Shape shape = (Shape) iterator.next();
        // Only top-level shapes of the parent are looked at, so placeholders inside groups do not
        // count toward the maximum.
        if ((Placeholder) shape.getPlaceholder() != null) {
          result.addItem(shape);
        }
      }
    } finally {
      // The iterator is disposed in the finally block, even when a cast or lookup throws.
      if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
        ((IDisposable) iterator).dispose();
      }
    }
    return result;
  }

  private long computeMaxPlaceholderIndex(BaseSlide from) {
    return findMaxIndex(collectPlaceholders(from));
  }

  private long findMaxIndex(List<Shape> inheritedShapes) {
    // Starting at 0 means a parent without placeholders gives 0, so the next shape id is 1.
    long maxIndex = 0;
    Iterator iterator = inheritedShapes.iterator();
    try {
      while (iterator.hasNext()) {
        Shape shape = (Shape) iterator.next();
        // Indices compare as unsigned 32-bit values; for parent indices 2 and 7 the maximum is 7,
        // so the constructor starts shape ids at 8.
        if ((shape.getPlaceholder().getIndex() & 0xFFFFFFFFL) > (maxIndex & 0xFFFFFFFFL)) {
          maxIndex = shape.getPlaceholder().getIndex();
        }
      }
    } finally {
      if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
        ((IDisposable) iterator).dispose();
      }
    }

    return maxIndex;
  }
}
