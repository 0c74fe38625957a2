package com.aspose.slides;

/**
 * Converts a table for the binary writer. The table is written as a group shape whose children
 * are its cells and border lines, so the holder is a group converter holding the table.
 */
class ShapeContext extends GroupShapeConverter
{
    /**
     * Registers the holder with the slide node, as the group converters do, once the table is
     * stored.
     */
    ShapeContext(Table table, GroupShapeConverter parent)
    {
        super(parent);
        this.source = table;
        if (getOwnerNode() != null)
        {
            getOwnerNode().addEffect(this);
        }
        initialize();
    }

    final Table getTable()
    {
        return (Table) source;
    }

    @Override
    Shape getShape()
    {
        return getTable();
    }
}
