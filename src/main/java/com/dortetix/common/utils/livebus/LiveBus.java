/*
 * Static entry points that forward to the LiveBusCore singleton, returning a BusObservable channel
 * for a key and value type. The class-only overload uses the class's full name as key, so it
 * shares a channel with get(thatName, type).
 */
package com.dortetix.common.utils.livebus;

/**
 * @desc   : 事件总线入口，按 key 或类型获取可观察的事件通道
 */
public final class LiveBus {

    public static <T> BusObservable<T> get(final Object key, Class<T> type) {
        return LiveBusCore.getInstance().with(key, type);
    }

    public static <T> BusObservable<T> get(final Class<T> type) {
        return LiveBusCore.getInstance().with(type.getName(), type);
    }

    public static BusObservable<Object> get(final Object key) {
        return LiveBusCore.getInstance().with(key, Object.class);
    }

    public static void removeEvent(final Object key) {
        LiveBusCore.getInstance().removeEvent(key);
    }
}
