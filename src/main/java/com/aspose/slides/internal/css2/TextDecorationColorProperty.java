/*
 * Describes text-decoration-color, a required part with priority 245 whose initial value is
 * CURRENT_COLOR. When the actual value is chosen, a missing or current-color value is replaced by
 * the sink's resolved value for the priority-72 property on the same owner. The value 245 is also
 * the one TextDecorationProperty passes to getParser when it fetches its color keyword table.
 */
package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.termparsers.NameTermParser;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.cssitems.ValueConstants.Keywords;
import com.aspose.slides.internal.values.DeclarationCache;
import com.aspose.slides.internal.css5.Declarations;
import com.aspose.slides.internal.styling.StyleSink;

public class TextDecorationColorProperty extends NameTermParser {

    @Override
    public String getKeyword() {
        return "text-decoration-color";
    }

    @Override
    public int getPriority() {
        return 245;
    }

    @Override
    public boolean isOptional() {
        return false;
    }

    /// <summary>
    /// Gets the initial value.
    /// </summary>
    @Override
    public IdentifiedItem getInitialValue() {
        return Keywords.CURRENT_COLOR;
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
        // Unlike the border-right-color rule, INITIAL is not caught here, so it goes to the base
        // class.
        if (value == null || Keywords.CURRENT_COLOR == value) {
            // The result is whatever the sink resolves for the priority-72 property through this
            // owner and name, and it is returned unchanged.
            value = sink.resolveValue(owner, name, sink.getPropertyIndex(72));
        } else {
            value = super.orDefault(owner, sink, name, context, value, priority);
        }

        return value;
    }
}
