package com.aspose.slides;

/**
 * The part of portion format equality that the base format values leave out: the click and
 * mouse-over hyperlinks, compared by value.
 */
class PortionFormatComparer extends EqualityComparerBase<IPortionFormat, PortionFormatComparer> {
    public static final PortionFormatComparer instance = new PortionFormatComparer();

    @Override
    protected boolean areEqual(IPortionFormat x, IPortionFormat y) {
        return HyperlinkComparer.INSTANCE.equals(x.getHyperlinkClick(), y.getHyperlinkClick())
                && HyperlinkComparer.INSTANCE.equals(x.getHyperlinkMouseOver(), y.getHyperlinkMouseOver());
    }

    @Override
    protected int computeHash(IPortionFormat value) {
        int hash = -324743029 + HyperlinkComparer.INSTANCE.hashOf(value.getHyperlinkClick());
        hash = hash * 486187739 + HyperlinkComparer.INSTANCE.hashOf(value.getHyperlinkMouseOver());
        return hash;
    }
}
