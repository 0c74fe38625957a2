/*
 * Keeps a stack of per-element state segments on top of an element depth tracker, with one
 * FieldState per schema-table column in each segment. Segments are pooled: pop only lowers the
 * live count, and a later push resets the pooled entries instead of allocating new ones.
 */
package com.aspose.slides.internal.bounds;

import com.aspose.slides.Collections.ArrayList;

public class ContentStateStack extends ElementTracker
{
	
	private SchemaTable schemaTable;
	
	/**
	 * Popped segments stay in this list and are reused by later pushes. stackDepth counts only the
	 * live ones.
	 */
	private ArrayList states;
	
	private int stackDepth;

	public final int getTopIndex()
	{
		return (stackDepth == 0) ? -1 : ((CurveSegment)states.get_Item(stackDepth - 1)).depth;
	}

	public ContentStateStack(PathExpression ci, SchemaTable schemaTable)
	{
		super(ci);
		stackDepth = 0;
		states = new ArrayList();
		this.schemaTable = schemaTable;
	}

	@Override
	public boolean endElement(String name, String ns)
	{
		super.endElement(name, ns);
		// True only when something is on the stack and the depth after closing equals the depth
		// the top segment recorded.
		return (stackDepth > 0 && getCurrentDepth() == getTopIndex());
	}

	public final int push(int nameIndex, int depth)
	{
		ShapeStyleSource bs = new ShapeStyleSource(schemaTable.getColumnCount(), nameIndex, depth);
		CurveSegment cs;
		if (stackDepth < states.size())
		{
			cs = (CurveSegment)states.get_Item(stackDepth);
			cs.styleSource = bs;
			for (int i = 0; i < schemaTable.getColumnCount(); i ++)
			{
				cs.entries[i].reset(bs);
			}
		}
		else
		{
			cs = new CurveSegment(bs, schemaTable.getColumnCount());
			for (int i = 0; i < schemaTable.getColumnCount(); i ++)
			{
				cs.entries[i] = new FieldState(schemaTable.definition.getFields()[i], bs, i);
				// New FieldStates are registered in schemaTable.fieldStates only when first
				// allocated, so reusing a pooled segment adds no duplicates there.
				schemaTable.fieldStates.addItem(cs.entries[i]);
			}
			states.addItem(cs);
		}
		// Stores one less than the current depth; endElement compares against this value.
		cs.depth = getCurrentDepth() - 1;
		return stackDepth++;
	}

	public final ShapeStyleSource pop()
	{
		return ((CurveSegment)states.get_Item(--stackDepth)).styleSource;
	}
}
