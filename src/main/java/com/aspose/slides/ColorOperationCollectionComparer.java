/*
 * Compares colour-operation collections by content. Two collections are equal when they have the
 * same size and each operation matches the one at the same position under ColorOperationComparer,
 * so order matters.
 */
package com.aspose.slides;

class ColorOperationCollectionComparer extends EqualityComparerBase<IColorOperationCollection,
        ColorOperationCollectionComparer> {
    public final static ColorOperationCollectionComparer INSTANCE
            = new ColorOperationCollectionComparer();

    @Override
    protected boolean areEqual(final IColorOperationCollection a, final IColorOperationCollection b) {
        if (a.size() != b.size())
            return false;

        for (int i = 0; i < a.size(); i++) {
            final IColorOperation opA = a.get_Item(i);
            final IColorOperation opB = b.get_Item(i);
            if (!ColorOperationComparer.INSTANCE.equals(opA, opB))
                return false;
        }

        return true;
    }

    @Override
    protected int computeHash(final IColorOperationCollection value) {
        if (value.size() == 0)
            return 0;

        // An empty collection hashes to 0. Otherwise the result starts at 17 and, for each
        // operation, is multiplied by 486187739 and has the operation's hash added, wrapping on
        // int overflow. One operation with hash h gives 17 * 486187739 + h, wrapped.
        int result = 17;
        for (int i = 0; i < value.size(); i++) {
            result = result * 486187739 + ColorOperationComparer.INSTANCE.hashOf(value.get_Item(i));
        }

        return result;
    }
}
