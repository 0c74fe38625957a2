/*
 * Uses a presentation's generator string and a text box's structure to decide whether ODP list
 * content can be treated as one flat list, and flattens that content. isSingleListTextBox gates on
 * the frame kind and the generator, then checks the one-list, one-item, one-element nesting.
 * flattenListItems enforces the same nesting but throws instead of returning false.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;

class OdpListHelper {

    /**
     * A null or empty generator counts as OpenOffice 4, as does any generator containing either
     * version marker; every other generator returns false.
     */
    public static boolean isOpenOffice4(String generator) {
        if( com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(generator)){
            return true;
        }
        if( !com.aspose.slides.ms.System.StringHelper.contains(generator,"OpenOffice/4") && !com.aspose.slides.ms.System.StringHelper.contains(generator,"OpenOffice.org_project/4"))
            return false;
        return true;
    }

    public static boolean isOpenOffice680(String generator) {
        if( com.aspose.slides.ms.System.StringHelper.contains(generator,"OpenOffice.org_project/680m"))
            return true;
        return false;
    }

    /**
     * Returns true only for a frame of type 1 and subtype 2 whose generator contains the 680m
     * marker and is not OpenOffice 4. Its text box must have at least one child, and each child
     * must be a list with exactly one item holding exactly one element. If that element is a
     * paragraph whose first child is named _TEXT, the result is false; for example, two lists that
     * each wrap one paragraph starting with a span give true.
     */
    public static boolean isSingleListTextBox(com.aspose.slides.internal.odf.FrameElement2 frameElement, com.aspose.slides.internal.odf.TextBoxElement textBoxElement, String generator) {
        if (frameElement == null) throw new ArgumentNullException("frameElementData");
        if (textBoxElement == null) throw new ArgumentNullException("textBoxElement");

        if (frameElement.getType() != 1) return false;
        if (frameElement.getSubtype() != 2) return false;

        // Checked before the 680m test, so a missing generator returns false here and never
        // reaches the string search below.
        if (isOpenOffice4(generator)) return false;

        if (isOpenOffice680(generator)) {
            // the text box must contain only lists with a single item each
            if (textBoxElement.getChildren().length == 0) return false;
            for (com.aspose.slides.internal.odf.NamedValue element : textBoxElement.getChildren()) {
                if (!"list".equals(element.getName())) return false;
                com.aspose.slides.internal.odf.ListElement list = (com.aspose.slides.internal.odf.ListElement) element.getElement();
                if (list.getItems().length != 1) return false;
                com.aspose.slides.internal.odf.OdfListItem listItem = list.getItems()[0];
                if (listItem.getItems().length != 1) return false;
                if ("p".equals(listItem.getItems()[0].getName())) {
                    com.aspose.slides.internal.odf.ParagraphElement paragraph =
                            (com.aspose.slides.internal.odf.ParagraphElement) listItem.getItems()[0].getElement();
                    if (paragraph.getChildren().length >= 1 && "_TEXT".equals(paragraph.getChildren()[0].getName())) {
                        // do not recognize elements as list item in list
                        return false;
                    }
                }
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Replaces each single-item list with the one paragraph or nested list inside it, keeping
     * input order. For instance, a list styled L1 around a paragraph and a list styled L2 around a
     * list become that paragraph and the inner list, now styled L2. Input that breaks the nesting
     * throws InvalidOperationException, and null or empty input is rejected before any work is
     * done.
     */
    public static com.aspose.slides.internal.odf.NamedValue[] flattenListItems(com.aspose.slides.internal.odf.NamedValue[] elementsList) {
        if (elementsList == null) throw new ArgumentNullException("elementsList");
        if (elementsList.length == 0) throw new ArgumentException("elementsList");
        List<com.aspose.slides.internal.odf.NamedValue> items = new List<com.aspose.slides.internal.odf.NamedValue>(elementsList.length);
        for (com.aspose.slides.internal.odf.NamedValue element : elementsList) {

            if (!"list".equals(element.getName())) throw new InvalidOperationException();

            com.aspose.slides.internal.odf.ListElement list = (com.aspose.slides.internal.odf.ListElement) element.getElement();
            if (list.getItems().length != 1) throw new InvalidOperationException();
            com.aspose.slides.internal.odf.OdfListItem listItem = list.getItems()[0];
            if (listItem.getItems().length != 1) throw new InvalidOperationException();
            if (listItem.getItems().length != 1) throw new InvalidOperationException();
            if (!"p".equals(listItem.getItems()[0].getName()) && !"list".equals(listItem.getItems()[0].getName()))
                throw new InvalidOperationException();

            // The nested list takes the outer list's style name, because the outer list element is
            // dropped from the result and its style would otherwise be lost.
            if ("list".equals(listItem.getItems()[0].getName())) {
                ((com.aspose.slides.internal.odf.ListElement) listItem.getItems()[0].getElement()).setStyleName(list.getStyleName());
            }
            items.addItem(listItem.getItems()[0]);
        }

        return items.toArray(new com.aspose.slides.internal.odf.NamedValue[0]);
    }
}
