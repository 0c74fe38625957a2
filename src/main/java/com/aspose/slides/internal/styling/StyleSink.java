package com.aspose.slides.internal.styling;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.css5.Declarations;
import com.aspose.slides.internal.css6.CssException;
import com.aspose.slides.internal.dom.ElementContext;
import com.aspose.slides.internal.nodes.StyleNode;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.termparsers.CompositeTermParser;
import com.aspose.slides.internal.termparsers.TermParser;
import com.aspose.slides.internal.values.DeclarationCache;
import com.aspose.slides.ms.System.FormatProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * The property table of a style engine. Each property parser sits at the index equal to its
 * priority (its key), so a declarations block of getCount() + 1 slots holds one value per
 * property. Names are looked up lower-cased; an unknown name or key gives -1. Parse errors that
 * are not thrown go to the error reporter.
 */
public class StyleSink {

    /**
     * Receives the errors that declarations and rules report instead of throwing.
     */
    public interface ErrorReporter {
        void report(CssException error);
    }

    /**
     * Numbers in style sheets are read and written with the invariant culture.
     */
    public static final FormatProvider formatProvider = CultureInfo.getInvariantCulture();

    public static final FormatProvider INVARIANT = formatProvider;

    public static final FormatProvider defaultStyle = formatProvider;

    public static final FormatProvider STYLE = formatProvider;

    private final TermParser[] parsers;

    private final Map<String, Integer> indexByName = new HashMap<String, Integer>();

    private final ErrorReporter errorReporter;

    /**
     * Places every parser at the index of its priority. A later parser with the same priority or
     * keyword replaces an earlier one.
     */
    public StyleSink(Iterable<? extends TermParser> properties, ErrorReporter errorReporter) {
        int max = -1;
        for (TermParser parser : properties) {
            max = Math.max(max, parser.getPriority());
        }
        this.parsers = new TermParser[max + 1];
        for (TermParser parser : properties) {
            this.parsers[parser.getPriority()] = parser;
            this.indexByName.put(parser.getKeyword().toLowerCase(java.util.Locale.ROOT), parser.getPriority());
        }
        this.errorReporter = errorReporter;
    }

    /**
     * The parent of a node when it is a style owner; null for a root or a parent that holds no
     * style.
     */
    public static DeclarationCache getParent(ElementContext node) {
        Object parent = node.getParentNode();
        return parent instanceof DeclarationCache ? (DeclarationCache) parent : null;
    }

    /**
     * The number of property slots; every index below it may hold a property.
     */
    public final int getCount() {
        return parsers.length;
    }

    /**
     * The index of the property with this (lower-case) name, or -1 when there is none.
     */
    public final int getPropertyIndex(String name) {
        Integer index = indexByName.get(name);
        return index == null ? -1 : index.intValue();
    }

    /**
     * The index of the property with this key, or -1 when there is none.
     */
    public final int getPropertyIndex(int key) {
        return toIndex(key);
    }

    public final int toIndex(int key) {
        return key >= 0 && key < parsers.length && parsers[key] != null ? key : -1;
    }

    public final int toKey(int index) {
        return parsers[index].getPriority();
    }

    public final String getPropertyName(int index) {
        return parsers[index].getKeyword();
    }

    public final TermParser getParser(int index) {
        return parsers[index];
    }

    public final TermParser getPropertyParser(int index) {
        return getParser(index);
    }

    /**
     * True for a shorthand, whose parser expands the value into its longhands.
     */
    public final boolean isComposite(int index) {
        return parsers[index] instanceof CompositeTermParser;
    }

    public final boolean isShorthand(int index) {
        return isComposite(index);
    }

    public final ErrorReporter getErrorHandler() {
        return errorReporter;
    }

    public final ErrorReporter getErrorReporter() {
        return errorReporter;
    }

    /**
     * A new, empty block sized to this table, for the given node and block key (null for the
     * default block).
     */
    public Declarations createDeclarations(StyleNode source, String lookupKey) {
        return new Declarations(this);
    }

    /**
     * The actual value of a property of the owner: the value declared in the owner's block named
     * name (null for the default block) passed through the property's orDefault, which gives the
     * initial value for an undeclared property.
     */
    public final IdentifiedItem resolveValue(DeclarationCache owner, String name, int index) {
        Declarations declarations = owner.getDeclarations(name);
        IdentifiedItem value = declarations == null ? null : declarations.getValue(index);
        return parsers[index].orDefault(owner, this, name, declarations, value, parsers[index].getPriority());
    }

    /**
     * As resolveValue, for a node that caches its blocks; the node takes part as owner when it is
     * a style owner.
     */
    public final IdentifiedItem resolve(DeclarationCache source, String lookupKey, int index) {
        Declarations declarations = source.getDeclarations(lookupKey);
        IdentifiedItem value = declarations == null ? null : declarations.getValue(index);
        DeclarationCache owner = source instanceof DeclarationCache ? source : null;
        return parsers[index].orDefault(owner, this, lookupKey, declarations, value, parsers[index].getPriority());
    }
}
