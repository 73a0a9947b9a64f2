// Stand-in for Banner 1.x (com.youth.banner), which no registry serves: the listener for clicks on a page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
