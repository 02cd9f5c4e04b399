// Stand-in for com.androidbuts.multispinnerfilter (not served here): told the items once the
// choice is confirmed.
package com.androidbuts.multispinnerfilter;

import java.util.List;

public interface SpinnerListener {
    void onItemsSelected(List<KeyPairBoolData> items);
}
