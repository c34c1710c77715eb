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

    public long getCheckedSize() {
        List<JunkFile> list = this.children;
        if (list == null) {
            return this.size;
        }
        long j = 0;
        for (JunkFile junkFile : list) {
            if (junkFile.isChecked()) {
                j += junkFile.getCheckedSize();
            }
        }
        return j;
    }

    public long getTotalSize() {
        List<JunkFile> list = this.children;
        if (list == null) {
            return this.size;
        }
        long j = 0;
        for (JunkFile junkFile : list) {
            j += junkFile.getCheckedSize();
        }
        return j;
    }

    @Override
    public boolean isChecked() {
        List<JunkFile> list = this.children;
        if (list != null) {
            int i = 0;
            int i2 = 0;
            while (i < this.children.size()) {
                if (!this.children.get(i).isChecked()) {
                    return false;
                }
                i2++;
                i++;
            }
            return i2 == this.children.size();
        }
        return super.isChecked();
    }

    public void setChildren(List<JunkFile> list) {
        this.children = list;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setPath(String str) {
        this.path = str;
    }

    public void setSize(long j) {
        this.size = j;
    }

    @Override
    @NonNull
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    // Without a path the generic cache-file icon is used.
    public Drawable getIcon() {
        String str = this.path;
        return str == null ? AppContextHolder.context.getDrawable(R.drawable.icon_cache_file) : IconLoader.loadIcon(str);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.children != null) {
            for (JunkFile junkFile : this.children) {
                sb.append(junkFile.toString());
            }
        }
        return StringDecoder.decode("") + this.path + '\'' + StringDecoder.decode("") + this.name + '\'' + StringDecoder.decode("") + this.size + StringDecoder.decode("") + sb.toString() + '}';
    }
}
