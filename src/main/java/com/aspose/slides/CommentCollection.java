package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.ms.System.DateTime;

/**
 * The comments of one author, in the order they were added. Each comment gets an index (idx)
 * unique among this author's comments.
 */
public class CommentCollection implements IGenericEnumerable<IComment>
{
	private final ICommentAuthor author;
	private final List<IComment> comments = new List<IComment>();

	CommentCollection(ICommentAuthor author)
	{
		this.author = author;
	}

	final ICommentAuthor getAuthor()
	{
		return author;
	}

	public final int size()
	{
		return comments.size();
	}

	public final IComment get_Item(int index)
	{
		return comments.get_Item(index);
	}

	@Override
	public final IGenericEnumerator<IComment> iterator()
	{
		return comments.iterator();
	}

	/**
	 * Adds a comment read from a PPTX comment list; position is in points. The caller then sets the
	 * idx read from the file.
	 */
	final IComment addCommentInternal(String text, ISlide slide, PointD position, DateTime createdTime)
	{
		return append(new Comment(author, slide, text, position, createdTime), nextIdx());
	}

	/**
	 * Adds a comment read from a PPT file; position is in points, index is the one the file gives.
	 */
	final IComment addComment(String text, ISlide slide, IntPoint2 position, int index)
	{
		return append(new Comment(author, slide, text, new PointD(position.getX(), position.getY()), null),
				index & 0xFFFFFFFFL);
	}

	/**
	 * Adds a comment with a position in points.
	 */
	public final IComment add(String text, ISlide slide, PointD position, DateTime createdTime)
	{
		return append(new Comment(author, slide, text, position, createdTime), nextIdx());
	}

	/**
	 * The comment with the given idx, or null.
	 */
	final IComment findCommentByIdx(int idx)
	{
		for (int i = 0; i < comments.size(); i++)
		{
			if (((Comment) comments.get_Item(i)).getPptxData().getIdx() == (idx & 0xFFFFFFFFL))
				return comments.get_Item(i);
		}
		return null;
	}

	private long nextIdx()
	{
		long max = 0;
		for (int i = 0; i < comments.size(); i++)
		{
			max = Math.max(max, ((Comment) comments.get_Item(i)).getPptxData().getIdx());
		}
		return max + 1;
	}

	private IComment append(Comment comment, long idx)
	{
		comment.getPptxData().setIdx(idx);
		comments.addItem(comment);
		return comment;
	}
}
