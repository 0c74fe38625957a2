package com.aspose.slides.internal.pdfcontent;

import com.aspose.slides.internal.fontmetrics.PdfFont;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;

/**
 * Holds the text parameters of a graphics state. Copies share the same Font instance.
 */
public class TextState extends ValueBase
{
    private float leading;
    private float charSpacing;
    private float wordSpacing;
    private float horizontalScale;
    private float rise;
    private PdfFont font;
    private float fontSize;
    private int renderMode;

    /**
     Gets the leading.

     @returns System.Single.
    */
    public final float getLeading()
    {
        return leading;
    }

    /**
     Sets the leading.

     @param fvalue System.Single.
    */
    public final void setLeading(float fvalue)
    {
        leading = fvalue;
    }

    /**
     Gets the char spacing.

     @returns System.Single.
    */
    public final float getCharSpacing()
    {
        return charSpacing;
    }

    /**
     Sets the char spacing.

     @param fvalue System.Single.
    */
    public final void setCharSpacing(float fvalue)
    {
        charSpacing = fvalue;
    }

    /**
     Gets the word spacing.

     @returns System.Single.
    */
    public final float getWordSpacing()
    {
        return wordSpacing;
    }

    /**
     Sets the word spacing.

     @param fvalue System.Single.
    */
    public final void setWordSpacing(float fvalue)
    {
        wordSpacing = fvalue;
    }

    /**
     Gets the horizontal scale.

     @returns System.Single.
    */
    public final float getHorizontalScale()
    {
        return horizontalScale;
    }

    /**
     Sets the horizontal scale.

     @param fvalue System.Single.
    */
    public final void setHorizontalScale(float fvalue)
    {
        horizontalScale = fvalue;
    }

    /**
     Gets the rise.

     @returns System.Single.
    */
    public final float getRise()
    {
        return rise;
    }

    /**
     Sets the rise.

     @param fvalue System.Single.
    */
    public final void setRise(float fvalue)
    {
        rise = fvalue;
    }

    /**
     Gets the font.

     @returns Font.
    */
    public final PdfFont getFont()
    {
        return font;
    }

    /**
     Sets the font.

     @param value Font.
    */
    public final void setFont(PdfFont value)
    {
        font = value;
    }

    /**
     Gets the size of the font.

     @returns System.Single.
    */
    public final float getFontSize()
    {
        return fontSize;
    }

    /**
     Sets the size of the font.

     @param fvalue System.Single.
    */
    public final void setFontSize(float fvalue)
    {
        fontSize = fvalue;
    }

    /**
     Sets the render mode.

     @param value System.Int32.
    */
    public final void setRenderMode(int value)
    {
        renderMode = value;
    }

    /**
     Copies the rise, font, leading and spacing values into the given state.

     @param obj TextState.
    */
    public void copyTo(TextState obj)
    {
        // Font size and render mode are not copied, so a state made by copy() has 0 for both.
        // ParserState keeps its own fields for these two values.
        obj.rise = this.rise;
        obj.font = this.font;
        obj.leading = this.leading;
        obj.charSpacing = this.charSpacing;
        obj.wordSpacing = this.wordSpacing;
        obj.horizontalScale = this.horizontalScale;
    }

    /**
     Creates a copy of this state.

     @returns TextState.
    */
    public TextState copy()
    {
        // New states start with every number at 0 and no font. For example, horizontal scale is 0
        // here, while ParserState starts its own horizontal scale at 1.
        TextState state = new TextState();
        copyTo(state);
        return state;
    }

    @Override
    public Object clone()
    {
        return copy();
    }

    private boolean isEqualTo(TextState other)
    {
        return true;
    }

    /**
     Determines whether the specified System.Object is equal to this instance.

     @param obj The object to compare with the current object.
     @return <b>true</b> if the specified System.Object is equal to this instance; otherwise, <b>false</b>.
    */
    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtil.areSame(null, obj))
            return false;
        if (ObjectUtil.areSame(this, obj))
            return true;
        if (!(obj instanceof TextState))
            return false;
        return isEqualTo((TextState) obj);
    }


    /**
     * Clone, clone and copy all return the same kind of fresh copy.
     */
    @Override
    public Object Clone()
    {
        return copy();
    }

    @Override
    public void CloneTo(Object obj)
    {
        // Throws ClassCastException when obj is not a TextState.
        copyTo((TextState) obj);
    }
}
