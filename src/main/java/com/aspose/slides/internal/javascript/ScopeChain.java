package com.aspose.slides.internal.javascript;

import java.util.ArrayList;

/**
 * The objects a script resolves names against, in the order they were added: the global object
 * first, then the bindings added after it.
 */
public final class ScopeChain
{
	private final ArrayList<Object> scopes = new ArrayList<Object>();

	public final void add(Object scope)
	{
		scopes.add(scope);
	}
}
