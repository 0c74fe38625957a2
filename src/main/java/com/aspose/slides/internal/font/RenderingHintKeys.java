/*
 * Defines four singleton rendering hint keys that store a DPI number per axis, a Canvas or a
 * PathAdjuster in a RenderingHints map. Each key's isCompatibleValue decides which values put
 * accepts for it.
 */
package com.aspose.slides.internal.font;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.pathadjust.PathAdjuster;

import java.awt.RenderingHints;

/**
 * Rendering hint keys for resolution, graphics and path adjuster values.
 */
public class RenderingHintKeys
{

    /**
     * A RenderingHints.Key is identified by its class plus its integer id, and reusing a pair
     * throws. The two DpiKey instances therefore need ids 1 and 2, while other key classes may
     * also use 1.
     */
    public final static RenderingHints.Key dpiXKey = new DpiKey(1, "dpiX");

    public final static RenderingHints.Key dpiYKey = new DpiKey(2, "dpiY");

    public final static RenderingHints.Key graphicsKey = new GraphicsKey();

    public final static RenderingHints.Key pathAdjusterKey = new PathAdjusterKey();

    public static class GraphicsKey extends RenderingHints.Key
    {
        /**
         * A private constructor keeps the static field the only instance, and keys compare by
         * identity.
         */
        private GraphicsKey()
        {
            super(1);
        }

        @Override
        public boolean isCompatibleValue(Object val)
        {
            return val instanceof Canvas;
        }

        @Override
        public String toString()
        {
            return "Graphics";
        }
    }

    public static class DpiKey extends RenderingHints.Key
    {
        private final String label;

        private DpiKey(int keyId, String label)
        {
            super(keyId);
            this.label = label;
        }

        @Override
        public boolean isCompatibleValue(Object val)
        {
            return val instanceof Number;
        }

        @Override
        public String toString()
        {
            return label;
        }
    }

    private static class PathAdjusterKey extends RenderingHints.Key
    {
        private PathAdjusterKey()
        {
            super(1);
        }

        @Override
        public boolean isCompatibleValue(Object val)
        {
            return val instanceof PathAdjuster;
        }

        @Override
        public String toString()
        {
            return "PathAdjuster";
        }
    }
}
