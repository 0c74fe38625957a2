package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;

/**
 * Straight piece of a segment path from start to end. Offsets and normals follow the same side
 * convention as BezierSegment.
 */
class LineSegment extends PathSegment {
   private final PointD start;
   private final PointD end;
   private final double length;

   public LineSegment(PointD start, PointD end) {
      this.start = start.copy();
      this.end = end.copy();
      this.length = PointD.difference(this.end, this.start).length();
   }

   @Override
   public double getLength() {
      return this.length;
   }

   @Override
   public PathSegment copy() {
      return new LineSegment(this.start, this.end);
   }

   /**
    * Both ends move by len along the normal (-pl.y, pl.x), where pl is the unit vector from end
    * back to start. A zero-length line has no direction and is only copied.
    */
   @Override
   public PathSegment offset(double len) {
      if (this.length == 0.0) {
         return this.copy();
      }
      PointD pl = PointD.difference(this.start, this.end).normalize();
      double dx = -pl.getY() * len;
      double dy = pl.getX() * len;
      return new LineSegment(new PointD(this.start.getX() + dx, this.start.getY() + dy),
            new PointD(this.end.getX() + dx, this.end.getY() + dy));
   }

   // Offset is the fraction of the length: 0 gives start, 1 gives end.
   @Override
   public PointD getPointAt(double offset) {
      return new PointD(this.start.getX() + (this.end.getX() - this.start.getX()) * offset,
            this.start.getY() + (this.end.getY() - this.start.getY()) * offset);
   }

   // The same normal at every position; inside picks which of the two perpendiculars is returned.
   @Override
   public PointD getTangentAt(double offset, double length, boolean inside) {
      PointD pl = PointD.difference(this.start, this.end).copy();
      pl.normalize().copyTo(pl);
      return inside ? new PointD(-pl.getY() * length, pl.getX() * length) : new PointD(pl.getY() * length, -pl.getX() * length);
   }

   @Override
   public Object cloneT() {
      return this.copy();
   }
}
