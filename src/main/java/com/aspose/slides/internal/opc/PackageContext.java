package com.aspose.slides.internal.opc;

/**
 * State shared by the writers of one package while it is saved: the package the parts go into
 * and the relationships of the part being written, to which the writers add the relationships
 * their XML refers to by id.
 */
public class PackageContext
{
	private final OpcPackage2 pkg;
	private RelationshipCollection idMap;

	public PackageContext(OpcPackage2 pkg)
	{
		this.pkg = pkg;
	}

	public OpcPackage2 getPackage()
	{
		return pkg;
	}

	/**
	 * The relationships of the part being written; null before a part is written.
	 */
	public final RelationshipCollection getIdMap()
	{
		return idMap;
	}

	public final void setIdMap(RelationshipCollection value)
	{
		idMap = value;
	}
}
