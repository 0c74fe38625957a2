package com.aspose.slides.internal.BorderNode;

import com.aspose.slides.internal.svg4.CharIterator;
import com.aspose.slides.internal.svg4.CharacterData;
import com.aspose.slides.internal.svg4.FoNode;

/**
 * Resolves the paragraph direction of a delimited text range from the node that starts it: the
 * first strong character of the node's text decides (a right-to-left or Arabic letter gives right
 * to left, any other strong letter left to right); text without a strong character is left to
 * right. Levels inside an fo:bidi-override start one embedding level deeper, so they are counted
 * from one there.
 */
public final class DirectionResolver {
    private DirectionResolver() {
    }

    /** The direction and level base of the node's text; null for no node. */
    public static DirectionInfo resolve(final FoNode node) {
        if (node == null) {
            return null;
        }
        Directionality directionality = firstStrongDirection(node);
        return new DirectionInfo(directionality != null ? directionality : Directionality.LEFT_TO_RIGHT,
                isInsideOverride(node) ? IndexBase.ONE_BASED : IndexBase.ZERO_BASED);
    }

    /** The direction of the first strong character of the node and its descendants, in order. */
    private static Directionality firstStrongDirection(final FoNode node) {
        if (!(node instanceof CharacterData) || ((CharacterData) node).buffer != null) {
            for (CharIterator it = node.iterator(); it.hasNext();) {
                switch (Character.getDirectionality(it.next())) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                        return Directionality.LEFT_TO_RIGHT;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                        return Directionality.RIGHT_TO_LEFT;
                    default:
                        break;
                }
            }
        }
        for (FoNode.Cursor children = node.getChildNodes(); children.hasNext();) {
            Directionality found = firstStrongDirection(children.nextNode());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean isInsideOverride(final FoNode node) {
        for (FoNode ancestor = node.getParent(); ancestor != null; ancestor = ancestor.getParent()) {
            if (ancestor instanceof com.aspose.slides.internal.fo2.BidiOverride) {
                return true;
            }
        }
        return false;
    }
}
