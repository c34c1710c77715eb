package com.privitro.sdk;

import com.privitro.zpinterstitialV2.AdItem;

import java.util.Set;

public interface AdRecordStore {

    public boolean insertRecords(Set<AdItem> doAd);
    public Set<AdItem> filterRecords(Set<AdItem> doAd);
    public void remove(String destPath);

    public void flush();
}
