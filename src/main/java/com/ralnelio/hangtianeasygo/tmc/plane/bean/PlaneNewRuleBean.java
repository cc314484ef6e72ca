/*
 * Serializable change and refund rules for a fare, wrapped under data. RealData holds the change
 * flag, texts, the change rule, lists of titled amounts for change and refund, and titled text
 * blocks; RuleItem and TitleWithContentDTOList are the list item types.
 */
package com.ralnelio.hangtianeasygo.tmc.plane.bean;

import java.io.Serializable;
import java.util.List;

public class PlaneNewRuleBean implements Serializable {
    /**
     * Null until filled; getData returns it as is, so callers check it first.
     */
    private RealData data;

    public RealData getData() {
        return data;
    }

    public static class RealData implements Serializable {
        private boolean change;
        private String changeCn;
        private String changeRule;
        /**
         * Change and refund fees share the RuleItem type, so one layout can show both lists.
         */
        private List<PlaneNewRuleBean.RuleItem> listChange;
        private List<PlaneNewRuleBean.RuleItem> refund;
        private String refundCn;
        private List<PlaneNewRuleBean.TitleWithContentDTOList> titleWithContentDTOList;

        public boolean getChange() {
            return change;
        }

        public String getChangeCn() {
            return changeCn;
        }

        public String getChangeRule() {
            return changeRule;
        }

        public List<PlaneNewRuleBean.RuleItem> getListChange() {
            return listChange;
        }

        public List<PlaneNewRuleBean.RuleItem> getRefund() {
            return refund;
        }

        public String getRefundCn() {
            return refundCn;
        }

        public List<PlaneNewRuleBean.TitleWithContentDTOList> getTitleWithContentDTOList() {
            return titleWithContentDTOList;
        }

    }

    public static class RuleItem implements Serializable {
        /**
         * A double, so fees may be fractional; it reads 0 when absent.
         */
        private double amount;
        private String title;

        public double getAmount() {
            return amount;
        }

        public String getTitle() {
            return title;
        }

    }

    /**
     * A titled block of text, kept as two plain strings.
     */
    public static class TitleWithContentDTOList implements Serializable {
        private String content;
        private String title;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

    }
}
