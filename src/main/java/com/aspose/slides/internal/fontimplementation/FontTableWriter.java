/*
 * Writes a sequence of table entries into a font cache, passing a running offset through them. It
 * then flushes a lazily created table buffer into the same cache. It also wraps booleans as flag
 * objects.
 */
package com.aspose.slides.internal.fontimplementation;

public class FontTableWriter implements TableWriter {
    public static boolean enabled = true;
    private String label = null;

    private com.aspose.slides.internal.fonttables.TableBuffer buffer = null;


    public final boolean getReady() {
        return ready;
    }

    private boolean ready = false;

    protected final com.aspose.slides.internal.fonttables.TableBuffer getBuffer() {
        if (buffer == null) {
            buffer = new com.aspose.slides.internal.fonttables.TableBuffer();
        }
        return buffer;
    }

    public FontTableWriter() {
    }

    public final void writeTable(FontCache fontCache, TableEntry[] tableEntries) {

        // Offsets begin at 1. Each entry writes at the offset it receives and returns the offset
        // for the next, so entry order sets the layout.
        int offset = 1;
        for (TableEntry tableEntry : tableEntries) {
            offset = tableEntry.write(offset, fontCache);
        }
        getBuffer().write(fontCache);
    }

    public static Flag createFlag(boolean value) {
        return new BooleanHolder(value);
    }

    public static class BooleanHolder implements Flag {
        public BooleanHolder(boolean defaultValue) {
            this.value = defaultValue;
        }

        private boolean value;

    }
}
