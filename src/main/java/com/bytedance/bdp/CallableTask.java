/*
 * Runnable wrapper that runs a Callable at most once and routes its value to onResult, or any
 * thrown Throwable to onError.
 */
package com.bytedance.bdp;

import androidx.annotation.NonNull;

import java.util.Objects;
import java.util.concurrent.Callable;

public abstract class CallableTask<V> implements Runnable{
    private Callable<V> callable;
    private volatile int state;

    /**
     * 创建可执行的任务
     * @param callable 需要执行的方法
     */
    public CallableTask(@NonNull Callable<V> callable) {
        Objects.requireNonNull(callable, "callable should not null");
        this.callable = callable;
        state = 0;
    }

    /**
     * 执行完成
     */
    protected abstract void onResult(V result);

    /**
     * 执行失败
     */
    protected abstract void onError(Throwable throwable);

    @Override
    public void run() {
        if (state != 0) return;//1.如果状态不是0，说明正在执行或者已经执行过
        state = 1; //2.开始执行设置状态为1
        try {
            V result = callable.call();
            // If onResult itself throws, control falls into the catch, so onError also runs and
            // the final state is 3, not 2.
            onResult(result);
            state = 2; //3.成功返回设置状态为2
        } catch (Throwable e) {
            onError(e);
            state = 3; //4.失败返回设置状态为3
        }
    }
}
