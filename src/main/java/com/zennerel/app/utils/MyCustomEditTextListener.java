package com.zennerel.app.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;

/**
 * Stores an EditText's text in values under the row position last given to updatePosition, so
 * the text survives view recycling.
 */
public class MyCustomEditTextListener implements TextWatcher {
    private final SparseArray<String> values;
    private int position;

    public MyCustomEditTextListener(SparseArray<String> values) {
        this.values = values;
    }

    public void updatePosition(int position) {
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        values.put(position, s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
