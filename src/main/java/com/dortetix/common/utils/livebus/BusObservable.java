package com.dortetix.common.utils.livebus;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * An event channel. Not sticky: an observer gets only the events posted after it registered.
 * Events are delivered on the main thread, through LiveData, so only to started owners.
 */
public final class BusObservable<T> {

    private final MutableLiveData<Event> mLiveData = new MutableLiveData<>();
    private int mSequence;

    BusObservable() {
    }

    public void post(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            mLiveData.setValue(new Event(++mSequence, value));
        } else {
            new Handler(Looper.getMainLooper()).post(() -> mLiveData.setValue(new Event(++mSequence, value)));
        }
    }

    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<T> observer) {
        mLiveData.observe(owner, new EventObserver(observer, mSequence));
    }

    private static final class Event {
        final int sequence;
        final Object value;

        Event(int sequence, Object value) {
            this.sequence = sequence;
            this.value = value;
        }
    }

    private final class EventObserver implements Observer<Event> {
        private final Observer<T> mObserver;
        private final int mRegisteredAt;

        EventObserver(Observer<T> observer, int registeredAt) {
            mObserver = observer;
            mRegisteredAt = registeredAt;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onChanged(Event event) {
            if (event.sequence > mRegisteredAt) {
                mObserver.onChanged((T) event.value);
            }
        }
    }
}
