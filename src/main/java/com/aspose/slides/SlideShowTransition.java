package com.aspose.slides;

/**
 * How a slide comes in during a slide show: the transition type with its type-specific value
 * (direction, pattern, ...), the speed, the sound and when the show moves on.
 */
class SlideShowTransition implements ISlideShowTransition, PresentationParent
{
    private final PresentationParent parent;
    private final TransitionSound sound;
    private int type;
    private int speed;
    private ITransitionValueBase value;
    private boolean advanceOnClick = true;
    /**
     * Milliseconds after which the show moves on by itself; 0 or less: never.
     */
    private int advanceAfterTime;

    SlideShowTransition(PresentationParent parent)
    {
        this.parent = parent;
        this.sound = new TransitionSound(this);
    }

    @Override
    public final PresentationParent getParent_Immediate()
    {
        return parent;
    }

    @Override
    public final int getType()
    {
        return type;
    }

    public final void setType(int value)
    {
        // Another type starts with the value its element carries by default.
        if (type != value)
            this.value = TransitionSerializer.newValue(value);
        type = value;
    }

    @Override
    public final int getSpeed()
    {
        return speed;
    }

    public final void setSpeed(int value)
    {
        speed = value;
    }

    @Override
    public final ITransitionValueBase getValue()
    {
        return value;
    }

    public final void setValue(ITransitionValueBase value)
    {
        this.value = value;
    }

    @Override
    public final int getAdvanceAfterTime()
    {
        return advanceAfterTime;
    }

    public final void setAdvanceAfterTime(int value)
    {
        advanceAfterTime = value;
    }

    final boolean getAdvanceOnClick()
    {
        return advanceOnClick;
    }

    final void setAdvanceOnClick(boolean value)
    {
        advanceOnClick = value;
    }

    final TransitionSound getSound()
    {
        return sound;
    }
}
