package com.aspose.slides.internal.gifexport;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.common.Dimensions;
import com.aspose.slides.internal.common.Pair;
import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.gif.ImageFrame;
import com.aspose.slides.internal.gif.PaletteEntry;
import com.aspose.slides.ms.System.EventArgs;

import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.HashMap;

/**
 * A rendered frame of the GIF export and how long it shows, in milliseconds.
 */
public class FrameEventArgs extends EventArgs {
    private static final int MAX_COLORS = 256;

    private final ArcPath frame;
    private final int delay;

    public FrameEventArgs(ArcPath frame, int delay) {
        this.frame = frame;
        this.delay = delay;
    }

    /**
     * The frame as GIF data: at most 256 colours, chosen by median cut when the frame has more.
     * The pixels are read now, so the renderer may draw the next frame into the same bitmap.
     */
    public ImageFrame toFrame() {
        BufferedImage image = frame.getBitmap();
        int width = image.getWidth();
        int height = image.getHeight();
        int[] argb = image.getRGB(0, 0, width, height, null, 0, width);

        HashMap<Integer, Integer> counts = new HashMap<Integer, Integer>();
        for (int p : argb) {
            counts.merge(p & 0xFFFFFF, 1, Integer::sum);
        }
        int[] colors = new int[counts.size()];
        int[] weights = new int[colors.length];
        int n = 0;
        for (java.util.Map.Entry<Integer, Integer> e : counts.entrySet()) {
            colors[n] = e.getKey();
            weights[n] = e.getValue();
            n++;
        }

        List<PaletteEntry> palette = new List<PaletteEntry>();
        HashMap<Integer, Integer> indexOf = new HashMap<Integer, Integer>();
        medianCut(colors, weights, palette, indexOf);

        byte[] pixels = new byte[argb.length];
        for (int i = 0; i < argb.length; i++) {
            pixels[i] = (byte) (int) indexOf.get(argb[i] & 0xFFFFFF);
        }
        Pair<Dimensions> sizes = new Pair<Dimensions>(new Dimensions(0, 0), new Dimensions(width, height));
        return new ImageFrame(sizes, palette, pixels, delay);
    }

    /**
     * Splits the colours into at most 256 boxes, each time halving (by pixel count) the box with
     * the widest channel range along that channel; each box becomes the weighted mean of its
     * colours.
     */
    private static void medianCut(int[] colors, int[] weights, List<PaletteEntry> palette, HashMap<Integer, Integer> indexOf) {
        int[] starts = new int[MAX_COLORS];
        int[] ends = new int[MAX_COLORS];
        int boxes = 1;
        starts[0] = 0;
        ends[0] = colors.length;
        while (boxes < MAX_COLORS) {
            int best = -1;
            int bestRange = 0;
            int bestShift = 0;
            for (int b = 0; b < boxes; b++) {
                if (ends[b] - starts[b] < 2) {
                    continue;
                }
                for (int shift = 0; shift <= 16; shift += 8) {
                    int min = 255;
                    int max = 0;
                    for (int i = starts[b]; i < ends[b]; i++) {
                        int c = (colors[i] >> shift) & 0xFF;
                        min = Math.min(min, c);
                        max = Math.max(max, c);
                    }
                    if (max - min > bestRange) {
                        bestRange = max - min;
                        best = b;
                        bestShift = shift;
                    }
                }
            }
            if (best < 0) {
                break;
            }
            int split = sortAndSplit(colors, weights, starts[best], ends[best], bestShift);
            starts[boxes] = split;
            ends[boxes] = ends[best];
            ends[best] = split;
            boxes++;
        }
        for (int b = 0; b < boxes; b++) {
            long r = 0, g = 0, bl = 0, total = 0;
            for (int i = starts[b]; i < ends[b]; i++) {
                long w = weights[i];
                r += ((colors[i] >> 16) & 0xFF) * w;
                g += ((colors[i] >> 8) & 0xFF) * w;
                bl += (colors[i] & 0xFF) * w;
                total += w;
                indexOf.put(colors[i], b);
            }
            if (total == 0) {
                total = 1;
            }
            palette.addItem(new PaletteEntry((byte) (r / total), (byte) (g / total), (byte) (bl / total)));
        }
    }

    /**
     * Sorts [start, end) by one channel and returns the index where half the pixels lie on each
     * side, never start or end themselves.
     */
    private static int sortAndSplit(int[] colors, int[] weights, int start, int end, int shift) {
        long[] keyed = new long[end - start];
        for (int i = start; i < end; i++) {
            // channel in bits 55-62, weight (below 2^31) in bits 24-54, colour in bits 0-23
            keyed[i - start] = ((long) ((colors[i] >> shift) & 0xFF) << 55) | ((long) weights[i] << 24) | colors[i];
        }
        Arrays.sort(keyed);
        long total = 0;
        for (int i = start; i < end; i++) {
            colors[i] = (int) (keyed[i - start] & 0xFFFFFF);
            weights[i] = (int) ((keyed[i - start] >>> 24) & 0x7FFFFFFFL);
            total += weights[i];
        }
        long half = 0;
        int split = start + 1;
        for (int i = start; i < end - 1; i++) {
            half += weights[i];
            split = i + 1;
            if (half * 2 >= total) {
                break;
            }
        }
        return split;
    }
}
