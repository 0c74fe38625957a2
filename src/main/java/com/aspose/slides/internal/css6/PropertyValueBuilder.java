/*
 * Declares the callbacks a value builder implements, covering blocks, functions, keywords,
 * identifiers, numbers, units, selectors and whole properties. The default apply forwards each
 * descriptor to setProperty, so an implementation can act as a DescriptorHandler through
 * setProperty alone.
 */
package com.aspose.slides.internal.css6;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.media.MediaQuery;
import com.aspose.slides.internal.selectors.Selector;
import com.aspose.slides.internal.cssdom.CssStyleSheet;

public interface PropertyValueBuilder extends DescriptorHandler {
	void clearValue();

	void startBlock();

	void endBlock();

	void setFunctionArguments(IGenericList<MediaQuery> arguments);

	void setKeyword(String keyword);

	void finishValue();

	void setPair(String shorthand, String value);

	void appendText(String text);

	void setNamedArguments(String name,
			IGenericList<MediaQuery> arguments);

	void beginFunction();

	void appendIdentifier(String text);

	void beginNumber();

	void appendUnit(CssStyleSheet value);

	void appendSequence(Selector[] selectors);

	void setProperty(String name, LexicalUnit value, boolean important);

	/**
	 * A whole declaration is set as a property.
	 */
	@Override
	default void apply(String propertyName, LexicalUnit value, boolean important) {
		setProperty(propertyName, value, important);
	}
}
