/*
 * Wraps a caller-supplied view in a plain Dialog using the context's default theme and returns it
 * unshown; each call builds a new dialog.
 */
package com.zenrarel.SlotMachine.dialogmanager.enrollmentdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class EnrollmentDialogProvider {

    public Dialog getDialog(View view, Context context) {
        Dialog mdialog = new Dialog(context);
        mdialog.setContentView(view);

        return mdialog;

    }

}
