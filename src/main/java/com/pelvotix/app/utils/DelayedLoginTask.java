/*
 * Runnable that closes the carrier authorization page by calling finishAuth on the manager that
 * the given LoginSubscriber holds.
 */
package com.pelvotix.app.utils;

/**
 * 登录成功一秒后：结束一键登录
 */
class DelayedLoginTask implements Runnable {
    private final LoginSubscriber subscriber;

    DelayedLoginTask(LoginSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void run() {
        subscriber.manager.finishAuth();
    }
}
