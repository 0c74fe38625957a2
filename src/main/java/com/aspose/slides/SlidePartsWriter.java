package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.ole2.DataTableLayouter;
import com.aspose.slides.internal.ole2.HandoutContainer;
import com.aspose.slides.internal.ole2.MasterRefGroup;
import com.aspose.slides.internal.ole2.NotesMasterContainer;
import com.aspose.slides.internal.ole2.RecordGroup;
import com.aspose.slides.internal.ole2.ResultCollection;
import com.aspose.slides.internal.ole2.SlideAtomGroup;
import com.aspose.slides.internal.ole2.SlideContainer;
import com.aspose.slides.internal.ole2.SlideHeaderAtom;
import com.aspose.slides.internal.ole2.SlidePersistAtom;

/**
 * Puts the page containers of a PPT being written among the persisted records of the document
 * and lists them in the slide lists of the document container: the main masters and title
 * masters in the master list (instance 1), the slides in the slide list (instance 0) and the
 * notes pages in the notes list (instance 2). The notes master and the handout master are listed
 * in no slide list; their persist atoms are kept in getIds.
 */
final class SlidePartsWriter {
    // Persist id 1 is the document container's, 2 and 3 those of the notes master and the handout master.
    private static final long RESERVED_PERSIST_IDS = 3;
    // The first id of a notes page (MS-PPT NotesIdRef: 0x100 and up).
    private static final long FIRST_NOTES_ID = 256;

    private final SlideWriteContext context;
    private final List<SlidePersistAtom> ids = new List<SlidePersistAtom>();

    SlidePartsWriter(SlideWriteContext context) {
        this.context = context;
    }

    /** The persist atoms of the pages listed in no slide list. */
    final List<SlidePersistAtom> getIds() {
        return ids;
    }

    /** The document container, whose atom holds the persist ids of the notes and handout masters. */
    final ResultCollection getPersistTable() {
        return getRecords().getResults();
    }

    /** Persists a main master and lists it in the master list. */
    final SlidePersistAtom saveSlideAtom(SlideAtomGroup master, long slideId) {
        return addToList(1, master, slideId);
    }

    /** Persists a title master (a slide container) and lists it in the master list. */
    final SlidePersistAtom saveMasterRefs(MasterRefGroup master, long slideId) {
        return addToList(1, master, slideId);
    }

    /** Persists a slide and lists it in the slide list. */
    final SlidePersistAtom saveSlideRefs(MasterRefGroup slide, long slideId) {
        return addToList(0, slide, slideId);
    }

    /** Persists a notes page and lists it in the notes list; notes ids count from 256. */
    final SlidePersistAtom buildNotesRef(NotesMasterContainer notes) {
        SlideHeaderAtom list = getList(2);
        List<SlidePersistAtom> listed = list.getAtomGroup().getTextAtoms();
        long notesId = FIRST_NOTES_ID + (listed == null ? 0 : listed.size());
        return addToList(2, notes, notesId);
    }

    /** Adds the notes master to the persisted records; its persist atom gives its persist id. */
    final NotesMasterContainer buildNotesData(NotesMasterContainer notesMaster) {
        getRecords().getRecords().addItem(notesMaster);
        return notesMaster;
    }

    /** Adds the handout master to the persisted records; its persist atom gives its persist id. */
    final HandoutContainer buildHandoutData(HandoutContainer handout) {
        getRecords().getRecords().addItem(handout);
        return handout;
    }

    private DataTableLayouter getRecords() {
        return context.getPptDocument().getRecords();
    }

    private SlidePersistAtom addToList(int instance, SlideContainer container, long slideId) {
        container.setPersistId(Math.max(getRecords().getMaxId(), RESERVED_PERSIST_IDS) + 1);
        getRecords().getRecords().addItem(container);

        SlidePersistAtom atom = new SlidePersistAtom(null);
        atom.setPersistId(container.getPersistId());
        atom.setSlideId(slideId);

        SlideHeaderAtom list = getList(instance);
        // Each persist atom heads a group of its own in the slide list.
        RecordGroup current = list.getAtomGroup().getCurrentChild();
        if (current != null) {
            current.setClosed(true);
        }
        list.getAtomGroup().addRecord(atom);
        atom.setReader(list);
        return atom;
    }

    /** The slide list of the instance, added to the document container when it has none. */
    private SlideHeaderAtom getList(int instance) {
        ResultCollection document = getPersistTable();
        SlideHeaderAtom list;
        switch (instance) {
            case 0:
                list = document.getSlideList();
                break;
            case 1:
                list = document.getMasterList();
                break;
            default:
                list = document.getNotesList();
                break;
        }
        if (list == null) {
            list = new SlideHeaderAtom();
            list.getHeader().setInstance(instance);
            // The slide list goes before the notes list; both before the end atom, the last item.
            int at = instance == 0 && document.getNotesList() != null
                    ? document.getItems().indexOf(document.getNotesList()) : document.getItems().size() - 1;
            document.getItems().insertItem(at, list);
        }
        return list;
    }
}
