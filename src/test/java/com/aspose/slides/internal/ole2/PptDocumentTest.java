/*
 * Saves a record list of a persisted container, two OLE storages with ids 3 and 2, a persist
 * directory and a user edit atom into a compound document. It then follows the saved pointers: the
 * current-user atom gives the edit offset, the edit gives the directory offset, and the directory
 * gives one offset per persist id. Reloading the file must map each id back to its own record.
 */
package com.aspose.slides.internal.ole2;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.compoundfile.CompoundDocument;
import com.aspose.slides.internal.compoundfile.GrowableByteBuffer;
import com.aspose.slides.internal.io2.MemoryStream;
import org.junit.jupiter.api.Test;

class PptDocumentTest {

    /**
     * Builds a storage with its persist id and data.
     */
    private static ExOleObjStg storage(long persistId, byte[] data) {
        ExOleObjStg storage = new ExOleObjStg();
        storage.setPersistId(persistId);
        storage.setData(data);
        return storage;
    }

    @Test
    void savePointsPersistDirectoryAndEditsAtTheRecordsSoTheyLoadBack() {
        PptDocument doc = new PptDocument();
        List<Node2> records = doc.getRecords().getRecords();
        ResultCollection container = new ResultCollection();
        container.setPersistId(1);
        records.addItem(container);
        records.addItem(storage(3, new byte[] {7, 7, 7}));
        // The ids are added as 3 then 2, so the directory's id order differs from the stream
        // order.
        records.addItem(storage(2, new byte[] {1, 2}));
        records.addItem(new PersistDirectoryAtom());
        records.addItem(new UserEditAtom());

        CompoundDocument file = new CompoundDocument();
        // save fills the persist directory and user edit atom with offsets into the document
        // stream.
        doc.save(file);

        // The saved pointers lead exactly to the records' headers.
        MemoryStream stream = new MemoryStream(
                ((GrowableByteBuffer) file.getRoot().findChild("PowerPoint Document")).getBuffer());
        long editOffset = CurrentUserAtom.read(file).getCurrentEditOffset();
        UserEditAtom edit = (UserEditAtom) PptDocument.readRecord(stream, editOffset, null);
        PersistDirectoryAtom directory =
                (PersistDirectoryAtom) PptDocument.readRecord(stream, edit.getPersistDirectoryOffset(), null);
        assertEquals(3, directory.getEntries().size());
        // Each record takes 8 header bytes plus getSize, so offsets are running sums: id 1 at 0,
        // id 3 (second record) at 8 + container size, and id 2 at that sum plus 8 + the id-3
        // storage size; entries are listed by id 1, 2, 3.
        long[] expected = {0, 8 + container.getSize() + 8 + records.get_Item(1).getSize(), 8 + container.getSize()};
        for (int i = 0; i < 3; i++) {
            assertEquals(i + 1, directory.getEntries().get_Item(i).getPersistId());
            assertEquals(expected[i], directory.getEntries().get_Item(i).getOffset());
        }

        // Loaded again, each persist id resolves to its own record.
        DataTableLayouter loaded = new PptDocument(file).getRecords();
        assertTrue(loaded.getPersistObject(1) instanceof ResultCollection);
        assertArrayEquals(new byte[] {1, 2}, ((ExOleObjStg) loaded.getPersistObject(2)).getData());
        assertArrayEquals(new byte[] {7, 7, 7}, ((ExOleObjStg) loaded.getPersistObject(3)).getData());
    }
}
