/*
 * Immutable pairing of an AdRecordStore with a long timestamp; the private no-argument constructor
 * leaves only the two-argument one usable from outside.
 */
package com.privitro.sdk;

public class CacheEntry {
  private CacheEntry() {
  }

  private AdRecordStore store;

  private long timestamp;

  public long getTimestamp() {
    return timestamp;
  }

  public AdRecordStore getStore() {
    return store;
  }

  public CacheEntry(AdRecordStore store, long timestamp) {
    this.store = store;
    this.timestamp = timestamp;
  }
}
