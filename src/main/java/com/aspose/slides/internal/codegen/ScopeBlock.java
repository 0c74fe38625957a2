/*
 * Lays out a wrapper node that adds no content and contributes only its id. For a block node,
 * getArea returns an empty area named with the object id, and fillLines registers the id with the
 * engine before writing an area to the owner. That area is a new named BlockArea when the owner is
 * a BaseLayout but not a LineLayout, and otherwise the current area. Child positions are always
 * drained without being laid out.
 */
package com.aspose.slides.internal.codegen;

import com.aspose.slides.internal.iterators.NodeIterator;
import com.aspose.slides.internal.layout.BorderWriter;
import com.aspose.slides.internal.layout.FrameState;
import com.aspose.slides.internal.layout.Vector3;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class ScopeBlock
		extends
			AbstractLayoutWriter
{
	public ScopeBlock( com.aspose.slides.internal.fo2.Wrapper style )
	{
		super( style );
	}

	@Override
	public com.aspose.slides.internal.inline.LayoutArea getArea( FrameState state )
	{
		com.aspose.slides.internal.inline.LayoutArea pdfNode = new com.aspose.slides.internal.inline.LayoutArea();
		if ( foNode.isBlock() )
		{
			BorderWriter.writeBorderName( pdfNode, foNode.getObjectId() );
		}
		return pdfNode;
	}

	@Override
	public void fillLines( NodeIterator<Vector3> iterator, FrameState state )
	{
		if ( foNode.isBlock() )
		{
			prepareAreas();
			// A non-line BaseLayout owner receives a fresh named BlockArea. Any other owner
			// receives the current area.
			if ( ( TypeCasts.isInstance( owner, com.aspose.slides.internal.layout.BaseLayout.class ) ) && ( !( TypeCasts.isInstance( owner, com.aspose.slides.internal.layout2.LineLayout.class ) ) ) )
			{
				com.aspose.slides.internal.area.BlockArea borderSpacer = new com.aspose.slides.internal.area.BlockArea();
				BorderWriter.writeBorderName( borderSpacer, foNode.getObjectId() );
				owner.writeTo( borderSpacer );
			}
			else
			{
				com.aspose.slides.internal.inline.LayoutArea area = currentArea();
				owner.writeTo( area );
			}
		}
		// Runs for non-block nodes as well, so every position is consumed.
		while ( iterator.hasNext() )
		{
			iterator.next();
		}
	}

	@Override
	protected void prepareAreas()
	{
		// Replaces the inherited area preparation with id registration only.
		createError().withMessage( foNode.getObjectId() );
	}

	/**
	 * The registration of the node's id with the engine's id registry (inferred: the node writes no
	 * content of its own, so its id is tied to the area in hand and its layout ends there).
	 */
	private IdRegistration createError()
	{
		return new IdRegistration();
	}

	private final class IdRegistration
	{
		void withMessage( String id )
		{
			com.aspose.slides.internal.layout.LayoutEngine engine = getEngine();
			// A null id or a missing engine skips the registration entirely.
			if ( id == null || engine == null )
			{
				return;
			}
			// The current area is linked to the id only when there is one. endIdLayout runs either
			// way.
			if ( currentArea() != null )
			{
				engine.addIdArea( id, currentArea() );
			}
			engine.endIdLayout( id );
		}
	}
}
