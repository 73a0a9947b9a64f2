// Stand-in for RxBinding 2, which no registry serves under the names the app calls: the event after a TextView's
// text changed (b = its Editable).
package com.jakewharton.rxbinding2.b;

import android.text.Editable;
import android.widget.TextView;

public final class TextViewAfterTextChangeEvent {
    private final TextView view;
    private final Editable editable;

    TextViewAfterTextChangeEvent(TextView view, Editable editable) {
        this.view = view;
        this.editable = editable;
    }

    public TextView a() {
        return view;
    }

    public Editable b() {
        return editable;
    }
}
