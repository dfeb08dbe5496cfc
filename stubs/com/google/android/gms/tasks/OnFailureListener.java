// Stand-in for Play services Tasks: hears a task fail.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
