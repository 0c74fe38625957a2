/*
 * Holds the descriptors of one counter-style at-rule as plain fields plus a glyph list, and writes
 * them back out as CSS text in render. Fields are filled through the setters and by adding to the
 * list that getGlyphs returns. render reads them at call time, so its output reflects the latest
 * values.
 */
package com.aspose.slides.internal.styling;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.styles.CssDeclaration;
import com.aspose.slides.internal.cssom.SymbolSettable;
import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.ms.System.StringHelper;

public class CounterStyleRule extends Rule implements SymbolSettable {

    private String name;
    private String type;
    private String prefix;
    private String suffix;
    private String fallback;
    private List<String> glyphs = new List<>();

    public CounterStyleRule(CssRule parent, CssDeclaration header) {
        super(parent, header, (short) 11);
    }

    @Override
    public String render() {
        MutableString msb = new MutableString();
        msb.appendFormat("{0} {1} {{", "@counter-style", getName());
        if (!StringHelper.isNullOrEmpty(getType())) msb.appendFormat(" type: {0};", getType());
        if (getGlyphs().size() != 0) msb.appendFormat(" glyphs: {0};", joinGlyphs());
        if (!StringHelper.isNullOrEmpty(getPrefix())) msb.appendFormat(" prefix: {0};", getPrefix());
        if (!StringHelper.isNullOrEmpty(getSuffix())) msb.appendFormat(" suffix: {0};", getSuffix());
        if (!StringHelper.isNullOrEmpty(getFallback())) msb.appendFormat(" fallback: {0};", getFallback());
        msb.appendString("}");
        return msb.toString();
    }

    @Override
    public void setSymbols(String value) {
        throw new NotImplementedException();
    }

    /**
     * The style sheet that holds the rule when it is a parsed sheet (the kind that knows the
     * property context its rules are read in); null when another kind of sheet holds it.
     */
    public final com.aspose.slides.internal.cssimpl.CssRule getOwner() {
        return getEncoding() instanceof com.aspose.slides.internal.cssimpl.CssRule
                ? (com.aspose.slides.internal.cssimpl.CssRule) getEncoding() : null;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String value) {
        name = value;
    }

    public final String getType() {
        return type;
    }

    public final void setType(String value) {
        type = value;
    }

    public final String getPrefix() {
        return prefix;
    }

    public final void setPrefix(String value) {
        prefix = value;
    }

    public final String getSuffix() {
        return suffix;
    }

    public final void setSuffix(String value) {
        suffix = value;
    }

    public final String getFallback() {
        return fallback;
    }

    public final void setFallback(String value) {
        fallback = value;
    }

    /**
     * Returns the live list rather than a copy, so adding to it changes what render and joinGlyphs
     * output.
     */
    public final List<String> getGlyphs() {
        return glyphs;
    }

    /**
     * Wraps each glyph in single quotes and separates them with one space, so a, b, c gives 'a'
     * 'b' 'c'; an empty list gives the empty string.
     */
    public final String joinGlyphs() {
        if (glyphs.size() == 0) {
            return StringHelper.EMPTY;
        }
        MutableString msb = new MutableString();
        IGenericEnumerator<String> e = glyphs.iterator();
        // The size check above guarantees a first element, so the result of this call is not
        // needed before reading it.
        e.hasNext();
        msb.appendFormat("'{0}'", e.next());
        while (e.hasNext()) {
            msb.appendFormat(" '{0}'", e.next());
        }
        return msb.toString();
    }
}
