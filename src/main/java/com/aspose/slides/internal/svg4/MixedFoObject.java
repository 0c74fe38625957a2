package com.aspose.slides.internal.svg4;

/**
 * Base of the formatting objects whose content mixes text and child elements. The white space of
 * the text is handled (StyleParser) each time a child element follows a run of text, and at the
 * end of the node.
 */
public abstract class MixedFoObject extends FoObject
{
	/** The first text child not yet passed to the white space handling. */
	protected FoNode currentTextNode;

	/** The white space handling of the tree; kept on the root node. */
	private StyleParser whiteSpaceHandler;

	protected MixedFoObject(FoNode parent)
	{
		super(parent);
	}

	@Override
	public void addChild(FoNode child)
	{
		if (!inMarker())
		{
			if (child instanceof CharacterData)
			{
				if (currentTextNode == null)
				{
					currentTextNode = child;
				}
			}
			else
			{
				handleWhiteSpace(this, child);
				currentTextNode = null;
			}
		}
		super.addChild(child);
	}

	@Override
	public void finalizeNode()
	{
		// Inside a marker the white space is handled once the marker's content is retrieved.
		if (!inMarker() || getNameId() == 44)
		{
			handleWhiteSpace(this, null);
		}
	}

	/**
	 * Handles the white space of the text of fobj from its first unhandled text child up to
	 * nextChild (null at the end of fobj).
	 */
	protected static void handleWhiteSpace(MixedFoObject fobj, FoNode nextChild)
	{
		fobj.getWhiteSpaceHandler().processNode(fobj, fobj.currentTextNode, nextChild);
	}

	private StyleParser getWhiteSpaceHandler()
	{
		FoNode root = this;
		while (root.parent != null)
		{
			root = root.parent;
		}
		if (root instanceof MixedFoObject)
		{
			MixedFoObject rootObject = (MixedFoObject) root;
			if (rootObject.whiteSpaceHandler == null)
			{
				rootObject.whiteSpaceHandler = new StyleParser();
			}
			return rootObject.whiteSpaceHandler;
		}
		if (whiteSpaceHandler == null)
		{
			whiteSpaceHandler = new StyleParser();
		}
		return whiteSpaceHandler;
	}
}
