/*
 * Builds analytics property maps for ad reports and hands them to AnalyticsProxy.record, and adds
 * a few string helpers. Every report method except reportSlotEvent decodes its event name and asks
 * AdSwitchChecker.isEventEnabled with that name and the ad type (or adPositionTag), returning
 * early when the switch is off. Otherwise it fills a fresh HashMap with the fixed 552 entry, its
 * arguments and PriviTroConfig.getAdConfigVersion(), lets AdSwitchChecker.appendCommonParams add
 * to it, and records it. reportSlotEvent skips the gate and those shared fields, and instead
 * parses a trailing integer from the slot with the same lastIndexOf and parseInt steps as
 * parseTrailingInt. No state is kept between calls, and all keys and names come from
 * StringDecoder.decode.
 */
package com.privitro.utils;

import com.privitro.common.config.PriviTroConfig;
import com.privitro.sdk.AdSwitchChecker;
import com.vallelia.cleaner.StringDecoder;
import com.kunyu.lib.app_proxy.analytics.AnalyticsProxy;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Exposes only static methods and declares no fields, so calls share no state.
 */
public final class AdEventReporter {

    static {
        // Runs once when the class is initialized, before the first static method body runs; the
        // decoded result is discarded, so only the call's own effects matter.
        StringDecoder.decode("");
    }

    /**
     * Records a slot event with no switch check. type, adUnitId, scene, count and detail always go
     * in. The integer after the slot's last separator goes in when it parses, and an extra
     * key/value pair goes in when both parts are non-empty.
     */
    public static final void reportSlotEvent(
            final String slot,
            final String source,
            final String adUnitId,
            final String type,
            final String scene,
            final int count,
            final String detail,
            final String extraKey,
            final String extraValue
    ) {
        // Only type is null-checked here; the check throws before any map is built, so a null type
        // records nothing.
        Intrinsics.checkNotNullParameter(type, StringDecoder.decode(""));
        // HashMap allows null values, so a null adUnitId, scene or detail is stored as null; count
        // is boxed as an Integer.
        final Map<String, Object> properties = new HashMap<>();
        properties.put(StringDecoder.decode(""), type);
        properties.put(StringDecoder.decode(""), adUnitId);
        properties.put(StringDecoder.decode(""), scene);
        properties.put(StringDecoder.decode(""), count);
        properties.put(StringDecoder.decode(""), detail);

        // The number after the separator in the slot is reported as well.
        if (slot != null && slot.length() != 0) {
            // lastIndexOf picks the last separator, so a slot with several separators yields only
            // its final segment; idx is -1 when the separator is absent, and the parse step is
            // then skipped without any report.
            int idx = slot.lastIndexOf(StringDecoder.decode(""));
            if (idx >= 0) {
                try {
                    // Example: with the separator at index 4 of a nine-character slot,
                    // substring(5) yields the last four characters; if the slot ends with the
                    // separator, tail is empty.
                    String tail = slot.substring(idx + 1);
                    Intrinsics.checkNotNullExpressionValue(tail, StringDecoder.decode(""));
                    // parseInt throws NumberFormatException for an empty tail, for non-digits, or
                    // for a value beyond int range such as ten nines; a leading minus or plus sign
                    // is accepted, so negative tails parse.
                    int parsed = Integer.parseInt(tail);
                    // Put only after a successful parse, so a failed parse leaves this key out of
                    // the map instead of writing 0 as parseTrailingInt would.
                    properties.put(StringDecoder.decode(""), parsed);
                } catch (Exception e) {
                    // The failure goes to AnalyticsProxy.onThrowable as a new RuntimeException
                    // whose message joins decoded text with the slot and the type. The method then
                    // carries on, so the event is still recorded without the parsed number.
                    AnalyticsProxy.getInstance()
                            .onThrowable(new RuntimeException(StringDecoder.decode("") + slot
                            + StringDecoder.decode("") + type));
                }
            }
        }

        // Both halves must be non-null and non-empty; if either is missing, the pair is dropped
        // without any report.
        if (extraKey != null && extraKey.length() != 0 && extraValue != null && extraValue.length() != 0) {
            // extraKey comes from the caller, so if it equals a key already written above, HashMap
            // replaces that earlier value with extraValue.
            properties.put(extraKey, extraValue);
        }
        // This record call has no isEventEnabled gate and no appendCommonParams step, so the map
        // holds only the entries added in this method.
        AnalyticsProxy.getInstance().record(StringDecoder.decode(""), properties);
    }

    /**
     * Records a load event unless the scene is one of two excluded values or the switch for this
     * event and type is off. The map carries the 552 entry, type, typeSlot, loadId, the config
     * version, scene, timestamp and count.
     */
    public static final void reportLoadEvent(
            final String type,
            final String typeSlot,
            final String loadId,
            final String scene,
            final long timestamp,
            final int count
    ) {
        // type and scene must both be non-null; the checks throw before the scene comparison
        // below, which needs scene.
        Intrinsics.checkNotNullParameter(type, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(scene, StringDecoder.decode(""));
        // The decoded name is held in one local so that the switch check and the record call use
        // the same event name.
        String eventName = StringDecoder.decode("");

        // scene is compared as a string against the decimal text of 10001 and 10007, so a scene of
        // "10001" returns here before the switch is consulted, while " 10001" or "010001" does not
        // match and goes on.
        if (Intrinsics.areEqual(scene, String.valueOf(10001))
                || Intrinsics.areEqual(scene, String.valueOf(10007))) {
            return;
        }

        // The gate comes before the map is built, so a disabled event costs no key decoding and no
        // config lookup.
        if (!AdSwitchChecker.isEventEnabled(eventName, type)) {
            return;
        }

        // A fresh map is made for each call, so concurrent reports never write into each other's
        // entries.
        final Map<String, Object> properties = new HashMap<>();
        // The fixed value 552 is the first entry written in every gated report map in this class.
        properties.put(StringDecoder.decode(""), 552);
        properties.put(StringDecoder.decode(""), type);
        // typeSlot and loadId are not null-checked and may go in as null.
        properties.put(StringDecoder.decode(""), typeSlot);
        properties.put(StringDecoder.decode(""), loadId);
        // Read at report time, so a changed config version shows up in the next event without any
        // caching here.
        properties.put(StringDecoder.decode(""), PriviTroConfig.getAdConfigVersion());
        properties.put(StringDecoder.decode(""), scene);
        // timestamp is stored as a boxed Long, not narrowed to an int.
        properties.put(StringDecoder.decode(""), timestamp);
        properties.put(StringDecoder.decode(""), count);

        // Called after all event-specific entries are in place and with the same type used for the
        // gate; whatever it puts into the map lands in this same object, and any key it writes
        // that is already present would overwrite the earlier value.
        AdSwitchChecker.appendCommonParams(properties, type);
        // record receives this map object itself; no copy is made here.
        AnalyticsProxy.getInstance().record(eventName, properties);
    }

    /**
     * Records a success or failure outcome: on top of the shared fields it stores the isSuccess
     * flag, the int errorCode and the long loadTime. There is no scene filter here, unlike
     * reportLoadEvent, so every scene reaches the switch check.
     */
    public static final void reportBooleanAdEvent(
            final String type,
            final String typeSlot,
            final String adUnitId,
            final boolean isSuccess,
            final int errorCode,
            final String scene,
            final long loadTime,
            final int count
    ) {
        // Only type and scene are checked; typeSlot and adUnitId may be null and are then stored
        // as null values.
        Intrinsics.checkNotNullParameter(type, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(scene, StringDecoder.decode(""));
        String eventName = StringDecoder.decode("");

        if (!AdSwitchChecker.isEventEnabled(eventName, type)) {
            return;
        }

        final Map<String, Object> properties = new HashMap<>();
        properties.put(StringDecoder.decode(""), 552);
        properties.put(StringDecoder.decode(""), type);
        properties.put(StringDecoder.decode(""), typeSlot);
        properties.put(StringDecoder.decode(""), adUnitId);
        // Boxed as a Boolean, with errorCode as an Integer, so the receiver sees typed values
        // rather than strings; errorCode is stored even when isSuccess is true.
        properties.put(StringDecoder.decode(""), isSuccess);
        properties.put(StringDecoder.decode(""), errorCode);
        properties.put(StringDecoder.decode(""), scene);
        properties.put(StringDecoder.decode(""), loadTime);
        properties.put(StringDecoder.decode(""), count);
        // The config version goes in after the event fields here, whereas reportLoadEvent puts it
        // in the middle; HashMap keeps no insertion order, so the placement does not change what
        // is recorded.
        properties.put(StringDecoder.decode(""), PriviTroConfig.getAdConfigVersion());

        AdSwitchChecker.appendCommonParams(properties, type);
        AnalyticsProxy.getInstance().record(eventName, properties);
    }

    /**
     * Records the widest ad report: source, scene, load time, count, three reward strings, a
     * preload flag and an int actions value, all gated by the switch for this event and type.
     */
    public static final void reportDetailedAdEvent(
            final String type,
            final String typeSlot,
            final String adUnitId,
            final String adSource,
            final String scene,
            final long loadTime,
            final int count,
            final String reward,
            final String rewardErrCode,
            final String rewardErrMsg,
            final boolean isPreload,
            final int actions
    ) {
        // Six arguments must be non-null: type, adSource, scene and the three reward strings. The
        // first failing check throws, so nothing is recorded. typeSlot and adUnitId are not
        // checked and may be stored as null.
        Intrinsics.checkNotNullParameter(type, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(adSource, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(scene, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(reward, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(rewardErrCode, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(rewardErrMsg, StringDecoder.decode(""));
        String eventName = StringDecoder.decode("");

        // A disabled switch returns before any of the thirteen event entries or the config version
        // are built.
        if (!AdSwitchChecker.isEventEnabled(eventName, type)) {
            return;
        }

        final Map<String, Object> properties = new HashMap<>();
        properties.put(StringDecoder.decode(""), 552);
        properties.put(StringDecoder.decode(""), type);
        properties.put(StringDecoder.decode(""), typeSlot);
        properties.put(StringDecoder.decode(""), adUnitId);
        properties.put(StringDecoder.decode(""), adSource);
        properties.put(StringDecoder.decode(""), scene);
        properties.put(StringDecoder.decode(""), loadTime);
        properties.put(StringDecoder.decode(""), count);
        properties.put(StringDecoder.decode(""), reward);
        properties.put(StringDecoder.decode(""), rewardErrCode);
        properties.put(StringDecoder.decode(""), rewardErrMsg);
        // isPreload and actions are stored as boxed Boolean and Integer values.
        properties.put(StringDecoder.decode(""), isPreload);
        properties.put(StringDecoder.decode(""), actions);
        properties.put(StringDecoder.decode(""), PriviTroConfig.getAdConfigVersion());

        // Same order as the other gated reports: common parameters are added after the event
        // fields, keyed by the same type used for the gate.
        AdSwitchChecker.appendCommonParams(properties, type);
        AnalyticsProxy.getInstance().record(eventName, properties);
    }

    /**
     * Records a timed outcome: the isSuccess flag, loadTime, count, scene, a timeTag string,
     * errMsg and an int duration, alongside the shared 552 entry and the config version.
     */
    public static final void reportTimedAdEvent(
            final String type,
            final String typeSlot,
            final String adUnitId,
            final boolean isSuccess,
            final long loadTime,
            final int count,
            final String scene,
            final String timeTag,
            final String errMsg,
            final int duration
    ) {
        // type, scene, timeTag and errMsg must be non-null, so a caller with no error text has to
        // pass an empty string rather than null.
        Intrinsics.checkNotNullParameter(type, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(scene, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(timeTag, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(errMsg, StringDecoder.decode(""));
        String eventName = StringDecoder.decode("");

        if (!AdSwitchChecker.isEventEnabled(eventName, type)) {
            return;
        }

        final Map<String, Object> properties = new HashMap<>();
        properties.put(StringDecoder.decode(""), 552);
        properties.put(StringDecoder.decode(""), type);
        properties.put(StringDecoder.decode(""), typeSlot);
        properties.put(StringDecoder.decode(""), adUnitId);
        properties.put(StringDecoder.decode(""), isSuccess);
        properties.put(StringDecoder.decode(""), loadTime);
        properties.put(StringDecoder.decode(""), count);
        properties.put(StringDecoder.decode(""), scene);
        properties.put(StringDecoder.decode(""), timeTag);
        properties.put(StringDecoder.decode(""), errMsg);
        // duration is an int while loadTime is a long, so the two arrive in the map as Integer and
        // Long respectively.
        properties.put(StringDecoder.decode(""), duration);
        properties.put(StringDecoder.decode(""), PriviTroConfig.getAdConfigVersion());

        AdSwitchChecker.appendCommonParams(properties, type);
        AnalyticsProxy.getInstance().record(eventName, properties);
    }

    /**
     * Has the same shape as reportTimedAdEvent without the success flag or the time tag: loadTime,
     * count, scene, reason, message and duration, under a separately decoded event name.
     */
    public static final void reportLongAdEvent(
            final String type,
            final String typeSlot,
            final String adUnitId,
            final long loadTime,
            final int count,
            final String scene,
            final String reason,
            final String message,
            final int duration
    ) {
        // reason and message are required to be non-null, along with type and scene.
        Intrinsics.checkNotNullParameter(type, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(scene, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(reason, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(message, StringDecoder.decode(""));
        String eventName = StringDecoder.decode("");

        if (!AdSwitchChecker.isEventEnabled(eventName, type)) {
            return;
        }

        final Map<String, Object> properties = new HashMap<>();
        properties.put(StringDecoder.decode(""), 552);
        properties.put(StringDecoder.decode(""), type);
        properties.put(StringDecoder.decode(""), typeSlot);
        properties.put(StringDecoder.decode(""), adUnitId);
        properties.put(StringDecoder.decode(""), loadTime);
        properties.put(StringDecoder.decode(""), count);
        properties.put(StringDecoder.decode(""), scene);
        properties.put(StringDecoder.decode(""), reason);
        properties.put(StringDecoder.decode(""), message);
        properties.put(StringDecoder.decode(""), duration);
        properties.put(StringDecoder.decode(""), PriviTroConfig.getAdConfigVersion());

        AdSwitchChecker.appendCommonParams(properties, type);
        AnalyticsProxy.getInstance().record(eventName, properties);
    }

    /**
     * 广告播放完成（获得奖励）
     */
    public static final void reportAdEventWithCode(
            final String name,
            final String rType,
            final String sessionId,
            final String adPositionTag,
            final String adId,
            final int layer,
            final String cType,
            final String chanceKey,
            final String chanceValue
    ) {
        // No argument is null-checked here, so any of them may be stored as null; the switch check
        // and appendCommonParams use adPositionTag where the other reports use type.
        String eventName = StringDecoder.decode("");
        // A disabled switch for adPositionTag returns before anything is built; a null
        // adPositionTag is passed to isEventEnabled unchanged.
        if (!AdSwitchChecker.isEventEnabled(eventName, adPositionTag)) {
            return;
        }

        final Map<String, Object> properties = new HashMap<>();
        properties.put(StringDecoder.decode(""), 552);
        properties.put(StringDecoder.decode(""), name);
        properties.put(StringDecoder.decode(""), rType);
        properties.put(StringDecoder.decode(""), sessionId);
        properties.put(StringDecoder.decode(""), adPositionTag);
        properties.put(StringDecoder.decode(""), adId);
        // layer is boxed as an Integer.
        properties.put(StringDecoder.decode(""), layer);
        properties.put(StringDecoder.decode(""), cType);
        properties.put(StringDecoder.decode(""), chanceKey);
        properties.put(StringDecoder.decode(""), chanceValue);
        properties.put(StringDecoder.decode(""), PriviTroConfig.getAdConfigVersion());

        // Common parameters are keyed by adPositionTag, matching the gate above.
        AdSwitchChecker.appendCommonParams(properties, adPositionTag);
        AnalyticsProxy.getInstance().record(eventName, properties);
    }

    /**
     * Records an outcome that carries errCode and errMsg as strings, with loadTime, count and
     * scene, under the usual gate and shared fields.
     */
    public static final void reportAdEvent(
            final String type,
            final String typeSlot,
            final String adUnitId,
            final long loadTime,
            final int count,
            final String scene,
            final String errCode,
            final String errMsg
    ) {
        // errCode and errMsg are required to be non-null, so a caller without an error must pass
        // empty strings.
        Intrinsics.checkNotNullParameter(type, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(scene, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(errCode, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(errMsg, StringDecoder.decode(""));
        String eventName = StringDecoder.decode("");

        if (!AdSwitchChecker.isEventEnabled(eventName, type)) {
            return;
        }

        final Map<String, Object> properties = new HashMap<>();
        properties.put(StringDecoder.decode(""), 552);
        properties.put(StringDecoder.decode(""), type);
        properties.put(StringDecoder.decode(""), typeSlot);
        properties.put(StringDecoder.decode(""), adUnitId);
        properties.put(StringDecoder.decode(""), loadTime);
        properties.put(StringDecoder.decode(""), count);
        properties.put(StringDecoder.decode(""), scene);
        properties.put(StringDecoder.decode(""), errCode);
        properties.put(StringDecoder.decode(""), errMsg);
        properties.put(StringDecoder.decode(""), PriviTroConfig.getAdConfigVersion());

        AdSwitchChecker.appendCommonParams(properties, type);
        AnalyticsProxy.getInstance().record(eventName, properties);
    }

    /**
     * Records a count next to a limit. Both ints are stored side by side with eventTag, so the
     * receiver can compare them; this method itself does not compare count with limit or stop when
     * the limit is passed.
     */
    public static final void reportCountedAdEvent(
            final String type,
            final String typeSlot,
            final String adUnitId,
            final String scene,
            final String eventTag,
            final int count,
            final int limit
    ) {
        // This is the only report that also requires typeSlot and adUnitId to be non-null; in the
        // other reports they may be stored as null.
        Intrinsics.checkNotNullParameter(type, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(typeSlot, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(adUnitId, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(scene, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(eventTag, StringDecoder.decode(""));
        String eventName = StringDecoder.decode("");

        if (!AdSwitchChecker.isEventEnabled(eventName, type)) {
            return;
        }

        final Map<String, Object> properties = new HashMap<>();
        properties.put(StringDecoder.decode(""), 552);
        properties.put(StringDecoder.decode(""), type);
        properties.put(StringDecoder.decode(""), typeSlot);
        properties.put(StringDecoder.decode(""), adUnitId);
        properties.put(StringDecoder.decode(""), scene);
        properties.put(StringDecoder.decode(""), eventTag);
        properties.put(StringDecoder.decode(""), count);
        // limit is stored as given; zero or negative limits are not rejected.
        properties.put(StringDecoder.decode(""), limit);
        properties.put(StringDecoder.decode(""), PriviTroConfig.getAdConfigVersion());

        AdSwitchChecker.appendCommonParams(properties, type);
        AnalyticsProxy.getInstance().record(eventName, properties);
    }

    /**
     * Records a status report with loadTime, count, eventTag, scene and errMsg, under the usual
     * gate and shared fields.
     */
    public static final void reportAdStatus(
            final String type,
            final String typeSlot,
            final String adUnitId,
            final long loadTime,
            final int count,
            final String eventTag,
            final String scene,
            final String errMsg
    ) {
        // type, eventTag, scene and errMsg are required; typeSlot and adUnitId may be null.
        Intrinsics.checkNotNullParameter(type, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(eventTag, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(scene, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(errMsg, StringDecoder.decode(""));
        String eventName = StringDecoder.decode("");

        if (!AdSwitchChecker.isEventEnabled(eventName, type)) {
            return;
        }

        final Map<String, Object> properties = new HashMap<>();
        properties.put(StringDecoder.decode(""), 552);
        properties.put(StringDecoder.decode(""), type);
        properties.put(StringDecoder.decode(""), typeSlot);
        properties.put(StringDecoder.decode(""), adUnitId);
        properties.put(StringDecoder.decode(""), loadTime);
        properties.put(StringDecoder.decode(""), count);
        properties.put(StringDecoder.decode(""), eventTag);
        properties.put(StringDecoder.decode(""), scene);
        properties.put(StringDecoder.decode(""), errMsg);
        properties.put(StringDecoder.decode(""), PriviTroConfig.getAdConfigVersion());

        AdSwitchChecker.appendCommonParams(properties, type);
        AnalyticsProxy.getInstance().record(eventName, properties);
    }

    /**
     * Maps a raw ad type string to a pair of names in two stages. A switch on typeRaw.hashCode()
     * narrows the input to one candidate and equals confirms it; the match either returns a pair
     * at once or sets a group number shared by several raw types. The second switch then turns the
     * group into its pair. Any unmatched input, including a string that only shares a hash code
     * with a candidate, ends with group 0 and the default pair, so the method never returns null.
     */
    public static final Pair<String, String> resolveAdTypeNames(String typeRaw) {
        // A null typeRaw throws here, before hashCode could be called on it.
        Intrinsics.checkNotNullParameter(typeRaw, StringDecoder.decode(""));

        // Types sharing a group resolve to the same pair of names; 0 means no match.
        int group = 0;
        // A hash match alone is not enough because different strings can share a hash code, so
        // each case also calls equals and, on a mismatch, breaks with group still 0.
        switch (typeRaw.hashCode()) {
            // Only the case whose hash matched decodes its comparison string, so one lookup
            // decodes at most that string plus the two names of the returned pair.
            case -2041771499:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    // Group 1 is also reached from five other cases, so changing its pair in the
                    // second switch changes the result for six raw types at once.
                    group = 1;
                }
                break;
            case -2041771492:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 2;
                }
                break;
            case -2041771292:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 1;
                }
                break;
            case -1693300235:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 3;
                }
                break;
            case -1693240653:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 3;
                }
                break;
            case -1525877066:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 4;
                }
                break;
            case -1483909305:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 5;
                }
                break;
            case -1394014557:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    // Types that have a name pair of their own return directly here instead of
                    // taking a group number.
                    return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                break;
            case -1064098269:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                break;
            case -1064098260:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                break;
            case -1064098122:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                break;
            case -1064098121:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                break;
            case -1064098052:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 6;
                }
                break;
            case -1064097967:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                break;
            case -999171199:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 7;
                }
                break;
            case -902481946:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                break;
            case -902481805:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                break;
            case -897002020:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                break;
            case -863515466:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                break;
            case -863515457:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                break;
            case -863515319:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                break;
            case -863515318:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                break;
            case -863515249:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 7;
                }
                break;
            case -863515177:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                break;
            case -863515155:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                break;
            case -860228780:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 8;
                }
                break;
            case -860224224:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 9;
                }
                break;
            case -860219822:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 10;
                }
                break;
            case -689746439:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    // Group 11 is the widest group, shared by seven raw types; editing its pair
                    // below changes all of them.
                    group = 11;
                }
                break;
            case -689746432:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 12;
                }
                break;
            case -689746232:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 11;
                }
                break;
            case -437891938:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 11;
                }
                break;
            case -437746312:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                break;
            case -437741060:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                break;
            case -396077671:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 6;
                }
                break;
            case -395932096:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                break;
            case -264782114:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                break;
            case -240746800:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 11;
                }
                break;
            case 3570292:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 13;
                }
                break;
            case 78390292:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 14;
                }
                break;
            case 92694595:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 11;
                }
                break;
            case 92694657:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 12;
                }
                break;
            case 92702283:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 11;
                }
                break;
            case 93578817:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                break;
            case 93578826:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                break;
            case 93578964:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                break;
            case 93578965:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                break;
            case 93579034:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 4;
                }
                break;
            case 93579106:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                break;
            case 94234521:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                break;
            case 102337371:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                break;
            case 102337380:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                break;
            case 102337518:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                break;
            case 102337588:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 11;
                }
                break;
            case 102337660:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                break;
            case 109435013:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                break;
            case 110678851:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                break;
            case 110678860:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                break;
            case 110678998:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 14;
                }
                break;
            case 110679140:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                break;
            case 110679162:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 13;
                }
                break;
            case 110692001:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                break;
            case 110798015:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 8;
                }
                break;
            case 110798024:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                break;
            case 110798162:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 9;
                }
                break;
            case 110798232:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 1;
                }
                break;
            case 110798304:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 10;
                }
                break;
            case 110798317:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                break;
            case 298243848:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 5;
                }
                break;
            case 298389423:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                break;
            case 377176283:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 4;
                }
                break;
            case 377176610:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 4;
                }
                break;
            case 606494464:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 6;
                }
                break;
            case 796149300:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 1;
                }
                break;
            case 1129590695:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 1;
                }
                break;
            case 1129590757:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 2;
                }
                break;
            case 1129598383:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 1;
                }
                break;
            case 1288009112:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 6;
                }
                break;
            case 1372701037:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 15;
                }
                break;
            case 1372701038:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 15;
                }
                break;
            case 1779341995:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 7;
                }
                break;
            case 1869269901:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 7;
                }
                break;
            case 1966166504:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 16;
                }
                break;
            case 1966226086:
                if (typeRaw.equals(StringDecoder.decode(""))) {
                    group = 16;
                }
                break;
            // A hash code that no case lists leaves group at 0.
            default:
                break;
        }

        // Cases are listed from 16 down to 1; the order has no effect because each value selects
        // exactly one case.
        switch (group) {
            case 16:
                return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
            case 15:
                return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
            case 14:
                return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
            case 13:
                return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
            case 12:
                return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
            case 11:
                return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
            case 10:
                return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
            case 9:
                return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
            case 8:
                return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
            case 7:
                return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
            case 6:
                return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
            case 5:
                return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
            case 4:
                return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
            case 3:
                return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
            case 2:
                return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
            case 1:
                return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
            // Group 0, meaning no match in the first switch, lands here and yields the default
            // pair rather than null.
            default:
                return new Pair<>(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    /**
     * Returns the integer after the last separator in slot. It returns 0 when slot is null or
     * empty, has no separator, or has a tail that does not parse, so a real trailing 0 cannot be
     * told apart from a failure. reportSlotEvent repeats these steps but reports the failure
     * instead of returning 0.
     */
    public static final int parseTrailingInt(String slot) {
        if (slot != null && slot.length() != 0) {
            int idx = slot.lastIndexOf(StringDecoder.decode(""));
            if (idx >= 0) {
                try {
                    // Example: when the separator is the last character, tail is empty, parseInt
                    // throws, and the result is 0.
                    String tail = slot.substring(idx + 1);
                    Intrinsics.checkNotNullExpressionValue(tail, StringDecoder.decode(""));
                    // A tail such as a minus sign followed by digits parses to a negative value; a
                    // value beyond int range throws and falls through to 0.
                    return Integer.parseInt(tail);
                } catch (Exception ignored) {
                }
            }
        }
        // Reached in every case that did not return a parsed value.
        return 0;
    }

    /**
     * Returns a random UUID string with every occurrence of a decoded substring removed.
     */
    public static final String randomUuidNoDashes() {
        // UUID.randomUUID() gives a type 4 UUID from a cryptographically strong generator, and
        // toString renders it in the 36-character 8-4-4-4-12 hexadecimal form.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, StringDecoder.decode(""));
        // String.replace removes all occurrences, not only the first, and returns a new string;
        // the resulting length depends on how often the substring appears.
        return uuid.replace(StringDecoder.decode(""), "");
    }
}
