package com.aspose.slides.internal.xslt;

/**
 * Base of the compilation scopes. A scope may be owned by the stylesheet node that opened it; a
 * scope copied from another one starts without an owner.
 */
public abstract class ScopeBase {
	protected XsltNodeBase scopeOwner;
}
