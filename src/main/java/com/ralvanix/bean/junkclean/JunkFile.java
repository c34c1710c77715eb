/*
 * A leaf entry of the junk list, with a path and a byte size fixed at construction. It always
 * reports item type 1 and inherits its checked flag from JunkItem.
 */
package com.ralvanix.bean.junkclean;

/** One junk file of a group. */
public class JunkFile extends JunkItem {

    private final String path;
    private final long size;

    public JunkFile(String path, long size) {
        this.path = path;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    /** The file's size, which cleaning it frees; the group counts it only while the file is checked. */
    public long getCheckedSize() {
        return size;
    }
}
