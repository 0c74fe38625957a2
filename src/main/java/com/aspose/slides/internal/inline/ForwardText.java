/*
 * Inline text for a forward reference, showing "?" until resolve gets its key. On resolution it
 * rebuilds its children from the resolved text and pushes the width change up the area tree. Its
 * only reference id is its name.
 */
package com.aspose.slides.internal.inline;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.area.Resolvable;
import com.aspose.slides.internal.fontimplementation.FontMetrics2;
import com.aspose.slides.internal.layout.ResolvedReference;
import com.aspose.slides.internal.spans.AreaSpan;
import com.aspose.slides.ms.System.StringHelper;

public class ForwardText extends TextBlock implements Resolvable {

    /**
     * Reads the static defaultPreferFirst, so changing that field affects only instances created
     * afterwards.
     */
    public ForwardText(String nm, FontMetrics2 mtr) {
        this(nm, mtr, defaultPreferFirst);
    }

    public ForwardText(String nm, FontMetrics2 mtr, boolean prefFirst) {
        name = nm;
        resolver = mtr;
        text = "?";
        preferFirst = prefFirst;
    }

    @Override
    public final String[] getReferenceIds() {
        return new String[]{name};
    }

    @Override
    public String collectText() {
        return text;
    }

    @Override
    public final void resolve(String key, List<ResolvedReference> matches) {
        // Only the first call with a matching key and a non-null list has any effect; once
        // resolved is set, later calls are ignored.
        if ((!resolved) && (StringHelper.equalsOrdinal(name, key)) && (matches != null)) {
            resolved = true;

            // preferFirst takes the first match, otherwise the last; with three matches that is
            // index 0 or 2.
            ResolvedReference resolution = matches.get_Item(preferFirst ? 0 : matches.size() - 1);

            clearChildren();
            text = resolution.getResolvedText();
            // The text is added again with spacing 0, and every advance is set to the current
            // start index.
            addSpacedText(text, 0, getStartIndex());

            if (resolver != null) {
                // The delta is the new string width minus the current extent: 300 and 120
                // propagate +180. The metrics are then dropped, so this runs once.
                propagateWidth(resolver.getStringWidth(text) - getInlineExtent());

                resolver = null;
            }
        }
    }

    @Override
    public final boolean isResolved() {
        return resolved;
    }

    private boolean resolved = false;
    private String name;
    private String text;
    private boolean preferFirst;

    @Override
    public boolean adjustSize(double delta, int order, int again) {
        return true;
    }

    @Override
    public List<AreaSpan> collectSpans(List<AreaSpan> list) {
        list.addItem(new AreaSpan(this, new int[]{getStartIndex()}));
        return list;
    }

    private FontMetrics2 resolver;
    public static boolean defaultPreferFirst = true;
    public static boolean defaultFlag = false;
}
