package com.aspose.slides;

import com.aspose.slides.internal.odf.NotesElementData;
import com.aspose.slides.internal.opc.PackageItem;

/**
 * Writes the notes element of a notes slide part.
 */
class NotesSlidePartSerializer extends SlideSerializationContext
{
    /**
     * The notes slide is registered under its part before its shapes are saved.
     */
    final void writeNotesSlide(INotesSlide notesSlide)
    {
        beginWrite();

        NotesElementData notes = new NotesElementData();

        getExporter().getSlideParts().addItem(notesSlide, getPart());
        saveShapes(notesSlide.getShapes(), getOutputContext());
        SlideCopier.saveSlide(notesSlide, notes.getCommonSlideData(), getOutputContext());
        ColorMapHelper.readMasterOrOverride(((BaseThemeManager) notesSlide.getThemeManager()).getColorMapping(),
                notes.getColorMapOverrideAdder().create());

        notes.writeElement(null, getWriter(), "notes");

        endWrite();
    }

    public NotesSlidePartSerializer(PackageItem part, PptxMediaExporter exporter, IBaseSlide slide)
    {
        super(part, exporter, slide);
    }
}
