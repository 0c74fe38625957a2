package com.aspose.slides.internal.pdf2;

/**
 * Outline tree whose root item is written as the /Outlines dictionary, followed by its top-level
 * items.
 */
public class OutlineTree
{
	private final DocumentContext context;

	private final OutlineItem root;

	private OutlineItem cursor;

/**
 Creates the outline tree with its root item

 @param context Document context
*/
	public OutlineTree(DocumentContext context)
	{
		this.context = context;
		// Root item is created with title "Root" and -1. The cursor starts at the root.
		root = new OutlineItem(this.context, "Root", -1, null);
		cursor = root;
	}

/**
 Writes the outlines dictionary and all top-level items to pdf structure.

 @param writer Writer receiving the objects
*/
	public final void writeOutlines(XrefWriter writer)
	{
		writer.writeObjectHeader(root);
		writer.beginDictionary();
		writer.writeEntry("/Type", "/Outlines");
		// /First and /Last are written only when the root has children.
		if (root.first != null)
		{
			writer.writeEntry("/First", root.first.getReference());
		}

		if (root.last != null)
		{
			writer.writeEntry("/Last", root.last.getReference());
		}

		writer.endDictionary();
		writer.writeObjectFooter();
		// Walks the top-level items through their next links, from first to the end.
		for (OutlineItem item = root.first;item != null;item = item.next)
		{
			item.write(writer);
		}
	}

	public final boolean isEmpty()
	{
		// Empty means the root has no children.
		return root.first == null;
	}

	public final String getRootTitle()
	{
		return root.getReference();
	}
}
