// Stands for androidx.collection.LongSparseArray as a fragment pager keeps its fragments by item id (the release build's name FragmentSparseArray).
package collection;

import androidx.collection.LongSparseArray;

public class FragmentSparseArray extends LongSparseArray<Object> {

    /** The value stored under key, or valueIfKeyNotFound when there is none. */
    public Object get(Object valueIfKeyNotFound, long key) {
        return get(key, valueIfKeyNotFound);
    }
}
