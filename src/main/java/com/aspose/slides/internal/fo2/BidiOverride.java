/*
 * Wraps the text gathered from a bidi-override element's children in Unicode directional control
 * characters. The characters are chosen from two integer codes read at load time. collectChildren
 * adds the opening mark to the CharIntervals buffer, lets each child push its nodes onto the
 * stack, and then adds the closing mark.
 */
package com.aspose.slides.internal.fo2;

import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.internal.svg4.PropertyList;
import com.aspose.slides.internal.svg4.FoNode;
import com.aspose.slides.internal.bidi.CharIntervals;
import com.aspose.slides.internal.layout3.BorderToken;

public class BidiOverride extends com.aspose.slides.internal.svg4.MixedFoObject {
    public BidiOverride(FoNode parent) {
        super(parent);
    }

    @Override
    public void loadAttributes(PropertyList attributes) {
        super.loadAttributes(attributes);
        leftMark = attributes.getToken(141);
        rightMark = attributes.getToken(265);
        leftCode = attributes.getToken(86).getInt();
        rightCode = attributes.getToken(255).getInt();
    }

    public final int getLeftCode() {
        return leftCode;
    }

    public final int getRightCode() {
        return rightCode;
    }

    @Override
    protected Stack<CharIntervals> collectChildren(Stack<CharIntervals> list, CharIntervals chars) {
        // Unicode directional override/embedding marks wrapped around the children, closed by PDF (U+202C).
        int pre = 0;
        int post = 0;
        int rightCode = getRightCode();
        int leftCode = getLeftCode();
        // Code 15 selects an override mark and 38 an embedding mark. For example, rightCode 38
        // with leftCode 122 gives U+202B before and U+202C after. Any other rightCode leaves both
        // at zero, so no marks are added but the children are still collected.
        if (rightCode == 15) {
            pre = (leftCode == 122) ? 0x202E : 0x202D;
            post = 0x202C;
        } else if (rightCode == 38) {
            pre = (leftCode == 122) ? 0x202B : 0x202A;
            post = 0x202C;
        }

        // With a null buffer nothing is added and the children are not visited, so the stack comes
        // back unchanged.
        if (chars != null) {
            if (pre != 0)
                chars.addChar((char) pre, this);

            FoNode.Cursor iter = getChildIterator();
            // A null cursor is treated like an empty one.
            while (iter != null && iter.hasNext()) {
                FoNode node = iter.next();
                list = node.collectNodes(list);
            }

            if (post != 0)
                chars.addChar((char) post, this);
        }
        return list;
    }

    @Override
    public String getElementName() {
        return "bidi-override";
    }

    @Override
    public int getElementType() {
        return 2;
    }

    private BorderToken leftMark;
    private BorderToken rightMark;
    private int leftCode;
    private int rightCode;
}
