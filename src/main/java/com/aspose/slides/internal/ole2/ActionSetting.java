package com.aspose.slides.internal.ole2;

/**
 * The document-wide hyperlink records that actions refer to: the external object list of the
 * document container and the screen tips of the hyperlinks.
 */
public class ActionSetting
{
	/** Holds the container of the hyperlink screen tips. */
	public static final class HyperlinkInfo
	{
		private final LinkContainer linkContainer = new LinkContainer();

		public final LinkContainer getLinkContainer()
		{
			return linkContainer;
		}
	}

	/** Holds the list of the hyperlink screen tips. */
	public static final class LinkContainer
	{
		private final ActionLinkList linkList = new ActionLinkList();

		public final ActionLinkList getLinkList()
		{
			return linkList;
		}
	}

	private final ResultCollection document;
	private final HyperlinkInfo hyperlinkInfo = new HyperlinkInfo();
	private ExternalObjectList detachedTable;

	public ActionSetting(ResultCollection document)
	{
		this.document = document;
	}

	/** The external object list of the document, or null when it has none. */
	public final ExternalObjectList getActionTable()
	{
		if (document == null)
		{
			return detachedTable;
		}
		for (int i = 0; i < document.getItems().size(); i++)
		{
			if (document.getItems().get_Item(i) instanceof ExternalObjectList)
			{
				return (ExternalObjectList)document.getItems().get_Item(i);
			}
		}
		return null;
	}

	/**
	 * The external object list of the document; a new one is put right after the document atom
	 * when there is none.
	 */
	public final ExternalObjectList getOrCreateActionTable()
	{
		ExternalObjectList table = getActionTable();
		if (table == null)
		{
			table = new ExternalObjectList();
			table.getIdCounter();
			if (document != null)
			{
				int index = document.getItems().indexOf(document.getDocumentAtom());
				document.getItems().insertItem(index + 1, table);
			}
			else
			{
				detachedTable = table;
			}
		}
		return table;
	}

	public final HyperlinkInfo getHyperlinkInfo()
	{
		return hyperlinkInfo;
	}
}
