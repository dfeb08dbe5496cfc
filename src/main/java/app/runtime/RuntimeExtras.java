package app.runtime;

/** Extras handed to work when it starts; passed along unread. */
public final class RuntimeExtras {
}
