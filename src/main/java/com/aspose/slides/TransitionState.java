package com.aspose.slides;

import com.aspose.slides.internal.records.HeaderInfoRecord;

/**
 * The slide show settings of a slide as a binary (PPT) file gives them, kept to be written back:
 * the transition effect (type, direction, speed 0 slow to 2 fast, duration in ms, sound reference),
 * the advance settings, the build type of the slide's first build and the record of the slide's
 * "___PPT12" tag. The advance settings also go to the slide's transition.
 */
final class TransitionState
{
    /**
     * Transition types by the effect type code of a slide show info atom (MS-PPT): 0 cut (read as
     * none), 1 random, 2 blinds, 3 checker, 4 cover, 5 dissolve, 6 fade through black, 7 uncover
     * (pull), 8 random bars, 9 strips, 10 wipe, 11 box (zoom), 13 split, 17 diamond, 18 plus,
     * 19 wedge, 20 push, 21 comb, 22 newsflash, 23 smooth fade, 26 wheel, 27 circle; 0 for no type.
     */
    private static final int[] TYPES_BY_CODE = {
            0, 14, 1, 2, 5, 8, 9, 12, 15, 17, 20, 21, 0, 16, 0, 0, 0, 7, 11, 18, 13, 4, 10, 9, 0, 0, 19, 3 };

    private final BaseSlide owner;
    private int transitionType;
    private int direction;
    private int speed = 2;
    private int duration = 500;
    private long soundSource;
    private boolean advanceOnClick = true;
    private int advanceTime;
    private int buildType;
    private HeaderInfoRecord headerInfo;

    TransitionState(BaseSlide owner)
    {
        this.owner = owner;
    }

    final int getTransitionType()
    {
        return transitionType;
    }

    final void setTransitionType(int value)
    {
        transitionType = value;
        SlideShowTransition transition = getTransition();
        if (transition != null)
            transition.setType(toType(value));
    }

    /**
     * The effect type code to write for the slide's transition: the kept code while it stands for
     * the transition's type, else the code of that type (0 for a type the atom has no code for).
     */
    final int getTransitionCode()
    {
        SlideShowTransition transition = getTransition();
        if (transition == null || toType(transitionType) == transition.getType())
            return transitionType;
        // From the end, so that a plain fade is written as the smooth fade (23), not through black (6).
        for (int code = TYPES_BY_CODE.length - 1; code > 0; code--)
        {
            if (TYPES_BY_CODE[code] == transition.getType())
                return code;
        }
        return 0;
    }

    /** The transition type (as SlideShowTransition numbers them) of an effect type code; 0 for none or an unknown code. */
    private static int toType(int code)
    {
        return code >= 0 && code < TYPES_BY_CODE.length && TYPES_BY_CODE[code] > 0 ? TYPES_BY_CODE[code] : 0;
    }

    final int getDirection()
    {
        return direction;
    }

    final void setDirection(int value)
    {
        direction = value;
        SlideShowTransition transition = getTransition();
        if (transition != null)
            TransitionSerializer.readDirection(transition.getValue(), value);
    }

    final int getSpeed()
    {
        return speed;
    }

    final void setSpeed(int value)
    {
        speed = value;
        SlideShowTransition transition = getTransition();
        // The atom counts 0 slow to 2 fast; the transition 0 fast to 2 slow.
        if (transition != null)
            transition.setSpeed(2 - value);
    }

    final int getDuration()
    {
        return duration;
    }

    final void setDuration(int value)
    {
        duration = value;
    }

    final long getSoundSource()
    {
        return soundSource;
    }

    final void setSoundSource(long value)
    {
        soundSource = value;
    }

    final boolean getAdvanceOnClick()
    {
        return advanceOnClick;
    }

    final void setAdvanceOnClick(boolean value)
    {
        advanceOnClick = value;
        SlideShowTransition transition = getTransition();
        if (transition != null)
            transition.setAdvanceOnClick(value);
    }

    final int getAdvanceTime()
    {
        return advanceTime;
    }

    /** Milliseconds after which the show moves on by itself; 0 or less: never. */
    final void setAdvanceTime(int value)
    {
        advanceTime = value;
        SlideShowTransition transition = getTransition();
        if (transition != null)
            transition.setAdvanceAfterTime(value);
    }

    final int getBuildType()
    {
        return buildType;
    }

    final void setBuildType(int value)
    {
        buildType = value;
    }

    /** The record of the slide's "___PPT12" tag to write back, or null. */
    final HeaderInfoRecord getHeaderInfo()
    {
        return headerInfo;
    }

    final void setHeaderInfo(HeaderInfoRecord value)
    {
        headerInfo = value;
    }

    private SlideShowTransition getTransition()
    {
        if (owner instanceof Slide)
            return (SlideShowTransition) ((Slide) owner).getSlideShowTransition();
        return null;
    }
}
