/*
 * Fans property writes out to the portion formats of a list of math elements, so one call sets a
 * value on all of them. Each supported setter wraps its value in an anonymous Applier and passes
 * it to applyToElements. applyToElements walks the element list in order and calls apply on every
 * element whose portion format is not null; apply forwards to a static helper that calls the
 * child's own setter. Every plain getter throws InvalidOperationException, several setters and
 * sub-format getters throw NotImplementedException, and reading is left to getEffective. The only
 * state is the element list fixed by the constructor.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/// <summary>
/// Composite portion format, wrapping list of math elements (partial, limited implementation). ONLY FOR SETTING VALUES.
/// </summary>
class PortionFormatComposite implements IPortionFormat
{
    /**
     * Targets of every write, in the order they are visited; both getEffective and applyToElements
     * iterate it, and nothing in this class adds to or removes from it after construction.
     */
    private List<IMathElement> elements;

    /**
     * The order of the given enumerable matters: getEffective reads only the first element that
     * has a portion format, so that element decides what a reader sees.
     */
    public PortionFormatComposite(IGenericEnumerable<IMathElement> elements)
    {
        this.elements = new List<IMathElement>(elements);
    }

    /**
     * The same exception is thrown by every scalar getter here, so a value just written cannot be
     * read back from this object; callers must use getEffective, which reflects only one element.
     */
    public final byte getFontBold()
    {
        // All accesses to this object are through the IPortionFormatEffectiveData
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    /**
     * The primitive byte is boxed to Byte for the generic Applier and unboxed again in
     * applyFontBold, so the boxed value is never null at the unboxing step.
     */
    public final void setFontBold(final byte value)
    {
        applyToElements(
            new Applier<Byte>()
            {
                // Each anonymous Applier returns a constant identifier string, different for each
                // setter, from this override of the DelegateBase member.
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.MathText.PortionFormatCompositeImpl.SetFontBold(Aspose.Slides.IPortionFormat,Aspose.Slides.NullableBool)";
                }

                @Override
                public void apply (IPortionFormat childPortionFormat, Byte value)
                {
                    // Delegates to a static helper rather than calling the setter inline, so the
                    // apply body stays one call for each property.
                    applyFontBold(childPortionFormat, value);
                }
            },
            value
        );
    }

    public final byte getFontItalic()
    {
        // All accesses to this object are through the IPortionFormatEffectiveData
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    /**
     * Same fan-out as setFontBold: each element with a non-null portion format receives the same
     * byte value, in list order.
     */
    public final void setFontItalic(final byte value)
    {
        applyToElements(
            new Applier<Byte>()
            {
                @Override
                public String getDelegateId()
                {
                    return "Aspose.Slides.MathText.PortionFormatCompositeImpl.SetFontItalic(Aspose.Slides.IPortionFormat,Aspose.Slides.NullableBool)";
                }

                @Override
                public void apply (IPortionFormat childPortionFormat, Byte value)
                {
                    applyFontItalic(childPortionFormat, value);
                }
            },
            value
        );
    }

    public final byte getFontUnderline()
    {
        // All accesses to this object are through the IPortionFormatEffectiveData
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    /**
     * The underline value is handed through as a raw byte, so whatever byte the caller passes
     * reaches each child setter unchanged.
     */
    public final void setFontUnderline(final byte value)
    {
        applyToElements(
                new Applier<Byte>()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.MathText.PortionFormatCompositeImpl.SetFontUnderline(Aspose.Slides.IPortionFormat,Aspose.Slides.TextUnderlineType)";
                    }

                    @Override
                    public void apply (IPortionFormat childPortionFormat, Byte value)
                    {
                        applyFontUnderline(childPortionFormat, value);
                    }
                },
                value
        );
    }

    public final float getFontHeight()
    {
        // All accesses to this object are through the IPortionFormatEffectiveData
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    /**
     * The float is boxed to Float for Applier<Float> and unboxed by applyFontHeight; for a list of
     * three elements with formats, setFontHeight(20f) results in three setFontHeight(20f) calls.
     */
    public final void setFontHeight(final float value)
    {
        applyToElements(
                new Applier<Float>()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.MathText.PortionFormatCompositeImpl.SetFontHeight(Aspose.Slides.IPortionFormat,float)";
                    }

                    @Override
                    public void apply (IPortionFormat childPortionFormat, Float value)
                    {
                        applyFontHeight(childPortionFormat, value);
                    }
                },
                value
        );
    }

    public final IFontData getLatinFont()
    {
        // All accesses to this object are through the IPortionFormatEffectiveData
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    /**
     * The same IFontData instance is handed to each child format, and a null value is passed
     * through as null to every child.
     */
    public final void setLatinFont(final IFontData value)
    {
        applyToElements(
                new Applier<IFontData>()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.MathText.PortionFormatCompositeImpl.SetLatinFont(Aspose.Slides.IPortionFormat,Aspose.Slides.IFontData)";
                    }

                    @Override
                    public void apply (IPortionFormat childPortionFormat, IFontData value)
                    {
                        applyLatinFont(childPortionFormat, value);
                    }
                },
                value
        );
    }

    public final IFontData getEastAsianFont()
    {
        // All accesses to this object are through the IPortionFormatEffectiveData
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    /**
     * Works like setLatinFont: one IFontData reference is given to each element's format in list
     * order.
     */
    public final void setEastAsianFont(final IFontData value)
    {
        applyToElements(
                new Applier<IFontData>()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.MathText.PortionFormatCompositeImpl.SetEastAsianFont(Aspose.Slides.IPortionFormat,Aspose.Slides.IFontData)";
                    }

                    @Override
                    public void apply (IPortionFormat childPortionFormat, IFontData value)
                    {
                        applyEastAsianFont(childPortionFormat, value);
                    }
                },
                value
        );
    }

    public final IFontData getComplexScriptFont()
    {
        // All accesses to this object are through the IPortionFormatEffectiveData
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    /**
     * Works like setLatinFont, writing the complex-script font slot of each element's format
     * instead.
     */
    public final void setComplexScriptFont(final IFontData value)
    {
        applyToElements(
                new Applier<IFontData>()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.MathText.PortionFormatCompositeImpl.SetComplexScriptFont(Aspose.Slides.IPortionFormat,Aspose.Slides.IFontData)";
                    }

                    @Override
                    public void apply (IPortionFormat childPortionFormat, IFontData value)
                    {
                        applyComplexScriptFont(childPortionFormat, value);
                    }
                },
                value
        );
    }

    public final String getLanguageId()
    {
        // All accesses to this object are through the IPortionFormatEffectiveData
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    /**
     * The string is passed through as given, so null or an empty string reaches each child's
     * setLanguageId unchanged.
     */
    public final void setLanguageId(final String value)
    {
        applyToElements(
                new Applier<String>()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.MathText.PortionFormatCompositeImpl.SetLanguageId(Aspose.Slides.IPortionFormat,System.String)";
                    }

                    @Override
                    public void apply (IPortionFormat childPortionFormat, String value)
                    {
                        applyLanguageId(childPortionFormat, value);
                    }
                },
                value
        );
    }

    public final String getAlternativeLanguageId()
    {
        // All accesses to this object are through the IPortionFormatEffectiveData
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    /**
     * Same pass-through pattern as setLanguageId, but for the alternative language id of each
     * child.
     */
    public final void setAlternativeLanguageId(final String value)
    {
        applyToElements(
                new Applier<String>()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.MathText.PortionFormatCompositeImpl.SetAlternativeLanguageId(Aspose.Slides.IPortionFormat,System.String)";
                    }

                    @Override
                    public void apply (IPortionFormat childPortionFormat, String value)
                    {
                        applyAlternativeLanguageId(childPortionFormat, value);
                    }
                },
                value
        );
    }

    public final float getSpacing()
    {
        // All accesses to this object are through the IPortionFormatEffectiveData
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    /**
     * The float spacing value goes to each child unchanged; nothing here scales or checks its
     * range.
     */
    public final void setSpacing(final float value)
    {
        applyToElements(
                new Applier<Float>()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.MathText.PortionFormatCompositeImpl.SetSpacing(Aspose.Slides.IPortionFormat,float)";
                    }

                    @Override
                    public void apply (IPortionFormat childPortionFormat, Float value)
                    {
                        applySpacing(childPortionFormat, value);
                    }
                },
                value
        );
    }

    public final String getBookmarkId()
    {
        // All accesses to this object are through the IPortionFormatEffectiveData
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    /**
     * Unsupported setters throw NotImplementedException, unlike the getters, which throw
     * InvalidOperationException, so the exception type shows whether a read or an unsupported
     * write was attempted.
     */
    public final void setBookmarkId(final String value)
    {
        throw new NotImplementedException();
    }

    public final boolean getSmartTagClean()
    {
        // All accesses to this object are through the IPortionFormatEffectiveData
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    public final void setSmartTagClean(final boolean value)
    {
        throw new NotImplementedException();
    }

    /**
     * The sub-format getters cannot be reached through this object at all, not even to set values,
     * because each of them throws.
     */
    public final ILineFormat getLineFormat()
    {
        throw new NotImplementedException();
    }

    public final IFillFormat getFillFormat()
    {
        throw new NotImplementedException();
    }

    public final IEffectFormat getEffectFormat()
    {
        throw new NotImplementedException();
    }

    public final IColorFormat getHighlightColor()
    {
        throw new NotImplementedException();
    }

    public final ILineFormat getUnderlineLineFormat()
    {
        throw new NotImplementedException();
    }

    public final IFillFormat getUnderlineFillFormat()
    {
        throw new NotImplementedException();
    }

    public final byte getKumimoji()
    {
        // All accesses to this object are through the IPortionFormatEffectiveData
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    /**
     * Throws without touching any element, so a call leaves every element's format as it was.
     */
    public final void setKumimoji(final byte value)
    {
        throw new NotImplementedException();
    }

    public final byte getNormaliseHeight()
    {
        // All accesses to this object are through the IPortionFormatEffectiveData
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    public final void setNormaliseHeight(final byte value)
    {
        throw new NotImplementedException();
    }

    public final byte getProofDisabled()
    {
        // All accesses to this object are through the IPortionFormatEffectiveData
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    public final void setProofDisabled(final byte value)
    {
        throw new NotImplementedException();
    }

    public final byte getTextCapType()
    {
        // All accesses to this object are through the IPortionFormatEffectiveData
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    public final void setTextCapType(final byte value)
    {
        throw new NotImplementedException();
    }

    public final byte getStrikethroughType()
    {
        // All accesses to this object are through the IPortionFormatEffectiveData
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    public final void setStrikethroughType(final byte value)
    {
        throw new NotImplementedException();
    }

    public final byte isHardUnderlineLine()
    {
        // All accesses to this object are through the IPortionFormatEffectiveData
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    public final void setHardUnderlineLine(final byte value)
    {
        throw new NotImplementedException();
    }

    public final byte isHardUnderlineFill()
    {
        // All accesses to this object are through the IPortionFormatEffectiveData
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    public final void setHardUnderlineFill(final byte value)
    {
        throw new NotImplementedException();
    }

    public final IFontData getSymbolFont()
    {
        // All accesses to this object are through the IPortionFormatEffectiveData
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    public final void setSymbolFont(final IFontData value)
    {
        throw new NotImplementedException();
    }

    public final float getEscapement()
    {
        // All accesses to this object are through the IPortionFormatEffectiveData
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    public final void setEscapement(final float value)
    {
        throw new NotImplementedException();
    }

    public final float getKerningMinimalSize()
    {
        // All accesses to this object are through the IPortionFormatEffectiveData
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    public final void setKerningMinimalSize(final float value)
    {
        throw new NotImplementedException();
    }

    public final IHyperlink getHyperlinkClick()
    {
        // All accesses to this object are through the IPortionFormatEffectiveData
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    public final void setHyperlinkClick(final IHyperlink value)
    {
        throw new NotImplementedException();
    }

    public final IHyperlink getHyperlinkMouseOver()
    {
        // All accesses to this object are through the IPortionFormatEffectiveData
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    public final void setHyperlinkMouseOver(final IHyperlink value)
    {
        throw new NotImplementedException();
    }

    public final IHyperlinkManager getHyperlinkManager()
    {
        throw new NotImplementedException();
    }

    /**
     * Scans the list in order and returns the effective data of the first element whose portion
     * format is not null; null entries are skipped. For example, with the list [null, e1 whose
     * format is null, e2], the result is e2's effective data, and nothing about e1 or later
     * elements is consulted.
     */
    public final IPortionFormatEffectiveData getEffective()
    {
        Iterator iterator = elements.iterator();
        try
        {
            while (iterator.hasNext())
            {
                // The iterator is a raw Iterator, so each item needs this cast back to
                // IMathElement.
                IMathElement child = (IMathElement)iterator.next();
                if (child == null)
                    continue;

                // Every element reaching this point must be a MathElementBase; any other
                // IMathElement implementation makes this cast throw ClassCastException.
                IPortionFormat childPortionFormat = ((MathElementBase)child).getPortionFormat();
                // Returns from inside the try block, so the finally block still disposes the
                // iterator before the caller gets the result.
                if (childPortionFormat != null)
                    return childPortionFormat.getEffective();
            }
        }
        finally
        {
            // release the iterator if it holds resources
            if (TypeCasts.is(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }

        // Reached when the list is empty or no element has a portion format; it returns the
        // effective data of a fresh HyperlinkPortionFormat created with a null parent, so a result
        // object is still returned instead of null.
        return new HyperlinkPortionFormat((PresentationParent) null).getEffective();
    }

    /**
     * Applies value to each element in list order, skipping elements whose portion format is null.
     * If one child setter throws, the loop stops: earlier elements keep the new value and later
     * ones keep the old, while the finally block still disposes the iterator.
     */
    private <T> void applyToElements(Applier<T> applyTo, T value)
    {
        Iterator iterator = elements.iterator();
        try
        {
            while (iterator.hasNext())
            {
                // Unlike getEffective, this loop casts without a null check, and each element must
                // again be a MathElementBase for the cast to succeed.
                IPortionFormat childPortionFormat = ((MathElementBase)(IMathElement)iterator.next()).getPortionFormat();
                // A null format means that element is silently left out; nothing reports how many
                // elements were actually written.
                if (childPortionFormat != null)
                    applyTo.apply(childPortionFormat, value);
            }
        }
        finally
        {
            // release the iterator if it holds resources
            if (TypeCasts.is(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }
    }

    /**
     * One anonymous subclass is built per supported setter; apply receives a child format and the
     * value and is expected to write that value to the child.
     */
    private static abstract class Applier<T> extends DelegateBase
    {
        public abstract void apply(IPortionFormat childPortionFormat, T value);
    }

    /**
     * Takes a primitive float, so the Float from Applier<Float> is unboxed at this call.
     */
    private static void applyFontHeight(IPortionFormat childPortionFormat, float value)
    {
        childPortionFormat.setFontHeight(value);
    }

    /**
     * Takes a primitive byte; the Byte from Applier<Byte> is unboxed here and passed to the
     * child's setFontBold.
     */
    private static void applyFontBold(IPortionFormat childPortionFormat, byte value)
    {
        childPortionFormat.setFontBold(value);
    }

    private static void applyFontItalic(IPortionFormat childPortionFormat, byte value)
    {
        childPortionFormat.setFontItalic(value);
    }

    private static void applyAlternativeLanguageId(IPortionFormat childPortionFormat, String value)
    {
        childPortionFormat.setAlternativeLanguageId(value);
    }

    /**
     * Passes the caller's IFontData reference to the child's setter without any null check.
     */
    private static void applyLatinFont(IPortionFormat childPortionFormat, IFontData value)
    {
        childPortionFormat.setLatinFont(value);
    }

    private static void applyComplexScriptFont(IPortionFormat childPortionFormat, IFontData value)
    {
        childPortionFormat.setComplexScriptFont(value);
    }

    private static void applyEastAsianFont(IPortionFormat childPortionFormat, IFontData value)
    {
        childPortionFormat.setEastAsianFont(value);
    }

    private static void applyLanguageId(IPortionFormat childPortionFormat, String value)
    {
        childPortionFormat.setLanguageId(value);
    }

    /**
     * Passes the spacing value on unchanged; any range rules are left to the child's own
     * setSpacing.
     */
    private static void applySpacing(IPortionFormat childPortionFormat, float value)
    {
        childPortionFormat.setSpacing(value);
    }

    /**
     * Passes the raw underline byte on, so every child receives the exact value the caller gave.
     */
    private static void applyFontUnderline(IPortionFormat childPortionFormat, byte value)
    {
        childPortionFormat.setFontUnderline(value);
    }
}
