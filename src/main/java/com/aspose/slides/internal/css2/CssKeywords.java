package com.aspose.slides.internal.css2;

import com.aspose.slides.internal.css5.KeywordValue;
import com.aspose.slides.internal.css5.UnitValue;
import com.aspose.slides.internal.cssitems.ValueConstants.Keywords;
import com.aspose.slides.internal.lookup.KeywordTable;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.styles.ItemList;

import java.util.HashMap;
import java.util.Map;

/**
 * Keyword items shared by the table-built property parsers. A keyword that ValueConstants.Keywords
 * names is that constant, any other is one KeywordValue per text, so a parsed keyword compares by
 * identity with the same keyword of any other property.
 */
final class CssKeywords {

    private static final Map<String, IdentifiedItem> items = new HashMap<String, IdentifiedItem>();

    static {
        for (java.lang.reflect.Field field : Keywords.class.getFields()) {
            try {
                Object value = field.get(null);
                if (value instanceof KeywordValue) {
                    items.put(((KeywordValue) value).getText(), (IdentifiedItem) value);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private CssKeywords() {
    }

    /**
     * The shared item of a lower-case keyword.
     */
    static synchronized IdentifiedItem get(String keyword) {
        IdentifiedItem item = items.get(keyword);
        if (item == null) {
            item = KeywordValue.of(keyword);
            items.put(keyword, item);
        }
        return item;
    }

    /**
     * A keyword table of the space-separated keywords, each mapped to its shared item.
     */
    static KeywordTable<IdentifiedItem> table(String keywords) {
        KeywordTable<IdentifiedItem> table = new KeywordTable<IdentifiedItem>();
        for (String keyword : keywords.split(" ")) {
            if (keyword.length() != 0) {
                table.put(keyword, get(keyword));
            }
        }
        return table;
    }

    /**
     * The item of an initial value written as in the specifications: "0", "1" and "100%" are the
     * shared numbers, another number is a number or a percentage, "currentcolor" is the shared
     * currentColor and anything else a keyword. Space-separated words give a list.
     */
    static IdentifiedItem initial(String text) {
        if (text.indexOf(' ') >= 0) {
            ItemList list = new ItemList();
            for (String part : text.split(" ")) {
                list.add(initial(part));
            }
            return list;
        }
        if ("0".equals(text)) {
            return Keywords.ZERO;
        }
        if ("1".equals(text)) {
            return Keywords.ONE;
        }
        if ("100%".equals(text)) {
            return Keywords.HUNDRED_PERCENT;
        }
        if ("currentcolor".equals(text)) {
            return Keywords.CURRENT_COLOR;
        }
        char first = text.charAt(0);
        if (first == '-' || first == '.' || Character.isDigit(first)) {
            return text.endsWith("%")
                    ? new UnitValue(Float.parseFloat(text.substring(0, text.length() - 1)), (short) 2)
                    : new UnitValue(Float.parseFloat(text), (short) 1);
        }
        return get(text);
    }
}
