/*
 * Holds a theme colour map: twelve byte slots, indexed 0 to 11, each naming the colour a scheme
 * slot maps to. It also keeps an overridden flag and the extension-list source used when saving.
 * Reads above index 11 bypass the slots and use the static extendedValues table, and writes above
 * 11 are ignored. Each slot change and each change of the flag bumps a version counter and fires
 * one static listener, which forwards to every registered ColorMapListener, so registered
 * observers see edits made to any instance.
 */
package com.aspose.slides;

class ColorMapping implements PresentationParent
{

    /**
     * This is static and shared by all instances; it is assigned once, in the event's initializer
     * block.
     */
    private static ColorMapListener changeListener;
    /**
     * Listeners register on this event, and fireChanged calls out only when the event is not
     * empty.
     */
    static final com.aspose.slides.internal.xmlnames.Event<ColorMapListener> listenerFactory = new  com.aspose.slides.internal.xmlnames.Event<ColorMapListener>()
    {
        
        {
            // combined listener that forwards the notification to every registered listener
            changeListener = new ColorMapListener()
            {
                @Override
                public void invoke()
                {
                    for (ColorMapListener g : listeners)
                    {
                        if (g != null)
                            g.invoke();
                    }
                }
            };
        }

    };
    final static com.aspose.slides.internal.markup.NameIndexTable themeColorNames = new com.aspose.slides.internal.markup.NameIndexTable(new String[] { "dk1", "lt1", "dk2", "lt2", "accent1", 
                    "accent2", "accent3", "accent4", "accent5", "accent6", "hlink", "folHlink" });
    /**
     * Its length, 12, sets the size of the values array.
     */
    final static int[] themeColorIndices = new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 };
    

    /**
     * A fixed lookup for indices above 11; for example, getValue(13) returns 0 and getValue(16)
     * returns 3.
     */
    static com.aspose.slides.internal.markup.BiDictionary<Integer, Byte> extendedValues = new com.aspose.slides.internal.markup.BiDictionary<Integer, Byte>();
    private com.aspose.slides.internal.odf.ElementBase2 source;
    private byte[] values = new byte[themeColorIndices.length];
    private boolean overridden;
    private PresentationParent parent;
    private long version;

    static
    {
        extendedValues.add(12, (byte)4);
        extendedValues.add(13, (byte)0);
        extendedValues.add(14, (byte)1);
        extendedValues.add(15, (byte)2);
        extendedValues.add(16, (byte)3);
        extendedValues.add(4, (byte)4);
        extendedValues.add(5, (byte)5);
        extendedValues.add(6, (byte)6);
        extendedValues.add(7, (byte)7);
        extendedValues.add(8, (byte)8);
        extendedValues.add(9, (byte)9);
        extendedValues.add(10, (byte)10);
        extendedValues.add(11, (byte)11);
    }
    

    ColorMapping(PresentationParent parent)
    {
        this.parent = parent;
        // Because initDefaults notifies, a new mapping starts at version 1 with overridden false.
        initDefaults();
    }


    public final boolean getOverridden()
    {
        return overridden;
    }

    /**
     * True when this mapping overrides the master's colour map.
     */
    final boolean hasMapping()
    {
        return getOverridden();
    }

    /**
     * The colour index that scheme colour schemeColor maps to.
     */
    final byte mapSchemeColor(int schemeColor)
    {
        return getValue(schemeColor);
    }

    public final void setOverridden(boolean value)
    {
        if (overridden != value)
        {
            overridden = value;
            notifyChanged();
        }
    }
    
    final com.aspose.slides.internal.odf.ElementBase2 getSource()
    {
        return source;
    }

    final void setSource(com.aspose.slides.internal.odf.ElementBase2 value)
    {
        source = value;
    }
    

    /**
     * The defaults swap slots 0 and 1, swap slots 2 and 3, and map the other eight slots to
     * themselves. The whole batch raises a single notification.
     */
    final void initDefaults()
    {
        values[0] = 1;                            // 0 dk1  -> lt1
        values[1] = 0;                            // 1 lt1  -> dk1
        values[2] = 3;                            // 2 dk2  -> lt2
        values[3] = 2;                            // 3 lt2  -> dk2
        values[4] = 4;                            // 4 accent1
        values[5] = 5;                            // 5 accent2
        values[6] = 6;                            // 6 accent3
        values[7] = 7;                            // 7 accent4
        values[8] = 8;                            // 8 accent5
        values[9] = 9;                            // 9 accent6
        values[10] = 10;                          // 10 hlink
        values[11] = 11;                          // 11 folHlink
        notifyChanged();
    }

    public final byte getValue(int index)
    {
        // An index above 11 is read from the static table; a negative index throws
        // ArrayIndexOutOfBoundsException.
        if (index > 11)
        {
            return extendedValues.getSecond(index).byteValue();
        }
        else
        {
            return values[index - 0];
        }
    }

    public final void setValue(int index, byte value)
    {
        // Every accepted write notifies and bumps the version, even when the value is unchanged.
        if (index <= 11)
        {
            values[index - 0] = value;
            notifyChanged();
        }
    }

    public final void copyFrom(ColorMapping other)
    {
        // Copying from null or from a non-overridden mapping only clears the flag. It keeps the
        // current slots and sends no notification, and the source is never copied.
        if (other == null || other.overridden == false)
        {
            overridden = false;
        }
        else
        {
            overridden = true;
            for (int i = 0; i < values.length; i++)
            {
                values[i] = other.values[i];
            }
            notifyChanged();
        }
    }


    @Override
    public final PresentationParent getParent_Immediate()
    {
        return parent;
    }

    private void notifyChanged()
    {
        // Listeners receive no arguments, so callers can compare versions to see whether this
        // particular mapping changed.
        version++;
        fireChanged();
    }
    private void fireChanged()
    {
        ColorMapListener listener = changeListener;
        if (listener != null && !listenerFactory.isEmpty())
        {
            listener.invoke();
        }
    }
    final long getVersion()
    {
        return version;
    }
}
