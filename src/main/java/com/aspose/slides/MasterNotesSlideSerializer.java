/*
 * Moves master notes slide data between the binary notes master container and the document model,
 * in both directions. writeMasterNotesSlide takes a loaded container, imports its shape tree
 * through SlideSerializer, and then copies the header, footer and date info into the slide's
 * HeaderFooterSettings. readMasterNotesSlide goes the other way. It fills the node's slide
 * reference atom with follow-master flags, a background id and a body font reference, and then
 * hands the node to SlideSerializer.writeSlide.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.ole2.SlideRefAtom;
import com.aspose.slides.internal.ole2.NotesMasterContainer;
import com.aspose.slides.internal.records.TextMasterStyleLevel;
import com.aspose.slides.internal.ole2.SlideContainer;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Nullable;

class MasterNotesSlideSerializer 
{
    /**
     * Loads a master notes slide from its binary container.
     * 
     */
    public static void writeMasterNotesSlide(SlideLoader loader)
    {
        // The slide must already exist on the loader. A null slide stops the load with
        // NullReferenceException before anything is imported.
        MasterNotesSlide slide = (MasterNotesSlide) loader.getSlide();
        if (slide == null)
        {
            throw new NullReferenceException("Can't create target DOM MasterNotesSlide!");
        }

        // The container is cast before the import, so a loader holding another container type
        // fails with ClassCastException before any shape data is touched.
        NotesMasterContainer loMasterNotesSlide = (NotesMasterContainer) loader.getSlideContainer();

        // import shape tree data
        SlideSerializer.importSlide(loader);

        applyHeaderFooterSettings(slide, loMasterNotesSlide);
    }

    static void applyHeaderFooterSettings(MasterNotesSlide slide, NotesMasterContainer loMasterNotesSlide)
    {
        HeaderFooterSettings settings = slide.getHeaderFooterSettings();
        settings.setHeaderSettings(loMasterNotesSlide.getHeaderInfo());
        settings.setFooterSettings(loMasterNotesSlide.getFooter());
        settings.setDateSettings(loMasterNotesSlide.getDate());
    }

    static void readMasterNotesSlide(SlideNode node)
    {
        if (node == null)
        {
            return;
        }

        MasterNotesSlide slide = (MasterNotesSlide) node.getSlide();
        SlideRefAtom notesData = node.getNotesData();
        IMasterThemeManager themeManager = slide.getThemeManager();

        SlideContainer nativeSlideData = null;
        // Looks up the node with id 0. The first branch below runs only when that node exists and
        // its data is a SlideContainer.
        SlideNode nativeSlideNode = node.findSlideById(0);
        if (nativeSlideNode != null)
        {
            nativeSlideData = TypeCasts.cast(nativeSlideNode.getSlideData(), SlideContainer.class);
        }

        // Theme following is the inverse of the override-theme switch. Master shapes are never
        // followed for a master notes slide, whichever branch runs below.
        notesData.setFollowMasterTheme(!themeManager.isOverrideThemeEnabled());
        notesData.setFollowMasterShapes(false);

        if (nativeSlideData != null)
        {
            notesData.setBackgroundId(nativeSlideNode.getShapeEntry().getSlideId());
            notesData.setFollowMasterBackground(slide.getBackground().getType() == -1);
            ParagraphLevelList bodyLevel = nativeSlideNode.getSlots()[2];

            // Write the font id of the override theme's major latin font to the first body level
            IFontData font = node.getPresentationContext().resolveFontName(
                themeManager.getOverrideTheme().getFontScheme().getMajor().getLatinFont(), null);
            // A theme without a major latin font (a PPT file saved without one) leaves the level as it is.
            if (font != null)
            {
                FontCollection fontCollection = ComponentCaches.getSlideCache(node.getPresentationContext());
                int fontIndex = fontCollection.getOrAddFont(0, font);
                bodyLevel.getLevels().getLevels().get_Item(0).getCharacterFormat()
                    .setFontRef(new Nullable<Integer>(Integer.valueOf(fontIndex)));
            }
        }
        else
        {
            // Without that container the atom gets background id 0 and no background following,
            // and the body font is left untouched.
            notesData.setBackgroundId(0L);
            notesData.setFollowMasterBackground(false);
        }

        SlideSerializer.writeSlide(node);
    }
}
