package com.aspose.slides.internal.codegen;

import com.aspose.slides.internal.iterators.NodeIterator;
import com.aspose.slides.internal.layout.BorderWriter;
import com.aspose.slides.internal.layout.FrameState;
import com.aspose.slides.internal.layout.Vector3;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/**
 * Layout for a container. When its node is a block, it adds exactly one child to the output.
 * Iterator items are always advanced past.
 */
public class ScopeBlock
		extends
			AbstractLayoutWriter
{
	public ScopeBlock( com.aspose.slides.internal.fo2.FoContainer style )
	{
		super( style );
	}

	@Override
	public com.aspose.slides.internal.inline.LayoutArea getArea( FrameState state )
	{
		com.aspose.slides.internal.inline.LayoutArea pdfNode = new com.aspose.slides.internal.inline.LayoutArea();
		if ( foNode.isBlock() )
		{
			BorderWriter.writeBorderName( pdfNode, foNode.getString() );
		}
		return pdfNode;
	}

	@Override
	public void fillLines( NodeIterator<Vector3> iterator, FrameState state )
	{
		if ( foNode.isBlock() )
		{
			prepareAreas();
			// A text node that is not a break node gets a border spacer named after the node. Any
			// other output receives a newly created area.
			if ( ( TypeCasts.isInstance( owner, com.aspose.slides.internal.layout.BaseLayout.class ) ) && ( !( TypeCasts.isInstance( owner, com.aspose.slides.internal.layout2.LineLayout.class ) ) ) )
			{
				com.aspose.slides.internal.style.BorderSpacer borderSpacer = new com.aspose.slides.internal.style.BorderSpacer();
				BorderWriter.writeBorderName( borderSpacer, foNode.getString() );
				owner.writeTo( borderSpacer );
			}
			else
			{
				com.aspose.slides.internal.inline.LayoutArea area = currentArea();
				owner.writeTo( area );
			}
		}
		// Remaining items are advanced past without being used, whether or not the node is a
		// block.
		while ( iterator.hasNext() )
		{
			iterator.next();
		}
	}

	@Override
	protected void prepareAreas()
	{
		createError().withMessage( foNode.getString() );
	}
}
