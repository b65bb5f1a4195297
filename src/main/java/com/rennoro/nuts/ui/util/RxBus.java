/*
 * A process-wide event bus: post pushes an event into one shared subject, and every subscriber of
 * toObservable receives it, but only events posted after it subscribed, because a PublishSubject
 * replays nothing. The subject is wrapped in a SerializedSubject so that post may be called from
 * several threads at once. defaultSubscriber gives a subscriber that only logs errors.
 */
package com.rennoro.nuts.ui.util;

import rx.Observable;
import rx.Subscriber;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 基于 RxJava 的事件总线: post 的事件发给所有 toObservable 的订阅者 (订阅之后 post 的才收到)
 */
public class RxBus {

    /**
     * volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile RxBus sInstance;

    private final Subject<Object, Object> mBus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        if (sInstance == null) {
            synchronized (RxBus.class) {
                if (sInstance == null) {
                    sInstance = new RxBus();
                }
            }
        }
        return sInstance;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public Observable<Object> toObservable() {
        return mBus;
    }

    public boolean hasObservers() {
        return mBus.hasObservers();
    }

    /**
     * 什么也不做的订阅者, 事件在 doOnNext 里处理; 出错时只记录, 不抛出
     */
    public static Subscriber<Object> defaultSubscriber() {
        return new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                com.rennoro.nuts.util.LogUtil.e("RxBus " + e.getMessage(), e);
            }

            @Override
            public void onNext(Object o) {
            }
        };
    }
}
