package com.aspose.slides;

class SketchFormatComparer extends EqualityComparerBase<ISketchFormat, SketchFormatComparer> {
    public static final SketchFormatComparer INSTANCE = new SketchFormatComparer();

    @Override
    protected boolean areEqual(ISketchFormat x, ISketchFormat y) {
        // Stricter than SketchFormatImpl.equals because the shape type codes must also match. Both
        // arguments must be non-null SketchFormatImpl instances, otherwise a cast or null dereference
        // fails.
        return x.getSketchType() == y.getSketchType()
                && ((SketchFormatImpl) x).getSketchFlags() == ((SketchFormatImpl) y).getSketchFlags()
                && ((SketchFormatImpl) x).getFormatData().getShapeTypeCode() == ((SketchFormatImpl) y).getFormatData()
                .getShapeTypeCode();
    }

    @Override
    protected int computeHash(ISketchFormat obj) {
        // Hashes exactly the three fields that areEqual compares, so equal formats hash alike. Int
        // overflow simply wraps.
        return ((-324743029 + com.aspose.slides.ms.System.EnumFormatter.getHashCode(obj.getSketchType())) * 486187739
                + com.aspose.slides.ms.System.LongHelper.getHashCode(((SketchFormatImpl) obj).getSketchFlags())) * 486187739
                + com.aspose.slides.ms.System.EnumFormatter.getHashCode(((SketchFormatImpl) obj).getFormatData().getShapeTypeCode());
    }

}
