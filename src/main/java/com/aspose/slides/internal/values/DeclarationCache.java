package com.aspose.slides.internal.values;

import com.aspose.slides.internal.css5.Declarations;

/**
 * A styled node that keeps its resolved declaration blocks, one per block key (null for the
 * default block), so that every lookup on the node shares them.
 */
public interface DeclarationCache {
	/**
	 * The block stored under key, or null when none was stored yet.
	 */
	Declarations getDeclarations(String key);

	void setDeclarations(String key, Declarations value);
}
