package c;

import rx.Subscriber;

/**
 * A subscriber of untyped values: onNext takes Object.
 */
public abstract class h_2 extends Subscriber<Object> {
}
