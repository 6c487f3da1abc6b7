package com.dortetix.common.utils.livebus;

import java.util.HashMap;
import java.util.Map;

/**
 * One event channel per key. The class an observer names does not pick the channel: get(key)
 * and get(key, X.class) share it.
 */
public final class LiveBusCore {

    private static final LiveBusCore INSTANCE = new LiveBusCore();

    private final Map<Object, BusObservable<Object>> mChannels = new HashMap<>();

    private LiveBusCore() {
    }

    public static LiveBusCore getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> BusObservable<T> with(Object key, Class<T> type) {
        BusObservable<Object> channel = mChannels.get(key);
        if (channel == null) {
            channel = new BusObservable<>();
            mChannels.put(key, channel);
        }
        return (BusObservable<T>) (BusObservable<?>) channel;
    }

    public synchronized void removeEvent(Object key) {
        mChannels.remove(key);
    }
}
