package com.aspose.slides;

import com.aspose.slides.internal.odf.CxnElement;
import com.aspose.slides.ms.System.StringHelper;

/**
 * One connection of a diagram's data model, kept in a ShapeItemList: it joins a source point to a
 * destination point, each end numbered in the order it was attached among the list's connections
 * at that point.
 */
class ConnectorItem
{
    private final CxnElement element;

    ConnectorItem(CxnElement element)
    {
        this.element = element;
    }

    /**
     * A new connection with the given model id.
     */
    ConnectorItem(int modelId)
    {
        element = new CxnElement();
        element.setModelId(Integer.toString(modelId));
    }

    /**
     * The connection element that the item stands for.
     */
    static CxnElement getModelId(ConnectorItem item)
    {
        return item.element;
    }

    /**
     * Makes the point of the context the source. Its order is the number of connections of the
     * list that already start there.
     */
    final void attachFirst(LayoutContext2 source, ShapeItemList list)
    {
        String id = source.getPoint().getModelId();
        long order = 0;
        for (ConnectorItem item : list)
        {
            if (item != this && StringHelper.equalsOrdinal(item.element.getSrcId(), id))
            {
                order++;
            }
        }
        element.setSrcId(id);
        element.setSrcOrd(order);
    }

    /**
     * Makes the point of the context the destination. Its order is the number of connections of
     * the list that already end there.
     */
    final void attachSecond(LayoutContext2 target, ShapeItemList list)
    {
        String id = target.getPoint().getModelId();
        long order = 0;
        for (ConnectorItem item : list)
        {
            if (item != this && StringHelper.equalsOrdinal(item.element.getDestId(), id))
            {
                order++;
            }
        }
        element.setDestId(id);
        element.setDestOrd(order);
    }

    /**
     * The presentation (layout node) name that the connection is made for.
     */
    final void setName(String value)
    {
        element.setPresId(value);
    }
}
