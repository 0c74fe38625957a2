/*
 * Reads an anchor record's position and size from the held binary reader and shifts points by that
 * position; before load the origin is (0, 0), so offset returns points unchanged.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.Size;
import com.aspose.slides.internal.ole2.AnchorRecord;
import com.aspose.slides.internal.ole2.RecordReader;

class GeometryTransform {
  private com.aspose.slides.internal.io2.BinaryReader source;
  private IntPoint2 horizontalBounds = new IntPoint2(0, 0);
  private Size verticalBounds = new Size(0, 0);

  public GeometryTransform(com.aspose.slides.internal.io2.BinaryReader source) {
    this.source = source;
  }

  final void load(RecordReader reader) {
    AnchorRecord text = new AnchorRecord();
    text.read(source, reader);
    horizontalBounds = new IntPoint2(text.getX(), text.getY());
    verticalBounds = new Size(text.getWidth(), text.getHeight());
  }

  /**
   * Adds the loaded origin to the point, e.g. origin (100, 50) and point (10, 20) give (110, 70).
   */
  final IntPoint2 offset(IntPoint2 point) {
    return new IntPoint2(horizontalBounds.getX() + point.getX(), horizontalBounds.getY() + point.getY());
  }
}
