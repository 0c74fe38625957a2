/*
 * Turns a figure's points and point types into a chain of straight and cubic Bezier segments and
 * answers queries at a fraction of the chain's total length. findSegment walks the cumulative
 * segment lengths to pick one segment and a fraction within it. getPointAt and getOffsetCurve hand
 * that fraction to the chosen segment. scale builds a new chain from each segment's offset copy.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing2.PointD;

import java.util.Iterator;

class SegmentPath implements IGenericCloneable {
   /**
    * Sum of the segment lengths, set together with segments by each constructor.
    */
   private double length;
   private List<PathSegment> segments;

   public double getLength() {
      return this.length;
   }

   public SegmentPath(PathFigureBuilder path) {
      this.segments = new List();
      PointD[] points = path.getPoints();
      int[] types = path.getPointTypes();
      // At least two point entries are needed to form one segment; otherwise the ArgumentException
      // below is thrown.
      if (types.length > 1) {
         // p0 is the running start point shared by consecutive segments.
         com.aspose.slides.internal.geometry.PointD p0 = this.toPoint(points[0].copy()).copy();

         for(int i = 1; i < types.length; ++i) {
            PathSegment segment;
            // type bits 3 mark a cubic Bezier taking three points
            if ((types[i] & 3) == 3) {
               segment = new BezierSegment(p0.copy(), this.toPoint(points[i].copy()).copy(), this.toPoint(points[i + 1].copy()).copy(), this.toPoint(points[i + 2].copy()).copy());
               // Skips the two extra Bezier points so the loop resumes after the curve's end
               // point. The points array must hold those points, or points[i + 2] is out of range.
               i += 2;
            } else {
               segment = new LineSegment(p0.copy(), this.toPoint(points[i].copy()).copy());
            }

            this.segments.addItem(segment);
            this.length += segment.getLength();
            // After a Bezier, i points at the curve's end point. For example, types start, line,
            // curve, curve, curve give a line from point 0 to 1, then a Bezier over points 1 to 4,
            // with p0 ending at point 4.
            if (i < types.length) {
               this.toPoint(points[i].copy()).copyTo(p0);
            }
         }

         this.segments.trimExcess();
         return;
      }

      throw new ArgumentException("Path is empty", "path");
   }

   public SegmentPath copy() {
      List<PathSegment> copy = new List(this.segments.size());
      Iterator iterator = this.segments.iterator();

      while(iterator.hasNext()) {
         PathSegment segment = (PathSegment)iterator.next();
         copy.addItem(segment.copy());
      }

      return new SegmentPath(this.length, copy);
   }

   public SegmentPath scale(double offset) {
      // A zero offset returns this same instance rather than a copy, so callers share its
      // segments.
      if (offset == (double)0.0F) {
         return this;
      } else {
         List result = new List(this.segments.size());
         double total = (double)0.0F;
         Iterator iterator = this.segments.iterator();

         while(iterator.hasNext()) {
            // Each segment is replaced by its offset copy and the total is recomputed, because
            // offsetting changes curve lengths.
            PathSegment ps = ((PathSegment)iterator.next()).offset(offset);
            result.addItem(ps);
            total += ps.getLength();
         }

         return new SegmentPath(total, result);
      }
   }

   public com.aspose.slides.internal.geometry.PointD getPointAt(double offset) {
      if (offset < (double)0.0F) {
         throw new ArgumentException("Offset can not be less than zero", "offset");
      } else {
         // offset is a fraction of the total length; values above 1 are not rejected and end up on
         // the last segment.
         double position = this.length * offset;
         double ratio = 0.0;
         double[] ratioRef = new double[]{0.0};
         // findSegment writes the fraction within the chosen segment into ratioRef, and the
         // segment reads it as a fraction of its own length.
         return this.findSegment(position, ratioRef).getPointAt(ratioRef[0]);
      }
   }

   public com.aspose.slides.internal.geometry.PointD getOffsetCurve(double offset, double length, boolean inside) {
      if (offset < (double)0.0F) {
         throw new ArgumentException("Offset can not be less than zero", "offset");
      } else if (length < (double)0.0F) {
         throw new ArgumentException("Length can not be less than zero", "length");
      } else {
         double position = this.length * offset;
         double ratio = 0.0;
         double[] ratioRef = new double[]{0.0};
         // Returns the segment's perpendicular vector of the given length, not a point on the
         // curve.
         return this.findSegment(position, ratioRef).getTangentAt(ratioRef[0], length, inside);
      }
   }

   private PathSegment findSegment(double len, double[] offset) {
      PathSegment last = null;
      double sum = (double)0.0F;

      for(int i = 0; i < this.segments.size(); ++i) {
         sum += this.segments.get_Item(i).getLength();
         if (len <= sum) {
            last = this.segments.get_Item(i);
            break;
         }
      }

      if (last == null) {
         // No segment reached len, so the last one is used; every constructor path leaves at least
         // one segment.
         last = this.segments.get_Item(this.segments.size() - 1);
      }

      // Fraction within the chosen segment, e.g. lengths 10 and 20 with len 15: sum reaches 30 at
      // the second segment, giving (20 - (30 - 15)) / 20 = 0.25. If len passes the total, the last
      // segment is used and the fraction exceeds 1.
      offset[0] = last.getLength() != (double)0.0F ? (last.getLength() - (sum - len)) / last.getLength() : (double)0.0F;
      return last;
   }

   private SegmentPath(double length, List<PathSegment> segments) {
      this.length = length;
      this.segments = segments;
   }

   private com.aspose.slides.internal.geometry.PointD toPoint(PointD point) {
      return new com.aspose.slides.internal.geometry.PointD(point.getX(), point.getY());
   }

   @Override
   public Object cloneT() {
      return this.copy();
   }
}
