/*
 * Base for text warp presets: it lays glyphs out in runs and bends each glyph outline between two
 * guide paths. createForType picks a subclass by integer id. buildRuns splits the glyph stream
 * into TextRun objects at paragraph ends and line breaks and hands them to the subclass's
 * layoutRuns, while getSegments turns the subclass's newLayout figures into SegmentPath guides.
 * warpGlyphs maps every outline point through a BoundsMapper and an upper and a lower guide,
 * subdividing edges whose warped shape bends. The outline set through setOutline supplies the
 * origin added to every warped point.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.internal.geometry.PointD;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

public abstract class TextWarp extends ShapeAdjustments implements IGenericCloneable {
   private ShapeContext outline;
   /**
    * Alphabetical DrawingML preset text warp names, 41 entries.
    */
   private static final AttributeNameTable presetNames = new AttributeNameTable(new String[]{"textArchDown", "textArchDownPour", "textArchUp", "textArchUpPour", "textButton", "textButtonPour", "textCanDown", "textCanUp", "textCascadeDown", "textCascadeUp", "textChevron", "textChevronInverted", "textCircle", "textCirclePour", "textCurveDown", "textCurveUp", "textDeflate", "textDeflateBottom", "textDeflateInflate", "textDeflateInflateDeflate", "textDeflateTop", "textDoubleWave1", "textFadeDown", "textFadeLeft", "textFadeRight", "textFadeUp", "textInflate", "textInflateBottom", "textInflateTop", "textNoShape", "textPlain", "textRingInside", "textRingOutside", "textSlantDown", "textSlantUp", "textStop", "textTriangle", "textTriangleInverted", "textWave1", "textWave2", "textWave4"});

   final ShapeContext getOutline() {
      return this.outline;
   }

   /**
    * Passing the stored reference is a no-op, so null is rejected only when it differs from the
    * current outline. Any other value is stored through its copy() result.
    */
   public final void setOutline(ShapeContext value) {
      if (this.outline != value) {
         if (value == null) {
            throw new ArgumentNullException("value");
         } else {
            this.outline = value.copy();
         }
      }
   }

   public abstract int getStyleId();

   /**
    * Unknown ids fall back to the same class as id 0.
    */
   public static TextWarp createForType(int type) {
      switch(type) {
      case 0:
         return new PresetShape0();
      case 1:
         return new ChartLabelPlacer();
      case 2:
         return new PresetShape2();
      case 3:
         return new PresetShape3();
      case 4:
         return new PresetShape4();
      case 5:
         return new PresetShape5();
      case 6:
         return new Vector4();
      case 7:
         return new PresetShape7();
      case 8:
         return new PresetShape8();
      case 9:
         return new DoubleWave();
      case 10:
         return new PresetShape10();
      case 11:
         return new FoldedCornerShape();
      case 12:
         return new PresetShape12();
      case 13:
         return new GlyphWriter();
      case 14:
         return new GearGeometry();
      case 15:
         return new DoubleBevelShape();
      case 16:
         return new PresetShape16();
      case 17:
         return new CoreEdgeAltPreset();
      case 18:
         return new CoreEdgePreset();
      case 19:
         return new PresetShape19();
      case 20:
         return new SingleAdjustGeometry();
      case 21:
         return new CircularArrowGeometry();
      case 22:
         return new CircularArrowAltGeometry();
      case 23:
         return new DualAdjustGeometry();
      case 24:
         return new CurvedArrowGeometry();
      case 25:
         return new PresetShape25();
      case 26:
         return new TriangleGeometry();
      case 27:
         return new PresetShape27();
      case 28:
         return new CornerAdjustGeometry();
      case 29:
         return new PresetShape29();
      case 30:
         return new QuarterArcGeometry();
      case 31:
         return new ChevronAdjustGeometry();
      case 32:
         return new StepAdjustGeometry();
      case 33:
         return new PresetShape33();
      case 34:
         return new PresetShape34();
      case 35:
         return new PresetShape35();
      case 36:
         return new SingleAdjustCircleGeometry();
      case 37:
         return new PresetShape37();
      case 38:
         return new PresetShape38();
      case 39:
         return new PresetShape39();
      case 40:
         return new PresetShape40();
      default:
         return new PresetShape0();
      }
   }

   public abstract TextWarp copy();

   final PathItem[] buildRuns(IGenericEnumerable<LayoutItem> glyphsSrc, ChartSeries layoutRef) {
      List<TextRun> runs = new List();
      IGenericEnumerator<LayoutItem> glyphs = glyphsSrc.iterator();
      // Each paragraph returned here produces at least one TextRun.
      TextParagraph[] paragraphs = layoutRef.getRuns();
      int paragraphCount = paragraphs.length;

      for(int p = 0; p < paragraphCount; ++p) {
         TextParagraph paragraph = paragraphs[p];
         List<LayoutItem> glyphRun = new List();
         double width = (double)0.0F;
         FontOptions font = TypeCasts.as(paragraph.getProperties().getSeries(), FontOptions.class);
         // When the paragraph properties carry a FontOptions, one glyph is taken before the text,
         // so the glyph stream must hold an extra item for such paragraphs.
         if (font != null) {
            glyphs.hasNext();
            glyphRun.addItem(glyphs.next());
         }

         ParagraphRun[] items = paragraph.getRuns();
         int itemCount = items.length;

         for(int k = 0; k < itemCount; ++k) {
            ParagraphRun text = items[k];
            TextCommand seg = TypeCasts.as(text, TextCommand.class);
            if (seg != null) {
               for(int j = 0; j < seg.getText().length(); ++j) {
                  char c = seg.getText().charAt(j);
                  // vertical tab and line feed end the current run
                  if (c == 11 || c == '\n') {
                     // The run closes with the widest width among TextCommand items finished
                     // earlier in this paragraph. width is not reset here, so later runs in the
                     // same paragraph keep that maximum.
                     runs.addItem(new TextRun(paragraph.getProperties().getRotation(), glyphRun.toArray(new LayoutItem[0]), width));
                     glyphRun.clear();
                  } else {
                     // The result of hasNext is ignored, so the glyph stream must supply exactly
                     // one item for each non-break character, in order.
                     glyphs.hasNext();
                     glyphRun.addItem(glyphs.next());
                  }
               }

               // width tracks the largest metrics width among the paragraph's TextCommand items.
               if (seg.getMetrics().getWidth() > width) {
                  width = seg.getMetrics().getWidth();
               }
            }
         }

         // The remainder after the last break is added even when empty, e.g. text ending in a line
         // feed gives a trailing run with no glyphs.
         runs.addItem(new TextRun(paragraph.getProperties().getRotation(), glyphRun.toArray(new LayoutItem[0]), width));
      }

      return this.layoutRuns(runs);
   }

   final SegmentPath[] getSegments() {
      // Each figure of the subclass layout becomes one guide path; SegmentPath throws if a figure
      // has fewer than two points.
      List<PathFigureBuilder> layout = this.newLayout().getTransforms();
      SegmentPath[] array = new SegmentPath[layout.size()];

      for(int i = 0; i < array.length; ++i) {
         array[i] = new SegmentPath(layout.get_Item(i));
      }

      return array;
   }

   /**
    * Subclass hook that places the runs built by buildRuns and returns the resulting path items.
    */
   abstract PathItem[] layoutRuns(List<TextRun> runs);

   public abstract GeometryPath2 newLayout();

   // Spreads total items over the given number of ranges round-robin.
   static int[] distribute(int total, int ranges) {
      // For example, a total of 7 over 3 ranges gives [3, 2, 2], with earlier ranges taking the
      // remainder. ranges must be positive when total is above 0, or the first increment is out of
      // range.
      int[] array = new int[ranges];
      int index = 0;

      for(int i = 0; i < total; ++i) {
         ++array[index];
         index = index + 1 < ranges ? index + 1 : 0;
      }

      return array;
   }

   final PathItem[] warpGlyphs(LayoutItem[] glyphs, BoundsMapper transform, SegmentPath up, SegmentPath lo) {
      PathItem[] arr = new PathItem[glyphs.length];

      for(int i = 0; i < glyphs.length; ++i) {
         // Each glyph's outline is rebuilt point list by point list; mode and flag are carried
         // over unchanged.
         PathData src = glyphs[i].getOwner().getPaths();
         PathData dst = new PathData();
         Iterator iterator = src.iterator();

         try {
            while(iterator.hasNext()) {
               PointList path = (PointList)iterator.next();
               PointList el = new PointList(path.getMode(), path.getFlag());
               if (path.getPointCount() > 0) {
                  // origin trails the loop, so each step warps the edge from the previous point to
                  // the next.
                  PointD origin = path.getPoint(0).copy();
                  // A closed list gets one extra step, the edge from its last point back to point
                  // 0, so for a closed list warped point 0 is appended last.
                  int count = path.isClosed() ? path.getPointCount() + 1 : path.getPointCount();

                  for(int j = 1; j < count; ++j) {
                     PointD b = (j < path.getPointCount() ? path.getPoint(j) : path.getPoint(0)).copy();
                     this.subdivide(origin.copy(), b.copy(), up, lo, transform, el);
                     b.copyTo(origin);
                  }

                  if (path.isClosed()) {
                     el.close();
                  }
               }

               // A list with no points is still added, as an empty list.
               dst.addItem(el);
            }
         } finally {
            // Disposes the iterator even when warping throws.
            if (TypeCasts.is(iterator, IDisposable.class)) {
               ((IDisposable)iterator).dispose();
            }

         }

         // The style id is taken from the glyph owner's frame.
         arr[i] = new PathItem(dst, glyphs[i].getOwner().getFrame().getStyleId());
      }

      return arr;
   }

   // Adds the warped end point, halving the segment while the warped chords still diverge.
   private void subdivide(PointD a, PointD b, SegmentPath up, SegmentPath lo, BoundsMapper transform, PointList origin) {
      // c is b minus a, so m is the edge midpoint in unwarped space.
      PointD c = PointD.difference(b, a).copy();
      PointD m = new PointD(a.getX() + c.getX() / (double)2.0F, a.getY() + c.getY() / (double)2.0F);
      PointD au = this.pointOnPath(transform, a.copy(), up, lo).copy();
      PointD mu = this.pointOnPath(transform, m.copy(), up, lo).copy();
      PointD pu = this.pointOnPath(transform, b.copy(), up, lo).copy();
      // aCord is the warped chord of the whole edge and mc the warped chord of its second half.
      PointD aCord = PointD.difference(pu, au).copy();
      PointD mc = PointD.difference(pu, mu).copy();
      // A chord of 1e-6 or less ends the recursion by appending the warped end point, which stops
      // splitting of tiny or collapsed edges.
      if (mc.length() > 1.0E-6 && aCord.length() > 1.0E-6) {
         // Dot product of the two chords without normalising them, compared directly with the
         // fixed threshold below.
         double param = aCord.dot(mc.copy());
         double threshold = 0.03490658503988659;
         if (param < threshold) {
            origin.addPoint(pu.copy());
         } else {
            // The first half is processed before the second, so points are appended in path order.
            this.subdivide(a.copy(), m.copy(), up, lo, transform, origin);
            this.subdivide(m.copy(), b.copy(), up, lo, transform, origin);
         }
      } else {
         origin.addPoint(pu.copy());
      }

   }

   private PointD pointOnPath(BoundsMapper transform, PointD point, SegmentPath up, SegmentPath lo) {
      // Every warped point is shifted by the minimum corner of the outline bounds, so the outline
      // must be set before warping.
      PointD o = new PointD(this.getOutline().getBounds().getMinX(), this.getOutline().getBounds().getMinY());
      // The mapped x selects the position along both guides as a fraction of their length, and the
      // mapped y sets the blend between them.
      double x = transform.mapX(point.getX());
      double y = transform.mapY(point.getY());
      PointD pu = up.getPointAt(x).copy();
      PointD pl = lo.getPointAt(x).copy();
      PointD pd = PointD.difference(pl, pu).copy();
      // Blends from the upper guide at y = 0 to the lower one at y = 1. For example, pu (10,0), pl
      // (10,40) and y 0.25 give (10,10) before the outline origin is added.
      return new PointD(o.getX() + pu.getX() + pd.getX() * y, o.getY() + pu.getY() + pd.getY() * y);
   }

   @Override
   public Object cloneT() {
      return this.copy();
   }

   /**
    * One line or piece of text: its glyphs plus bounds, advance, height and a BoundsMapper that
    * computeBounds recomputes on construction and after transform.
    */
   static class TextRun {
      private LayoutItem[] glyphs;
      /**
       * Set from the value that the paragraph's getRotation returns; merge resets it to 0 for runs
       * from different lines.
       */
      private int lineIndex;
      private BoundsMapper transform;
      private RectD bounds = new RectD();
      /**
       * Sum of the glyphs' inner-bound widths, not the distance from the first glyph to the last.
       */
      private double totalAdvance;
      private double maxHeight;
      /**
       * Width given at construction; only transform changes it, by scaling.
       */
      private double width;

      public final BoundsMapper getTransform() {
         return this.transform;
      }

      public final RectD getBounds() {
         return this.bounds;
      }

      public final int getLineIndex() {
         return this.lineIndex;
      }

      public final double getTotalAdvance() {
         return this.totalAdvance;
      }

      public final double getMaxHeight() {
         return this.maxHeight;
      }

      public final double getWidth() {
         return this.width;
      }

      public final LayoutItem[] getGlyphs() {
         return this.glyphs;
      }

      public TextRun(int line, LayoutItem[] glyphs, double width) {
         this.glyphs = glyphs;
         this.lineIndex = line;
         this.width = width;
         this.computeBounds();
      }

      public static TextRun merge(IGenericEnumerable<TextRun> runs) {
         List<LayoutItem> glyphs = new List();
         int index = 0;
         int lineIndex = 0;
         double maxWidth = 0.0;
         int count = 0;
         Iterator iterator = runs.iterator();

         try {
            while(iterator.hasNext()) {
               TextRun run = (TextRun)iterator.next();
               glyphs.addRange(SystemArray2.asList(run.glyphs));
               // the first run sets the line; a later run on another line resets it to 0
               if (lineIndex != run.lineIndex) {
                  lineIndex = count == 0 ? run.lineIndex : 0;
               }

               if (maxWidth < run.width) {
                  maxWidth = run.width;
               }

               ++count;
            }
         } finally {
            if (TypeCasts.is(iterator, IDisposable.class)) {
               ((IDisposable)iterator).dispose();
            }

         }

         return new TextRun(lineIndex, glyphs.toArray(new LayoutItem[0]), maxWidth);
      }

      public static List<TextRun> flatten(IGenericEnumerable<TextRun> runs) {
         List<TextRun> result = new List();
         Iterator iterator = runs.iterator();

         try {
            while(iterator.hasNext()) {
               TextRun run = (TextRun)iterator.next();
               // Each run is replaced by its gap-separated pieces, keeping their order.
               result.addRange(run.splitByGap());
            }
         } finally {
            if (TypeCasts.is(iterator, IDisposable.class)) {
               ((IDisposable)iterator).dispose();
            }

         }

         return result;
      }

      public final List<TextRun> splitByGap() {
         List<TextRun> result = new List();
         if (this.glyphs.length > 0) {
            List<LayoutItem> next = new List();
            LayoutItem prev = this.glyphs[0];
            next.addItem(prev);

            for(int i = 1; i < this.glyphs.length; ++i) {
               LayoutItem g = this.glyphs[i];
               LayoutItem curr = g;
               // A new piece starts when the glyph's left edge lies more than half its own width
               // past the previous glyph's left edge. For example, a previous minX of 10, width 8
               // and minX 15 split the run, since 15 > 14.
               if (g.getInnerBounds().getMinX() > prev.getInnerBounds().getMinX() + g.getWidth() / (double)2.0F) {
                  // Before a piece is closed, a trailing glyph whose owner has no paths is
                  // dropped; if that was the piece's only glyph, the piece is emitted empty.
                  if (next.get_Item(next.size() - 1).getOwner().getPaths().getCount() == 0) {
                     next.removeAt(next.size() - 1);
                  }

                  // Pieces keep the parent's line index and width.
                  result.addItem(new TextRun(this.lineIndex, next.toArray(new LayoutItem[0]), this.width));
                  next = new List();
               }

               next.addItem(curr);
               prev = g;
            }

            if (next.size() > 0) {
               result.addItem(new TextRun(this.lineIndex, next.toArray(new LayoutItem[0]), this.width));
            }
         }

         return result;
      }

      public final void transform(PointD offset, double scale) {
         LayoutItem[] items = this.glyphs;
         int itemCount = items.length;

         for(int k = 0; k < itemCount; ++k) {
            LayoutItem r = items[k];
            // Each glyph object is changed in place; runs produced by merge or splitByGap hold the
            // same glyph objects, so they see the change too.
            r.transform(offset.copy(), scale);
         }

         this.width *= scale;
         // Bounds, advance, height and mapper are cached, so they must be rebuilt after the glyphs
         // move.
         this.computeBounds();
      }

      private void computeBounds() {
         // The mapper is rebuilt from the current glyphs each time, even for an empty run.
         this.transform = new BoundsMapper(this.glyphs);
         this.totalAdvance = (double)0.0F;
         this.maxHeight = (double)0.0F;
         if (this.glyphs.length > 0) {
            double minX = Double.MAX_VALUE;
            double maxX = -Double.MAX_VALUE;
            double minY = Double.MAX_VALUE;
            double maxY = -Double.MAX_VALUE;
            LayoutItem[] items = this.glyphs;
            int itemCount = items.length;

            for(int k = 0; k < itemCount; ++k) {
               LayoutItem g = items[k];
               RectD gb = g.getInnerBounds().copy();
               minX = SystemMath.min(minX, gb.getMinX());
               maxX = SystemMath.max(maxX, gb.getMaxX());
               minY = SystemMath.min(minY, gb.getMinY());
               maxY = SystemMath.max(maxY, gb.getMaxY());
               this.totalAdvance += gb.getWidth();
               if (gb.getHeight() > this.maxHeight) {
                  this.maxHeight = gb.getHeight();
               }
            }

            // Union of the glyphs' inner bounds.
            this.bounds = new RectD(minX, minY, maxX, maxY);
         } else {
            // An empty run gets a default RectD with zero advance and height.
            this.bounds = new RectD();
         }

      }
   }
}
