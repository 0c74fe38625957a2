package com.aspose.slides.internal.css3;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

/**
 * One command of SVG path data with its numbers as written. Command codes: 0 M, 1 m, 2 Z or z,
 * 3 L, 4 l, 5 H, 6 h, 7 V, 8 v, 9 C, 10 c, 11 S, 12 s, 13 Q, 14 q, 15 T, 16 t, 17 A, 18 a; the
 * lower-case (relative) forms are 1 and the even codes from 4 on. The converters store the
 * absolute points they work out in resolved, keyed by position.
 */
public class PathSegment {
    public int command;
    public List<Float> arguments = new List<Float>();
    public Dictionary<Integer, Float> resolved = new Dictionary<Integer, Float>();

    public PathSegment(int command) {
        this.command = command;
    }

    /**
     * Whether the numbers are absolute coordinates (an upper-case command).
     */
    public final boolean isAbsolute() {
        return command == 0 || (command >= 3 && command % 2 == 1);
    }
}
