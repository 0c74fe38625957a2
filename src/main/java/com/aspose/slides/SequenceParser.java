/*
 * Walks a tree of par and iterate timing elements depth first and adds preset effects to a
 * Sequence. The two methods recurse into each other through child elements. Each element whose
 * preset class is neither 0 nor 1 produces an effect, and that effect's time node receives the
 * next id from the sequence owner.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.IterateElement;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.internal.odf.ParElement;

/**
 * Parses time sequences.
 */
class SequenceParser 
{
    /**
     * Parses par element.
     * 
     * @param sequence A sequence to fill.
     * @param parElement A sequence element to parse.
     * @param context A current conversion context.
     */
    public static void parsePar(Sequence sequence, ParElement parElement, ConversionContext context)
    {
        if (sequence == null)
        {
            throw new ArgumentNullException("sequence");
        }
        if (parElement == null)
        {
            throw new ArgumentNullException("parElement");
        }

        // Preset classes 0 and 1 create no effect, but their children are still visited. A node's
        // effect is created and numbered before any child's, so ids follow pre-order: a par with
        // two qualifying child pars takes its id first, then the first child, then the second.
        if (parElement.getPresetClass() != 0 && parElement.getPresetClass() != 1)
        {
            PresetEffects.createParEffect(sequence, parElement, context).getTimeNode().setCtnId(sequence.getOwner().getNextId());
        }

        for (NamedValue child : parElement.getChildren())
        {
            // Children with other names are skipped. A child named par must hold a ParElement or
            // the cast throws ClassCastException, and a null child element throws
            // ArgumentNullException from the recursive call.
            if ("par".equals(child.getName()))
            {
                parsePar(sequence, (ParElement)child.getElement(), context);
            }
            if ("iterate".equals(child.getName()))
            {
                parseIterate(sequence, (IterateElement)child.getElement(), context);
            }
        }
    }

    /**
     * Parses iterate element.
     * 
     * @param sequence A sequence to fill.
     * @param iterateElement A sequence element to parse.
     * @param context A current conversion context.
     */
    public static void parseIterate(Sequence sequence, IterateElement iterateElement, ConversionContext context)
    {
        if (sequence == null)
        {
            throw new ArgumentNullException("sequence");
        }
        if (iterateElement == null)
        {
            throw new ArgumentNullException("iterateElement");
        }

        // Same rule as in parsePar, but the effect comes from PresetEffects.createSeqEffect.
        if (iterateElement.getPresetClass() != 0 && iterateElement.getPresetClass() != 1)
        {
            PresetEffects.createSeqEffect(sequence, iterateElement, context).getTimeNode().setCtnId(sequence.getOwner().getNextId());
        }

        for (NamedValue child : iterateElement.getChildren())
        {
            if ("par".equals(child.getName()))
            {
                parsePar(sequence, (ParElement)child.getElement(), context);
            }
            if ("iterate".equals(child.getName()))
            {
                parseIterate(sequence, (IterateElement)child.getElement(), context);
            }
        }
    }
}
