/*
 * Directory entry built with id 61442 that gives access to three child entries, looked up by id
 * with findEntry and cast with TypeCasts.as. Each getter caches its result, and on a writable
 * entry it creates and adds the child when none is found.
 */
package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

public class OleRootEntry extends OleDirectoryEntry
{
    private OleSummaryProperty summaryProperty;
    private OleDocumentSummaryProperty documentSummaryProperty;
    private OleStreamProperty streamProperty;
    private static final int[] PROPERTY_IDS = { 61448, Integer.MAX_VALUE, 61720, Integer.MAX_VALUE,
            61443, Integer.MAX_VALUE, 61444, Integer.MAX_VALUE, 61445, Integer.MAX_VALUE };

    /**
* Constructor
    **/
    public OleRootEntry()
    {
        super(61442);
    }

    public final OleSummaryProperty getSummaryProperty()
    {
        // Once a child is cached it is returned even if entries change later. When none is found
        // and the entry is not writable, null is returned without caching, so the next call
        // searches again.
        if (summaryProperty != null) return summaryProperty;
        summaryProperty = TypeCasts.as(findEntry(61448), OleSummaryProperty.class);
        if (summaryProperty == null && isWritable())
        {
            summaryProperty = new OleSummaryProperty();
            addEntry(summaryProperty);
        }
        return summaryProperty;
    }

    public final OleStreamProperty getStreamProperty()
    {
        if (streamProperty != null) return streamProperty;
        streamProperty = TypeCasts.as(findEntry(61443), OleStreamProperty.class);
        if (streamProperty == null && isWritable())
        {
            streamProperty = new OleStreamProperty();
            streamProperty.setNewEntry(true);
            addEntry(streamProperty);
        }
        return streamProperty;
    }

    public final OleDocumentSummaryProperty getDocumentSummaryProperty()
    {
        if (documentSummaryProperty != null) return documentSummaryProperty;
        documentSummaryProperty = TypeCasts.as(findEntry(61444), OleDocumentSummaryProperty.class);
        if (documentSummaryProperty == null && isWritable())
        {
            documentSummaryProperty = new OleDocumentSummaryProperty();
            documentSummaryProperty.setNewEntry(true);
            addEntry(documentSummaryProperty);
        }
        return documentSummaryProperty;
    }

    @Override
    protected int[] getPropertyIds()
    {
        // Returns the same static array for every instance, so writes into it are seen by all.
        return PROPERTY_IDS;
    }
}
