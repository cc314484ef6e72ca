/*
 * Single-method interface for objects that report a getZhiWei string.
 */
package net.my.lib;

public interface IUserZhiWei {
    String getZhiWei();
}
