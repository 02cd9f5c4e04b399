package com.app.kickdrill.adaptermaker;

import android.support.v4.app.Fragment;

public interface InitFragment {

    /**
     * Called with a page index from zero up to the tab count minus one.
     */
    Fragment initFragment(int pos);
}
