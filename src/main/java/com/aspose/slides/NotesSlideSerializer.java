/*
 * Moves notes slide data between a binary NotesMasterContainer and the NotesSlide model.
 * writeNotesSlide imports the shape tree and then copies the header, footer and date info.
 * readNotesSlide links the slide found by id 4 to this notes slide and fills the slide reference
 * atom's background id and follow-master flags. It then passes the node to
 * SlideSerializer.writeSlide.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.ole2.SlideRefAtom;
import com.aspose.slides.internal.ole2.NotesMasterContainer;
import com.aspose.slides.internal.ole2.SlidePersistAtom;
import com.aspose.slides.internal.ole2.SlideContainer;
import com.aspose.slides.internal.ole2.MainSlideContainer;
import com.aspose.slides.internal.xmlnames.TypeCasts;

class NotesSlideSerializer
{
    /**
     * Loads a notes slide from its binary container.
     * 
     * @param loader The slide loader.
     */
    public static void writeNotesSlide(SlideLoader loader)
    {
        NotesSlide slide = TypeCasts.cast(loader.getSlide(), NotesSlide.class);
        // A null slide aborts with NullReferenceException before anything is imported.
        if (slide == null)
            throw new NullReferenceException("Can't create target DOM Slide!");

        NotesMasterContainer loNotesSlide = (NotesMasterContainer) loader.getSlideContainer();

        // import shape tree data
        SlideSerializer.importSlide(loader);

        applyHeaderFooterSettings(slide.getHeaderFooterSettings(), loNotesSlide);
    }

    static void applyHeaderFooterSettings(HeaderFooterSettings settings, NotesMasterContainer loNotesSlide)
    {
        settings.setHeaderSettings(loNotesSlide.getHeaderInfo());
        settings.setFooterSettings(loNotesSlide.getFooter());
        settings.setDateSettings(loNotesSlide.getDate());
    }

    static void readNotesSlide(SlideNode node)
    {
        NotesMasterContainer loNotesSlide = (NotesMasterContainer) node.getSlideData();
        NotesSlide slide = (NotesSlide) node.getSlide();
        SlidePersistAtom shapeEntry = node.getShapeEntry();

        SlideRefAtom notesData = node.getNotesData();
        IOverrideThemeManager themeManager = slide.getThemeManager();

        MainSlideContainer nativeSlideData = null;
        // Both branches below depend on this lookup. Only a node with id 4 whose data is a
        // MainSlideContainer counts.
        SlideNode nativeSlideNode = node.findSlideById(4);
        if (nativeSlideNode != null)
        {
            nativeSlideData = TypeCasts.cast(nativeSlideNode.getSlideData(), MainSlideContainer.class);
        }

        // The found container records this notes slide's own slide id as its notes reference.
        if (nativeSlideData != null)
        {
            // set link id
            nativeSlideData.getSlideIdRef().setNotesIdRef(shapeEntry.getSlideId());
        }

        if (nativeSlideData != null)
        {
            notesData.setBackgroundId(nativeSlideNode.getShapeEntry().getSlideId());
            notesData.setFollowMasterBackground(slide.getBackground().getType() == -1);
            // Unlike a master notes slide, a notes slide with a container follows master shapes.
            // It also follows the master theme unless an override theme is enabled.
            notesData.setFollowMasterShapes(true);
            notesData.setFollowMasterTheme(!themeManager.isOverrideThemeEnabled());
        }
        else
        {
            // With no container, every follow flag is cleared and the background id is 0.
            notesData.setBackgroundId(0L);
            notesData.setFollowMasterBackground(false);
            notesData.setFollowMasterShapes(false);
            notesData.setFollowMasterTheme(false);
        }

        SlideSerializer.writeSlide(node);
    }
}
