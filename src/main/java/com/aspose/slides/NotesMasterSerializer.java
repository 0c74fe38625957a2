/*
 * Reads and writes the notesMaster XML part for a master notes slide, using the reader, writer,
 * exporter and load state held by SlideSerializationContext. Reading scans the part for
 * notesMaster elements. For each one it copies the common slide data, color map, notes style,
 * header-footer and extension list into the slide, and then applies its theme. Writing fills a
 * fresh NotesMasterElementData in the same order and serializes it. Each pass is bracketed by its
 * begin and end call.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.DefaultTextStyleData;
import com.aspose.slides.internal.odf.NotesMasterElementData;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.ms.System.Xml.XmlReader;

class NotesMasterSerializer extends SlideSerializationContext
{
    final void readNotesMaster(IMasterNotesSlide outputMasterNotes)
    {
        beginRead();

        // Every notesMaster element the reader reaches is applied to the same output slide. With
        // more than one, later elements overwrite values set by earlier ones.
        while (getReader().read())
        {
            if (getReader().getNodeType() == XmlReader.ELEMENT)
            {
                if ("notesMaster".equals(getReader().getLocalName()))
                {
                    NotesMasterElementData notesMaster = new NotesMasterElementData(getReader());

                    //import slide
                    SlideCopier.copySlide(outputMasterNotes, notesMaster.getCommonSlideData(), getContextData());

                    // import color map
                    ColorMapHelper.loadThemeColorMap(outputMasterNotes.getThemeManager(), notesMaster.getColorMapping());

                    // import notes style
                    DefaultTextStyleData notesStyleElement = notesMaster.getNotesStyle();
                    TextStyleCopier.copyFromTextStyle(outputMasterNotes.getNotesStyle(), notesStyleElement, getLoadState());

                    //reload data
                    applyReadReferences(outputMasterNotes, notesMaster);

                    //init text styles            
                    applyTheme(outputMasterNotes.getThemeManager());
                }
            }
        }

        endReading();
    }

    private void applyReadReferences(IMasterNotesSlide outputMasterNotes, NotesMasterElementData notesMaster)
    {
        // The cast requires the concrete MasterNotesSlide class, so any other IMasterNotesSlide
        // implementation fails here with ClassCastException.
        MasterSettings masterSettings = ((MasterNotesSlide) outputMasterNotes).getMasterSettings();
        masterSettings.setHeaderFooter(notesMaster.getHeaderFooter());
        masterSettings.setExtLst(notesMaster.getExtLst());
    }

    final void writeNotesMaster(IMasterNotesSlide outputNotesSlide)
    {
        beginWrite();

        NotesMasterElementData notesMaster = new NotesMasterElementData();

        // The slide is registered against this part in the exporter's slide part map before any of
        // its content is saved.
        getExporter().getSlideParts().addItem(outputNotesSlide, getPart());

        //copy slide
        SlideCopier.saveSlide(outputNotesSlide, notesMaster.getCommonSlideData(), getOutputContext());

        // export color map
        ColorMapHelper.saveThemeColorMap(outputNotesSlide.getThemeManager(), notesMaster.getColorMapping());

        // export style
        TextStyleCopier.copyToTextStyle(outputNotesSlide.getNotesStyle(), notesMaster.getNotesStyleFactory(), getExporter());

        applyWriteReferences(outputNotesSlide, notesMaster);

        // Serialization happens only after every section, including the header-footer and
        // extension list references, has been filled in.
        notesMaster.writeElement(null, getWriter(), "notesMaster");

        endWriting();
    }

    private void applyWriteReferences(IMasterNotesSlide outputNotesSlide, NotesMasterElementData notesMaster)
    {
        MasterSettings masterSettings = ((MasterNotesSlide) outputNotesSlide).getMasterSettings();
        notesMaster.getHeaderFooterSetter().set(masterSettings.getHeaderFooter());
        notesMaster.getExtLstSetter().set(masterSettings.getExtLst());
    }

    public NotesMasterSerializer(PackageItem pk, PptxMediaExporter mediaManager, IBaseSlide slide)
    {
        super(pk, mediaManager, slide);
    }

    public NotesMasterSerializer(PackageItem pk, PresentationLoadState presentationState)
    {
        super(pk, presentationState);
    }
}
