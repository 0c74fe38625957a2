/*
 * Classifies HTML elements for layout, either by tag name or by the numeric display value of their
 * computed style. Most tag checks go through StringHelper.equalsComparison with mode 3. The
 * exception is isHeadingTag, which lowercases the name and looks it up in a fixed list. Display
 * checks cast the element to Element and read getStyle().getDisplay().getValue().
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.html.HtmlAttributes;
import com.aspose.slides.internal.visitor.Element;
import com.aspose.slides.ms.System.StringHelper;

class HtmlTagHelper {
    /**
     * Filled once by the static initializer with h1 to h6 in lowercase, matching the lowercased
     * names that isHeadingTag compares.
     */
    private static final List<String> headingTagNames = new List();
    
    static {
        headingTagNames.addItem("h1");
        headingTagNames.addItem("h2");
        headingTagNames.addItem("h3");
        headingTagNames.addItem("h4");
        headingTagNames.addItem("h5");
        headingTagNames.addItem("h6");
    }
    
    public static boolean isEmbeddedMedia(HtmlAttributes htmlElement2) {
        return StringHelper.equalsComparison(htmlElement2.getTagName(), "img", (short) 3) || StringHelper.equalsComparison(htmlElement2.getTagName(), "svg", (short) 3) || StringHelper.equalsComparison(htmlElement2.getTagName(), "canvas", (short) 3);
    }
    
    /**
     * Casts to Element, so an HtmlAttributes that is not an Element throws ClassCastException here
     * and in every other display-value check.
     */
    public static boolean isType6Node(HtmlAttributes htmlElement2) {
        return ((Element)htmlElement2).getStyle().getDisplay().getValue() == 6;
    }
    
    public static boolean isType14Node(HtmlAttributes htmlElement2) {
        return ((Element)htmlElement2).getStyle().getDisplay().getValue() == 14;
    }
    
    public static boolean isType0Node(HtmlAttributes htmlElement2) {
        return ((Element)htmlElement2).getStyle().getDisplay().getValue() == 0;
    }
    
    /**
     * Accepts display values 1, 2 and 14. isType1Or2Node is the same test without 14, and
     * isType14Node tests that value alone.
     */
    public static boolean isBlockNode(HtmlAttributes htmlElement2) {
        int nodeType = ((Element)htmlElement2).getStyle().getDisplay().getValue();
        return nodeType == 1 || nodeType == 14 || nodeType == 2;
    }
    
    public static boolean isBodyTag(HtmlAttributes htmlElement2) {
        return StringHelper.equalsComparison(htmlElement2.getTagName(), "body", (short) 3);
    }
    
    public static boolean isCenterTag(HtmlAttributes htmlElement2) {
        return StringHelper.equalsComparison(htmlElement2.getTagName(), "center", (short) 3);
    }
    
    public static boolean isHeadingTag(HtmlAttributes htmlElement2) {
        // Lowercasing first makes H1 and h1 both match.
        String tagName = StringHelper.toLowerInvariant(htmlElement2.getTagName());
        return headingTagNames.containsItem(tagName);
    }
    
    /**
     * True for the elements whose text keeps the line breaks it was written with (pre, xmp and
     * plaintext), so their laid-out lines are taken as they are.
     */
    public static boolean hasLineBreak(HtmlAttributes htmlElement2) {
        return StringHelper.equalsComparison(htmlElement2.getTagName(), "pre", (short) 3) || StringHelper.equalsComparison(htmlElement2.getTagName(), "xmp", (short) 3) || StringHelper.equalsComparison(htmlElement2.getTagName(), "plaintext", (short) 3);
    }
    
    public static boolean isType1Or2Node(HtmlAttributes htmlElement2) {
        int nodeType = ((Element)htmlElement2).getStyle().getDisplay().getValue();
        return nodeType == 1 || nodeType == 2;
    }
}
