/*
 * Storage contract for sets of AdItem records: insert a set, filter a set against what is stored,
 * remove by destination path, and flush.
 */
package com.privitro.sdk;

import com.privitro.zpinterstitialV2.AdItem;

import java.util.Set;

public interface AdRecordStore {

    public boolean insertRecords(Set<AdItem> items);
    public Set<AdItem> filterRecords(Set<AdItem> items);
    public void remove(String destPath);

    public void flush();
}
