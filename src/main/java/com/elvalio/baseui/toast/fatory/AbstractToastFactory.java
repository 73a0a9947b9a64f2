/*
 * Declares the factory contract: given a Context, produce a Toasty.
 */
package com.elvalio.baseui.toast.fatory;

import android.content.Context;

import com.elvalio.baseui.toast.base.Toasty;

public interface AbstractToastFactory {

    Toasty createToast(Context context);
}
