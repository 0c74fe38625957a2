package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.css6.LexicalUnit;
import com.aspose.slides.internal.termparsers.KeywordTermParser;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.cssitems.ValueConstants.Keywords;
import com.aspose.slides.internal.values.DeclarationCache;
import com.aspose.slides.internal.css5.Declarations;
import com.aspose.slides.internal.css5.ValueWrapper;
import com.aspose.slides.internal.dom.ElementContext;
import com.aspose.slides.internal.lookup.KeywordTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.styling.StyleSink;

/**
 * Keyword parser for text-align. The initial value is left, and parseTerm also turns initial into
 * left.
 */
public class TextAlignProperty extends KeywordTermParser {

    private static KeywordTable<IdentifiedItem> keywords = new KeywordTable<IdentifiedItem>();

    static {
        keywords.put("left", Keywords.LEFT);
        keywords.put("right", Keywords.RIGHT);
        keywords.put("center", Keywords.CENTER);
        keywords.put("justify", Keywords.JUSTIFY);
        // middle is an alias that stores CENTER, so parsed values never carry a separate middle
        // item.
        keywords.put("middle", Keywords.CENTER);
    }

    @Override
    public String getKeyword() {
        return "text-align";
    }

    @Override
    public int getPriority() {
        return 240;
    }

    @Override
    public boolean isOptional() {
        return true;
    }

    /// <summary>
    /// Gets the initial value.
    /// </summary>
    @Override
    public IdentifiedItem getInitialValue() {
        return Keywords.LEFT;
    }

    @Override
    public KeywordTable<IdentifiedItem> createKeywordTable() {
        return TextAlignProperty.keywords;
    }

    /// <summary>
    /// Selects the actual value of the property.
    /// </summary>
    /// <returns>
    /// The actual value of the property.
    /// </returns>
    @Override
    public IdentifiedItem orDefault(DeclarationCache owner, StyleSink sink, String name, Declarations context,
            IdentifiedItem value, int priority) {
        // In the inherited case, owner must be a ElementContext for the parent cast. The rule fires when
        // the parent's index-92 value is TABLE, its index-240 value is CENTER (240 is this class's
        // own priority), and neither index 164 nor 165 is set here. Then the value becomes left
        // and both indexes are set to auto on this context.
        if (context.isInherited(priority)) {
            DeclarationCache parent = StyleSink.getParent((ElementContext) owner);

            if (parent != null) {
                Declarations parentContext = parent.getDeclarations(null);

                if (parentContext != null) {
                    IdentifiedItem display = parentContext.getValue(sink.getPropertyIndex(92));

                    if (display != null && display == Keywords.TABLE) {
                        IdentifiedItem alignment = parentContext.getValue(sink.getPropertyIndex(240));
                        if (alignment != null &&
                            alignment == Keywords.CENTER) {
                            int align1 = sink.getPropertyIndex(164);
                            int align2 = sink.getPropertyIndex(165);

                            if (context.getValue(align1) == null &&
                                context.getValue(align2) == null) {
                                value = Keywords.LEFT;
                                context.setValue(align1, Keywords.AUTO);
                                context.setValue(align2, Keywords.AUTO);
                            }
                        }
                    }
                }
            }
        }

        // This runs after the table step, so a left set there can still become right under RTL.
        // Null, wrapped and inherited values take their direction from index 91.
        if (value == null || TypeCasts.isOfType(value, ValueWrapper.class) || context.isInherited(priority)) {
            IdentifiedItem direction = sink.resolveValue(owner, name, sink.getPropertyIndex(91));

            // Right-to-left text swaps left and right.
            if (direction == Keywords.RTL) {
                // Only left and right swap. Every other value passes through unchanged.
                if (value == Keywords.LEFT) {
                    return Keywords.RIGHT;
                } else if (value == Keywords.RIGHT) {
                    return Keywords.LEFT;
                }
            } else if (!context.isInherited(priority) || value == null) {
                // Reached outside RTL when the value is null or not inherited. For example, a
                // wrapped value on a non-inherited declaration becomes left.
                value = Keywords.LEFT;
            }
        }

        return value;
    }

    /// <summary>
    /// Parses one of the capable terms.
    /// </summary>
    /// <param name="value">The initial term to parse.</param>
    /// <param name="sink">The style sink to use.</param>
    /// <returns>The parsed value.</returns>
    @Override
    public IdentifiedItem parseTerm(LexicalUnit value, StyleSink sink) {
        IdentifiedItem result = super.parseTerm(value, sink);

        // Replaced at parse time, so orDefault never sees initial coming from this parser.
        if (result == Keywords.INITIAL) {
            result = this.getInitialValue();
        }

        return result;
    }
}
