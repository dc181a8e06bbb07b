/*
 * Holds one raw resource ID, entry 0 under type byte 0x05.
 */
package cn.com.lorviria.imovie;

public final class R$raw {
    public static final int city = 0x7f050000;
}
