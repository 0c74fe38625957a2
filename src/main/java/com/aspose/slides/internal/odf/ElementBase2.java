/*
 * Abstract base for elements that can create a new instance of their own type and expose their
 * child parts plus a factory for them. copy() creates that instance, then rebuilds its children
 * from the source.
 */
package com.aspose.slides.internal.odf;

public abstract class ElementBase2 extends ElementBase3
{
	public abstract static class ElementSupplier extends com.aspose.slides.ms.System.DelegateBase
	{
		public abstract ElementBase2 get();
	}

	public abstract static class ElementSetter extends com.aspose.slides.ms.System.DelegateBase
	{
		public abstract void set(ElementBase2 value);
	}
	public abstract ShapeFillSource[] getChildren();
	public abstract ShapeFillSource.DocumentFactory getChildFactory();
	protected abstract ElementBase2 createInstance();

	public final ElementBase2 copy()
	{
		ElementBase2 newElement = createInstance();
		newElement.copyChildren(this);
		return newElement;
	}

	private void copyChildren(ElementBase2 source)
	{
		for (ShapeFillSource child : source.getChildren())
		{
			// For each source child, the copy's factory is invoked once and only the part name is
			// carried over.
			getChildFactory().invoke().setPartName(child.getPartName());
		}
	}

	public static abstract class Adder extends com.aspose.slides.ms.System.Delegate
	{
		public abstract ElementBase2 create();
	}
}
