/*
 * Tests that comment authors, their comments and a reply survive saving to PPTX and to PPT and
 * reopening. Also tests how a PPTX comment's position is written in the package XML.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.ms.System.DateTime;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.junit.jupiter.api.Test;

class CommentsJobTest {

    @Test
    void authorsCommentsAndRepliesSurvivePptxAndPptRoundTrips() {
        Presentation presentation = new Presentation();
        ISlide slide = presentation.getSlides().get_Item(0);
        // Two authors, each holding one comment on the first slide; the reply is linked to the
        // first comment as its parent.
        ICommentAuthor ann = presentation.getCommentAuthors().addAuthor("Ann Smith", "AS");
        ICommentAuthor bob = presentation.getCommentAuthors().addAuthor("Bob Jones", "BJ");
        IComment note = ((CommentCollection) ann.getComments()).add("First note", slide, new PointD(36, 72), new DateTime(2024, 5, 6, 7, 8, 9));
        IComment reply = ((CommentCollection) bob.getComments()).add("A reply", slide, new PointD(40, 80), new DateTime(2024, 5, 7, 1, 2, 3));
        ((Comment) reply).setParentComment(note);

        // The same presentation is saved and reopened once per format. The format number is added
        // to each assertion message so a failure shows which format broke.
        for (int format : new int[] {SaveFormat.Pptx, SaveFormat.Ppt}) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            presentation.save(out, format);
            Presentation reopened = new Presentation(new ByteArrayInputStream(out.toByteArray()));
            ICommentAuthorCollection authors = reopened.getCommentAuthors();
            assertEquals(2, authors.size(), "format " + format);
            // findByName returns an array; the names are distinct, so element 0 is the single
            // match.
            ICommentAuthor readAnn = authors.findByName("Ann Smith")[0];
            ICommentAuthor readBob = authors.findByName("Bob Jones")[0];
            assertEquals("BJ", readBob.getInitials());
            Comment readNote = (Comment) ((CommentCollection) readAnn.getComments()).get_Item(0);
            Comment readReply = (Comment) ((CommentCollection) readBob.getComments()).get_Item(0);
            assertEquals("First note", readNote.getText());
            assertEquals("A reply", readReply.getText());
            // The loaded comment must refer to the reopened presentation's own slide object, not
            // an equal copy.
            assertSame(reopened.getSlides().get_Item(0), readNote.getSlide(), "format " + format);
            // The note's x and the reply's y show that each comment kept its own position; the
            // 0.01 delta allows for floating-point comparison.
            assertEquals(36.0, readNote.getPositionF().getX(), 0.01);
            assertEquals(80.0, readReply.getPositionF().getY(), 0.01);
            if (format == SaveFormat.Pptx) {
                // PPTX keeps the time and the thread; the binary writer stores neither
                assertEquals(new DateTime(2024, 5, 6, 7, 8, 9).getTicks(), readNote.getCreatedTime().getTicks());
                assertSame(readNote, readReply.getParentComment());
            }
        }
    }

    @Test
    void aPptxCommentPositionIsWrittenInEighthsOfAPoint() throws Exception {
        Presentation presentation = new Presentation();
        presentation.getCommentAuthors().addAuthor("Ann Smith", "AS").getComments().add("text",
                presentation.getSlides().get_Item(0), new PointD(120, 48), new DateTime(2024, 5, 6));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        presentation.save(out, SaveFormat.Pptx);
        String comments = "";
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(out.toByteArray()))) {
            // Reads every zip entry and keeps the text of the last one under ppt/comments/.
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry())
                if (entry.getName().startsWith("ppt/comments/"))
                    comments = new String(zip.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Eighths of a point: 120 * 8 = 960 and 48 * 8 = 384.
        assertTrue(comments.contains("<p:pos x=\"960\" y=\"384\""), comments);
    }
}
