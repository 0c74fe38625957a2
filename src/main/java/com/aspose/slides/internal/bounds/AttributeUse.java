package com.aspose.slides.internal.bounds;

/**
 * The use of an attribute declaration in a complex type: whether the attribute is required,
 * and its default or fixed value (null when it has none).
 */
public final class AttributeUse
{
	private final AttributeDecl declaration;
	private final boolean required;
	private final String defaultValue;
	private final boolean fixed;

	public AttributeUse(AttributeDecl declaration, boolean required, String defaultValue, boolean fixed)
	{
		this.declaration = declaration;
		this.required = required;
		this.defaultValue = defaultValue;
		this.fixed = fixed;
	}

	public AttributeDecl getDeclaration()
	{
		return declaration;
	}

	public boolean isRequired()
	{
		return required;
	}

	public String getDefaultValue()
	{
		return defaultValue;
	}

	/** True when the value is fixed rather than a default. */
	public boolean isFixed()
	{
		return fixed;
	}
}
