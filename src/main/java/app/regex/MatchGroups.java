/*
 * Shows either the capture groups of one regex match or another list in reverse as a read-only
 * list, and kind, set by the constructor used, chooses the behaviour and the cast applied to
 * source. For match groups, size and get read the stored Matcher on every call, so they follow its
 * current state. For reversed lists, get translates each index from the back and the iterators are
 * ReversedListIterator instances over this view. Other calls defer to the superclass.
 */
package app.regex;

import collections.AbstractReadOnlyList;
import collections.Lists;
import collections.ReversedListIterator;
import kotlin.ranges.IntRange;
import text.StringConcat;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

// Kind 0 exposes the groups of a match, kind 1 a list read in reverse order.
public final class MatchGroups extends AbstractReadOnlyList {
    /**
     * Fixed at construction; every override switches on it.
     */
    public final int kind;
    /**
     * A MatchResultImpl when kind is 0 and a List when kind is 1; each method casts it to match
     * kind.
     */
    public final Object source;

    public MatchGroups(MatchResultImpl matchResultImpl) {
        super();
        this.kind = 0;
        this.source = matchResultImpl;
    }

    public MatchGroups(List source) {
        super();
        this.kind = 1;
        this.source = source;
    }

    @Override
    public ListIterator listIterator() {
        switch(this.kind) {
            case 1: {
                return new ReversedListIterator(this, 0);
            }
            default: {
                return super.listIterator();
            }
        }
    }

    @Override
    public ListIterator listIterator(int index) {
        switch(this.kind) {
            case 1: {
                return new ReversedListIterator(this, index);
            }
            default: {
                return super.listIterator(index);
            }
        }
    }

    @Override
    public boolean contains(Object element) {
        switch(this.kind) {
            case 0: {
                // Kind 0 elements are all Strings, so any other type is reported absent without
                // asking the superclass.
                if(element instanceof String) {
                    return super.contains(((String)element));
                }
                return false;
            }
            default: {
                return super.contains(element);
            }
        }
    }

    @Override
    public final int size2() {
        switch(this.kind) {
            case 0: {
                // groupCount leaves out group 0, the whole match, so a pattern with two groups
                // gives size 3.
                return ((MatchResultImpl)this.source).matcher.groupCount() + 1;
            }
            default: {
                return ((List)this.source).size();
            }
        }
    }

    @Override
    public final Object get(int index) {
        switch(this.kind) {
            case 0: {
                String group = ((MatchResultImpl)this.source).matcher.group(index);
                // A group that took no part in the match reads as an empty string, so kind 0 never
                // returns null here.
                return group == null ? "" : group;
            }
            default: {
                // Indexes outside 0 to lastIndex throw IndexOutOfBoundsException before source is
                // read.
                if(!new IntRange(0, Lists.lastIndex(this)).contains(index)) {
                    throw new IndexOutOfBoundsException(StringConcat.surround(index, "Element index ", " must be in range [")
                            .append(new IntRange(0, Lists.lastIndex(this))).append("].").toString());
                }
                // Mirrors the index: with lastIndex 2, get(0) reads source element 2 and get(2)
                // reads element 0.
                int reversedIndex = Lists.lastIndex(this) - index;
                return ((List)this.source).get(reversedIndex);
            }
        }
    }

    @Override
    public int indexOf(Object element) {
        switch(this.kind) {
            case 0: {
                // Same String-only rule as contains: a non-String gives -1.
                if(element instanceof String) {
                    return super.indexOf(((String)element));
                }
                return -1;
            }
            default: {
                return super.indexOf(element);
            }
        }
    }

    @Override
    public Iterator iterator() {
        switch(this.kind) {
            case 1: {
                return new ReversedListIterator(this, 0);
            }
            default: {
                return super.iterator();
            }
        }
    }

    @Override
    public int lastIndexOf(Object element) {
        switch(this.kind) {
            case 0: {
                if(element instanceof String) {
                    return super.lastIndexOf(((String)element));
                }
                return -1;
            }
            default: {
                return super.lastIndexOf(element);
            }
        }
    }
}
