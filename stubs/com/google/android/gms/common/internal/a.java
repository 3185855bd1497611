/*
 * Stand-in for the Play-services client base that reports its connection to EmojiHolder's type-9
 * callbacks. Sign-in services are not rebuilt: nothing connects here, d only records the service
 * it is handed, and o holds the failure listener.
 */
package com.google.android.gms.common.internal;

public class a {
    public Object w;
    public Listeners o;
    public Object connected;

    public void d(Object service, Object account) {
        this.connected = account;
    }

    public static final class Listeners {
        public Object listener;
    }
}
