package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEqualityComparer;

/**
 * A format cache that takes in its default format on first use, so the default is the instance
 * shared for every format equal to it. After clear the default is taken in again on the next use.
 */
class LazyFormatCache<TFormat, TComparer extends IGenericEqualityComparer<TFormat>, TImpl extends TFormat>
        extends FormatCache<TFormat, TComparer, TImpl>
{
    private final TImpl defaultFormat;
    private boolean seeded;

    LazyFormatCache(TComparer comparer, TImpl defaultFormat)
    {
        super(comparer);
        this.defaultFormat = defaultFormat;
    }

    final TImpl getDefault()
    {
        return defaultFormat;
    }

    @Override
    TImpl share(TImpl format)
    {
        synchronized (this)
        {
            if (!seeded)
            {
                seeded = true;
                if (defaultFormat != null)
                    super.share(defaultFormat);
            }
        }
        return super.share(format);
    }

    @Override
    void clear()
    {
        synchronized (this)
        {
            super.clear();
            seeded = false;
        }
    }
}
