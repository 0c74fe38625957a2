/*
 * Lays out the points of one stacked series as segments of a box, each with an optional data label
 * and connector. The constructor gives each point a fraction of |value| over the series total. It
 * creates a label and connector pair only for visible labels on segments with a fraction above
 * zero, so layouts[i] and handles[i] always belong together. onApply sizes the segments one after
 * another down the box and then sizes labels and connectors. onApplyStyle sets each segment's
 * start, places the labels relative to their segments, and then routes or hides the connectors.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

class StackedSeriesLayout extends AngleDistributor {

   private final PieDataLabel[] layouts;
   private SeriesSegment[] series;
   private final ConnectorRouter2[] handles;
   
   public StackedSeriesLayout(DataPoint[] series) {
	   List<PieDataLabel> labelList = new List<PieDataLabel>();
	   List<ConnectorRouter2> handleList = new List<ConnectorRouter2>();
      this.series = new SeriesSegment[series.length];
      // When the total is not positive, all three arrays stay empty and the layout has no
      // children.
      double total = sumValues(SystemArray2.asList(series));
      if (total > 0.0) {
         for (int i = 0; i < this.series.length; ++i) {
            DataPoint ser = series[i];
            // For example, value -5 with total 20 gives a fraction of 0.25.
            this.series[i] = new SeriesSegment(ser, SystemMath.abs(ser.getValue()) / total);
         }
         // distribution runs only after every segment exists.
         distribute(total);
         for (int i = 0; i < series.length; ++i) {
            DataPoint ser = series[i];
            SeriesSegment seg = this.series[i];
            // Labels and handles are appended together, which keeps their indexes paired.
            if (ser.getLabel() != null && ser.getLabel().isVisible() && seg.getFraction() > 0.0) {
               labelList.addItem(new PieDataLabel(seg, ser));
               handleList.addItem(new ConnectorRouter2(ser));
            }
         }
         this.layouts = labelList.toArray(new PieDataLabel[0]);
         this.handles = handleList.toArray(new ConnectorRouter2[0]);
      }
      else {
         this.layouts = new PieDataLabel[0];
         this.series = new SeriesSegment[0];
         this.handles = new ConnectorRouter2[0];
      }

      // Children are added in order: segments, then handles, then labels.
      for (SeriesSegment seg : this.series)
         this.addChild(seg);
      for (ConnectorRouter2 ch : this.handles)
    	  this.addChild(ch);
      for (PieDataLabel l : this.layouts)
         this.addChild(l);
   }

   @Override
   protected ChartElement[] getSegments() {
      return this.series;
   }

   @Override
   protected void onApply(final PointF rect) {
      final OffsetRectangleF box = (OffsetRectangleF) rect;
      float y = box.getOffsetY();
      for (final SeriesSegment s : this.series) {
         // Each segment's height is the box height times |value| over collectTree(), starting at
         // the current y. The next segment starts at y plus this segment's span. For example, a
         // box 200 high with a share of 0.25 gives a segment 50 high.
         final double span = SystemMath.abs(s.getValue()) / this.collectTree();
         s.setLayout(new OffsetRectangleF(box.getWidth(), box.getHeight() * (float)span, box.getOffsetX(), y));
         y += s.getSpan();
      }
      for (final PieDataLabel label : this.layouts) {
         // Labels are sized only after every segment has its layout.
         label.applyState(label.computeLayoutSize());
      }
      for (final ConnectorRouter2 h : this.handles) {
         // Each connector receives the whole rectangle, not its segment's part.
         h.applyState(rect);
      }
   }

   @Override
   protected void onApplyStyle(final PointF rect) {
      // Starts accumulate the spans, so each segment begins where the one before it ends.
      float start = 0.0f;
      for (final SeriesSegment s : this.series) {
         s.setStart(start);
         start += s.getSpan();
         s.markUpdated();
      }
      this.layoutSegments((OffsetRectangleF) rect);
      this.updateHandles();
   }

   private void layoutSegments(final OffsetRectangleF offset) {
      // The negated offset and the owner's size define the frame used to turn a world point into
      // each label's local offset.
      final FloatRectangle worldBounds = new FloatRectangle(-offset.getOffsetX(), -offset.getOffsetY(), this.getOwnerOfType().getWidth2(), this.getOwnerOfType().getHeight2());
      for (int i = 0; i < this.layouts.length; ++i) {
         final PieDataLabel label = this.layouts[i];
         final SeriesSegment s = label.getSeriesSegment();
         PointD pos = new PointD();
         float margin = 3.0f;
         // Position 2 centres the label on the segment. Position 4 puts its top 3 below the
         // segment's top edge. Any other value places it 3 right of the segment, centred
         // vertically. For example, a segment at x 10 with width 40 and a label 20 wide gives a
         // label centre x of 10 + 40 + 3 + 10 = 63.
         switch (label.getEffectivePosition()) {
            case 2: {
               s.getCenter().copyTo(pos);
               break;
            }
            case 4: {
               pos = new PointD(s.getCenter().getX(), s.getOffsetY() + margin + label.getHeight() / 2.0f);
               break;
            }
            default: {
               pos = new PointD(
                  s.getOffsetX() + s.getWidth() + margin + label.getWidth() / 2.0f,
            		  s.getCenter().getY());
               break;
            }
         }
         final PointD origin = label.toLocalPoint(pos.copy(), worldBounds.copy()).copy();
         label.setOffsetX(origin.getX());
         label.setOffsetY(origin.getY());
         label.markUpdated();
         // A connector is shown only when the label ends up away from its local origin.
         this.handles[i].setVisible(label.getOffsetX() != 0.0f || label.getOffsetY() != 0.0f);
      }
   }

   private void updateHandles() {
      for (int i = 0; i < this.handles.length; ++i) {
         final ConnectorRouter2 h = this.handles[i];
         // A visible connector is routed from the label bounds to a horizontal line across the
         // segment at its centre height, and it stays visible only if routing succeeds. Flags are
         // reset for every handle, visible or not.
         if (h.isVisible()) {
            final PieDataLabel label = this.layouts[i];
            final SeriesSegment s = label.getSeriesSegment();
            final PointD[] nested = { new PointD(s.getOffsetX(), s.getCenter().getY()), new PointD(s.getOffsetX() + s.getWidth(), s.getCenter().getY()) };
            h.setVisible(h.tryRoute(label.getBounds().copy(), nested, label.getAnchorPoints()));
         }
         h.resetFlags();
      }
   }

   @Override
   protected void layoutSelf() {
      // Every child node is detached here.
      for (final SceneNode node : this.getChildrenArray()) {
         node.onDetach();
      }
   }
}
