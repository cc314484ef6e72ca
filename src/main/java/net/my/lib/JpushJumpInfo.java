/*
 * Public-field holder; extras start null and the constructor overrides flag's -1 default.
 */
package net.my.lib;

public class JpushJumpInfo {
    public String extra1;
    public String extra2;
    /**
     * 跳转标记，默认 -1
     */
    public int flag =-1;
    public JpushJumpInfo(int flag) {
        this.flag = flag;
    }
}
