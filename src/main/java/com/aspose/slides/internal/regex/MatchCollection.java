package com.aspose.slides.internal.regex;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.ICollection;
import com.aspose.slides.Collections.IEnumerable;
import com.aspose.slides.Collections.IEnumerator;
import com.aspose.slides.ms.System.SystemArray2;

import java.util.regex.Matcher;

/**
 * Represents the groups captured by a single regular expression match.
 */
public class MatchCollection implements ICollection, IEnumerable {
    private List<String> groupNames;
    private Match match;
    private Matcher matcher;
    private List<Capture> groups;

    /**
     * Enumerates the collection and returns a Capture by group number.
     *
     * @param i The group number to retrieve a Capture object by.
     * @return A Capture object that represents the captured group indicated by i. The index is zero-based; the index
     * must be less than the GroupCount.
     */
    public Capture getGroup(int i) {
        // Negative or too-large group numbers return the shared Capture.EMPTY instead of throwing.
        if (i < this.getGroupCount() && i >= 0) {
            return getGroups().get(i);
        }
        return Capture.EMPTY;
    }

    /**
     * Built once, on first access. Groups that took no part in the match become Capture.EMPTY, and
     * so does every group when the match failed. Numbers with a parsed name get the whole-match
     * text and their pattern slice. Other numbers get an empty pattern.
     */
    private void populateGroups() {
        int count = this.getGroupCount();
        groups = new List<>(count);

        for (int i = 0; i < count; ++i) {
            String value = null;
            if (this.match.isSuccess()) {
                value = matcher.group(i);
            }

            if (value == null) {
                groups.add(Capture.EMPTY);
            } else if (i >= groupNames.size()) {
                groups.add(new Capture(value, "", true));
            } else {
                String fullText = matcher.group(0);
                String pattern = groupNames.get(i);
                groups.add(new Capture(value, fullText, pattern, true, i));
            }
        }
    }

    private List<Capture> getGroups() {
        if (groups == null) {
            populateGroups();
        }
        return groups;
    }

    /**
     * Set when this collection holds the matches found by Regex.matches rather than the groups of
     * one match; null otherwise.
     */
    private List<Match> matches;

    /**
     * A collection of the matches found by Regex.matches, in order.
     */
    MatchCollection(List<Match> matches) {
        this.matches = matches;
    }

    /**
     * The number of matches, or of groups for the groups of one match.
     */
    public int getCount() {
        return size();
    }

    /**
     * Gets the match at index i of a collection of matches.
     *
     * @throws IndexOutOfBoundsException when i is outside the collection or this collection holds
     *                                   the groups of one match.
     */
    public Match getMatch(int i) {
        if (matches == null) {
            throw new IndexOutOfBoundsException("The collection holds groups, not matches.");
        }
        return matches.get(i);
    }

    /**
     * The match at index i, or the group numbered i for the groups of one match.
     */
    public Capture get(int i) {
        return matches != null ? matches.get(i) : getGroup(i);
    }

    public Capture get_Item(int i) {
        return get(i);
    }

    public Capture getItem(int i) {
        return get(i);
    }

    MatchCollection(Match match, List<String> groupNames) {
        this.match = match;
        this.groupNames = groupNames;
        this.matcher = Match.getMatcher(this.match);
    }

    /**
     * Returns the quantity of groups from collection.
     *
     * @return Quantity of groups in collection.
     */
    public int getGroupCount() {
        // Group 0, the whole match, counts too. For example, "(a)(b)" gives 2 + 1 = 3.
        return matcher.groupCount() + 1;
    }

    @Override
    public int size() {
        if (matches != null) {
            return matches.size();
        }
        return this.getGroupCount();
    }

    @Override
    public boolean isSynchronized() {
        return false;
    }

    @Override
    public Object getSyncRoot() {
        if (matches != null) {
            return matches;
        }
        // Returns the lazily built list, so asking for it also populates the groups.
        return getGroups();
    }

    @Override
    public void copyTo(SystemArray2 array, int index) {
        if (matches != null) {
            matches.copyTo(array, index);
            return;
        }
        getGroups().copyTo(array, index);
    }

    @Override
    public IEnumerator iterator() {
        if (matches != null) {
            return matches.iterator();
        }
        return getGroups().iterator();
    }
}
