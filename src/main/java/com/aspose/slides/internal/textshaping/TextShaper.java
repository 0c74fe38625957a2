/*
 * Measures text strings in a given font on a canvas drawn over a 1x1 surface, using a typographic
 * string format. All work on the canvas and the settings happens under one lock object. The
 * font-metrics overload resolves a managed font through a temporary FontCache and delegates to the
 * managed-font overload, which first rewrites text for fonts whose name contains "Tai". dispose
 * frees the owned surface and canvas once.
 */
package com.aspose.slides.internal.textshaping;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.ManagedFont;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2.StringFormat;
import com.aspose.slides.internal.drawingtext.FontMetrics2;
import com.aspose.slides.internal.transform.ByteReader;
import com.aspose.slides.internal.transform.FontCache;
import com.aspose.slides.internal.transform.FontLookup;
import com.aspose.slides.ms.System.GarbageCollector;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

public class TextShaper implements ITextShaper, IDisposable {
    private boolean disposed = false;

    private Canvas layoutEngine;
    private ByteReader shaper;
    private StringFormat settings;
    private boolean ownsResources = true;
    private Object lock = new Object();

    public TextShaper() {
        synchronized (lock) {
            // The canvas is created from this surface, so the surface must exist first; release
            // frees both.
            shaper = new ByteReader(1, 1);
            layoutEngine = Canvas.createCanvas(shaper.getSurface());
            layoutEngine.setTextRenderingHint(3);
            ownsResources = true;
            settings = new StringFormat(StringFormat.createGenericTypographic());
            // ORs flag 0x800 into the generic typographic flags instead of replacing them.
            settings.setFormatFlags(settings.getFormatFlags() | 0x800);
        }
    }

    public TextShaper(StringFormat settings) {
        // The default constructor runs first, so the surface and canvas exist and the default
        // format is then replaced by the caller's.
        this();
        synchronized (lock) {
            this.settings = settings;
        }
    }

    protected void release(boolean disposing) {
        // Later calls return here, so disposing twice does nothing; resources are freed only when
        // ownsResources is true.
        if (disposed) {
            return;
        }

        synchronized (lock) {
            if (ownsResources) {
                if (shaper != null) {
                    shaper.dispose();
                    shaper = null;
                }
                if (layoutEngine != null) {
                    layoutEngine.dispose();
                    layoutEngine = null;
                }
            }
        }
        disposed = true;
    }

    @Override
    final public void dispose() {
        release(true);
        GarbageCollector.suppressFinalize(this);
    }

    final public SizeF shapeText(String text, ManagedFont font) {
        synchronized (lock) {
            String[] arg = new String[] { text };
            // fixTaiScript rewrites the text through the array slot, so the measured string can be
            // longer than the input.
            boolean isTai = fixTaiScript(font, arg);
            text = arg[0];
            if (isTai) {
                return layoutEngine.measureString(text, font, PointD.EMPTY.toPointF(), settings);
            }
            return layoutEngine.measureString(text, font, PointD.EMPTY.toPointF(), settings);
        }
    }

    @Override
    final public SizeF shapeText(String text, FontMetrics2 font) {
        // The cache lives only for this call and is disposed even if resolving or measuring
        // throws.
        FontCache fc = new FontCache();
        try {
            return this.shapeText(text, FontLookup.resolveFont(font, fc));
        } finally {
            if (fc != null) {
                fc.dispose();
            }
        }
    }

    @Override
    final public StringFormat getSettings() {
        synchronized (lock) {
            return settings;
        }
    }

    // Tai scripts: append a dotted circle after these marks
    private static boolean fixTaiScript(ManagedFont font, String[] text) {
        // Case-sensitive substring match on the font name. Example: U+19B5 becomes U+19B5 U+25CC,
        // two characters.
        if (StringHelper.indexOf(font.getName(), "Tai") != -1) {
            text[0] = StringHelper.replace(text[0], "\u19B5", "\u19B5\u25CC");
            text[0] = StringHelper.replace(text[0], "\u19B6", "\u19B6\u25CC");
            text[0] = StringHelper.replace(text[0], "\u19B7", "\u19B7\u25CC");
            text[0] = StringHelper.replace(text[0], "\u19BA", "\u19BA\u25CC");
            return true;
        }
        return false;
    }
}
