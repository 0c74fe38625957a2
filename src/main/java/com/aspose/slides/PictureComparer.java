/*
 * Equality and hashing for pictures by three things: the image, the link path compared ordinally,
 * and the list of image transforms in order. INSTANCE is one shared comparer.
 */
package com.aspose.slides;

class PictureComparer extends EqualityComparerBase<ISlidesPicture, PictureComparer> {
    public final static com.aspose.slides.PictureComparer INSTANCE = new PictureComparer();

    @Override
    protected boolean areEqual(ISlidesPicture x, ISlidesPicture y) {
        return com.aspose.slides.ms.System.ObjectUtil.areSame(x.getImage(), y.getImage())
                && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(x.getLinkPathLong(), y.getLinkPathLong())
                && sameTransforms(x.getImageTransform(), y.getImageTransform());
    }

    @Override
    protected int computeHash(ISlidesPicture obj) {
        int hash = -324743029 + hashOrZero(obj.getImage());
        hash = hash * 486187739 + hashOrZero(obj.getLinkPathLong());
        hash = hash * 486187739 + transformsHash(obj.getImageTransform());
        return hash;
    }

    private boolean sameTransforms(IImageTransformOperationCollection x, IImageTransformOperationCollection y) {
        if (x == null && y == null) return true;
        // Exactly one null makes them differ; after this check both are non-null.
        if (x == null | y == null) return false;

        // Transforms are compared position by position, so the same operations in another order
        // are not equal.
        if (x.size() != y.size()) return false;
        for (int i = 0; i < x.size(); i++) {
            if (!com.aspose.slides.internal.markup.ExceptionLogger.areEqual(x.get_Item(i), y.get_Item(i))) {
                return false;
            }
        }
        return true;
    }

    private int transformsHash(IImageTransformOperationCollection x) {
        // A null list hashes to 0 and an empty one to 17, so the two differ; int overflow in the
        // products wraps silently.
        if (x == null) return 0;

        int hash = 17;
        for (int i = 0; i < x.size(); i++) {
            hash = hash * 486187739 + x.get_Item(i).hashCode();
        }
        return hash;
    }
}
