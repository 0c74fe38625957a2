package com.aspose.slides.internal.svg4;

/**
 * State the tree builder shares with the nodes of one formatting object tree: the handler that
 * receives the objects, and the factory of the nodes' property lists, which an fo:marker replaces
 * while its content is built.
 */
public class FormattingContext
{
	private PropertyListFactory propertyListFactory = new PropertyListFactory()
	{
		@Override
		public PropertyList createPropertyList(FoNode node, PropertyList parentPropertyList)
		{
			return new PropertyList(node, parentPropertyList);
		}
	};

	/** Receives the formatting objects of the tree. */
	private FoHandler foEventHandler;

	public FoHandler getFoEventHandler()
	{
		return foEventHandler;
	}

	public void setFoEventHandler(FoHandler handler)
	{
		this.foEventHandler = handler;
	}

	public PropertyListFactory getPropertyListFactory()
	{
		return propertyListFactory;
	}

	public void setPropertyListFactory(PropertyListFactory factory)
	{
		this.propertyListFactory = factory;
	}

	/** See getPropertyListFactory. */
	public PropertyListFactory getPropertyListMaker()
	{
		return getPropertyListFactory();
	}
}
