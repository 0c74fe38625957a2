/*
 * Layout settings for notes and comments. They hold two positions, the comment area width, its
 * background colour and a flag for comments without an author. The colour lives in an ArgbColor
 * holder that is converted to and from java.awt.Color on each access. copyFrom pulls every setting
 * from another instance through the setters, so the width floor also applies to copied values.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.ArgbColor;

import java.awt.Color;

public class NotesCommentsLayoutingOptions implements INotesCommentsLayoutingOptions {

    /**
      * Specifies the position of the notes frame.
    */
    @Override
    public final int getNotesPosition()
    {
            return notesPosition;
    }
    @Override
    public final void setNotesPosition(int value)
    {
            notesPosition = value;
    }
    private int notesPosition;
    /**
      * Specifies the position of the comment area.
    */
    @Override
    public final int getCommentsPosition()
    {
            return commentsPosition;
    }
    @Override
    public final void setCommentsPosition(int value)
    {
            commentsPosition = value;
    }
    private int commentsPosition;

    /**
      * Specifies the width of the comment area.
      * The default value is 150. The minimum value is 150.
    */
    @Override
    public final int getCommentsAreaWidth()
    {
            return commentsAreaWidth;
    }
    @Override
    public final void setCommentsAreaWidth(int value)
    {
            commentsAreaWidth = value;
            // Values below 150 are raised to the floor: 100 is stored as 150, and 200 stays 200.
            if (commentsAreaWidth < 150)
                    commentsAreaWidth = 150;
    }
    private int commentsAreaWidth;

    /**
      * Specifies the background color of the comment area.
    */
    @Override
    public final Color getCommentsAreaColor()
    {
            // Builds a new Color from the holder on every call.
            return ArgbColor.toAwtColor(getCommentsAreaColorHolder());
    }
    ArgbColor getCommentsAreaColorHolder()
    {
            return commentsAreaColorHolder;
    }
    @Override
    public final void setCommentsAreaColor(Color value)
    {
            setCommentsAreaColorHolder(ArgbColor.fromAwtColor(value));
    }
    void setCommentsAreaColorHolder(ArgbColor value)
    {
            // The holder object itself is kept. The new colour reaches it through setFrom, the
            // same call shape the constructor uses to load the default colour.
            value.setFrom(commentsAreaColorHolder);
    }
    private ArgbColor commentsAreaColorHolder;

    /**
      * Specifies whether comments without an author are shown.
    */
    @Override
    public final boolean getShowCommentsByNoAuthor()
    {
            return showCommentsByNoAuthor;
    }
    @Override
    public final void setShowCommentsByNoAuthor(boolean value)
    {
            showCommentsByNoAuthor = value;
    }
    private boolean showCommentsByNoAuthor;

    public NotesCommentsLayoutingOptions()
    {
            notesPosition = 0;
            commentsPosition = 0;
            commentsAreaWidth = 150;
            // The holder is created here before the default colour is applied to it, so later
            // setters always find a non-null holder.
            ArgbColor.getDefault().setFrom(commentsAreaColorHolder = new ArgbColor());
            showCommentsByNoAuthor = false;
    }

    final boolean hasLayoutPosition()
    {
        // False with the defaults, because both positions start at 0; true as soon as either
        // position is nonzero.
        return
                this.getNotesPosition() != 0 ||
                this.getCommentsPosition() != 0;
    }
    final void copyFrom(INotesCommentsLayoutingOptions options)
    {
        this.setShowCommentsByNoAuthor(options.getShowCommentsByNoAuthor());
        this.setNotesPosition(options.getNotesPosition());
        this.setCommentsPosition(options.getCommentsPosition());
        // Only a NotesCommentsLayoutingOptions is accepted here; any other implementation of the
        // interface makes this cast throw, after the flag and both positions are already copied.
        NotesCommentsLayoutingOptions cast = (NotesCommentsLayoutingOptions)options;
        // The source colour is copied first, so the two instances do not share one ArgbColor.
        this.setCommentsAreaColorHolder(cast.getCommentsAreaColorHolder().copy());
        // Going through the setter means a source width below 150 arrives here as 150.
        this.setCommentsAreaWidth(options.getCommentsAreaWidth());
    }
}
