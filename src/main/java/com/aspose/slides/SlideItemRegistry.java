/*
 * Collects entries for group shapes, text boxes, pictures, connectors and tables, keyed by integer
 * id, with an entry map and a style map for each kind. Getters hand out the live dictionaries, so
 * callers add and read entries directly. The add...Style methods store the first style given for
 * an id and merge later ones into it, so a repeated id builds up style text instead of replacing
 * it. The add...Children methods attach text layouts to a style entry that must already exist for
 * that id.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.MutableString;

class SlideItemRegistry
{
    /**
     * Returned as-is by its getter, so additions made through getGroupShapes land in this
     * registry.
     */
    private Dictionary<Integer, EntryRef> groupShapes = new Dictionary<Integer, EntryRef>();

    public final Dictionary<Integer, EntryRef> getGroupShapes()
    {
        return groupShapes;
    }

    private final Dictionary<Integer, MutableString> groupShapeStyles = new Dictionary<Integer, MutableString>();

    public final Dictionary<Integer, MutableString> getGroupShapeStyles()
    {
        return groupShapeStyles;
    }

    private Dictionary<Integer, EntryRef> textBoxes = new Dictionary<Integer, EntryRef>();

    public final Dictionary<Integer, EntryRef> getTextBoxes()
    {
        return textBoxes;
    }

    private final Dictionary<Integer, MutableString> textBoxStyles = new Dictionary<Integer, MutableString>();

    public final Dictionary<Integer, MutableString> getTextBoxStyles()
    {
        return textBoxStyles;
    }

    private Dictionary<Integer, EntryRef> pictures = new Dictionary<Integer, EntryRef>();

    public final Dictionary<Integer, EntryRef> getPictures()
    {
        return pictures;
    }

    private final Dictionary<Integer, ShapeStyleEntry> pictureStyles = new Dictionary<Integer, ShapeStyleEntry>();

    public final Dictionary<Integer, ShapeStyleEntry> getPictureStyles()
    {
        return pictureStyles;
    }

    private Dictionary<Integer, EntryRef> connectors = new Dictionary<Integer, EntryRef>();

    public final Dictionary<Integer, EntryRef> getConnectors()
    {
        return connectors;
    }

    private final Dictionary<Integer, ShapeStyleEntry> connectorStyles = new Dictionary<Integer, ShapeStyleEntry>();

    public final Dictionary<Integer, ShapeStyleEntry> getConnectorStyles()
    {
        return connectorStyles;
    }

    private Dictionary<Integer, EntryRef> tables = new Dictionary<Integer, EntryRef>();

    public final Dictionary<Integer, EntryRef> getTables()
    {
        return tables;
    }

    private final Dictionary<Integer, MutableString> tableStyles = new Dictionary<Integer, MutableString>();

    public final Dictionary<Integer, MutableString> getTableStyles()
    {
        return tableStyles;
    }

    public final void addGroupShapeStyle(int id, MutableString shapeStyle)
    {
        // The first MutableString given for an id is stored itself. Later calls with the same id
        // pass their text to appendObject on that stored object, so the caller's first object is
        // the one that grows.
        if (!groupShapeStyles.containsKey(id))
        {
            groupShapeStyles.addItem(id, shapeStyle);
        }
        else
        {
            groupShapeStyles.get_Item(id).appendObject(shapeStyle);
        }
    }

    public final void addTextBoxStyle(int id, MutableString shapeStyle)
    {
        if (!textBoxStyles.containsKey(id))
        {
            textBoxStyles.addItem(id, shapeStyle);
        }
        else
        {
            textBoxStyles.get_Item(id).appendObject(shapeStyle);
        }
    }

    public final void addPictureStyle(int id, ShapeStyleEntry shapeStyle)
    {
        if (!pictureStyles.containsKey(id))
        {
            pictureStyles.addItem(id, shapeStyle);
        }
        else
        {
            // On a repeated id, only the new entry's style text is appended to the stored entry;
            // the new ShapeStyleEntry object itself is not kept.
            pictureStyles.get_Item(id).getStyle().getText().appendObject(shapeStyle.getStyle().getText());
        }
    }

    public final void addConnectorStyle(int id, ShapeStyleEntry shapeStyle)
    {
        if (!connectorStyles.containsKey(id))
        {
            connectorStyles.addItem(id, shapeStyle);
        }
        else
        {
            // This is the same merge as for pictures: the first entry for an id stays and takes on
            // later style text.
            connectorStyles.get_Item(id).getStyle().getText().appendObject(shapeStyle.getStyle().getText());
        }
    }

    public final void addTableStyle(int tblId, MutableString shapeStyle)
    {
        // Keyed by table id; merging works as for group shapes.
        if (!tableStyles.containsKey(tblId))
        {
            tableStyles.addItem(tblId, shapeStyle);
        }
        else
        {
            tableStyles.get_Item(tblId).appendObject(shapeStyle);
        }
    }

    public final void addConnectorChildren(int id, List<TextLayout2> children)
    {
        // Needs addConnectorStyle to have run for this id first, since the children go onto that
        // stored entry.
        ShapeStyleEntry shapeStyleEntry = connectorStyles.get_Item(id);
        shapeStyleEntry.addChildren(children);
    }

    public final void addPictureChildren(int id, List<TextLayout2> children)
    {
        // Likewise needs a picture style entry for the id from addPictureStyle.
        ShapeStyleEntry shapeStyleEntry = pictureStyles.get_Item(id);
        shapeStyleEntry.addChildren(children);
    }
}
