/*
 * Keeps an ordered list of the declarations added for one owning rule and prints them joined by
 * commas.
 */
package com.aspose.slides.internal.styling;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.styles.CssDeclaration;
import com.aspose.slides.internal.cssom.RuleCollection;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.ms.System.StringHelper;

public class RuleList implements RuleCollection {

    private List<CssDeclaration> rules = new List<>();
    private CssRule owner;

    public RuleList(CssRule rule) {
        owner = rule;
    }

    @Override
    public final long size() {
        return rules.size();
    }

    @Override
    public final CssDeclaration getRule(int idx) {
        // An out-of-range index, whether negative or at least the size, gives null instead of an
        // exception.
        return (idx < 0) || (idx > rules.size() - 1) ? null : rules.get_Item(idx);
    }

    @Override
    public final IGenericEnumerator<CssDeclaration> iterator() {
        return rules.iterator();
    }

    /**
     * Appends at the end; duplicates are kept, since nothing checks for them.
     */
    public final void addRule(CssDeclaration p) {
        rules.addItem(p);
    }

    public final void removeRule(int idx) {
        rules.removeAt(idx);
    }

    @Override
    public String toString() {
        // An empty list gives the empty string; two rules that render as a and b give "a, b", with
        // no trailing separator.
        if (size() == 0) return StringHelper.EMPTY;

        MutableString msb = new MutableString();
        msb.appendString(getRule(0).render());
        for (int i = 1; i < size(); i++) {
            msb.appendString(", ");
            msb.appendString(getRule(i).render());
        }
        return msb.toString();
    }
}
