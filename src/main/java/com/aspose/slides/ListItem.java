package com.aspose.slides;

/**
 * An entry of a {@link ListItemCollection}. The collection only stores, finds and removes its
 * entries (by identity), and no caller reads anything from an entry, so it carries no data.
 */
public class ListItem
{
}
