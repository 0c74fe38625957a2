/*
 * Represents a list-item element that needs one label and one body, optionally preceded by
 * markers. handleStartTag checks each incoming XSL-FO child against what addChild has already
 * recorded. addChild keeps the label and body and passes glyph writers on. onEnd validates that
 * both parts were seen before notifying the visitor. collectChildren walks only the label and then
 * the body, so the stacked character data follows that order.
 */
package com.aspose.slides.internal.fo2;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.xmlsax.INodePosition;
import com.aspose.slides.internal.svg4.PropertyList;
import com.aspose.slides.internal.svg4.FoObject;
import com.aspose.slides.internal.svg4.FoNode;
import com.aspose.slides.internal.bidi.CharIntervals;
import com.aspose.slides.internal.layout3.BorderSpacingSource;
import com.aspose.slides.internal.layout3.CommonBordersAndPadding;
import com.aspose.slides.internal.styles.LevelSource;
import com.aspose.slides.internal.properties.BlockProperty;
import com.aspose.slides.internal.properties.CommonStyles;
import com.aspose.slides.internal.properties.StyledNode;
import com.aspose.slides.ms.System.StringHelper;

public class ListItem extends FoObject implements LevelSource, StyledNode {
    public ListItem(FoNode parent) {
        super(parent);
    }

    @Override
    public void loadAttributes(PropertyList attributes) {
        super.loadAttributes(attributes);
        listStyle = CommonStyles.from(attributes);
        itemCount = attributes.getToken(95).getInt();
        labelBlock = attributes.getBorders();
        attrSet = attributes.getBorderSpacing();
        levelA = attributes.getProperty(58).getInt();
        levelB = attributes.getProperty(59).getInt();
        spaceBefore = attributes.getProperty(131).getSpacing();
        spaceAfter = attributes.getProperty(132).getSpacing();
        spaceStart = attributes.getProperty(133).getSpacing();
    }

    @Override
    public void onBegin() {
        super.onBegin();
        getVisitor().beginListItem(this);
    }

    @Override
    public void onEnd() {

        // Validation runs only when one of the two parts never arrived through addChild; the
        // string is the content model being enforced.
        if (label == null || body == null) {
            validateContent("marker* (list-item-label,list-item-body)");

        }
        getVisitor().endListItem(this);
    }

    @Override
    public void handleStartTag(INodePosition position, String uri, String local) {
        if (StringHelper.equalsOrdinal("http://www.w3.org/1999/XSL/Format", uri)) {
            // These checks rely on addChild having already stored earlier siblings in label and
            // body.
            if (StringHelper.equalsOrdinal(local, "marker")) {
                // A marker that arrives after the label breaks the marker-first order, so it goes
                // to insertElement together with the label name.
                if (label != null)
                    insertElement(position, "fo:marker", "fo:list-item-label");
            } else if (StringHelper.equalsOrdinal(local, "list-item-label")) {
                // A second label is passed to wrapElement, while the first one is accepted without
                // a call.
                if (label != null)
                    wrapElement(position, "fo:list-item-label");
            } else if (StringHelper.equalsOrdinal(local, "list-item-body")) {
                // A body with no label before it makes insertElement supply the label first; a
                // second body goes to wrapElement, like a second label.
                if (label == null)
                    insertElement(position, "fo:list-item-label", "fo:list-item-body");
                else if (body != null)
                    wrapElement(position, "fo:list-item-body");
            } else {
                handleDefault(position, uri, local);
            }
        }
    }

    @Override
    public void addChild(FoNode child) {
        // Children are sorted by element type: 43 becomes the label, 42 the body and 44 a glyph
        // writer, and any other type is not stored here. A later label or body replaces an earlier
        // one.
        int type = child.getElementType();
        if (type == 43) {
            label = (ListItemLabel) child;
        } else if (type == 42) {
            body = (ListItemBody) child;
        } else if (type == 44) {
            addGlyphWriter((GlyphWriter) child);
        }
    }

    @Override
    public final CommonStyles getCommonStyles() {
        return listStyle;
    }

    public final BorderSpacingSource getAttrSet() {
        return attrSet;
    }

    public final CommonBordersAndPadding getLabelBlock() {
        return labelBlock;
    }

    @Override
    public boolean hasBorders() {
        return labelBlock != null;
    }

    @Override
    public final CommonBordersAndPadding getBordersAndPadding() {
        return labelBlock;
    }

    @Override
    public final int getLevelA() {
        return levelA;
    }

    @Override
    public final int getLevelB() {
        return levelB;
    }

    public final BlockProperty getSpaceBefore() {
        return spaceBefore;
    }

    public final BlockProperty getSpaceStart() {
        return spaceStart;
    }

    public final BlockProperty getSpaceAfter() {
        return spaceAfter;
    }

    public final ListItemLabel getLabel() {
        return label;
    }

    public final ListItemBody getBody() {
        return body;
    }

    @Override
    public String getElementName() {
        return "list-item";
    }

    @Override
    public int getElementType() {
        return 41;
    }

    @Override
    protected Stack<CharIntervals> collectChildren(Stack<CharIntervals> list, CharIntervals chars) {
        // Markers and glyph writers are not walked, and a missing label or body is skipped rather
        // than causing a failure.
        ListItemLabel listItemLabel = getLabel();
        if (listItemLabel != null)
            list = listItemLabel.collectNodes(list);
        ListItemBody listItemBody = getBody();
        if (listItemBody != null)
            list = listItemBody.collectNodes(list);
        return list;
    }

    private CommonStyles listStyle;
    private CommonBordersAndPadding labelBlock;
    private BorderSpacingSource attrSet;
    private int levelA;
    private int levelB;
    private BlockProperty spaceAfter, spaceStart, spaceBefore;
    /**
     * Both start null and are set only by addChild, which is what onEnd and handleStartTag test.
     */
    private ListItemLabel label = null;
    private ListItemBody body = null;
    private int itemCount;
}
