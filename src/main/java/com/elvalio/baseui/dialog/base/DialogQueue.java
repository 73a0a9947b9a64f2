/*
 * Shows a set of dialogs one at a time, in order of priority and then insertion order. It accepts
 * platform Dialogs, DialogFragments and BltBaseDialogs, wrapping each in an Entry with a running
 * sequence number. The enqueue methods only store entries. sortAndShow orders the queue and shows
 * the head, while start shows the head without sorting. Each shown BltBaseDialog or Dialog gets a
 * dismiss listener that calls showNextDialog, so the chain advances as each one closes. A plain
 * DialogFragment gets no such hook, so nothing here moves past it.
 */
package com.elvalio.baseui.dialog.base;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 对话框队列
 *
 */
public class DialogQueue {
    /**
     * Grows with each enqueue. It breaks ties between equal priorities, so earlier entries come
     * first.
     */
    private int nextOrder;//下一个序号
    private final List<Entry> queue = new ArrayList<>();//显示队列
    private FragmentManager fragmentManager;

    /**
     * 对话框队列
     *
     * @param fragmentManager FragmentManager
     */
    public DialogQueue(@NonNull FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }


    /**
     * Higher priority sorts first because the comparison is negated. Example: priorities 5 and 1
     * give -compare(5,1) = 1 reversed to -1, so 5 comes first. Equal priorities fall back to
     * ascending order, which is insertion order.
     */
    private static int compareEntries(Entry a, Entry b) {
        int priorityComparison = -Integer.compare(a.priority, b.priority);
        if (priorityComparison == 0) {
            // When priorities are the same, sort by order
            return Integer.compare(a.order, b.order);
        }
        return priorityComparison;
    }

    private void onDialogDismissed(BltBaseDialog dialog) {
        showNextDialog();
    }

    private void onDialogDismissedInternal(DialogInterface dialog) {
        showNextDialog();
    }

    private void showNextDialog() {
        int size = queue.size();
        if (size <= 0) {
            return;
        }
        Entry entry = queue.get(0);
        Object dialogObj = entry.dialog;
        // The entry is removed before showing, so a show that fails still drops it from the queue.
        queue.remove(0);
        if (dialogObj instanceof BltBaseDialog) {
            BltBaseDialog dialog = (BltBaseDialog) dialogObj;
            // This replaces any dismiss listener the caller set on the dialog.
            dialog.setOnDismissListener(this::onDialogDismissed);
            dialog.showInManager(fragmentManager);
        } else if (dialogObj instanceof DialogFragment) {
            DialogFragment fragment = (DialogFragment) dialogObj;
            try {
                // All fragments share the tag "dialog". Exceptions from show are swallowed.
                fragment.show(fragmentManager, "dialog");
            } catch (Throwable ignored) {
            }
        } else if (dialogObj instanceof Dialog) {
            Dialog dialog = (Dialog) dialogObj;
            // This replaces any OnDismissListener the caller set on the Dialog.
            dialog.setOnDismissListener(this::onDialogDismissedInternal);
            dialog.show();
        }
    }


    /**
     * The enqueue methods do not sort or show anything. Call sortAndShow or start afterwards.
     */
    public void enqueue(Dialog dialog, int priority) {
        queue.add(new Entry(dialog, priority, nextOrder++));
    }

    public void enqueueFragment(DialogFragment dialog, int priority) {
        queue.add(new Entry(dialog, priority, nextOrder++));
    }

    public void enqueueBaseDialog(BltBaseDialog dialog, int priority) {
        queue.add(new Entry(dialog, priority, nextOrder++));
    }

    /**
     * 排序和显示对话框
     */
    public void sortAndShow() {
        if (queue.isEmpty()) {
            return;
        }
        Collections.sort(queue, DialogQueue::compareEntries);
        showNextDialog();
    }


    /**
     * Shows the head in its current order. If sortAndShow was never called, that is plain
     * insertion order.
     */
    public void start() {
        showNextDialog();
    }

    /**
     * dialog = Dialog / DialogFragment / BltBaseDialog
     * priority = 显示优先级(大优先)
     * order = 同优先级时的显示顺序
     */
    public static final class Entry {
        /**
         * Holds one of the three supported types. showNextDialog skips other objects without
         * showing anything.
         */
        private Object dialog;
        //优先级
        private int priority;
        //同等优先级时的显示顺序
        private int order;

        public Entry(Object dialog, int priority, int order) {
            this.dialog = dialog;
            this.priority = priority;
            this.order = order;
        }

        public Object getDialog() {
            return dialog;
        }

        public int getOrder() {
            return order;
        }

        public int getPriority() {
            return priority;
        }

        public void setDialog(Object dialog) {
            this.dialog = dialog;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }
    }
}
