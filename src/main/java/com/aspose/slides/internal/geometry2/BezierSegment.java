/*
 * Approximates a cubic Bezier curve by a polyline of sampled points and answers length-based
 * queries on it. The public constructor samples the curve once through computeLength, which fills
 * points and segmentLengths. offset builds a parallel polyline from those points. getPointAt and
 * getTangentAt both rely on locate to turn a fraction of the total length into one polyline piece
 * and a position along it.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

class BezierSegment extends PathSegment {
   /**
    * Sum of all entries of segmentLengths, so it is the polyline length rather than an exact arc
    * length.
    */
   private double length;
   private PointD[] points;
   /**
    * Entry i holds the distance from points[i-1] to points[i]; entry 0 stays 0, so the array has
    * one slot per point.
    */
   private double[] segmentLengths;

   @Override
   public double getLength() {
      return this.length;
   }

   @Override
   public PathSegment copy() {
      // The copy refers to the same points and segmentLengths arrays as this instance, so changing
      // either array in place would affect both.
      return new BezierSegment(this.length, this.points, this.segmentLengths);
   }

   @Override
   public PathSegment offset(double len) {
      PointD[] points = (PointD[])SystemArray2.toJavaArray(SystemArray2.createInstance(TypeCasts.typeOf(PointD.class), this.points.length));
      double[] segmentLengths = new double[this.points.length];
      // p0 trails one point behind the loop, so each point's direction is taken from its
      // predecessor.
      PointD p0 = this.points[0].copy();

      for(int i = 0; i < this.points.length; ++i) {
         PointD b = this.points[i].copy();
         // The first point has no predecessor, so its vector is taken between points[0] and
         // points[1]. Later points use previous minus current, which gives the same orientation
         // along the curve. This reads points[1], so the polyline needs at least two points.
         PointD a = (i == 0 ? this.points[i + 1] : b).copy();
         com.aspose.slides.internal.geometry.PointD pl = new com.aspose.slides.internal.geometry.PointD(p0.getX() - a.getX(), p0.getY() - a.getY());
         // Unit vector; the move below is perpendicular to it and len units long, and the sign of
         // len chooses the side.
         pl.normalize().copyTo(pl);
         // move the point along the normal of the local direction
         points[i] = new PointD((float)(b.getX() - pl.getY() * len), (float)(b.getY() + pl.getX() * len));
         (i == 0 ? p0 : a).copyTo(p0);
      }

      // Lengths are recomputed from the moved points, because an offset polyline differs in length
      // from the original on curved parts.
      double length = (double)0.0F;

      for(int i = 1; i < this.points.length; ++i) {
         segmentLengths[i] = this.distance(points[i - 1].copy(), points[i].copy());
         length += segmentLengths[i];
      }

      return new BezierSegment(length, points, segmentLengths);
   }

   @Override
   public com.aspose.slides.internal.geometry.PointD getPointAt(double offset) {
      double ratio = 0.0;
      PointD start = new PointD();
      PointD end = new PointD();
      PointD[] startRef = new PointD[]{start};
      PointD[] endRef = new PointD[]{end};
      double[] paramRef = new double[]{0.0};
      // locate returns the piece endpoints through the one-element arrays and the position within
      // that piece as a parameter, which is 0..1 for targets inside the length.
      this.locate(offset, startRef, endRef, paramRef);
      startRef[0].copyTo(start);
      endRef[0].copyTo(end);
      double t = paramRef[0];
      // Linear interpolation on the chosen piece, e.g. start (0,0), end (10,0) and t 0.3 give
      // (3,0).
      return new com.aspose.slides.internal.geometry.PointD(start.getX() + (end.getX() - start.getX()) * t, start.getY() + (end.getY() - start.getY()) * t);
   }

   @Override
   public com.aspose.slides.internal.geometry.PointD getTangentAt(double offset, double length, boolean inside) {
      double ratio = 0.0;
      PointD start = new PointD();
      PointD end = new PointD();
      PointD[] startRef = new PointD[]{start};
      PointD[] endRef = new PointD[]{end};
      double[] paramRef = new double[]{0.0};
      this.locate(offset, startRef, endRef, paramRef);
      startRef[0].copyTo(start);
      endRef[0].copyTo(end);
      double t = paramRef[0];
      // Direction of the located piece; it is constant along a straight piece, so the position
      // within the piece does not change it.
      com.aspose.slides.internal.geometry.PointD pl = com.aspose.slides.internal.geometry.PointD.difference(new com.aspose.slides.internal.geometry.PointD(start.getX(), start.getY()), new com.aspose.slides.internal.geometry.PointD(end.getX(), end.getY())).copy();
      pl.normalize().copyTo(pl);
      // Rotates the unit direction a quarter turn and scales it by length, and inside and outside
      // give opposite vectors. For example, direction (1,0) with length 2 gives (0,2) inside and
      // (0,-2) outside.
      return inside ? new com.aspose.slides.internal.geometry.PointD(-pl.getY() * length, pl.getX() * length) : new com.aspose.slides.internal.geometry.PointD(pl.getY() * length, -pl.getX() * length);
   }

   public BezierSegment(com.aspose.slides.internal.geometry.PointD start, com.aspose.slides.internal.geometry.PointD a, com.aspose.slides.internal.geometry.PointD b, com.aspose.slides.internal.geometry.PointD end) {
      // computeLength also fills points and segmentLengths as a side effect, so every instance
      // built here holds its polyline.
      this.length = this.computeLength(start.copy(), a.copy(), b.copy(), end.copy());
   }

   /**
    * Used by copy and offset to wrap already computed polyline data without resampling the curve.
    */
   private BezierSegment(double length, PointD[] pts, double[] segmentLengths) {
      this.length = length;
      this.points = pts;
      this.segmentLengths = segmentLengths;
   }

   // Finds the polyline piece holding the given fraction of the length and the position within it.
   private void locate(double offset, PointD[] p0, PointD[] p1, double[] param) {
      double sum = (double)0.0F;
      // offset is a fraction of the total length, e.g. pieces of 3 and 5 (total 8) with offset 0.5
      // give target 4.
      double target = offset * this.length;
      this.points[0].copyTo(p0[0]);

      for(int i = 1; i < this.points.length; ++i) {
         this.points[i].copyTo(p1[0]);
         double segment = this.segmentLengths[i];
         sum += segment;
         if (target <= sum) {
            // Continuing the example, at i=2 sum is 8, so param is (5 - (8 - 4)) / 5 = 0.2 along
            // the second piece. A zero-length piece yields 0 instead of dividing by zero.
            param[0] = segment != (double)0.0F ? (segment - (sum - target)) / segment : (double)0.0F;
            return;
         }

         p1[0].copyTo(p0[0]);
      }

      // Reached only when target exceeds the summed length, e.g. an offset above 1. The last piece
      // is then used and param can pass 1, extrapolating beyond the final point.
      int last = this.points.length - 1;
      double segment = this.segmentLengths[last];
      this.points[last - 1].copyTo(p0[0]);
      this.points[last].copyTo(p1[0]);
      double start = this.length - segment;
      param[0] = segment != (double)0.0F ? (target - start) / segment : (double)0.0F;
   }

   private double computeLength(com.aspose.slides.internal.geometry.PointD a, com.aspose.slides.internal.geometry.PointD b, com.aspose.slides.internal.geometry.PointD c, com.aspose.slides.internal.geometry.PointD d) {
      List list = new List();
      CurveSegmenter segmenter = new CurveSegmenter();
      List[] listRef = new List[]{list};
      // CurveSegmenter returns the sampled points of the cubic through the one-element list array.
      segmenter.segment(a.toPointD().copy(), b.toPointD().copy(), c.toPointD().copy(), d.toPointD().copy(), listRef);
      List<PointD> samples = listRef[0];
      this.points = samples.toArray(new PointD[0]);
      this.segmentLengths = new double[samples.size()];
      double total = (double)0.0F;

      for(int i = 1; i < this.points.length; ++i) {
         this.segmentLengths[i] = this.distance(this.points[i - 1].copy(), this.points[i].copy());
         total += this.segmentLengths[i];
      }

      return total;
   }

   /**
    * Euclidean distance computed in float precision from the float coordinates, then widened to
    * double.
    */
   private double distance(PointD a, PointD b) {
      float dx = a.getX() - b.getX();
      float dy = a.getY() - b.getY();
      return SystemMath.sqrt(dx * dx + dy * dy);
   }

   @Override
   public Object cloneT() {
      return this.copy();
   }
}
