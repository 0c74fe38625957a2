/*
 * Holds a presentation's comment authors in a list, in insertion order. It adds authors with fresh
 * ids and finds them by name, by name and initials, or by stored id. Every lookup scans the whole
 * list. The find methods return every match, or an empty array when there is none.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.StringHelper;

/**
 * The comment authors of a presentation, in the order they were added. A new author gets an id
 * one above the highest id present; a PPTX reader then replaces it with the id in the file.
 */
public class CommentAuthorCollection implements ICommentAuthorCollection
{
	private final Presentation presentation;
	private final List<ICommentAuthor> authors = new List<ICommentAuthor>();

	CommentAuthorCollection(Presentation presentation)
	{
		this.presentation = presentation;
	}

	final Presentation getPresentation()
	{
		return presentation;
	}

	@Override
	public final int size()
	{
		return authors.size();
	}

	final ICommentAuthor get_Item(int index)
	{
		return authors.get_Item(index);
	}

	@Override
	public final IGenericEnumerator<ICommentAuthor> iterator()
	{
		return authors.iterator();
	}

	@Override
	public final ICommentAuthor addAuthor(String name, String initials)
	{
		// Starting at -1 gives the first author id 0; with ids 0, 4 and 2 present, the new author
		// gets 5.
		long id = -1;
		for (int i = 0; i < authors.size(); i++)
		{
			id = Math.max(id, ((CommentAuthor) authors.get_Item(i)).getCommentAuthorInfo().getAuthorId());
		}
		CommentAuthor author = new CommentAuthor(this, name, initials);
		author.getCommentAuthorInfo().setAuthorId(id + 1);
		authors.addItem(author);
		return author;
	}

	@Override
	public final ICommentAuthor[] findByName(String name)
	{
		List<ICommentAuthor> found = new List<ICommentAuthor>();
		for (int i = 0; i < authors.size(); i++)
		{
			// Ordinal comparison is exact, so "Ann" and "ann" do not match.
			if (StringHelper.equalsOrdinal(authors.get_Item(i).getName(), name))
				found.addItem(authors.get_Item(i));
		}
		return found.toArray(new ICommentAuthor[0]);
	}

	@Override
	public final ICommentAuthor[] findByNameAndInitials(Object name, String initials)
	{
		List<ICommentAuthor> found = new List<ICommentAuthor>();
		for (int i = 0; i < authors.size(); i++)
		{
			ICommentAuthor author = authors.get_Item(i);
			// The name argument must be a String; any other object fails the cast.
			if (StringHelper.equalsOrdinal(author.getName(), (String) name)
					&& StringHelper.equalsOrdinal(author.getInitials(), initials))
				found.addItem(author);
		}
		return found.toArray(new ICommentAuthor[0]);
	}

	/**
	 * The author with the given id, or null.
	 */
	final ICommentAuthor findAuthorById(int id)
	{
		for (int i = 0; i < authors.size(); i++)
		{
			// The mask reads id as unsigned, so -1 matches a stored id of 4294967295.
			if (((CommentAuthor) authors.get_Item(i)).getCommentAuthorInfo().getAuthorId() == (id & 0xFFFFFFFFL))
				return authors.get_Item(i);
		}
		return null;
	}
}
