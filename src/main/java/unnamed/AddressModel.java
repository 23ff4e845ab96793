/*
 * Delivers events between screens. Objects join through register; post sends each event to the
 * main thread. dispatch then finds every public annotated one-parameter method that accepts the
 * event and calls it by reflection. Subscribers should unregister when they leave, because the
 * list keeps a strong reference to every registered object.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.jalnovia.propertycommunity.data.model.response.GdHourSearchListData;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app-wide event bus shared by the screens. A posted event goes, on the main thread, to every
 * registered object's public {@link Subscribe} or {@link EventSubscribe} method whose single
 * parameter accepts it.
 */
public class AddressModel {

    /**
     * CopyOnWriteArrayList lets a handler register or unregister during dispatch; the running loop
     * keeps iterating its snapshot.
     */
    private final List<Object> subscribers = new CopyOnWriteArrayList<>();
    /**
     * Bound to the main looper so events posted from other threads run there.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * This getter and the four below all return this same instance.
     */
    public AddressModel getBus() {
        return this;
    }

    public AddressModel getEventBus() {
        return this;
    }

    public AddressModel getComponent() {
        return this;
    }

    public AddressModel getStore() {
        return this;
    }

    public AddressModel getService() {
        return this;
    }

    public void register(Object subscriber) {
        // contains uses equals, so registering twice is ignored and each matching method runs once
        // per event.
        if (!subscribers.contains(subscriber)) subscribers.add(subscriber);
    }

    public void unregister(Object subscriber) {
        // Removing an object that was never registered does nothing.
        subscribers.remove(subscriber);
    }

    public void post(final Object event) {
        // On the main thread, handlers run before post returns. From another thread, post returns
        // first and the event is queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch(event);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(event);
                }
            });
        }
    }

    /**
     * The hour picked in the work-hour search goes to the order detail screen's hour handler.
     */
    public void setSelectedHour(GdHourSearchListData hour) {
        post(hour);
    }

    /**
     * The rating given on the ticket rating screen goes to whoever listens for it.
     */
    public void submitRating(Map rating) {
        // The map is raw, so any subscriber method whose parameter is Map, its implementing class
        // or Object receives it.
        post(rating);
    }

    private void dispatch(Object event) {
        for (Object subscriber : subscribers) {
            // getMethods returns only public methods, inherited ones included, so a non-public
            // annotated method is never called. The lookup repeats on every dispatch.
            for (Method method : subscriber.getClass().getMethods()) {
                if (!method.isAnnotationPresent(Subscribe.class) && !method.isAnnotationPresent(EventSubscribe.class)) continue;
                Class<?>[] types = method.getParameterTypes();
                // isInstance makes a handler taking Object receive every event. A null event
                // matches no method, because isInstance(null) is false.
                if (types.length == 1 && types[0].isInstance(event)) {
                    try {
                        method.invoke(subscriber, event);
                    } catch (Exception e) {
                        // The rethrow stops delivery to the remaining subscribers and propagates
                        // out of post, or out of the queued Runnable.
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
