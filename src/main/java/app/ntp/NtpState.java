package app.ntp;

public final class NtpState {
    public static final Object lock = new Object();
    public static boolean initialized;
}
