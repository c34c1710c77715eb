/*
 * Creates a reward video handler the first time a unit id is asked for and returns that same
 * handler afterwards. The map is keyed by unit id alone, so later calls with another pmId or
 * context get the first handler. getHandler is synchronized, so two threads cannot each create a
 * handler for one unit. Handlers are never removed.
 */
package dl.mbreward;

import android.content.Context;

import com.mbridge.msdk.out.MBRewardVideoHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * One reusable Mintegral reward video handler per ad unit.
 */
public final class RewardHandlerCache {
    private static final RewardHandlerCache INSTANCE = new RewardHandlerCache();
    private final Map<String, MBRewardVideoHandler> handlers = new HashMap<>();

    private RewardHandlerCache() {
    }

    public static RewardHandlerCache getInstance() {
        return INSTANCE;
    }

    public synchronized MBRewardVideoHandler getHandler(Context context, String pmId, String unitId) {
        MBRewardVideoHandler handler = handlers.get(unitId);
        if (handler == null) {
            handler = new MBRewardVideoHandler(context, pmId, unitId);
            handlers.put(unitId, handler);
        }
        return handler;
    }
}
