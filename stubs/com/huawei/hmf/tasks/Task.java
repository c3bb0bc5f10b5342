// Stand-in for Huawei Mobile Services' task API' (com.huawei.hmf.tasks.Task; the HMS SDK is not served).
package com.huawei.hmf.tasks;

public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();
}
