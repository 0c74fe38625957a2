package com.aspose.slides.internal.markup;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Provide constant-time name-to-index mapping.
 * User names should exactly match those in initialization array.
 */
public class NameIndexTable {

    /**
     * Index given to names[0]. Every index returned or accepted is offset by this value.
     */
    private int baseIndex = 0;

    /**
     * Held by reference, not copied. Changing the array afterwards alters what nameAt returns but
     * not what indexOf returns.
     */
    String[] names;
    private Dictionary<String, Integer> indexByName;
    private boolean ignoreCase = false;

    /**
     * Initialize the mapping.
     * Map names[0] to 0.
     * @param names Names to store.
     */
    public NameIndexTable(String... names)
    {
        init(0, false, names);
    }

    /**
     * Initialize the mapping.
     * Map names[0] to baseIndex.
     * @param baseIndex Index of the first name.
     * @param names Names to store.
     */
    public NameIndexTable(int baseIndex, String... names)
    {
        init(baseIndex, false, names);
    }

    /**
     * When the flag is true, lookups ignore case: names and queries are lower-cased with the
     * invariant culture. nameAt still returns the original spelling.
     */
    public NameIndexTable(int baseIndex, boolean useOrdinalStringComparer, String... names)
    {
        init(baseIndex, useOrdinalStringComparer, names);
    }

    private void init(int baseIndex, boolean ignoreCase, String[] names) {
        this.baseIndex = baseIndex;
        this.names = names;
        this.ignoreCase = ignoreCase;

        this.indexByName = new Dictionary<String, Integer>();

        if (this.ignoreCase)
            for (int i = 0; i < names.length; i++)
                indexByName.addItem(StringHelper.toLower(names[i], CultureInfo.getInvariantCulture()),
                    i + baseIndex);
        else
        {
            for (int i = 0; i < names.length; i++)
                indexByName.addItem(names[i], i + baseIndex);
        }
    }

    /**
     * Get index of a user name.
     * Run in O(1) time.
     * @param userName User name, must exactly match some user name in source array.
     * @return Index, which corresponds name.
     */
    public int indexOf(String userName)
    {
        // Example: baseIndex 10 and names {"Red","Green"} give indexOf("Green") = 11. With the
        // flag set, "GREEN" also maps to 11.
        return (this.ignoreCase) ? indexByName.get_Item(StringHelper.toLower(userName, CultureInfo.getInvariantCulture())) : indexByName.get_Item(userName);
    }

    /**
     * Get user name by its index.
     * Run in O(1).
     * @param index Index, returned by indexOf() function
     * @return User name, which corresponds to the index.
     */
    public String nameAt(int index)
    {
        // Inverse of indexOf. The index must lie in [baseIndex, baseIndex + names.length), so
        // nameAt(11) returns "Green" in the example above.
        return names[index - baseIndex];
    }

    /**
     * Determine whether the user name is in the table.
     * Run in O(1).
     * @param userName User name. Must exactly match some user name from names initialization array.
     * @return true, if the name is found, else false.
     */
    public boolean contains(String userName)
    {
        return ignoreCase ? indexByName.containsKey(StringHelper.toLower(userName, CultureInfo.getInvariantCulture())) : indexByName.containsKey(userName);
    }
}
