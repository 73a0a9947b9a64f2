/*
 * Shows the contract photos passed in the "contractDetail" intent extra as a full-size pager with
 * a horizontal thumbnail strip under it, and lets the user download the current photo or confirm
 * the paper contract. initView copies the photo URLs into photoList, and the same list instance
 * feeds both MyViewpagerAdapter and ImageAdapter. Pager scroll callbacks move the strip and its
 * highlight to match. The download button, and the loading dialog it uses, exist only when there
 * is at least one photo. Confirming goes from a dialog to a POST, and on success the activity
 * returns RESULT_OK and finishes.
 */
package com.bradevik.landlord.contract.detail.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.elvalio.baseui.dialog.BltMessageDialog
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.DialogUtils
import com.bradevik.basic.utils.DimensionUtils
import com.bradevik.basic.utils.DownloadUtil
import com.bradevik.basic.utils.ImageUtils
import com.bradevik.basic.utils.UriConverter
import com.bradevik.basic.widgets.snackbar.Prompt
import com.bradevik.basic.widgets.snackbar.SnackbarHelper
import com.bradevik.componentservice.entity.ContractDetailEntity
import com.bradevik.landlord.R
import com.elvalio.baseui.toast.ToastUtils
import app.callback.LoadingObserver
import response.BltResponse

import kotlinx.android.synthetic.main.activity_preview_photo.*

import java.io.File
import java.util.Locale


@Route(path = "/contractModule/contractPhotoDetail")
class PreviewPhotoActivity : BltBaseActivity() {

    /**
     * Shared by both adapters, which hold this same instance. It is filled once in initView before
     * the adapters are attached.
     */
    val photoList = arrayListOf<String>()

    /**
     * Null when the extra is missing. In that case photoList stays empty, no toolbar button is
     * added, and confirmContract sends nothing.
     */
    var contractDetail:ContractDetailEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview_photo)
        initView()
    }

    /**
     * Created only in setupToolbar. downloadPhoto is reached only through that toolbar button, so
     * the dialog already exists whenever a download starts.
     */
    var progressDialog: Dialog? = null

    private fun initView() {
        contractDetail = intent.getParcelableExtra<ContractDetailEntity>("contractDetail")
        // The download menu is added only when there is at least one photo, so the click handler's
        // photoList[vpPhoto.currentItem] always has an element to read.
        if (!contractDetail?.contractInfo?.contractPhotos.isNullOrEmpty()) setupToolbar()
        //合同照片
        contractDetail?.contractInfo?.contractPhotos?.forEach {
            photoList.add(it.photoUrl)
        }
        vpPhoto.adapter = MyViewpagerAdapter(photoList)

        //添加装饰者設置邊距
        rvPhoto.addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every thumbnail except the last gets a 25 px right gap. With three items,
                // positions 0 and 1 get the gap and position 2 gets none, so the strip has no
                // trailing space.
                val pos = parent.getChildAdapterPosition(view)
            if (pos < parent.adapter!!.itemCount - 1) {
                    outRect.set(0, 0, 25, 0)
                }
            }
        })
        rvPhoto.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        val imageAdapter = ImageAdapter()
        // Attaches the adapter to rvPhoto. setNewData then hands it the same list the pager uses,
        // so index i is the same photo in both.
        imageAdapter.bindToRecyclerView(rvPhoto)
        imageAdapter.setNewData(photoList)
        
        vpPhoto.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            // Called repeatedly while the pager moves, with position being the page at the left
            // edge.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                (rvPhoto?.layoutManager as LinearLayoutManager?)?.scrollToPositionWithOffset(position, ((AppUtils.getScreenWidth(this@PreviewPhotoActivity) - DimensionUtils.dp(70)) / 2).toInt())
                // Runs on every scroll callback, so the same position can be re-selected many
                // times during a single swipe.
                imageAdapter.updateSelection(position)

            }

            // Left empty because selection is already kept in step from onPageScrolled.
            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        tvConfirm.setOnClickListener { view->
            showConfirmDialog()
        }
    }

    private fun showConfirmDialog(){
        with(BltMessageDialog()){

            setMessage("是否确认租约?")
            setConfirmText("确认")
            setCancelText("取消")
            setOnButtonClickListener { dialog, whichButton ->
                // 2 为确认按钮
                if(whichButton== 2){
                    confirmContract()
                }
                // The dialog is dismissed after either button; only button 2 sends the request.
                dialog.dismissSafely()
            }
            show(this@PreviewPhotoActivity.supportFragmentManager,"confirmDialog")
        }
    }

    private fun confirmContract(){
        // Nothing is sent when contractDetail is null. Inside run, contractId is read from the
        // entity.
        contractDetail?.run {
            BltRequest.RequestStarter(this@PreviewPhotoActivity)
                .post("Contract/confirmPaperContract")
                .putString("contract_id", contractId)
                .build()
                .execute(object : LoadingObserver<String>(this@PreviewPhotoActivity) {
                    override fun onResultOk(response: String?) {

                        // Tells the caller the contract was confirmed, before closing the
                        // activity.
                        setResult(RESULT_OK)
                        finish()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        // super runs first so LoadingObserver can do its own handling, then a
                        // generic network-error toast is shown.
                        ToastUtils.showError(getActivity()?.getString(R.string.net_err_and_retry))
                    }

                    override fun onResultNotOk(response: BltResponse<String>?) {
                        super.onResultNotOk(response)
                        ToastUtils.showError(
                            response?.message ?: ""
                        )
                    }
                })
        }

    }

    /**
     * requestEach emits one Permission per requested name. The filter keeps only the READ result,
     * so the download runs at most once and the WRITE outcome never decides anything.
     */
    @SuppressLint("CheckResult")
    private fun requestPermissionAndDownload( url: String) {
        // 2.申请权限
        // 2.1创建一个RxPermissions
        RxPermissions(this)
            // 2.2请求权限
            .requestEach(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            // 2.3只保留读取存储权限的结果
            .filter { it.name == Manifest.permission.READ_EXTERNAL_STORAGE }
            // 2.4观察者
            .subscribe { aBoolean: Permission ->
                // 3.权限处理、结果为true，同意之后要做什么，为false 不同意又要做什么
                if (aBoolean.granted) {
                    downloadPhoto(url)
                } else {
                    SnackbarHelper.show(
                        this@PreviewPhotoActivity,
                        "请先允许存储权限",
                        Prompt.WARNING
                    )
                }
            }
    }

    private fun setupToolbar() {
        toolbar.addMenuText(getString(R.string.download))
        // Index 0 is the text just added by addMenuText, which is the menu item this code adds.
        val tv = toolbar.getMenuView(0) as TextView
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_download)
        val width = AppUtils.dp2px(this, 18f)
        val marginView = AppUtils.dp2px(this, 5f)
        // The icon is sized to an 18 dp square and placed above the text. The 5 dp top padding
        // pushes both down inside the toolbar.
        drawable!!.setBounds(0, 0, width, width)
        tv.setCompoundDrawables(null, drawable, null, null)
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        tv.setPadding(tv.paddingLeft, marginView, tv.paddingRight, 0)
        toolbar.setMenuClickListener { view: View?, position: Int ->

            val url = photoList[vpPhoto.currentItem]
            requestPermissionAndDownload(url)
        }
        progressDialog = DialogUtils.createLoadingDialogWithText(
           this, "下载中..."
        )
    }

    /**
     * Draws the thumbnail strip. The selected item is 70 dp square; the others are 58 dp with a 6
     * dp top margin, so they sit lower than the enlarged one.
     */
    inner class ImageAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_preview_small_photo) {
        /**
         * Starts at 0 to match the pager's first page.
         */
        var selectedPosition = 0
        /**
         * A single LayoutParams object is shared by every unselected thumbnail, and selectedParams
         * likewise by the selected one.
         */
        val normalParams: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(DimensionUtils.dpToPx(58).toInt(), DimensionUtils.dpToPx(58).toInt())
        val selectedParams: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(DimensionUtils.dpToPx(70).toInt(), DimensionUtils.dpToPx(70).toInt())
        var previousPosition: Int = -1

        public override fun convert(helper: BaseViewHolder, item: String) {
            val imageView = helper.getView<ImageView>(R.id.iv_photo)
            // The layout position is the index into the shared photo list, so it is compared with
            // the pager position.
            val position = helper.layoutPosition
            if (position == selectedPosition) {
                imageView.layoutParams = selectedParams
            } else {
                // This mutates the shared normalParams object on each bind. selectedParams never
                // gets a margin.
                normalParams.setMargins(0, DimensionUtils.dpToPx(6).toInt(), 0, 0)
                imageView.layoutParams = normalParams
            }

            Glide.with(mContext)
                .load(item)
                .into(imageView)

        }

        /**
         * 更新选中项，通知相关的项刷新
         */
        fun updateSelection(newSelectedPosition: Int) {
            // 保存前一个选中的位置
            previousPosition = selectedPosition
            // 更新选中位置
            selectedPosition = newSelectedPosition

            // 刷新当前选中项和前一个选中项
            notifyItemChanged(newSelectedPosition) // 刷新选中
            // selectedPosition starts at 0, so this holds after the first call. The old and new
            // items are both rebound so their sizes swap.
            if (previousPosition >= 0) {
                notifyItemChanged(previousPosition) // 刷新未选中
            }
        }
    }

    /**
     * Pages are inflated on demand and removed by destroyItem, so only the pages the pager keeps
     * alive exist at any time.
     */
    inner class MyViewpagerAdapter(private val photoUrls: ArrayList<String>) : PagerAdapter() {
        override fun getCount(): Int = photoUrls.size

        /**
         * instantiateItem returns the page view itself as its key, so identity comparison is
         * enough.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {

            val itemView = LayoutInflater.from(this@PreviewPhotoActivity)
                .inflate(R.layout.item_preview_photo, container, false)
            val photo = itemView.findViewById<ImageView>(R.id.iv_photo)
            val url = photoUrls[position]
            Glide.with(this@PreviewPhotoActivity)
                .load(url)
                .into(photo)

            // The view must be in the container before being returned; the pager does not add it
            // itself.
            container.addView(itemView)
            return itemView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    @SuppressLint("CheckResult")
    fun downloadPhoto(url: String) {
        // Creates the target folder when missing before DownloadUtil writes into it.
        val storageDir = File(ImageUtils.DOC_DIR_PATH)
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }
        DialogUtils.showDialog(progressDialog, this)
        // The file name is the current time in milliseconds plus ".jpg". The locale only affects
        // how the digits are formatted.
        val filename = String.format(Locale.CHINA, "%d.jpg", System.currentTimeMillis())
        DownloadUtil.getInstance().download(
            url,
            ImageUtils.DOC_DIR_PATH,
            filename,
            object : DownloadUtil.OnDownloadListener {
                override fun onDownloadSuccess(file: File) {
                    // Makes the saved file visible in the gallery before the success toast.
                    UriConverter.notifyGallery(
                        this@PreviewPhotoActivity,
                        Uri.fromFile(file)
                    )
                    // Switches to the UI thread before touching the dialog and toast, so the
                    // listener can be called off the main thread.
                    runOnUiThread {
                        DialogUtils.dismissDialog(progressDialog, this@PreviewPhotoActivity)
                        AppUtils.showToastMessage("下载成功！")
                    }

                }

                // Progress is ignored; the loading dialog has text but no percentage.
                override fun onDownloading(progress: Int) {}

                override fun onDownloadFailed() {
                    // Failure also closes the dialog so it never stays on screen.
                    runOnUiThread {
                        DialogUtils.dismissDialog(progressDialog, this@PreviewPhotoActivity)
                        AppUtils.showToastMessage("下载失败！")
                    }

                }
            })
    }
}
