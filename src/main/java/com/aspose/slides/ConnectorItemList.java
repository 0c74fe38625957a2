/*
 * Builds two views of the SmartArt layout children for connector handling. One view keeps the
 * children whose value is a number. The other collapses children that share index, label and type
 * into a single entry. Both arrays are built on the first request and then cached. Nodes passed to
 * apply are recorded, and each is pointed back at this list.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.RuleListElement;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;

import java.util.Iterator;

class ConnectorItemList extends LayoutNode2
{
	
	private List<LayoutNode> pending = new List();
	
	// SmartArtNodeLayout[] visibleItems
	private SmartArtNodeLayout[] visibleItems;
	public final SmartArtNodeLayout[] getVisibleItems()
	{
		// The array is built once, so children added after the first call do not appear in the
		// cached result.
		if (visibleItems == null)
		{
			List<SmartArtNodeLayout> list = new List();
			Iterator iterator = getChildren().iterator();
			try
			{
				while (iterator.hasNext())
				{
					SmartArtNodeLayout smartArtNodeLayout = (SmartArtNodeLayout) iterator.next();
					// Children whose value is NaN are dropped. Every child is cast to
					// SmartArtNodeLayout, so a child of another type fails the cast.
					if (!DoubleHelper.isNaN(smartArtNodeLayout.getValue()))
					{
						list.addItem(smartArtNodeLayout);
					}
				}
			}
			finally
			{
				if (iterator instanceof IDisposable)
				{
					((IDisposable) iterator).dispose();
				}
			}
			visibleItems = list.toArray(new SmartArtNodeLayout[0]);
		}
		return visibleItems;
	}

	
	// SmartArtNodeLayout[] uniqueItems
	private SmartArtNodeLayout[] uniqueItems;
	// Keeps one item per index, label and type: the one with the smallest scaled value
	public final SmartArtNodeLayout[] getUniqueItems()
	{
		if (uniqueItems == null)
		{
			List<SmartArtNodeLayout> list = new List();
			Iterator iterator = getChildren().iterator();
			try
			{
				while (iterator.hasNext())
				{
					SmartArtNodeLayout smartArtNodeLayout = (SmartArtNodeLayout) iterator.next();
					// This filter uses the scaled value, not the value that getVisibleItems
					// checks.
					if (!DoubleHelper.isNaN(smartArtNodeLayout.getScaledValue()))
					{
						boolean flag = false;
						int index = 0;
						while (index < list.size())
						{
							SmartArtNodeLayout smartArtNodeLayout2 = list.get_Item(index);
							if (smartArtNodeLayout2.getIndex() == smartArtNodeLayout.getIndex() && StringHelper.equalsOrdinal(smartArtNodeLayout2.getLabel(), smartArtNodeLayout.getLabel()) && smartArtNodeLayout2.getType() == smartArtNodeLayout.getType())
							{
								flag = true;
								// A later item takes over an earlier item's slot only when its
								// scaled value is strictly smaller, so the order still follows
								// first appearance and a tie keeps the earlier item. Example: two
								// items with the same key and scaled values 3 then 2 leave the
								// second item at position 0.
								if (smartArtNodeLayout.getScaledValue() < smartArtNodeLayout2.getScaledValue())
								{
									list.set_Item(index, smartArtNodeLayout);
									break;
								}
								break;
							}
							else
							{
								index++;
							}
						}
						if (!flag)
						{
							list.addItem(smartArtNodeLayout);
						}
					}
				}
			}
			finally
			{
				if (iterator instanceof IDisposable)
				{
					((IDisposable) iterator).dispose();
				}
			}
			uniqueItems = list.toArray(new SmartArtNodeLayout[0]);
		}
		return uniqueItems;
	}

	
	public ConnectorItemList(RuleListElement rulelistElement)
	{
	}

	@Override
	public void apply(LayoutNode node, LayoutKind layoutKind)
	{
		pending.addItem(node);
		node.setConnectorList(this);
	}

}
