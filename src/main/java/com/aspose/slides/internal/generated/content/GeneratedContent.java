package com.aspose.slides.internal.generated.content;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.css5.CounterValue;
import com.aspose.slides.internal.css5.CountersValue;
import com.aspose.slides.internal.css5.FunctionValue;
import com.aspose.slides.internal.css5.StringValue;
import com.aspose.slides.internal.css5.UrlValue;
import com.aspose.slides.internal.styles.IdentifiedItem;
import com.aspose.slides.internal.styles.ItemList;
import com.aspose.slides.internal.visitor.Element;

/**
 * The value of the content property of a pseudo-element, split into items. The text is that of all
 * items but images, joined in order.
 */
public class GeneratedContent {
    private final List<ContentItem> items = new List<ContentItem>();
    private final String text;

    /**
     * @param content the content entry: one value or a list of them
     * @param quotes the quotes entry, whose first two strings are the outer quote marks
     * @param owner the element the pseudo-element belongs to, which attr() reads
     */
    public GeneratedContent(IdentifiedItem content, IdentifiedItem quotes, Element owner) {
        if (content instanceof ItemList) {
            IGenericEnumerator<IdentifiedItem> iterator = ((ItemList) content).iterator();
            while (iterator.hasNext()) {
                addItem(iterator.next(), quotes, owner);
            }
        } else if (content != null) {
            addItem(content, quotes, owner);
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (items.get_Item(i).getKind() != 1)
                builder.append(items.get_Item(i).getText());
        }
        text = builder.toString();
    }

    private void addItem(IdentifiedItem value, IdentifiedItem quotes, Element owner) {
        if (value instanceof StringValue) {
            items.addItem(new ContentItem(0, value.getLabel(), null));
        } else if (value instanceof UrlValue) {
            items.addItem(new ContentItem(1, null, ((UrlValue) value).getText()));
        } else if (value instanceof CountersValue) {
            // Counter values are not tracked while rendering, so a counter adds no text.
            items.addItem(new ContentItem(3, "", null));
        } else if (value instanceof CounterValue) {
            items.addItem(new ContentItem(2, "", null));
        } else if (value instanceof FunctionValue && "attr".equalsIgnoreCase(((FunctionValue) value).getName())) {
            IdentifiedItem[] args = ((FunctionValue) value).getArgs();
            String attribute = owner == null || args.length == 0 ? null : owner.getAttribute(args[0].getLabel(), null);
            items.addItem(new ContentItem(5, attribute == null ? "" : attribute, null));
        } else if ("open-quote".equalsIgnoreCase(value.getLabel())) {
            items.addItem(new ContentItem(4, quoteMark(quotes, 0, "\u201C"), null));
        } else if ("close-quote".equalsIgnoreCase(value.getLabel())) {
            items.addItem(new ContentItem(4, quoteMark(quotes, 1, "\u201D"), null));
        }
        // normal, none, no-open-quote and no-close-quote generate nothing.
    }

    /**
     * The quote mark at index of the quotes list, or the typographic default when quotes is none.
     */
    private static String quoteMark(IdentifiedItem quotes, int index, String fallback) {
        if (quotes instanceof ItemList && ((ItemList) quotes).getCount() > index)
            return ((ItemList) quotes).getItem(index).getLabel();
        return fallback;
    }

    public final String getText() {
        return text;
    }

    public final IGenericList<ContentItem> getItems() {
        return items;
    }
}
