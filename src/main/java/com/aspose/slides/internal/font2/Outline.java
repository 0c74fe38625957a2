package com.aspose.slides.internal.font2;

import java.util.HashMap;
import java.util.Map;

/**
 * The functions a TrueType font program defines (FDEF), by function number.
 */
public class Outline
{
	private final Map<Integer, ByteCode> functions = new HashMap<Integer, ByteCode>();

	/** Defines (or redefines) function id. */
	public final void setFunction(int id, ByteCode body)
	{
		functions.put(id, body);
	}

	/** The body of function id; null when the program defines no such function. */
	public final ByteCode getFunction(int id)
	{
		return functions.get(id);
	}
}
