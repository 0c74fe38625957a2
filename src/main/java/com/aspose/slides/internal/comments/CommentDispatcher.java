/*
 * Routes metafile comment records to a handler chosen by the record's runtime type. drawRecord
 * first drops anything that is not a CommentRecord2. It then tests four types in a fixed order and
 * builds a new handler for the first match. That handler gets the owner's delegates and has
 * onBeforeRecord called with the same graphics context. No handler instance survives between
 * calls, so no state carries from one record to the next.
 */
package com.aspose.slides.internal.comments;

import com.aspose.slides.internal.blending.GraphicsContext;
import com.aspose.slides.internal.container.RecordContainer;
import com.aspose.slides.internal.emfplus.comment.CommentRecordHandler;
import com.aspose.slides.internal.emfplus.comment.EmfPlusCommentHandler;
import com.aspose.slides.internal.emfplus.comment.PrivateDataCommentHandler;
import com.aspose.slides.internal.emfplus.comment.TimedSegmentCommentHandler;
import com.aspose.slides.internal.metafile2.CommentRecord;
import com.aspose.slides.internal.metafile2.CommentRecord2;
import com.aspose.slides.internal.metafile2.CommentRecord4;
import com.aspose.slides.internal.metafile2.PrivateDataRecord;
import com.aspose.slides.internal.metafile2.RecordHeader;
import com.aspose.slides.internal.metafile2.TimedSegmentElement;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class CommentDispatcher extends RecordContainer
{
    public CommentDispatcher(RecordContainer.Owner owner)
    {
        super(owner);
    }

    @Override
    public void drawRecord(RecordHeader record, GraphicsContext graphics)
    {
        // A non-comment record returns here, so it reaches no handler and raises no assertion.
        if (!TypeCasts.isInstance2(record, CommentRecord2.class))
            return;

        // Checks run in this order and the first match wins, with CommentRecord tested last. Each
        // cast to CommentRecord2 holds because of the guard above. A CommentRecord2 matching none
        // of the four branches only triggers the debug assertion and is otherwise ignored.
        if (TypeCasts.isInstance2(record, PrivateDataRecord.class))
            new PrivateDataCommentHandler(owner.getDelegates()).onBeforeRecord((CommentRecord2)record, graphics);
        else if (TypeCasts.isInstance2(record, CommentRecord4.class))
            new EmfPlusCommentHandler(owner.getDelegates()).onBeforeRecord((CommentRecord2)record, graphics);
        else if (TypeCasts.isInstance2(record, TimedSegmentElement.class))
            new TimedSegmentCommentHandler(owner.getDelegates()).onBeforeRecord((CommentRecord2)record, graphics);
        else if (TypeCasts.isInstance2(record, CommentRecord.class))
            new CommentRecordHandler(owner.getDelegates()).onBeforeRecord((CommentRecord2)record, graphics);
        else
            Debug.assertFail("Unknown comment record type");
    }
}
