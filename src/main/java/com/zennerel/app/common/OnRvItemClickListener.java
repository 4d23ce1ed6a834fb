/*
 * Callback for a tap on a list row; MyGardenActivity uses pos as the index into the adapter's
 * data.
 */
package com.zennerel.app.common;

import android.view.View;

public interface OnRvItemClickListener {

    void onItemClick(int pos, View view);
}
