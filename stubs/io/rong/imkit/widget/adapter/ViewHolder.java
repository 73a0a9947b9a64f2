// Stand-in for Rong Cloud IM's io.rong.imkit.widget.adapter.ViewHolder (newer kit; the IM service
// is not rebuilt): a message row's holder that keeps its context.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    private final Context context;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
