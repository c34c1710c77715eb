/*
 * An immutable settings row whose type decides which of the other fields are used. It is
 * Serializable so a group's children can travel in an intent extra, which is why children is an
 * ArrayList rather than a List.
 */
package com.b.common.manager;

import java.io.Serializable;
import java.util.ArrayList;

/** One row of the settings list: a switch stored under its key, a group of rows, or an action row. */
public class SettingBean implements Serializable {
    public static final int TYPE_SWITCH = 0;
    public static final int TYPE_GROUP = 1;
    /** The system's switch for this app's notifications. */
    public static final int TYPE_NOTIFICATION = 2;
    public static final int TYPE_ABOUT = 3;

    public final int type;
    public final String title;
    /** The stored state's key, for a switch. */
    public final String key;
    /**
     * The state a switch shows while nothing is stored under its key.
     */
    public final boolean defaultChecked;
    /** The rows of a group. */
    public final ArrayList<SettingBean> children;

    public SettingBean(int type, String title, String key, boolean defaultChecked, ArrayList<SettingBean> children) {
        this.type = type;
        this.title = title;
        this.key = key;
        this.defaultChecked = defaultChecked;
        this.children = children;
    }
}
