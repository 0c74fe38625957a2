/*
 * Generic collection backed by an untyped ArrayList. The Object-typed interface methods cast their
 * argument to Item and forward to the typed methods, which do the work. Lookup and removal rely on
 * each stored item's equals, while copying and enumeration throw NotImplementedException.
 */
package com.aspose.slides.internal.itemcollection;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.Collections.Generic.IGenericCollection;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.exceptions.NotImplementedException;

import java.util.Iterator;

public class ItemList<Item> implements IGenericCollection<Item>, IGenericEnumerable<Item>
{
  private ArrayList items = new ArrayList();

  @Override
  public int size()
  {
    return this.items.size();
  }

  @Override
  public boolean isReadOnly()
  {
    return false;
  }

  public void addElement(Item item)
  {
    this.items.addItem(item);
  }

  @Override
  public void clear()
  {
    this.items.clear();
  }

  public boolean containsElement(Item item)
  {
    Iterator iterator = this.items.iterator();
    while (iterator.hasNext()) {
      // equals is called on the stored item with the argument, so matching follows the stored
      // item's notion of equality.
      if (((Item)iterator.next()).equals(item))
      {
        return true;
      }
    }
    return false;
  }

  public void copyElementsTo(Item[] array, int arrayIndex)
  {
    throw new NotImplementedException();
  }

  @Override
  public IGenericEnumerator<Item> iterator()
  {
    throw new NotImplementedException();
  }

  public boolean removeElement(Item item)
  {
    for (Item curItem : (Iterable<Item>) this.items) {
      if (curItem.equals(item)) {
        // The method returns right after the first match, so one call removes at most one item.
        this.items.removeItem(curItem);
        return true;
      }
    }
    
    return false;
  }

  @Override
  public boolean removeItem(Object Item)
  {
    // Because Item is erased at run time, this cast does not check the argument's type.
    return removeElement((Item)Item);
  }

  @Override
  public void copyToTArray(Object[] Array, int index)
  {
    copyElementsTo((Item[])Array, index);
  }

  @Override
  public boolean containsItem(Object Item)
  {
    return containsElement((Item)Item);
  }

  @Override
  public void addItem(Object Item)
  {
    addElement((Item)Item);
  }
}
