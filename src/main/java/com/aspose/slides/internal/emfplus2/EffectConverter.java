/*
 * Rebuilds a PathSegmentList from a tree of effect items. Each Item carries a type index and
 * content. convertEffect reads the index and either builds a leaf list from a color or a palette,
 * or recurses into both halves of a Pair and merges the two results with intersect, add, xor,
 * exclude or complement. convertEffectList converts every top-level item and adds each result to
 * one list in item order. An index outside the listed cases gives an empty list rather than an
 * error.
 */
package com.aspose.slides.internal.emfplus2;

import com.aspose.slides.internal.conversion.ColorUtils;
import com.aspose.slides.internal.drawing2.PathSegmentList;
import com.aspose.slides.internal.emfplusdata.ColorEffect;
import com.aspose.slides.internal.records3.Group;
import com.aspose.slides.internal.records3.Item;
import com.aspose.slides.internal.records3.Leaf;
import com.aspose.slides.internal.records3.Node2;
import com.aspose.slides.internal.records3.Pair;

public class EffectConverter {
    public static PathSegmentList convertEffectList(Group _effectList) {
        PathSegmentList resultPathSegmentList = new PathSegmentList();
        for (Item item : _effectList.getItems()) {
            resultPathSegmentList.add(convertEffect(item));
        }
        return resultPathSegmentList;
    }

    /**
     * The content is cast to the class that its index implies, so a content of a different class
     * raises ClassCastException. Index 0x10000002 returns a list on which reset has been called,
     * while any unlisted index returns a newly constructed list without that call.
     */
    private static PathSegmentList convertEffect(Item _effect) {
        int _type = _effect.getIndex();
        Node2 _content = _effect.getContent();
        switch (_type) {
            case 1:
                return convertPairEffect((Pair) _content);
            case 2:
                return convertCompositeEffect((Pair) _content);
            case 3:
                return convertBlendEffect((Pair) _content);
            case 4:
                return convertPipelineEffect((Pair) _content);
            case 5:
                return convertChainEffect((Pair) _content);
            case 0x10000000:
                ColorEffect colorEffect = (ColorEffect) _content;
                return new PathSegmentList(ColorUtils.toColor(colorEffect.getColor()));
            case 0x10000001:
                Leaf leaf = (Leaf) _content;
                return new PathSegmentList(PaletteConverter.convertColorPalette(leaf.getPalette()));
            case 0x10000002:
                PathSegmentList pathSegmentList = new PathSegmentList();
                pathSegmentList.reset();
                return pathSegmentList;
            default:
                return new PathSegmentList();
        }
    }

    /**
     * In each of these pair converters, the first item's list receives the combining call and is
     * returned, and the second item's list is the argument. Swapping the pair can therefore change
     * the result for any operation that depends on order. Recursion goes one level deeper for each
     * nested Pair.
     */
    private static PathSegmentList convertPairEffect(Pair _effect) {
        Item smt1 = _effect.getFirst();
        Item smt2 = _effect.getSecond();
        PathSegmentList pathSegmentList = convertEffect(smt1);
        pathSegmentList.intersect(convertEffect(smt2));

        return pathSegmentList;
    }

    private static PathSegmentList convertCompositeEffect(Pair _effect) {
        Item smt1 = _effect.getFirst();
        Item smt2 = _effect.getSecond();
        PathSegmentList pathSegmentList = convertEffect(smt1);
        pathSegmentList.add(convertEffect(smt2));

        return pathSegmentList;
    }

    private static PathSegmentList convertBlendEffect(Pair _effect) {
        Item smt1 = _effect.getFirst();
        Item smt2 = _effect.getSecond();
        PathSegmentList pathSegmentList = convertEffect(smt1);
        pathSegmentList.xor(convertEffect(smt2));

        return pathSegmentList;
    }

    private static PathSegmentList convertPipelineEffect(Pair _effect) {
        Item smt1 = _effect.getFirst();
        Item smt2 = _effect.getSecond();
        PathSegmentList pathSegmentList = convertEffect(smt1);
        pathSegmentList.exclude(convertEffect(smt2));

        return pathSegmentList;
    }

    private static PathSegmentList convertChainEffect(Pair _effect) {
        Item smt1 = _effect.getFirst();
        Item smt2 = _effect.getSecond();
        PathSegmentList pathSegmentList = convertEffect(smt1);
        pathSegmentList.complement(convertEffect(smt2));

        return pathSegmentList;
    }
}
