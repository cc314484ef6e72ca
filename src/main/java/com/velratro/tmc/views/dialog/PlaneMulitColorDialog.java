/*
 * A two-colour variant. Its builder setters and listener setters only narrow their return types,
 * so chains keep this class. The colouring and the close on confirm come from the two overridden
 * hooks at the end.
 */
package com.velratro.tmc.views.dialog;

import android.graphics.Color;
import android.os.Bundle;

import java.util.List;

/**
 * The notice of PlaneOneColorDialog whose given parts are drawn in turn in the warning red and the theme
 * blue, and whose confirm button also closes it after its listener.
 */
public class PlaneMulitColorDialog extends PlaneOneColorDialog {

    /**
     * The two colours, used in turn.
     */
    private static final int[] COLORS = {Color.parseColor("#E53935"), Color.parseColor("#1E6FD9")};

    /**
     * Each override calls the parent setter and returns this Builder, so a chain can still end in
     * this class's build().
     */
    public static class Builder extends PlaneOneColorDialog.Builder {
        @Override
        public Builder setDialogTitle(String title) {
            super.setDialogTitle(title);
            return this;
        }

        @Override
        public Builder setNewContents(String content) {
            super.setNewContents(content);
            return this;
        }

        @Override
        public Builder setNewContents(List<String> parts) {
            super.setNewContents(parts);
            return this;
        }

        @Override
        public Builder setDialogConfirmText(String confirm) {
            super.setDialogConfirmText(confirm);
            return this;
        }

        @Override
        public Builder setDialogQita(String qita) {
            super.setDialogQita(qita);
            return this;
        }

        @Override
        public PlaneMulitColorDialog build() {
            return withArguments(new PlaneMulitColorDialog(), this);
        }
    }

    @Override
    public PlaneMulitColorDialog setViewsClickListener(OnViewsClickListener listener) {
        super.setViewsClickListener(listener);
        return this;
    }

    @Override
    public PlaneMulitColorDialog setQitaListener(OnViewsClickListener listener) {
        super.setQitaListener(listener);
        return this;
    }

    @Override
    protected int partColor(Bundle args, int n) {
        // Part n takes COLORS[n % 2], so parts 0, 2 and 4 get the first colour and parts 1 and 3
        // the second. The colour depends only on n.
        return COLORS[n % COLORS.length];
    }

    @Override
    protected boolean closesOnConfirm() {
        // Returning true makes confirm close the dialog after its listener runs.
        return true;
    }
}
