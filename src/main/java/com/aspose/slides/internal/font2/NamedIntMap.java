package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.internal.xmlnames.TypeCasts;

/** 
 Compact class for mapping string to int values.
 
*/
public class NamedIntMap
{
	private Hashtable map = new Hashtable();
	
	/**
	 * Package-private, so only classes in this package create instances.
	 */
	NamedIntMap()
	{
	}
	
	/** 
	Gets value by given key.
	
	 @param key The key.
	 @return Found value.
	*/
	public final int get(String key)
	{
		return (TypeCasts.checkNotNull(map.get_Item(key), int.class));
	}
	
	/** 
	Sets value for given key.
	
	 @param key The key.
	 @param value The value.
	*/
	public final void set(String key, int value)
	{
		// set replaces an existing value. add goes through the table's addItem instead.
		map.set_Item(key, value);
	}
	
	/** 
	Adds value for given key.
	
	 @param key The key.
	 @param value The value.
	*/
	public final void add(String key, int value)
	{
		map.addItem(key, value);
	}
	
	/** 
	Returns true if dictionary contains given key
	
	 @param key Key to check.
	 @return Result of operation.
	*/
	public final boolean containsKey(String key)
	{
		return map.containsKey(key);
	}
}
