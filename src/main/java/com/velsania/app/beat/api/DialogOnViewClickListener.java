package com.velsania.app.beat.api;

import android.app.Dialog;

/**
 * Told which view of a dialog was clicked.
 */
public interface DialogOnViewClickListener {
    void onDialogViewClick(Dialog dialog, int which, Object... params);
}
