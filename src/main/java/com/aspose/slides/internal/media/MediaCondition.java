package com.aspose.slides.internal.media;

/**
 * A media type or a media feature test, or a conjunction of them joined by "and".
 */
public abstract class MediaCondition extends MediaQuery
{
    /**
     * The conjunction of this condition and the other one, in that order.
     */
    public MediaCondition and(MediaCondition other)
    {
        return new Conjunction(this, other);
    }

    /**
     * Two conditions that must both hold, written "left and right".
     */
    public static final class Conjunction extends MediaCondition
    {
        private final MediaCondition left;
        private final MediaCondition right;

        public Conjunction(MediaCondition left, MediaCondition right)
        {
            this.left = left;
            this.right = right;
        }

        public final MediaCondition getLeft()
        {
            return left;
        }

        public final MediaCondition getRight()
        {
            return right;
        }

        @Override
        public String toString()
        {
            return left + " and " + right;
        }
    }
}
