package com.aspose.slides.internal.metafile2;

/**
 * Defines the base class for comment records.
 
*/
public class CommentRecord extends CommentRecord2
{
	private long commentIdentifier;

	public final long getCommentIdentifier()
	{
		return commentIdentifier;
	}

	public final void setCommentIdentifier(long value)
	{
		commentIdentifier = value;
	}

	private long publicCommentIdentifier;

	public final long getPublicCommentIdentifier()
	{
		return publicCommentIdentifier;
	}

	public final void setPublicCommentIdentifier(long value)
	{
		publicCommentIdentifier = value;
	}

	public CommentRecord(CommentRecord2 commentRecord2)
	{
		super(commentRecord2);

		// Only the data size is taken from commentRecord2. Subclasses such as ArrayRecord2 copy
		// the comment identifiers themselves.
		setDataSize(commentRecord2.getDataSize());
	}

	public String toString()
	{
		// Both identifiers are printed by name through the CommentTypes and PublicCommentType
		// enums, not as raw numbers.
		return com.aspose.slides.ms.System.StringHelper.format("{0}, CommentIdentifier: {1}, PublicCommentIdentifier: {2}", super.toString(), com.aspose.slides.ms.System.EnumFormatter.formatEnum(CommentRecord2.CommentTypes.class, getCommentIdentifier()), com.aspose.slides.ms.System.EnumFormatter.formatEnum(com.aspose.slides.internal.emftypes.PublicCommentType.class, getPublicCommentIdentifier()));
	}

	protected final boolean equalsFields(CommentRecord other)
	{
		// The base comparison goes through fieldsEqual on the parent, and then both identifiers
		// are compared.
		return super.fieldsEqual(other) && commentIdentifier == other.commentIdentifier && publicCommentIdentifier == other.publicCommentIdentifier;
	}

	/**
     * Returns a value that indicates whether this instance is equal to a
     * specified other object.
     * 
     * @param obj An object to compare with this instance.
     * @return true if obj equals the type and value of this instance; otherwise, false.
     
*/
	public boolean equals(Object obj)
	{
		if (com.aspose.slides.ms.System.ObjectUtil.areSame(null, obj))
		{
			return false;
		}

		if (com.aspose.slides.ms.System.ObjectUtil.areSame(this, obj))
		{
			return true;
		}

		// The exact runtime type must match, so subclasses never compare equal to a CommentRecord.
		if (com.aspose.slides.ms.System.ObjectUtil.typeOf(obj) != com.aspose.slides.ms.System.ObjectUtil.typeOf(this))
		{
			return false;
		}

		return equalsFields((CommentRecord)obj);
	}

	/**
     * Computes hash code for current object
     * @return Int representing hash value
     
*/
	public int hashCode()
	{
		int result = super.hashCode();
		// The casts keep the low 32 bits of each identifier, while equals compares the full long
		// values.
		result = result * 397 ^ (int)commentIdentifier;
		result = result * 397 ^ (int)publicCommentIdentifier;

		return result;
	}
}
