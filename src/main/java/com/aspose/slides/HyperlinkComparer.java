/*
 * Defines hyperlink equality for EqualityComparerBase over action type, address, target slide,
 * target frame, tooltip and three flags, and builds the hash from the same fields so links that
 * compare equal get the same hash.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Boolean;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;

class HyperlinkComparer extends EqualityComparerBase<IHyperlink, HyperlinkComparer> {
    public static final HyperlinkComparer INSTANCE = new HyperlinkComparer();

    @Override
    protected boolean areEqual(IHyperlink first, IHyperlink second) {
        // Both arguments must be Hyperlink instances because the address is read after a cast. The
        // target slide is compared by reference, and strings are compared ordinally.
        return first.getActionType() == second.getActionType()
                && StringHelper.equalsOrdinal(((Hyperlink)first).getAddress(), ((Hyperlink)second).getAddress())
                && ObjectUtil.areSame(first.getTargetSlide(), second.getTargetSlide())
                && StringHelper.equalsOrdinal(first.getTargetFrame(), second.getTargetFrame())
                && StringHelper.equalsOrdinal(first.getTooltip(), second.getTooltip())
                && first.getHistory() == second.getHistory()
                && first.getHighlightClick() == second.getHighlightClick()
                && first.getStopSoundOnClick() == second.getStopSoundOnClick();
    }

    @Override
    protected int computeHash(IHyperlink obj) {
        // Starts from the seed plus the action type's int value, for example -324743029 for value
        // 0. Each later field multiplies the running hash by 486187739 and adds its part, wrapping
        // on int overflow.
        int hashCode = -324743029 + EnumFormatter.intValue(obj.getActionType());
        hashCode = hashCode * 486187739 + hashOrZero(((Hyperlink)obj).getAddress());
        hashCode = hashCode * 486187739 + hashOrZero(obj.getTargetSlide());
        hashCode = hashCode * 486187739 + hashOrZero(obj.getTargetFrame());
        hashCode = hashCode * 486187739 + hashOrZero(obj.getTooltip());
        hashCode = hashCode * 486187739 + Boolean.toInt(obj.getHistory());
        hashCode = hashCode * 486187739 + Boolean.toInt(obj.getHighlightClick());
        hashCode = hashCode * 486187739 + Boolean.toInt(obj.getStopSoundOnClick());
        return hashCode;
    }
}
