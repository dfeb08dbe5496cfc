// Stand-in for Play services Status.
package com.google.android.gms.common.api;

public class Status {
  public int statusCode;
  public String statusMessage;
  public Status(int statusCode, String statusMessage) {
    this.statusCode = statusCode; this.statusMessage = statusMessage;
  }
}
