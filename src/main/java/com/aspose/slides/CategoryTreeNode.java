/*
 * Builds a tree of multi-level chart categories, where each node holds the category value at its
 * level and links to its parent and children. The recursive constructor splits a range of category
 * indexes into runs that share a level value, and makes one child per run, down to leaves for
 * single categories.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringHelper;

class CategoryTreeNode
{
	private CategoryTreeNode parent;
		public final CategoryTreeNode getParent()
		{
			return parent;
		}
		public final void setParent(CategoryTreeNode value)
		{
			parent = value;
		}
	private Object value;
		public final Object getValue()
		{
			return value;
		}
		public final void setValue(Object value)
		{
			this.value = value;
		}

	private boolean selected;
		public final boolean isSelected()
		{
			return selected;
		}
	private boolean hidden;
		public final boolean isHidden()
		{
			return hidden;
		}
		public final void setHidden(boolean value)
		{
			hidden = value;
		}
	private boolean expanded;
		public final boolean isExpanded()
		{
			return expanded;
		}
		public final void setExpanded(boolean value)
		{
			expanded = value;
		}
	private String label;
		public final String getLabel()
		{
			return label;
		}
		public final void setLabel(String value)
		{
			label = value;
		}
	private List<CategoryTreeNode> children;
		public final List<CategoryTreeNode> getChildren()
		{
			return children;
		}
		public final void setChildren(List<CategoryTreeNode> value)
		{
			children = value;
		}

	/**
	 * Makes a node with the given parent and value, and an empty child list.
	 */
	CategoryTreeNode(CategoryTreeNode parent, Object value)
	{
		setParent(parent);
		setValue(value);
		setChildren(new List<CategoryTreeNode>());
	}

	CategoryTreeNode(ChartCategoryCollection categories, CategoryTreeNode parent, int level, int start, int end)
	{
		setChildren(new List<CategoryTreeNode>());
		setParent(parent);
		// The node takes its value from level + 1 of the category at start; a null value becomes
		// "".
		setValue(((ChartCategory)categories.get_Item(start)).getDataCache().getLevelValue(level + 1) == null ? "" : ((ChartCategory)categories.get_Item(start)).getDataCache().getLevelValue(level + 1).toString());
		// Level -1 marks a leaf, which gets no children.
		if (level == -1)
		{
			return;
		}
		if (level == 0)
		{
			// At level 0, each index from start to end - 1 becomes a leaf built with start = end =
			// i.
			for (int i = start; i < end; i++)
			{
				getChildren().addItem(new CategoryTreeNode(categories, this, level - 1, i, i));
			}
		}
		else
		{
			int start2 = start;
			CategoryTreeNode subParent = null;
			Object lastVal = ((ChartCategory)categories.get_Item(start)).getDataCache().getLevelValue(level);
			for (int i = start; i < end; i++)
			{
				Object val = ((ChartCategory)categories.get_Item(i)).getDataCache().getLevelValue(level);
				// A new run starts only when the value changes by ordinal string compare to a
				// non-null, non-empty value; a null or empty value continues the current run. For
				// example, the values A, A, B, B give the children [0,2) and [2,4).
				if (lastVal != null && val != null && !StringHelper.equalsOrdinal(lastVal.toString(), val.toString()) && !"".equals(val.toString()))
				{
					getChildren().addItem(new CategoryTreeNode(categories, this, level - 1, start2, i));
					start2 = i;
					lastVal = val;
				}
			}
			// The last run is added only when its value is non-null and non-empty.
			if (lastVal != null && !"".equals(lastVal.toString()))
			{
				subParent = new CategoryTreeNode(categories, this, level - 1, start2, end);
				getChildren().addItem(subParent);
			}
		}
	}
}
