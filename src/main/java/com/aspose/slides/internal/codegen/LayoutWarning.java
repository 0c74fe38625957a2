package com.aspose.slides.internal.codegen;

import com.aspose.slides.internal.events2.ErrorReporter;
import com.aspose.slides.internal.events2.EventProducer;
import com.aspose.slides.internal.events2.IEventProducerProvider;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmlsax.INodePosition;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Reports the problems inline-level layout finds with the content it was given. No report stops
 * the layout.
 */
public interface LayoutWarning extends EventProducer
{
	/** The producer of the given provider (see FoNode.getEventProducerProvider). */
	static LayoutWarning create( IEventProducerProvider provider )
	{
		return ( LayoutWarning ) provider.getProducer( TypeCasts.getTypeInfo( LayoutWarning.class ) );
	}

	/** A leader whose pattern is use-content has no content, so it is left out. */
	void report( Object source, INodePosition position );

	/** Turns each report into one formatted message for the ErrorReporter. */
	class Handler implements LayoutWarning
	{
		private final ErrorReporter handler;

		/** A null handler is accepted; every message is then built and dropped. */
		public Handler( ErrorReporter handler )
		{
			this.handler = handler;
		}

		@Override
		public final void report( Object source, INodePosition position )
		{
			if ( handler == null )
			{
				return;
			}
			String at = position == null
							? ""
							: StringHelper.format( " Line({0})\\Col({1})", position.getLine(), position.getColumn() );
			handler.report( "fo:leader is set to \"use-content\" but has no content." + at );
		}
	}
}
