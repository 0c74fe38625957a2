/*
 * Converts lengths to points by unit name, and finds ink channel sets and brushes by id across all
 * traces of an Ink.
 */
package com.aspose.slides;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class LengthUnits {
    /**
     * The order of this table fixes the switch case numbers, from 0 for "m" to 6 for "1/in".
     */
    private static final AttributeNameTable units = new AttributeNameTable("m", "cm", "mm", "in", "pc", "1/cm", "1/in");

    static double toPoints(double value, String uom) {
        double points = 0;

        // Each case scales through inches at 72 points each, so 2.54 cm gives 72 points.
        switch (units.indexOf(uom)) {
            //  Metre
            case 0:
                // One metre gives 100/2.54*72, about 2834.6 points.
                points = value * 100.0 / 2.54 * 72.0;
                break;

            //  Centimetre
            case 1:
                points = value / 2.54 * 72.0;
                break;

            //  Millimetre
            case 2:
                // 25.4 mm gives 72 points.
                points = value / 10.0 / 2.54 * 72.0;
                break;

            //  Inch
            case 3:
                points = value * 72.0;
                break;

            //  pc
            case 4:
                // "pc" values are returned unchanged.
                points = value;
                break;

            //  Reverse centimetre
            case 5:
                // Multiplies by 2.54 and divides by 72, so 72 gives 2.54.
                points = value * 2.54 / 72.0;
                break;

            //  Reverse inch
            case 6:
                // Divides by 72, so 144 gives 2.
                points = value / 72.0;
                break;

            // Any index outside 0 to 6 returns the value unchanged.
            default:
                points = value;
                break;
        }

        return points;
    }

    static ChannelSet findStyleValue(Ink ink, String channelName) {
        if (!StringHelper.isNullOrEmpty(channelName) && ink.getTraces() != null) {
            // A leading '#' is removed, so "#ctx" and "ctx" both match the id "ctx". The ordinal
            // comparison is case-sensitive.
            String name = channelName.charAt(0) == '#' ? StringHelper.substring(channelName, 1) : channelName;
            Iterator iterator = ink.getTraces().iterator();
            try {
                // Traces and their contexts are scanned in order, and the first match ends the
                // search.
                while (iterator.hasNext()) {
                    Iterator contextIterator = ((InkTrace) iterator.next()).getContexts().iterator();
                    try {
                        while (contextIterator.hasNext()) {
                            InkContextData context = (InkContextData) contextIterator.next();
                            if (StringHelper.equalsOrdinal(name, context.getId())) {
                                // The context's own channel set is preferred; otherwise its
                                // source's channel set record is returned.
                                if (context.getChannelSet() != null)
                                    return context.getChannelSet();
                                return context.getSource().getChannelSetRecord();
                            }
                        }
                    } finally {
                        // The finally blocks dispose both iterators even when the method returns
                        // early from inside the loops.
                        if (TypeCasts.isInstanceOf(contextIterator, IDisposable.class)) {
                            ((IDisposable) contextIterator).dispose();
                        }
                    }
                }
            } finally {
                if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        // Returns null for a null or empty name, null traces, or no match.
        return null;
    }

    /**
     * Uses the same lookup as findStyleValue, but matches brush names across every trace.
     */
    static StrokeProperties findStyleEntry(Ink ink, String styleName) {
        if (!StringHelper.isNullOrEmpty(styleName) && ink.getTraces() != null) {
            String name = styleName.charAt(0) == '#' ? StringHelper.substring(styleName, 1) : styleName;
            Iterator iterator = ink.getTraces().iterator();
            try {
                while (iterator.hasNext()) {
                    Iterator styleIterator = ((InkTrace) iterator.next()).getBrushes().iterator();
                    try {
                        while (styleIterator.hasNext()) {
                            StrokeProperties style = (StrokeProperties) styleIterator.next();
                            if (StringHelper.equalsOrdinal(name, style.getName()))
                                return style;
                        }
                    } finally {
                        if (TypeCasts.isInstanceOf(styleIterator, IDisposable.class)) {
                            ((IDisposable) styleIterator).dispose();
                        }
                    }
                }
            } finally {
                if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
        }
        return null;
    }
}
