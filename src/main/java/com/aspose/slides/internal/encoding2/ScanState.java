/*
 * A value holder for a code, a label, a start and a length, with copying, cloning and
 * field-by-field equality.
 */
package com.aspose.slides.internal.encoding2;

import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;

 public class ScanState extends ValueBase
{
	
	public int code;
	public String label;
	public int start;
	public int length;
	

	public void copyTo(ScanState target)
	{
		// With a null target, the fields go into a new instance that is then dropped, so the call
		// has no visible effect.
		ScanState scanState = target != null ? target : new ScanState();
		scanState.code = code;
		scanState.label = label;
		scanState.start = start;
		scanState.length = length;
		
	}

	public ScanState copy()
	{
		ScanState sd = new ScanState();
		copyTo(sd);
		return sd;
	}

	@Override
	public Object clone()
	{
		return copy();
	}
	
	private boolean sameAs(ScanState scanState) 
	{
		// label is compared through ObjectUtil.areEqual, while the int fields use ==.
		return scanState.code == code 
				&& ObjectUtil.areEqual(scanState.label, label)
				&& scanState.start == start
				&& scanState.length == length;
	}

	@Override
	public boolean equals(Object obj) 
	{
		if (ObjectUtil.areSame(null, obj))
			return false;

		if (ObjectUtil.areSame(this, obj))
			return true;

		if (!(obj instanceof ScanState))
			return false;

		return sameAs((ScanState) obj);
	}

	@Override
	public Object Clone() 
	{
		return copy();
	}
	
	@Override
	public void CloneTo(Object memberClone) 
	{
		// An argument that is not a ScanState fails the cast with ClassCastException.
		copyTo((ScanState)memberClone);		
	}
	
}
