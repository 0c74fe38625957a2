/*
 * Groups package entries by their directory and gives each distinct directory one stable index, so
 * parts from the same folder share a single EntryName record.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.internal.io2.Path;
import com.aspose.slides.ms.System.StringHelper;

class EntryNameIndex
{
  private EntryName[] entries = new EntryName[0];

  public final EntryName getEntry(int index) {
    return entries[index];
  }

  final int registerEntry(PackageEntry entry)
  {
    String entryBaseName = Path.getDirectoryName(entry.getName());
    for (int i = 0; i < entries.length; i++)
    {
      if (StringHelper.equalsOrdinal(entries[i].getName(), entryBaseName))
      {
        return i;
      }
    }

    // No match: the array grows by one and the old slots are copied in order, so indices already
    // returned stay valid.
    EntryName[] newEntries = new EntryName[entries.length + 1];
    for (int i = 0; i < entries.length; i++)
    {
      newEntries[i] = entries[i];
    }
    newEntries[(newEntries.length - 1)] = new EntryName(entryBaseName, entry
      .getName());
    entries = newEntries;

    return entries.length - 1;
  }
}
