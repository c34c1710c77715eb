/*
 * Models a group of junk files as list item type 2, with its sizes and checked state taken from
 * its child JunkFile list when one is set. Without children it falls back to its own stored size
 * and the inherited checked flag. getIcon picks an icon from the path, and toString renders the
 * group fields followed by every child.
 */
package com.ralvanix.bean.junkclean;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.v.junk.R;

import com.b.common.util.IconLoader;
import com.vallelia.cleaner.StringDecoder;
import dl.common.AppContextHolder;

import java.util.List;

public class JunkGroup extends JunkItem {
    private List<JunkFile> children;
    private String name;
    private String path;
    /**
     * Read only while children is null; once a child list is set, both size getters ignore this
     * value.
     */
    private long size;

    public List<JunkFile> getChildren() {
        return this.children;
    }

    public String getName() {
        return this.name;
    }

    public String getPath() {
        return this.path;
    }

    @Override
    public int getItemType() {
        return 2;
    }

    /**
     * Sums getCheckedSize of the checked children only, so children of 10 (checked) and 20
     * (unchecked) give 10. An empty list gives 0, not the stored size.
     */
    public long getCheckedSize() {
        List<JunkFile> list = this.children;
        if (list == null) {
            return this.size;
        }
        long checkedSize = 0;
        for (JunkFile junkFile : list) {
            if (junkFile.isChecked()) {
                checkedSize += junkFile.getCheckedSize();
            }
        }
        return checkedSize;
    }

    /**
     * Adds getCheckedSize of every child whatever its checked state, so children of 10 and 20 give
     * 30 even if only one is checked.
     */
    public long getTotalSize() {
        List<JunkFile> list = this.children;
        if (list == null) {
            return this.size;
        }
        long total = 0;
        for (JunkFile junkFile : list) {
            total += junkFile.getCheckedSize();
        }
        return total;
    }

    /**
     * True only when every child is checked, returning false at the first unchecked one. An empty
     * list counts 0 against size 0 and so yields true.
     */
    @Override
    public boolean isChecked() {
        List<JunkFile> list = this.children;
        if (list != null) {
            int i = 0;
            int checkedCount = 0;
            while (i < this.children.size()) {
                if (!this.children.get(i).isChecked()) {
                    return false;
                }
                checkedCount++;
                i++;
            }
            return checkedCount == this.children.size();
        }
        return super.isChecked();
    }

    public void setChildren(List<JunkFile> children) {
        this.children = children;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    @NonNull
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    // Without a path the generic cache-file icon is used.
    public Drawable getIcon() {
        return this.path == null ? AppContextHolder.context.getDrawable(R.drawable.icon_cache_file) : IconLoader.loadIcon(this.path);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.children != null) {
            for (JunkFile junkFile : this.children) {
                sb.append(junkFile.toString());
            }
        }
        // Child strings are appended before the closing brace, after the path, name and size
        // fields.
        return StringDecoder.decode("") + this.path + '\'' + StringDecoder.decode("") + this.name + '\'' + StringDecoder.decode("") + this.size + StringDecoder.decode("") + sb.toString() + '}';
    }
}
