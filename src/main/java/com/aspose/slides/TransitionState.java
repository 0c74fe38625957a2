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
    }

    final int getDirection()
    {
        return direction;
    }

    final void setDirection(int value)
    {
        direction = value;
    }

    final int getSpeed()
    {
        return speed;
    }

    final void setSpeed(int value)
    {
        speed = value;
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
