/*
 * Copies the notes page size between the NotesSize model and an XML extent, converting the
 * extent's cx and cy to float on read.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.odf.ExtentElement;

class NotesSizeConverter 
{
    public static void readNotesSize(INotesSize notesSize, ExtentElement sldSz)
    {
        if (sldSz == null)
            return;
    
        ((NotesSize)notesSize).setSize(new SizeF((float)sldSz.getCx(), (float)sldSz.getCy()));
    }
    
    public static void writeNotesSize(INotesSize notesSize, ExtentElement sldSz)
    {
        // A null size leaves the extent untouched. A null extent here throws NullPointerException.
        if (notesSize == null)
            return;

        sldSz.setCx(((NotesSize)notesSize).getSize().getWidth());
        sldSz.setCy(((NotesSize)notesSize).getSize().getHeight());
    }
}
