package com.aspose.slides.internal.ho;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

/**
 * A metafile Region object: the union of rectangles, kept as scans. A scan is a horizontal band
 * from top to bottom holding the sorted, non-overlapping [left, right) intervals that the region
 * covers in that band.
 */
public final class WmfRegion {
   private final List<int[]> scans = new ArrayList<int[]>();
   private final Rectangle bounds;

   /**
    * Builds the scans of the union of the rectangles, which may overlap. Empty rectangles are
    * ignored, and neighbouring bands with the same intervals are joined into one scan.
    */
   public WmfRegion(Rectangle[] rectangles) {
      TreeSet<Integer> edges = new TreeSet<Integer>();
      for (Rectangle r : rectangles) {
         if (r.width > 0 && r.height > 0) {
            edges.add(r.y);
            edges.add(r.y + r.height);
         }
      }

      Integer[] ys = edges.toArray(new Integer[0]);
      for (int i = 0; i + 1 < ys.length; ++i) {
         int top = ys[i];
         int bottom = ys[i + 1];
         List<int[]> spans = new ArrayList<int[]>();
         for (Rectangle r : rectangles) {
            if (r.width > 0 && r.height > 0 && r.y <= top && r.y + r.height >= bottom) {
               spans.add(new int[]{r.x, r.x + r.width});
            }
         }

         if (spans.isEmpty()) {
            continue;
         }

         int[] lines = mergeSpans(spans);
         int[] last = this.scans.isEmpty() ? null : this.scans.get(this.scans.size() - 1);
         if (last != null && last[1] == top && Arrays.equals(Arrays.copyOfRange(last, 2, last.length), lines)) {
            last[1] = bottom;
         } else {
            int[] scan = new int[lines.length + 2];
            scan[0] = top;
            scan[1] = bottom;
            System.arraycopy(lines, 0, scan, 2, lines.length);
            this.scans.add(scan);
         }
      }

      this.bounds = computeBounds(this.scans);
   }

   private static int[] mergeSpans(List<int[]> spans) {
      spans.sort((a, b) -> Integer.compare(a[0], b[0]));
      List<Integer> merged = new ArrayList<Integer>();
      int left = spans.get(0)[0];
      int right = spans.get(0)[1];
      for (int i = 1; i < spans.size(); ++i) {
         int[] span = spans.get(i);
         if (span[0] <= right) {
            right = Math.max(right, span[1]);
         } else {
            merged.add(left);
            merged.add(right);
            left = span[0];
            right = span[1];
         }
      }

      merged.add(left);
      merged.add(right);
      int[] result = new int[merged.size()];
      for (int i = 0; i < result.length; ++i) {
         result[i] = merged.get(i);
      }

      return result;
   }

   private static Rectangle computeBounds(List<int[]> scans) {
      if (scans.isEmpty()) {
         return new Rectangle();
      }

      int left = Integer.MAX_VALUE;
      int right = Integer.MIN_VALUE;
      for (int[] scan : scans) {
         left = Math.min(left, scan[2]);
         right = Math.max(right, scan[scan.length - 1]);
      }

      int top = scans.get(0)[0];
      int bottom = scans.get(scans.size() - 1)[1];
      return new Rectangle(left, top, right - left, bottom - top);
   }

   /**
    * The smallest rectangle holding the region; empty for an empty region.
    */
   public Rectangle getBounds() {
      return new Rectangle(this.bounds);
   }

   /**
    * The scans in order from the top: each holds the top, the bottom, then the left and right of
    * each interval.
    */
   public int[][] getScans() {
      int[][] result = new int[this.scans.size()][];
      for (int i = 0; i < result.length; ++i) {
         result[i] = this.scans.get(i).clone();
      }

      return result;
   }

   /**
    * The region as rectangles, one for each interval of each scan.
    */
   public Rectangle[] getRectangles() {
      List<Rectangle> result = new ArrayList<Rectangle>();
      for (int[] scan : this.scans) {
         for (int i = 2; i + 1 < scan.length; i += 2) {
            result.add(new Rectangle(scan[i], scan[0], scan[i + 1] - scan[i], scan[1] - scan[0]));
         }
      }

      return result.toArray(new Rectangle[0]);
   }
}
