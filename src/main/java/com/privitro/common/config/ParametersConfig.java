/*
 * Holds three static maps of ParameterBean ad-placement settings keyed by position tag, one each
 * for interstitial, splash and native placements, and offers lookups into them. The generic
 * lookups take the map to search as an argument and fetch the placement through
 * getPlacementConfig. They then scan that placement's id, layer or type list for the first entry
 * matching the requested type or layer number. getPositionParameterBean instead picks the map
 * itself: it matches the tag against a fixed set of known strings, turns the match into a group
 * code, and reads from the map that group points to. When the placement, its list or a matching
 * entry is absent, each lookup returns null.
 */
package com.privitro.common.config;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.privitro.common.bean.ParameterBean;
import com.privitro.utils.CollectionUtils;
import com.vallelia.cleaner.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * No instance state is declared, so every member is used statically and the three maps act as
 * process-wide shared state.
 */
public class ParametersConfig {
    /**
     * Native placement settings keyed by position tag. ConcurrentHashMap lets threads read and
     * write without external locking, but it rejects null keys, so get(null) on it throws
     * NullPointerException. The fields are public and non-final, so lookups read whichever map
     * object the field holds at call time.
     */
    public static Map<String, ParameterBean> nativeConfigs = new ConcurrentHashMap();
    /**
     * Interstitial placement settings; getPositionParameterBean selects this map for group codes 0
     * through 43.
     */
    public static Map<String, ParameterBean> interstitialConfigs = new ConcurrentHashMap();
    /**
     * Splash placement settings; getPositionParameterBean selects this map only for group code 44,
     * which is the character ','.
     */
    public static Map<String, ParameterBean> splashConfigs = new ConcurrentHashMap();

    /**
     * Returns the first IdConf of the tagged placement whose type equals the given type. It
     * returns null when the placement is missing, when its id list counts as empty by
     * CollectionUtils.isEmpty, or when nothing matches. Later entries with the same type are never
     * reached.
     */
    public static ParameterBean.IdConf getIdConfig(Map<String, ParameterBean> configs, String adPositionTag, String type) {
        ParameterBean placementConfig = getPlacementConfig(configs, adPositionTag);
        if (placementConfig != null) {
            List<ParameterBean.IdConf> idConfList = placementConfig.getIdConfList();
            if (CollectionUtils.isEmpty(idConfList)) {
                return null;
            }
            // The loop walks a fresh ArrayList copy of the list rather than the placement's own
            // list object.
            for (ParameterBean.IdConf next : new ArrayList<>(idConfList)) {
                // TextUtils.equals treats two nulls as equal, so a null type matches an entry
                // whose type is also null; the comparison is case-sensitive.
                if (TextUtils.equals(next.getType(), type)) {
                    return next;
                }
            }
        }
        // Reached both when the tag has no placement and when no entry's type matches.
        return null;
    }

    /**
     * Same match as getIdConfig, but on a ParameterBean the caller already holds, so no map lookup
     * is made; a null bean yields null. Unlike getIdConfig, it walks the bean's list directly
     * instead of a copy.
     */
    public static ParameterBean.IdConf getIdTypeConfig(ParameterBean parameterBean, String type) {
        if (parameterBean != null) {
            List<ParameterBean.IdConf> idConfList = parameterBean.getIdConfList();
            if (CollectionUtils.isEmpty(idConfList)) {
                return null;
            }
            // First match wins; later entries with the same type are ignored.
            for (ParameterBean.IdConf next : idConfList) {
                if (TextUtils.equals(next.getType(), type)) {
                    return next;
                }
            }
        }
        return null;
    }

    /**
     * Finds the LayerConf whose layer number equals layer, by exact int comparison. For example,
     * asking for layer 2 over entries with layers 1, 2, 2 returns the first entry with layer 2.
     * There is no range check, so a negative or unlisted layer simply yields null.
     */
    public static ParameterBean.LayerConf getLayerConfig(Map<String, ParameterBean> configs, String adPositionTag, int layer) {
        ParameterBean placementConfig = getPlacementConfig(configs, adPositionTag);
        if (placementConfig != null) {
            List<ParameterBean.LayerConf> layerConfList = placementConfig.getLayerConfList();
            if (CollectionUtils.isEmpty(layerConfList)) {
                return null;
            }
            for (ParameterBean.LayerConf next : new ArrayList<>(layerConfList)) {
                // Duplicate layer numbers resolve to the earliest entry in list order, since the
                // method returns on the first hit.
                if (next.getLayer() == layer) {
                    return next;
                }
            }
        }
        return null;
    }

    /**
     * Plain map read: a tag absent from configs gives null, and the three list lookups treat that
     * as no placement. When configs is one of this class's ConcurrentHashMap fields, a null tag
     * throws NullPointerException instead of returning null.
     */
    public static ParameterBean getPlacementConfig(Map<String, ParameterBean> configs, String adPositionTag) {
        return configs.get(adPositionTag);
    }

    /**
     * Finds the placement for a tag without the caller naming a map: the tag itself decides
     * whether interstitialConfigs, splashConfigs or nativeConfigs is searched. Tags outside the
     * known set return null even if some map holds them. A null str throws NullPointerException at
     * hashCode.
     */
    @Nullable
    public static ParameterBean getPositionParameterBean(String str) {
        // Stays null for unknown tags, which makes the method return null without touching any
        // map.
        Map<String, ParameterBean> map;
        // 65535 is the no-match sentinel; it falls to the default branch of the second switch.
        char c = 65535;
        // First stage: switching on the hash narrows the tag to one candidate, then equals
        // confirms the exact string, since different strings can share a hash code. A hash hit
        // whose string differs breaks out with c still at the sentinel.
        switch (str.hashCode()) {
            case -2103648891:
                if (str.equals(StringDecoder.decode(""))) {
                    // The char constants are only small numbers for the second switch: '7' is 55,
                    // so this tag falls in the native range 45 to 88.
                    c = '7';
                    break;
                }
                break;
            case -2003902087:
                if (str.equals(StringDecoder.decode(""))) {
                    // 'R' is 82, inside the native range.
                    c = 'R';
                    break;
                }
                break;
            case -1985356643:
                if (str.equals(StringDecoder.decode(""))) {
                    // Plain ints and chars are mixed freely; 11 lands in the interstitial range 0
                    // to 43.
                    c = 11;
                    break;
                }
                break;
            case -1968751561:
                if (str.equals(StringDecoder.decode(""))) {
                    c = '.';
                    break;
                }
                break;
            case -1850459313:
                if (str.equals(StringDecoder.decode(""))) {
                    // 0 is the lowest group code and selects interstitialConfigs.
                    c = 0;
                    break;
                }
                break;
            case -1835444257:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 29;
                    break;
                }
                break;
            case -1835444256:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 30;
                    break;
                }
                break;
            case -1835444255:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 31;
                    break;
                }
                break;
            case -1835444254:
                if (str.equals(StringDecoder.decode(""))) {
                    c = ' ';
                    break;
                }
                break;
            case -1822248831:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 20;
                    break;
                }
                break;
            case -1811999097:
                if (str.equals(StringDecoder.decode(""))) {
                    // ',' is 44, the only group code the second switch sends to splashConfigs.
                    c = ',';
                    break;
                }
                break;
            case -1596752633:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 4;
                    break;
                }
                break;
            case -1556697335:
                if (str.equals(StringDecoder.decode(""))) {
                    c = ':';
                    break;
                }
                break;
            case -1537619434:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 26;
                    break;
                }
                break;
            case -1443032858:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 'T';
                    break;
                }
                break;
            case -1427606675:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 27;
                    break;
                }
                break;
            case -1310812190:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 22;
                    break;
                }
                break;
            case -1306133916:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 28;
                    break;
                }
                break;
            case -1256642367:
                if (str.equals(StringDecoder.decode(""))) {
                    // '*' is 42, still interstitial.
                    c = '*';
                    break;
                }
                break;
            case -1134423553:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 'O';
                    break;
                }
                break;
            case -1100895228:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 'G';
                    break;
                }
                break;
            case -1055750690:
                if (str.equals(StringDecoder.decode(""))) {
                    c = '&';
                    break;
                }
                break;
            case -969670503:
                if (str.equals(StringDecoder.decode(""))) {
                    c = '>';
                    break;
                }
                break;
            case -969134049:
                if (str.equals(StringDecoder.decode(""))) {
                    c = '?';
                    break;
                }
                break;
            case -962251505:
                if (str.equals(StringDecoder.decode(""))) {
                    c = '\f';
                    break;
                }
                break;
            case -962251504:
                if (str.equals(StringDecoder.decode(""))) {
                    c = '\r';
                    break;
                }
                break;
            case -962251503:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 14;
                    break;
                }
                break;
            case -877461489:
                if (str.equals(StringDecoder.decode(""))) {
                    c = '/';
                    break;
                }
                break;
            case -656626924:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 'H';
                    break;
                }
                break;
            case -610820633:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 2;
                    break;
                }
                break;
            case -567904859:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 'U';
                    break;
                }
                break;
            case -448908798:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 'V';
                    break;
                }
                break;
            case -381841147:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 21;
                    break;
                }
                break;
            case -293809805:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 'I';
                    break;
                }
                break;
            case -262495613:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 'A';
                    break;
                }
                break;
            case -209688216:
                if (str.equals(StringDecoder.decode(""))) {
                    c = '%';
                    break;
                }
                break;
            case -174936977:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 1;
                    break;
                }
                break;
            case -174936867:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 24;
                    break;
                }
                break;
            case -174936575:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 5;
                    break;
                }
                break;
            case -174936255:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 7;
                    break;
                }
                break;
            case -174936254:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 8;
                    break;
                }
                break;
            case -174936253:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 9;
                    break;
                }
                break;
            case -174936252:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 10;
                    break;
                }
                break;
            case -154884857:
                if (str.equals(StringDecoder.decode(""))) {
                    // '0' is 48, so this tag reads from nativeConfigs.
                    c = '0';
                    break;
                }
                break;
            case -64575649:
                if (str.equals(StringDecoder.decode(""))) {
                    c = '!';
                    break;
                }
                break;
            case -19249711:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 'X';
                    break;
                }
                break;
            case -19181147:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 25;
                    break;
                }
                break;
            case 2135970:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 'E';
                    break;
                }
                break;
            case 2138468:
                if (str.equals(StringDecoder.decode(""))) {
                    // '-' is 45, the first native code.
                    c = '-';
                    break;
                }
                break;
            case 2373963:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 'F';
                    break;
                }
                break;
            case 41122968:
                if (str.equals(StringDecoder.decode(""))) {
                    c = ';';
                    break;
                }
                break;
            case 76873598:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 'D';
                    break;
                }
                break;
            case 124000255:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 'J';
                    break;
                }
                break;
            case 258362792:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 'W';
                    break;
                }
                break;
            case 423899678:
                if (str.equals(StringDecoder.decode(""))) {
                    c = '=';
                    break;
                }
                break;
            case 440577514:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 23;
                    break;
                }
                break;
            case 796554889:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 'S';
                    break;
                }
                break;
            case 802256373:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 'N';
                    break;
                }
                break;
            case 802267765:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 'L';
                    break;
                }
                break;
            case 961363722:
                if (str.equals(StringDecoder.decode(""))) {
                    c = '@';
                    break;
                }
                break;
            case 961379376:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 'C';
                    break;
                }
                break;
            case 961568549:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 'B';
                    break;
                }
                break;
            case 1015859790:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 17;
                    break;
                }
                break;
            case 1036048106:
                if (str.equals(StringDecoder.decode(""))) {
                    c = '<';
                    break;
                }
                break;
            case 1108148212:
                if (str.equals(StringDecoder.decode(""))) {
                    c = '\'';
                    break;
                }
                break;
            case 1212668368:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 19;
                    break;
                }
                break;
            case 1261650339:
                if (str.equals(StringDecoder.decode(""))) {
                    c = '#';
                    break;
                }
                break;
            case 1281380095:
                if (str.equals(StringDecoder.decode(""))) {
                    c = '$';
                    break;
                }
                break;
            case 1281916549:
                if (str.equals(StringDecoder.decode(""))) {
                    c = '\"';
                    break;
                }
                break;
            case 1282862267:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 18;
                    break;
                }
                break;
            case 1323015159:
                if (str.equals(StringDecoder.decode(""))) {
                    c = '8';
                    break;
                }
                break;
            case 1323015160:
                if (str.equals(StringDecoder.decode(""))) {
                    c = '9';
                    break;
                }
                break;
            case 1434304384:
                if (str.equals(StringDecoder.decode(""))) {
                    c = '(';
                    break;
                }
                break;
            case 1459070769:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 'P';
                    break;
                }
                break;
            case 1543306676:
                if (str.equals(StringDecoder.decode(""))) {
                    c = ')';
                    break;
                }
                break;
            case 1696335031:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 'Q';
                    break;
                }
                break;
            case 1716476364:
                if (str.equals(StringDecoder.decode(""))) {
                    c = '6';
                    break;
                }
                break;
            case 1761322578:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 16;
                    break;
                }
                break;
            case 1796263906:
                if (str.equals(StringDecoder.decode(""))) {
                    // '+' is 43, the last code that selects interstitialConfigs.
                    c = '+';
                    break;
                }
                break;
            case 1847594138:
                if (str.equals(StringDecoder.decode(""))) {
                    c = '5';
                    break;
                }
                break;
            case 1901390525:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 3;
                    break;
                }
                break;
            case 1917592266:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 6;
                    break;
                }
                break;
            case 2036040033:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 15;
                    break;
                }
                break;
            case 2110330061:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 'M';
                    break;
                }
                break;
            case 2110330409:
                if (str.equals(StringDecoder.decode(""))) {
                    c = '1';
                    break;
                }
                break;
            case 2110330410:
                if (str.equals(StringDecoder.decode(""))) {
                    c = '2';
                    break;
                }
                break;
            case 2110330411:
                if (str.equals(StringDecoder.decode(""))) {
                    c = '3';
                    break;
                }
                break;
            case 2110330412:
                if (str.equals(StringDecoder.decode(""))) {
                    // '4' is 52, native.
                    c = '4';
                    break;
                }
                break;
            case 2132631272:
                if (str.equals(StringDecoder.decode(""))) {
                    // 'K' is 75, native.
                    c = 'K';
                    break;
                }
                break;
        }
        // Second stage: maps the group code to a map by range, with 0 to 43 going to interstitial,
        // 44 to splash and 45 to 88 to native. Adding a tag means adding a hash case above with a
        // code in the wanted range, because the code value alone picks the map.
        switch (c) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
                map = interstitialConfigs;
                break;
            case 44:
                map = splashConfigs;
                break;
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
                map = nativeConfigs;
                break;
            // Reached by the 65535 sentinel, meaning an unknown tag or a hash collision with a
            // different string.
            default:
                map = null;
                break;
        }
        // The original str is the key, so the tag must be stored in the chosen map under exactly
        // the same string.
        if (map != null) {
            return map.get(str);
        }
        return null;
    }

    /**
     * Same first-match scan as getIdConfig, but over the placement's TypeConf list, with the
     * null-safe, case-sensitive type comparison.
     */
    public static ParameterBean.TypeConf getTypeConfig(Map<String, ParameterBean> configs, String adPositionTag, String type) {
        ParameterBean placementConfig = getPlacementConfig(configs, adPositionTag);
        if (placementConfig != null) {
            List<ParameterBean.TypeConf> typeConfList = placementConfig.getTypeConfList();
            if (CollectionUtils.isEmpty(typeConfList)) {
                return null;
            }
            // Walks a copy, as getIdConfig does, and returns on the first equal type.
            for (ParameterBean.TypeConf next : new ArrayList<>(typeConfList)) {
                if (TextUtils.equals(next.getType(), type)) {
                    return next;
                }
            }
        }
        return null;
    }
}
