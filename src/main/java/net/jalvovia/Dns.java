/*
 * Looks up a string and returns a list of InetAddress; SYSTEM is a shared instance created once.
 */
package net.jalvovia;

import app.media2.DataSourceAdapter;

import java.net.InetAddress;
import java.util.List;

public interface Dns {

    public static final DnsCompanionHolder Companion = DnsCompanionHolder.instance;
    public static final Dns SYSTEM = new DataSourceAdapter(10);
    List<InetAddress> lookup(String str);
}
