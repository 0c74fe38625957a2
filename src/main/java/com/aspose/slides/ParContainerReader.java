/*
 * Parses a seq animation node into a Sequence by passing each of its par children to
 * SequenceParser.parsePar.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;

class ParContainerReader
{
	/**
	 Read par container to the sequence.

	 @param sequence Sequence.
	 @param seqElement Sequence output element.
	 @param context Conversion context.
	*/
	public static void readParContainer(Sequence sequence,
		com.aspose.slides.internal.odf.SeqAnimation seqElement, ConversionContext context)
	{
		if (sequence == null)
		{
			throw new ArgumentNullException("sequence");
		}
		if (seqElement == null)
		{
			throw new ArgumentNullException("seqElement");
		}

		// Only node type 6 is accepted; anything else throws InvalidOperationException with no
		// message.
		if (seqElement.getNodeType() != 6)
		{
			throw new InvalidOperationException();
		}

		// Children are handled in order, and the first child not named "par" aborts the loop, with
		// earlier pars already parsed into the sequence.
		for (com.aspose.slides.internal.odf.NamedValue parRef : seqElement.getChildren())
		{
			if (!"par".equals(parRef.getName()))
			{
				throw new InvalidOperationException("par node container expected");
			}

			SequenceParser.parsePar(sequence, (com.aspose.slides.internal.odf.ParElement)parRef.getElement(),
				context);
		}
	}
}
