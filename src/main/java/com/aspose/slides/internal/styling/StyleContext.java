/*
 * Declares the operations a styling context offers, without implementing any of them. These are
 * property and value lookup by name and element context; adding, removing and fetching child nodes
 * by reference; adding and removing attributes by string; integer-keyed declaration tables;
 * per-index span and attribute queries; a root lookup; and applying styles to a document view.
 */
package com.aspose.slides.internal.styling;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.css5.Declarations;
import com.aspose.slides.internal.cssom.ChildNode;
import com.aspose.slides.internal.cssom.ChildRef;
import com.aspose.slides.internal.nodes.StyleNode;
import com.aspose.slides.internal.cssom.StyleProperty;
import com.aspose.slides.internal.cssom.StyleValue;
import com.aspose.slides.internal.dom.ElementContext;
import com.aspose.slides.internal.lookup.ChildList;
import com.aspose.slides.internal.lookup.FeatureLookup;

public interface StyleContext {

    IntValue getDefaultUnit();

    StyleProperty findProperty(String p);

    StyleProperty findPropertyOf(ElementContext p);

    StyleProperty findPropertyIn(String p, ElementContext p2);

    StyleValue findValue(String p, ElementContext p2);

    StyleValue getChildNode(ChildRef p);

    void addChild(StyleNode p);

    void removeChild(ChildRef p);

    ChildNode getChild(ChildRef p);

    ChildList getChildren();

    void addAttribute(String p);

    void removeAttribute(String p);

    /**
     * Maps integer keys to declaration tables.
     */
    Dictionary<Integer, Declarations> getAttributes();

    /**
     * The computed style of the document's root element.
     */
    FeatureLookup getRoot();

    int getSpan(int idx);

    boolean hasAttributeAt(int idx);

    /**
     * Computes the styles of the view's elements from the style sheets added so far.
     */
    void applyTo(com.aspose.slides.internal.views.DocumentView view);
}
