/*
 * Downloads a PDF from the URL in the intent, then shows its pages as zoomable bitmaps in a pager
 * with a "page/total" label. onCreate rejects non-http URLs, setupViews shows the loading page,
 * and downloadPdf saves the file. openRenderer then opens a PdfRenderer that the page listener and
 * the pager adapter share. A failed download or open shows the error page, whose retry downloads
 * the file again, and onDestroy closes the renderer if one was opened.
 */
package com.bradevik.common.activity.pdf;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.lzh.compiler.parceler.annotation.Arg;
import com.bradevik.basic.ui.BltBaseActivity;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.BltStatusBarManager;
import com.bradevik.basic.utils.DownloadUtil;
import com.bradevik.basic.utils.ImageUtils;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.ViewPagerEx;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import kotlin.Unit;

public class CommonPdfViewActivity extends BltBaseActivity {

  /**
   * These four views are assigned by ButterKnife.bind in onCreate, after setContentView.
   */
  public BltToolbar toolbar;
  public ViewPagerEx viewPager;
  public TextView pageText;
  /**
   * Filled from the "pdf_url" extra, the same key that launch writes.
   */
  @Arg("pdf_url")
  public String pdfUrl;
  public View container;

  @Override
  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(com.bradevik.common.R.layout.activity_common_pdf_view);
    ButterKnife.bind(this);
    // startsWith("http") lets both http and https through. Anything else closes the screen before
    // any view is set up.
    if (pdfUrl == null || !pdfUrl.startsWith("http")) {
      AppUtils.showToastMessage("url不合法");
      finish();
      return;
    }
    setupViews();
    downloadPdf();
  }

  private void downloadPdf() {
    if (!TextUtils.isEmpty(pdfUrl)) {
      // The name comes from the current time in milliseconds, so each attempt, retries included,
      // saves to a new file.
      DownloadUtil.getInstance()
          .download(pdfUrl, ImageUtils.DOC_DIR_PATH, System.currentTimeMillis() + ".pdf",
              new DownloadUtil.OnDownloadListener() {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                public void onDownloadSuccess(File file) {
                  // openRenderer posts all of its view work with runOnUiThread, so it does not
                  // depend on the thread this callback arrives on.
                  openRenderer(file);
                }

                @Override public void onDownloading(int progress) {

                }

                @Override public void onDownloadFailed() {
                  runOnUiThread(mLoadingStatusComponent::showErrorPage);
                }
              });
    }
  }

  /**
   * Stays null until a download has been opened. The page listener and onDestroy check for that.
   */
  private PdfRenderer renderer;

  private void setupViews() {
    new BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE);
    viewPager.setCanScroll(true);
    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
      public void onPageSelected(int position) {
        if (renderer != null) {
          // Positions start at 0, so position 2 of a 10-page file shows "3/10".
          pageText.setText(String.format(Locale.CHINA, "%d/%d", position + 1, renderer.getPageCount()));
        }
      }
    });

    // The retry callback returns Unit because the binding expects a Kotlin function. retryDownload
    // starts the same download again.
    mLoadingStatusComponent.bind(container, this::retryDownload);
    mLoadingStatusComponent.showLoadingPage();
  }

  private Unit retryDownload() {
    downloadPdf();
    return Unit.INSTANCE;
  }

  private void showPdfPages() {
    mLoadingStatusComponent.showDataPage();
    pageText.setText(String.format(Locale.CHINA, "%d/%d", 1, renderer.getPageCount()));
    // The pager's current width and height become the size of every page bitmap, so the pager must
    // already have been measured when this runs.
    PdfPagerAdapter adapter = new PdfPagerAdapter(renderer, viewPager.getWidth(), viewPager.getHeight());
    viewPager.setAdapter(adapter);
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  private void openRenderer(File file) {
    try {
      ParcelFileDescriptor parcelFileDescriptor = ParcelFileDescriptor
          .open(file, ParcelFileDescriptor.MODE_READ_ONLY);
      // PdfRenderer takes ownership of the descriptor and closes it when the renderer itself is
      // closed.
      renderer = new PdfRenderer(parcelFileDescriptor);
      // showPdfPages touches views, so it is posted to the UI thread.
      runOnUiThread(this::showPdfPages);
    } catch (IOException e) {
      e.printStackTrace();
      // A file that is no PDF gets the error page, whose retry downloads it again.
      runOnUiThread(mLoadingStatusComponent::showErrorPage);
    }
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  @Override public void onDestroy() {
    // The renderer is null when no download was ever opened.
    if (renderer != null) {
      renderer.close();
    }
    super.onDestroy();
  }

  /**
   * Renders each page on demand as the pager creates it, reading the page count from the shared
   * renderer.
   */
  public class PdfPagerAdapter extends PagerAdapter {

    private PdfRenderer renderer;
    private int pageWidth;
    private int pageHeight;

    public PdfPagerAdapter(PdfRenderer renderer, int pageWidth, int pageHeight) {
      this.renderer = renderer;
      this.pageWidth = pageWidth;
      this.pageHeight = pageHeight;
    }

    @Override
    @SuppressLint("NewApi")
    public int getCount() {
      return renderer.getPageCount();
    }

    @NonNull
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

      PhotoView imageView = new PhotoView(container.getContext());
      imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

      // PdfRenderer allows only one open page at a time, so each page is closed right after
      // rendering, before the pager can ask for the next one.
      PdfRenderer.Page page = renderer.openPage(position);
      Bitmap bitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888);
      // With no clip and no transform the page is scaled to fill the whole bitmap, so a page whose
      // shape differs from the pager is stretched.
      page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
      imageView.setImageBitmap(bitmap);
      page.close();

      container.addView(imageView);
      return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
      container.removeView((View) object);
    }

    @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
      // instantiateItem returns the PhotoView itself, so an identity check matches a view to its
      // item.
      return view == object;
    }
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public static void launch(Context context, String pdfUrl) {
    Intent intent = new Intent(context, CommonPdfViewActivity.class);
    intent.putExtra("pdf_url", pdfUrl);
    context.startActivity(intent);
  }
}
