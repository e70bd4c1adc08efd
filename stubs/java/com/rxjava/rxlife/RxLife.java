// Stand-in for RxLife's RxLife, written for this app: ties an Observable to a lifecycle owner.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

public final class RxLife {

    private RxLife() {
    }

    /** A converter whose subscriptions deliver on the main thread and end at the owner's ON_DESTROY. */
    public static <T> RxConverter<T> toMain(LifecycleOwner owner) {
        return new RxConverter<>(owner);
    }
}
