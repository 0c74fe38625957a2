/*
 * Holds one package relationship (id, type, target and target mode) and resolves the target to a
 * part through the owning package. Fetching the part through getTargetPart sets the used flag that
 * RelationshipCollection.getUnusedRelationships checks, while resolvePart looks the part up
 * without setting it.
 */
package com.aspose.slides.internal.opc;

public class Relationship
{
	private String relId;
	private String type;
	private String target;
	private byte targetMode;
	private OpcPackage2 owner;
	/**
	 * Set only by markUsed and never cleared here.
	 */
	private boolean used;

	public final String getTarget()
	{
		return target;
	}
	public final PackageItem getTargetPart()
	{
		markUsed();
		return resolvePart();
	}
	final PackageItem resolvePart()
	{
		// target mode 1 is an external target
		return targetMode != 1 ? owner.getPart(target) : null;
	}

	/**
	 * Returns the text after the last '/' of the type, for example "presProps" from
	 * ".../relationships/presProps"; a type with no '/' is returned whole. getListByType matches
	 * short type names against this.
	 */
	final String getFileName()
	{
		String split = type;
		int slash = com.aspose.slides.ms.System.StringHelper.lastIndexOf3(split, _slash);
		if (slash < 0)
		{
			return split;
		}
		return com.aspose.slides.ms.System.StringHelper.substring(split, slash + 1, split.length() - slash - 1);
	}
	private static final char _slash = '/';

	public final String getId()
	{
		return relId;
	}
	public final String getType()
	{
		return type;
	}
	public final byte getTargetMode()
	{
		return targetMode;
	}
	public final boolean isUsed()
	{
		return used;
	}
	public final void markUsed()
	{
		used = true;
	}

	public Relationship(OpcPackage2 owner, String relId, String type, String target, byte targetMode)
	{
		this.owner = owner;
		this.relId = relId;
		this.type = type;
		this.target = target;
		this.targetMode = targetMode;
	}

	@Override
	public String toString()
	{
		return com.aspose.slides.ms.System.StringHelper.concat4("used==", com.aspose.slides.ms.System.Boolean.formatBoolean(used), "; relId==", relId, "; target==", target);
	}
}
