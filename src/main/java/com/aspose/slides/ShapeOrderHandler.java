package com.aspose.slides;

import com.aspose.slides.internal.odf.WheelTransition;
import com.aspose.slides.internal.ole2.Node2;
import com.aspose.slides.internal.ole2.SlideContainer;
import com.aspose.slides.internal.records.SlideHeaderContainer;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * The steps of reading and writing a binary (PPT) slide that depend on its kind: on reading, the
 * master styles of a master, the drawing entries of a notes master or handout and the hidden flag
 * of a slide; on writing, the slide show info atom of a slide before its drawing and the check of
 * the layout's background use after it.
 */
class ShapeOrderHandler
{
    private static final int SLIDE_ATOM = 1007;

    /**
     * Masters (types 0 and 1): the master text styles kept in the container's package, then a
     * stand-in master's entries without placeholder info are dropped.
     */
    static void handleSlide(SlideLoader loader)
    {
        SlideStyleSerializer.applyMasterStyles(loader);
        SlideLayoutHelper.clearUnusedFlags(loader);
    }

    /**
     * Notes master and handout (types 5 and 7): they carry no slide show info, so only the entries
     * of their drawing are read.
     */
    static void handleHandout(SlideLoader loader)
    {
        loader.getSlideEntries();
    }

    /**
     * Slides, layouts and notes: the drawing entries are read and a slide takes its hidden flag
     * from the slide show info atom of its container.
     */
    static void handleOther(SlideLoader loader)
    {
        loader.getSlideEntries();
        Slide slide = TypeCasts.as(loader.getSlide(), Slide.class);
        if (slide == null || loader.getSlideContainer() == null)
            return;

        SlideHeaderContainer.ShowInfoAtom info = SlideHeaderContainer.ShowInfoAtom.of(
                loader.getSlideContainer().getProperty(SlideHeaderContainer.SHOW_INFO));
        if (info != null)
            slide.setHidden(info.hasFlag(SlideHeaderContainer.ShowInfoAtom.HIDDEN));
    }

    /**
     * Writes the slide show info atom of a slide right after its slide atom: the effect kept from
     * the file it was read from (type, direction, speed), the direction of its transition's value
     * where it has one, the advance settings of its transition and its hidden flag. Other kinds of
     * slide have no such atom.
     */
    static void writeMainContent(SlideNode node)
    {
        Slide slide = TypeCasts.as(node.getSlide(), Slide.class);
        SlideContainer container = node.getSlideData();
        if (slide == null || container == null)
            return;

        TransitionState state = slide.getTransitionState();
        SlideShowTransition transition = (SlideShowTransition) slide.getSlideShowTransition();
        SlideHeaderContainer.ShowInfoAtom info = new SlideHeaderContainer.ShowInfoAtom();
        info.setEffectType(state.getTransitionType());
        info.setEffectDirection(state.getDirection());
        info.setSpeed(state.getSpeed());
        // A transition set since the file was read is written by the code of its type and speed.
        if (state.getTransitionCode() != state.getTransitionType())
        {
            info.setEffectType(state.getTransitionCode());
            // A wheel (type 19) has no value: its spokes are those a bare p:wheel means.
            info.setEffectDirection(transition.getType() == 19 ? (int) new WheelTransition().getSpokes() : 0);
        }
        // The direction is its value's, unless the atom has no code for its type (a plain cut).
        if (state.getTransitionCode() > 0)
            info.setEffectDirection(TransitionSerializer.writeDirection(transition.getValue(), info.getEffectDirection()));
        info.setSpeed(2 - Math.min(Math.max(transition.getSpeed(), 0), 2));
        info.setFlag(SlideHeaderContainer.ShowInfoAtom.MANUAL_ADVANCE, transition.getAdvanceOnClick());
        info.setFlag(SlideHeaderContainer.ShowInfoAtom.AUTO_ADVANCE, transition.getAdvanceAfterTime() > 0);
        info.setSlideTime(Math.max(transition.getAdvanceAfterTime(), 0));
        info.setFlag(SlideHeaderContainer.ShowInfoAtom.HIDDEN, slide.getHidden());

        // An atom already there is replaced; a new one follows the slide atom.
        int at = 0;
        for (int i = 0; i < container.getChildren().size(); i++)
        {
            Node2 child = container.getChildren().get_Item(i);
            if (child.getRecordType() == SlideHeaderContainer.SHOW_INFO)
            {
                container.getChildren().set_Item(i, info);
                return;
            }
            if (child.getRecordType() == SLIDE_ATOM)
                at = i + 1;
        }
        container.getChildren().insertItem(at, info);
    }

    /**
     * After the drawing: a slide whose shapes need more than the master's background stops
     * following it.
     */
    static void writeAuxContent(SlideNode node)
    {
        SlideLayoutHelper.checkBackgroundUsage(node);
    }
}
