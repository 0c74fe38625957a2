package com.aspose.slides;

import com.aspose.slides.internal.odf.NotesElementData;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Reads and writes the notes element of a notes slide part.
 */
class NotesSlidePartSerializer extends SlideSerializationContext
{
    /**
     * Each notes element of the part is read into the notes slide, the counterpart of
     * writeNotesSlide; the notes master is found through the presentation.
     */
    final void readNotesSlide(INotesSlide notesSlide)
    {
        beginRead();
        while (getReader().read())
        {
            if (getReader().getNodeType() == XmlReader.ELEMENT && "notes".equals(getReader().getLocalName()))
            {
                NotesElementData notes = new NotesElementData(getReader());
                SlideCopier.copySlide(notesSlide, notes.getCommonSlideData(), getContextData());
                ColorMapHelper.loadOverrideColorMap(notesSlide.getThemeManager(), notes.getColorMapOverride());
                ThemeOverrideHelper.applyOverrideTheme(notesSlide.getThemeManager(), getLoadState());
            }
        }
        endRead();
    }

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

    public NotesSlidePartSerializer(PackageItem part, PresentationLoadState loadState)
    {
        super(part, loadState);
    }
}
