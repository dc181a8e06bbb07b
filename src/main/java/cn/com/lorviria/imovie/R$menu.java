/*
 * Holds the two menu resource IDs, both under type byte 0x0c.
 */
package cn.com.lorviria.imovie;

public final class R$menu {
    public static final int common = 0x7f0c0000;
    public static final int main = 0x7f0c0001;
}
