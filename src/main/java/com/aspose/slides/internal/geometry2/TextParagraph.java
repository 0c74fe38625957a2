/*
 * Paragraph model holding shape properties, layout settings and an ordered list of runs. It stores
 * copies of the properties, settings and runs it is given, so callers do not share those objects
 * with it. copy and cloneT build a deep copy through the private constructor.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public final class TextParagraph implements IGenericCloneable {

    private LayoutSettings format;
    private ShapeProperties properties;
    private final List<ParagraphRun> runs = new List<ParagraphRun>();

    public TextParagraph() {
        properties = new ShapeProperties();
    }

    public ShapeProperties getProperties() {
        return properties;
    }

    /**
     * Passing the same reference does nothing; otherwise a copy is stored, and null clears the
     * properties.
     */
    public void setProperties(ShapeProperties value) {
        if (value == properties)
            return;

        properties = (null != value ? value.copy() : null);
    }

    /**
     * Returns a new array on each call, but the array holds the stored run objects themselves, so
     * editing a returned run changes this paragraph.
     */
    public ParagraphRun[] getRuns() {
        return runs.toArray(new ParagraphRun[0]);
    }

    public void setFormat(LayoutSettings value) {
        if (value == format)
            return;

        format = (null != value ? value.copy() : null);
    }

    public TextParagraph copy() {
        return new TextParagraph(this);
    }

    public void addRun(ParagraphRun textRun) {
        if (null == textRun)
            throw new ArgumentNullException("textRun");

        runs.addItem(textRun.copy());
    }

    /**
     * Here properties and format start null, so the setters copy the source's values and skip only
     * when the source's value is null too. No default ShapeProperties is created, so a source with
     * null properties yields a copy with null properties. Runs are copied directly rather than
     * through addRun.
     */
    private TextParagraph(TextParagraph data) {
        setProperties(data.properties);
        setFormat(data.format);

        Iterator<ParagraphRun> runIterator = data.runs.iterator();

        try {
            while (runIterator.hasNext()) {
                ParagraphRun run = runIterator.next();
                {
                    runs.addItem(run.copy());
                }
            }
        } finally {
            if (TypeCasts.isDisposableIterator(runIterator, IDisposable.class))
                ((IDisposable) runIterator).dispose();
        }
    }

    @Override
    public Object cloneT() {
        return copy();
    }

}
