/*
 * Collects the PendingItem instances that ServiceLookup finds at construction, indexing each by
 * its type and keeping a list ordered by descending weight. Each registration re-sorts the whole
 * list with this object as the comparator, so heavier items come before lighter ones.
 */
package com.aspose.slides.internal.export;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.lookup.ServiceLookup;
import com.aspose.slides.ms.System.ReflectType;

import java.util.Comparator;
import java.util.Iterator;

		/// 
		/// Keeps the registered items sorted by descending weight. 
		/// 
		public class SortedItemRegistry implements Comparator
		{
		    /// 
		    /// Compares two items by weight so that heavier items come first. 
		    /// 
			
			public final int compareWeight(PendingItem a, PendingItem b)
			{
				// With weights 3 and 5 this returns 1, placing the weight-5 item first; equal
				// weights return 0.
				if (a.getWeight() < b.getWeight())
				{
					return 1;
				}
				if (a.getWeight() > b.getWeight())
				{
					return -1;
				}
				return 0;
			}
			
			private Dictionary<ReflectType, PendingItem> byKey = new Dictionary<ReflectType, PendingItem>();
			private List<PendingItem> items = new List<PendingItem>();
			private int count;
			
			public SortedItemRegistry()
			{
				loadItems();
			}
			
			public final void register(PendingItem item)
			{
				ReflectType key = item.getType();
				// Runs before the list insert, so if it throws, the item is neither listed nor
				// counted.
				byKey.addItem(key, item);
				items.addItem(item);
				// Sorting after every insert keeps the list ordered at all times, at the cost of
				// one full sort per item.
				items.sort(this);
				this.count++;
			}
			
			private void loadItems()
			{
				Iterator iterator = ServiceLookup.getInstances(PendingItem.class);
				// A null iterator leaves the registry empty.
				if (iterator != null)
				{
					while (iterator.hasNext())
					{
						PendingItem item = (PendingItem) iterator.next();
						try 
						{
							register(item);
						}
						catch (ArgumentException cause)
						{
						
								// Rethrown unchecked, so a failed registration aborts
								// construction.
								throw new RuntimeException(cause);
						}
					}
				}
			}
			
			@Override
			public int compare(Object x, Object y)
			{
				return compareWeight((PendingItem) x, (PendingItem) y);
			}
		}
