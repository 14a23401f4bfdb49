/*
 * Single no-argument, no-result run() method, wrapping work meant for the main thread.
 */
package com.altelin.jh.bridge.callback;

/**
 * RunOnMainThread的类型包装类
 */
public interface IBridgeRunOnMainCallback {
    void run();
}
