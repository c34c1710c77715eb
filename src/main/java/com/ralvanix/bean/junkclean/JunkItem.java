/*
 * Base of every junk list entry: each starts checked and subclasses supply the item type. clone
 * makes a shallow copy of all fields, checked included, through Object.clone.
 */
package com.ralvanix.bean.junkclean;

import androidx.annotation.NonNull;

/** An entry of the junk list: a group or a file, checked for cleaning. */
public abstract class JunkItem implements Cloneable {

    private boolean checked = true;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public abstract int getItemType();

    @Override
    @NonNull
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
