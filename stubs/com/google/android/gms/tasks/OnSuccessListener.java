// Stand-in for Play services Tasks: hears a task succeed.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
