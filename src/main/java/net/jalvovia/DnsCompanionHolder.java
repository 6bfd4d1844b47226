/*
 * Member-less class with one shared instance, exposed as Dns.Companion.
 */
package net.jalvovia;

public final class DnsCompanionHolder {
    public static final DnsCompanionHolder instance = new DnsCompanionHolder();
}
