package com.aspose.slides.internal.media;

import com.aspose.slides.internal.styles.IdentifiedItem;

/**
 * Makes the media feature tests of a query: "(color)" names a feature alone, "(min-width: 600px)"
 * gives it a value.
 */
public final class MediaFeatures
{
    private MediaFeatures()
    {
    }

    /**
     * A test that the feature is present and not zero, such as "(color)".
     */
    public static MediaCondition createFeature(String name)
    {
        return new Feature(name, null);
    }

    /**
     * A test of the feature against the value, such as "(min-width: 600px)"; the value may be a
     * list, as the three numbers of a ratio-like feature are.
     */
    public static MediaCondition createFeatureWithValue(String name, IdentifiedItem value)
    {
        return new Feature(name, value);
    }

    /**
     * One feature test: the feature name and its value, null when the test names the feature
     * alone.
     */
    public static final class Feature extends MediaCondition
    {
        private final String name;
        private final IdentifiedItem value;

        Feature(String name, IdentifiedItem value)
        {
            this.name = name;
            this.value = value;
        }

        public final String getName()
        {
            return name;
        }

        public final IdentifiedItem getValue()
        {
            return value;
        }

        @Override
        public String toString()
        {
            if (value == null)
                return "(" + name + ")";
            return "(" + name + ": " + value.getLabel() + ")";
        }
    }
}
