/*
 * Value-equality comparer for IPatternFormat. It treats two formats as equal when their style
 * matches and ColorFormatComparer finds both colour pairs equal, and it hashes the same three
 * values.
 */
package com.aspose.slides;

class PatternFormatComparer extends EqualityComparerBase<IPatternFormat, PatternFormatComparer>
{
    public static final PatternFormatComparer instance = new PatternFormatComparer();

    @Override
    protected boolean areEqual(IPatternFormat lhs, IPatternFormat rhs)
    {
        return lhs.getPatternStyle() == rhs.getPatternStyle() &&
               ColorFormatComparer.instance.equals(lhs.getForeColor(), rhs.getForeColor()) &&
               ColorFormatComparer.instance.equals(lhs.getBackColor(), rhs.getBackColor());
    }

    @Override
    protected int computeHash(IPatternFormat pr)
    {
        // Chains the style, the fore-colour hash and the back-colour hash with a multiply-and-add,
        // so swapping the two colours changes the hash.
        return (((-324743029 + com.aspose.slides.ms.System.EnumFormatter.toInt(pr.getPatternStyle()))*486187739 + ColorFormatComparer.instance.hashOf(pr.getForeColor()))*486187739 + ColorFormatComparer.instance.hashOf(pr.getBackColor()));
    }
}
