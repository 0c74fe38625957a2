package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;

/**
 * A paragraph of math: formula lines (math blocks) with one justification, held by a math
 * portion.
 */
public final class MathParagraph implements IMathParagraph, PresentationParent
{
    private final List<IMathBlock> blocks = new List<IMathBlock>();
    private MathPortion portion;
    /** Centered as a group until set, as a paragraph read without a justification is. */
    private int justification = 4;

    public MathParagraph()
    {
    }

    /**
     * A paragraph holding the one block.
     */
    public MathParagraph(IMathBlock block)
    {
        add(block);
    }

    @Override
    /** Writes the paragraph as MathML to the stream, which is left open. */
    public final void writeAsMathMl(java.io.OutputStream stream)
    {
        com.aspose.slides.internal.io2.MemoryStream output = new com.aspose.slides.internal.io2.MemoryStream();
        new MathMlExporter().writeParagraph(this, output);
        try
        {
            stream.write(output.toArray());
        }
        catch (java.io.IOException e)
        {
            throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
        }
    }

    public final PresentationParent getParent_Immediate()
    {
        return portion;
    }

    final MathPortion getPortion()
    {
        return portion;
    }

    /**
     * Attaches the paragraph to its portion (null detaches it).
     */
    final void setPortion(MathPortion value)
    {
        portion = value;
    }

    @Override
    public final int getJustification()
    {
        return justification;
    }

    public final void setJustification(int value)
    {
        justification = value;
    }

    @Override
    public final int getCount()
    {
        return blocks.size();
    }

    @Override
    public final IMathBlock get_Item(int index)
    {
        return blocks.get_Item(index);
    }

    public final void add(IMathBlock block)
    {
        blocks.addItem(block);
    }

    public final void insert(int index, IMathBlock block)
    {
        blocks.insertItem(index, block);
    }

    public final boolean remove(IMathBlock block)
    {
        return blocks.removeItem(block);
    }

    public final void removeAt(int index)
    {
        blocks.removeAt(index);
    }

    public final void clear()
    {
        blocks.clear();
    }

    /**
     * Drops all blocks before the paragraph is filled anew.
     */
    final void resetBlocks()
    {
        blocks.clear();
    }

    /**
     * True when every element of the paragraph has a layout of its own (text, fractions,
     * scripts of text, and blocks of those); other elements are drawn by the text fallback.
     */
    final boolean isLayoutSupported()
    {
        java.util.Iterator<IMathBlock> it = iterator();
        while (it.hasNext())
        {
            if (!isLayoutSupported((MathBlock) it.next()))
                return false;
        }
        return true;
    }

    private static boolean isLayoutSupported(IMathElement element)
    {
        if (element == null || element instanceof MathematicalText || element instanceof MathTextElement)
            return true;
        if (element instanceof MathBlock)
        {
            java.util.Iterator<IMathElement> it = ((MathBlock) element).iterator();
            while (it.hasNext())
            {
                if (!isLayoutSupported(it.next()))
                    return false;
            }
            return true;
        }
        if (element instanceof MathFraction)
            return isLayoutSupported(((MathFraction) element).getNumerator())
                    && isLayoutSupported(((MathFraction) element).getDenominator());
        if (element instanceof MathSubscriptElement)
            return isLayoutSupported(((MathSubscriptElement) element).getBase())
                    && isTextScript(((MathSubscriptElement) element).getSubscript());
        if (element instanceof MathSuperscriptElement)
            return isLayoutSupported(((MathSuperscriptElement) element).getBase())
                    && isTextScript(((MathSuperscriptElement) element).getSuperscript());
        if (element instanceof MathRightSubSuperscriptElement)
        {
            MathRightSubSuperscriptElement e = (MathRightSubSuperscriptElement) element;
            return isLayoutSupported(e.getBase()) && isTextScript(e.getSubscript())
                    && isTextScript(e.getSuperscript());
        }
        if (element instanceof MathLeftSubSuperscriptElement)
        {
            MathLeftSubSuperscriptElement e = (MathLeftSubSuperscriptElement) element;
            return isLayoutSupported(e.getBase()) && isTextScript(e.getSubscript())
                    && isTextScript(e.getSuperscript());
        }
        return false;
    }

    /**
     * A script is laid out as a text (MathScriptLayout sizes its box as one), also when it is
     * held for its script level as read from a file.
     */
    private static boolean isTextScript(IMathElement script)
    {
        return (script instanceof ElementHolder ? ((ElementHolder) script).getElement() : script) instanceof MathematicalText;
    }

    @Override
    public final IGenericEnumerator<IMathBlock> iterator()
    {
        return blocks.iterator();
    }
}
