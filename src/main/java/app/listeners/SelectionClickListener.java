/*
 * Handles a click by tag: 0 dismisses an AlertDialog, 1 marks the non-binary option selected in a
 * ScrollDetailBinding, and 2 and above hand the target and the clicked view to a static helper of
 * the target's class. Each branch casts without checking, so the tag must match the target's
 * runtime type.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import app.databinding.ScrollDetailBinding;

import yads.p61;

public final class SelectionClickListener implements View.OnClickListener {
    public final int tag;
    public final Object target;

    public SelectionClickListener(Object obj, int i) {
        tag = i;
        target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (tag) {
            case 0:
                ((AlertDialog) target).dismiss();
                return;
            case 1:
                ScrollDetailBinding scrollDetailBinding = (ScrollDetailBinding) target;
                // Only nonBinaryTextView stays selected. The other two are cleared so that one text view
                // holds the selected state at a time.
                scrollDetailBinding.menTextView.setSelected(false);
                scrollDetailBinding.womanTextView.setSelected(false);
                scrollDetailBinding.nonBinaryTextView.setSelected(true);
                return;
            case 2:
                p61.a((p61) target, view);
                return;
            default:
                // Every tag from 3 upward lands here, so a new tag needs its own case above
                // default.
                com.applovin.impl.mediation.debugger.ui.testmode.a_2.d((com.applovin.impl.mediation.debugger.ui.testmode.a_2) target, view);
                return;
        }
    }
}
