package com.aspose.slides;

import com.aspose.slides.internal.odf.MathArgument;
import com.aspose.slides.internal.odf.NamedValue;
import com.aspose.slides.ms.System.Nullable;

import java.util.Iterator;

/**
 * Converts math arguments (m:e, m:num, m:sub, ...) to math elements and back. An argument is read
 * as a MathBlock holding its elements in order (or as its only element); on writing, blocks are
 * spread into the argument's elements.
 */
class MathArgumentConverter
{
	/**
	 * The elements of the argument as one block (its only element when it has one, as an argument
	 * is given in code), or null for a null argument.
	 */
	public static IMathElement convertArgument(MathArgument argument, PresentationLoadState state)
	{
		if (argument == null)
			return null;
		MathBlock block = new MathBlock();
		for (NamedValue element : argument.getElements())
			MathElementConverter.addElement(element, block, state);
		if (block.getCount() != 1)
			return block;
		IMathElement element = block.get_Item(0);
		((MathElementBase) element).resetParent();
		return element;
	}

	/**
	 * Reads a script argument: the element is held one script level down, and the argument size
	 * (argSz), when the argument has one, is put in scriptSize[0].
	 */
	public static IMathElement convertScriptArgument(MathArgument argument, Nullable[] scriptSize, PresentationLoadState state)
	{
		IMathElement element = convertArgument(argument, state);
		if (argument != null && argument.getArgumentSize() != null)
			scriptSize[0] = new Nullable<Byte>(Byte.valueOf(argument.getArgumentSize().byteValue()));
		return ElementHolder.wrap(element, (byte) -1);
	}

	/**
	 * Adds the element to the argument: a block adds its elements in order, a holder its element
	 * and, when it has one, its script size as the argument size. A null element adds nothing.
	 */
	public static void writeArgument(MathArgument argument, IMathElement element, PptxMediaExporter exporter)
	{
		if (element == null)
			return;
		if (element instanceof ElementHolder)
		{
			ElementHolder holder = (ElementHolder) element;
			if (holder.hasScriptSize())
				argument.setArgumentSize(Integer.valueOf(holder.getScriptSize()));
			element = holder.getElement();
		}
		if (((MathElementBase) element).isMathBlock())
		{
			Iterator iterator = ((IMathBlock) element).iterator();
			while (iterator.hasNext())
				writeArgument(argument, (IMathElement) iterator.next(), exporter);
			return;
		}
		argument.add(MathElementConverter.toInternalElement(element, exporter));
	}

	/**
	 * A new argument holding the element.
	 */
	public static MathArgument toEqArgument(IMathElement element, PptxMediaExporter exporter)
	{
		MathArgument argument = new MathArgument();
		writeArgument(argument, element, exporter);
		return argument;
	}
}
