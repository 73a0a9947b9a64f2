/*
 * Checks that BaseFragment.finish removes the fragment from its host, and that the presenter from
 * createPresenter gets onDestroy exactly once over the rest of the host's life. Page hands out one
 * fixed Counted presenter and a simple layout, so the test can read the count after destroying the
 * host.
 */
package com.bradevik.basic.ui.mvp2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bradevik.basic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /** A presenter that counts how often it is ended. */
    static class Counted implements BasePresenterInterface {
        /**
         * Raised only by onDestroy; the other presenter callbacks do nothing.
         */
        int destroyed;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        }

        @Override
        public void onRestoreInstanceState(Bundle savedInstanceState) {
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
        }

        @Override
        public void onFirstVisibleToUser() {
        }

        @Override
        public void onDestroy() {
            destroyed++;
        }
    }

    public static class Page extends BaseFragment<Counted> {
        /**
         * Built with the page and returned by createPresenter, so the test holds the same
         * presenter the page uses.
         */
        final Counted counted = new Counted();

        @Override
        public Counted createPresenter() {
            return counted;
        }

        @Override
        public void initData3(@Nullable Bundle savedInstanceState) {
        }

        @Override
        public int getLayoutId() {
            return R.layout.layout_loadingview;
        }
    }

    /** The presenter asks its page to finish: the page leaves the screen, and its presenter is ended once. */
    @Test
    public void finishRemovesThePageAndEndsItsPresenterOnce() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        Page page = new Page();
        // commitNow attaches the page synchronously, so it is fully added before finish is called.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        page.finish();
        // Idling runs any work that finish posted before the host's fragment list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.get().getSupportFragmentManager().findFragmentById(android.R.id.content));
        // Destroying the host after the removal shows onDestroy is not called a second time.
        host.pause().stop().destroy();
        assertEquals(1, page.counted.destroyed);
    }
}
