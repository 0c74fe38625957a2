package com.aspose.slides;

/**
 * An animation behavior whose reveal, subtype and type are set as int codes; no getters are
 * declared here.
 */
public interface IFilterEffect extends IBehavior
{
	void setReveal(int value);
	void setSubtype(int value);
	void setType(int value);
}
