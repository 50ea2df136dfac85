package com.galvazo.ywkjee.entity;

/**
 * The drop-down filters' last choice: DropMenuAdapter / DropMenu2Adapter write it, the search screens read it
 * in onFilterDone.
 */
public class FilterUrl {
    /**
     * One shared object, created on the first call to instance().
     */
    private static FilterUrl instance;
    /** Menu position: 0 area, 1 experience / part-time type, 2 education, 3 more. */
    public int position;
    /** The chosen label. */
    public String positionTitle;
    /** The chosen area's code (cid of province.json). */
    public String positionTid;

    public static FilterUrl instance() {
        if (instance == null) {
            instance = new FilterUrl();
        }
        return instance;
    }

    public void clear() {
        // Drops the shared object; the next instance() starts again with position 0 and null
        // strings.
        instance = null;
    }
}
