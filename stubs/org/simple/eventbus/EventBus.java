/*
 * Stand-in for the org.simple.eventbus library (not served by any registry): a small working
 * replacement written from the app's calls. register() collects the @Subscriber methods of an
 * object's class and superclasses; post() calls those with the event's tag whose parameter takes
 * the event.
 */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private static final EventBus instance = new EventBus();

    private final List<Target> targets = new ArrayList<>();
    private Handler mainHandler;

    private static final class Target {
        final Object owner;
        final Method method;
        final Subscriber subscriber;

        Target(Object owner, Method method, Subscriber subscriber) {
            this.owner = owner;
            this.method = method;
            this.subscriber = subscriber;
        }
    }

    public static EventBus getDefault() {
        return instance;
    }

    public synchronized void register(Object subscriber) {
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Subscriber s = m.getAnnotation(Subscriber.class);
                if (s != null && m.getParameterTypes().length == 1) {
                    m.setAccessible(true);
                    targets.add(new Target(subscriber, m, s));
                }
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        targets.removeIf(t -> t.owner == subscriber);
    }

    private synchronized boolean isRegistered(Target t) {
        return targets.contains(t);
    }

    public void post(Object event, String tag) {
        List<Target> matched = new ArrayList<>();
        synchronized (this) {
            for (Target t : targets) {
                if (t.subscriber.tag().equals(tag) && takes(t.method.getParameterTypes()[0], event)) {
                    matched.add(t);
                }
            }
        }
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        for (Target t : matched) {
            if (t.subscriber.mode() == ThreadMode.POST || onMain) {
                deliver(t, event);
            } else {
                main().post(() -> deliver(t, event));
            }
        }
    }

    private synchronized Handler main() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private void deliver(Target t, Object event) {
        // A subscriber removed by an earlier delivery gets nothing more.
        if (!isRegistered(t)) {
            return;
        }
        try {
            t.method.invoke(t.owner, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }

    private static boolean takes(Class<?> type, Object event) {
        // A primitive parameter takes its boxed event: onGetKey(int) receives an Integer.
        return type == int.class ? event instanceof Integer : type.isInstance(event);
    }
}
