package com.aspose.slides;

import com.aspose.slides.internal.ole2.OleDocumentSummaryProperty;
import com.aspose.slides.internal.ole2.PropertyContainer;

/**
 * Write-side holder of one cell of a table being written to a binary (PPT) slide: the cell is a
 * rectangle shape record in the table's group container.
 */
class CellBuilder extends ShapeEffectHolder
{
    private final Cell cell;

    CellBuilder(Cell cell, ShapeContext table)
    {
        super(table);
        this.cell = cell;
        this.source = cell;
    }

    final Cell getCell()
    {
        return cell;
    }

    /** The property table of the cell's record. */
    final PropertyContainer getContainer()
    {
        return getProperties();
    }

    /**
     * Puts the cell's record into the table's group container, once, before its properties are
     * written.
     */
    final void prepare()
    {
        if (!added)
        {
            shapeContext.getContainer().getChildRecords().add(getSummary());
            added = true;
        }
    }

    /** Sets up the writing of the cell's text at the given text type. */
    final void applyTextFrame(ITextFrame textFrame, int level)
    {
        initTextFrame(textFrame, level);
    }

    /** Writes the cell's text and finishes its record. */
    final void complete()
    {
        applyEffects();
    }

    /** A new record, not yet in the table's container: prepare puts it there. */
    @Override
    void createEffectState()
    {
        effectState = new OleDocumentSummaryProperty();
        effectState.setNewEntry(true);
    }
}
