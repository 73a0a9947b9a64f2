// Stand-in for Rong Cloud IM's io.rong.imkit.widget.adapter.IViewProviderListener (newer kit; the
// IM service is not rebuilt): told of clicks inside a message row.
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {
    void onViewClick(int clickType, T data);
}
