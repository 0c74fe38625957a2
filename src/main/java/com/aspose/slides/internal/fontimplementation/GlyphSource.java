package com.aspose.slides.internal.fontimplementation;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.MutableString;

public abstract class GlyphSource implements Labeled {
    public static char placeholderChar = '#';

    public GlyphSource() {
    }

    public abstract String getPrefix();
    // Virtual method to get prefix for the particular implementation

    public abstract int getGlyphIndex(int index);
    // Virtual method to get index in glyph table for a char

    private long changeCount = 0;

    protected final void incrementChangeCount() {
        changeCount++;
    }

    public abstract boolean containsChar(char c);

    @Override
    public abstract String getLabel();

    public abstract String getContent();

    protected CharSetListener listener;

    public final void setListener(CharSetListener value) {
        this.listener = value;
    }

    // Records up to 8 distinct chars and notifies the listener of each new one
    protected final void addChar(int charCode) {

        if (chars == null) {
            chars = new List<Character>();
        }
        if (chars.size() < 8 && !chars.containsItem((char) charCode)) {
            chars.addItem((char) charCode);
            if (listener != null) {
                listener.onCharAdded(this, (char) charCode, getLabel());
            }
        }
    }

    @Override
    public String toString() {
        // Wraps the content in braces, so content "abc" gives "{abc}".
        MutableString buf = new MutableString();
        buf.appendChar('{');
        buf.appendString(getContent());
        buf.appendChar('}');
        return buf.toString();
    }

    private List<Character> chars;

}
