// Stand-in for allforoneiolllkit's NiceClosingBack (com.liubo.allforoneiolllkit.closingback), a personal library not served by Maven Central: opens a target page when a page closes, by rules keyed on page names.
package com.liubo.allforoneiolllkit.closingback;

import com.iolll.liubo.ifunction.IFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class NiceClosingBack {

    /** Closing page's name to its rules, tried in order. */
    public static Map<String, ArrayList<TargetRule>> finishActionMap = new HashMap<>();
    /** Target page's name to the action that opens it. */
    public static Map<String, IFunction.Run<INiceBack>> finishStartActionMap = new HashMap<>();

    private NiceClosingBack() {
    }

    /**
     * Called as a page closes: the first rule of this page whose from-name equals the name of the
     * page that opened it runs the start action of its target. No rule, match or action: nothing.
     */
    public static void finish(INiceBack back) {
        if (back == null || finishActionMap == null) return;
        ArrayList<TargetRule> rules = finishActionMap.get(back.getMeName());
        if (rules == null) return;
        String from = back.getFromName();
        for (TargetRule rule : rules) {
            if (rule.fromName != null && rule.fromName.equals(from)) {
                IFunction.Run<INiceBack> start = finishStartActionMap == null ? null
                        : finishStartActionMap.get(rule.targetName);
                if (start != null) start.run(back);
                return;
            }
        }
    }

    /** Open targetName when the closing page was opened from fromName. */
    public static class TargetRule {
        public final String targetName;
        public final String fromName;

        public TargetRule(String targetName, String fromName) {
            this.targetName = targetName;
            this.fromName = fromName;
        }
    }
}
