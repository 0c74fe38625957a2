/*
 * Controls header, footer, date and slide number placeholders on a notes master and pushes the
 * same visibility or text down to the notes slide of each slide in the presentation. Each public
 * setter maps to a placeholder type byte (7 header, 6 footer, 5 slide number, 4 date) and calls
 * setChildrenVisibility or setChildrenText. These first change the master and then walk the
 * presentation's slides. createPlaceholder adds a missing placeholder shape to the master under a
 * fixed name.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public final class MasterNotesSlideHeaderFooterManager extends BaseHandoutNotesSlideHeaderFooterManager
        implements IMasterNotesSlideHeaderFooterManager {
    /**
     * Kept to reach the parent presentation and to add placeholder shapes to this master.
     */
    private final MasterNotesSlide masterNotesSlide;

    /**
     * Sets a value determining whether header placeholder, header placeholders on child slides and their placeholders are visible.
     */
    @Override
    public final void setHeaderAndChildHeadersVisibility(boolean isVisible)
    {
        setChildrenVisibility((byte)7, isVisible);
    }
    /**
     * Sets header text
     */
    @Override
    public final void setHeaderAndChildHeadersText(String text)
    {
        setChildrenText((byte)7, text, false);
    }

    /**
     * Sets a value determining whether footer placeholder, footer placeholders on child slides and their placeholders are visible.
     */
    @Override
    public final void setFooterAndChildFootersVisibility(boolean isVisible)
    {
        setChildrenVisibility((byte)6, isVisible);
    }


    /**
     * Sets a value determining whether slide number placeholder, slide number placeholders on child slides and their placeholders are visible.
     */
    @Override
    public final void setSlideNumberAndChildSlideNumbersVisibility(boolean isVisible)
    {
        setChildrenVisibility((byte)5, isVisible);
    }


    /**
     * Sets a value determining whether date and time placeholder, date and time placeholders on child slides and their placeholders are visible.
     */
    @Override
    public final void setDateTimeAndChildDateTimesVisibility(boolean isVisible)
    {
        setChildrenVisibility((byte)4, isVisible);
    }


    /**
     * Sets footer text
     */
    @Override
    public final void setFooterAndChildFootersText(String text)
    {
        setChildrenText((byte)6, text, false);
    }

    /**
     * Sets date and time text.
     */
    @Override
    public final void setDateTimeAndChildDateTimesText(String text)
    {
        // Only the date text passes true as the sync flag; header and footer text pass false.
        setChildrenText((byte)4, text, true);
    }

    /**
     * The master is updated before the slides, so with no slides only the master changes.
     */
    final void setChildrenVisibility(byte placeholderType, boolean value)
    {
        setPlaceholderVisibility(placeholderType, value);
        Iterator iterator = getPresentation().getSlides().iterator();
        try
        {
            while (iterator.hasNext())
            {
                NotesSlide notesSlide = TypeCasts.cast(((ISlide) iterator.next()).getNotesSlideManager().getNotesSlide(), NotesSlide.class);
                // Slides whose cast notes slide is null are skipped.
                if (notesSlide != null)
                {
                    notesSlide.getHeaderFooterManager().setPlaceholderVisibility(placeholderType, value);
                }
            }
        }
        finally
        {
            // The iterator is disposed in finally when it is IDisposable, so an exception from a
            // slide still releases it.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Same walk as setChildrenVisibility but for text, passing the sync flag unchanged to the
     * master and to each notes slide.
     */
    final void setChildrenText(byte placeholderType, String value, boolean sync)
    {
        setPlaceholderText(placeholderType, value, sync);
        Iterator iterator = getPresentation().getSlides().iterator();
        try
        {
            while (iterator.hasNext())
            {
                NotesSlide notesSlide = TypeCasts.cast(((ISlide) iterator.next()).getNotesSlideManager().getNotesSlide(), NotesSlide.class);
                if (notesSlide != null)
                {
                    notesSlide.getHeaderFooterManager().setPlaceholderText(placeholderType, value, sync);
                }
            }
        }
        finally
        {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    MasterNotesSlideHeaderFooterManager(MasterNotesSlide masterNotesSlide)
    {
        super(masterNotesSlide);
        this.masterNotesSlide = masterNotesSlide;
    }

    @Override
    void createPlaceholder(byte placeholderType)
    {
        // An existing placeholder is kept, so calling again adds no second shape.
        if (hasPlaceholder(placeholderType))
        {
            return;
        }
        switch (placeholderType)
        {
            case 7:
                NotesMasterSlideManager.addHeaderShape(masterNotesSlide, "Header Placeholder 1");
                break;
            case 6:
                NotesMasterSlideManager.addFooterShape(masterNotesSlide, "Footer Placeholder 5");
                break;
            case 5:
                NotesMasterSlideManager.addSlideNumberShape(masterNotesSlide, "Slide Number Placeholder 6");
                break;
            case 4:
                NotesMasterSlideManager.addDateShape(masterNotesSlide, "Date Placeholder 2");
                break;
            default:
                // Any type outside 4 to 7 is rejected.
                throw new ArgumentOutOfRangeException("placeholderType");
        }
    }

    /**
     * Slides are reached through the master's parent presentation, so both walks cover all of its
     * slides.
     */
    private Presentation getPresentation()
    {
        return masterNotesSlide.getParentPresentation();
    }
}
