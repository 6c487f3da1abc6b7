/*
 * Shows a user's earlier feedback entries, or a form for sending new feedback with a phone number
 * and up to three attached images. On start it asks the view model for the list. A non-empty list
 * shows the recycler and gives the bottom button a label that switches to the form when tapped,
 * and an empty list shows the form at once. Once the button reads "提交", a tap checks the phone and
 * posts the text, the phone and the picked image Uris, and a true success result closes the
 * screen. Picked Uris live in imgList, whose size decides which preview slots and whether the add
 * slot are visible.
 */
package com.dortetix.beautyface.view

import android.Manifest
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewTreeObserver
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.hjq.toast.ToastUtils
import com.dortetix.base.extensions.singleClick
import com.dortetix.beautyface.BaseAppBVMActivity
import com.dortetix.beautyface.aop.permission.Permissions
import com.dortetix.beautyface.databinding.ActivityFeedBackBinding
import com.dortetix.beautyface.model.FeedbackBean
import com.dortetix.beautyface.net.glide.GlideApp
import com.dortetix.beautyface.utils.ARouterUtils
import com.dortetix.beautyface.view.adapter.FeedbackAdapter
import com.dortetix.beautyface.viewmodel.FeedBackViewModel
import com.dortetix.common.extensions.observeNullable
import com.dortetix.common.utils.UIUtils
import java.io.File

class FeedBackActivity :
    BaseAppBVMActivity<ActivityFeedBackBinding, FeedBackViewModel>(ActivityFeedBackBinding::inflate) {


    /**
     * Built lazily, so the adapter is created when initData attaches it to the recycler.
     */
    private val feedBackAdapter by lazy { FeedbackAdapter(this) }

    override fun createViewModel(): FeedBackViewModel {
        return FeedBackViewModel()
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        binding.rcv.apply {
            layoutManager = LinearLayoutManager(this@FeedBackActivity)
            adapter = feedBackAdapter
        }

        binding.clAddImg.singleClick {
            selectImage()
        }

        // Positions 0 to 2 match the slots ivBg1 to ivBg3 that updateImg fills, so each delete
        // icon removes the image shown beside it.
        binding.ivDelete1.singleClick {
            delImageFile(0)
        }
        binding.ivDelete2.singleClick {
            delImageFile(1)
        }

        binding.ivDelete3.singleClick {
            delImageFile(2)
        }

        binding.llCustomerService.singleClick {
            ARouterUtils.jumpToNeedLogin("/app/SavePicActivity")
        }
        binding.etIme.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Trimmed length gates the button, e.g. "   " trims to 0 and keeps it disabled.
            override fun afterTextChanged(s: Editable?) {
                val textLength = s?.trim()?.length ?: 0
                binding.tvNext.isEnabled = textLength > 0
            }
        })

        binding.tvNext.singleClick {
            // The button's current label decides its role: submit the form, or leave the list view
            // and open the form.
            if (it.text.equals("提交")) {
                val ime = binding.etIme.text?.trim().toString()
                val phone = binding.etPhone.text?.trim().toString()
                // Accepts exactly 11 characters starting with "1", e.g. "13800000000"; a
                // 10-character entry or one starting with "2" only shows the toast.
                if (phone.length == 11 && phone.startsWith("1")) {
                    // Disabled before posting so further taps do nothing while the request runs;
                    // editing the text enables it again through the watcher above.
                    binding.tvNext.isEnabled = false
                    viewModel?.postFeedBack(ime, phone, imgList)
                } else {
                    ToastUtils.show("请输入正确手机号")
                }
            } else {
                showPostUI()
                it.text = "提交"
                // Starts disabled in form mode until the watcher sees non-blank text.
                it.isEnabled = false
            }

        }
        // Registered once here; the first layout pass only records the baseline bottom.
        binding.llMain.viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)
        viewModel?.getFeedBackList()
    }

    private fun showPostUI() {
        binding.nsc.isVisible = true
        // Hidden with INVISIBLE rather than GONE, so the list keeps its layout space.
        binding.rcv.isInvisible = true
    }

    override fun initObserve() {


        binding.etIme.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Counts untrimmed characters, unlike the watcher in initData, e.g. "ab " shows
                // "3/200".
                val num = s.toString().length.toString()

                binding.tvNum.text = "$num/200"
            }
        })

        viewModel?.feedbackList?.observeNullable(this) {
            if (!it.isNullOrEmpty()) {
                // The cast expects the emitted list to be mutable.
                feedBackAdapter.setData(it as MutableList<FeedbackBean>)
                binding.nsc.isInvisible = true
                binding.rcv.isVisible = true
                binding.tvNext.isEnabled = true
                binding.tvNext.text = "反馈与建议"
            } else {
                showPostUI()
            }

        }

        viewModel?.feedbackSuccess?.observeNullable(this) {
            // Only a true value acts, so false or null leaves the screen open.
            if (it == true) {
                ToastUtils.show("意见反馈已提交")
                finish()
            }
        }
    }


    /**
     * Int.MIN_VALUE marks that no layout has been measured yet.
     */
    private var rootBottom = Int.MIN_VALUE

    // Hides the submit button while the keyboard shrinks the layout, shows it again afterwards
    private val mOnGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            binding.llMain.getGlobalVisibleRect(rect)
            if (rootBottom == Int.MIN_VALUE) {
                rootBottom = rect.bottom
            } else if (rect.bottom < rootBottom) {
                binding.tvNext.isVisible = false
            } else {
                // Re-showing waits 200 ms after the layout grows back.
                postDelayed({
                    binding.tvNext.isVisible = true
                }, 200)
            }
        }

    /**
     * Matched in onActivityResult to pick out results of the image chooser.
     */
    private val SELECT_IMAGE_REQUEST_CODE = 0x1B

    @Permissions(
        titleName = "获取本机图片或视频",
        value = [
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        ]
    )
    @AopKeep
    private fun selectImage() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        val chooserIntent = Intent.createChooser(intent, "Image Chooser")
        startActivityForResult(chooserIntent, SELECT_IMAGE_REQUEST_CODE)
    }


    /**
     * Ordered: the Uri at index i is drawn in slot i + 1.
     */
    private var imgList: MutableList<Uri> = mutableListOf()


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (SELECT_IMAGE_REQUEST_CODE == requestCode) {
            if (RESULT_OK == resultCode) {
                val imagePath = data!!.data
                imagePath?.let {
                    try {

                        val file = UriUtils.uri2File(it)
                        // Files over 1024 * 1024 bytes are rejected, e.g. 1,048,577 bytes shows
                        // the toast and returns without adding; any exception from conversion
                        // drops the pick silently.
                        if (file.length() > 1024 * 1024L) {
                            ToastUtils.show("图片最大不能超过1M")
                            return
                        }
                        imgList.add(it)
                        updateImgList()
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }

    private fun delImageFile(position: Int) {
        if (position < imgList.size) {
            imgList.removeAt(position)
        }
        updateImgList()
    }

    private fun updateImgList() {
        // With 2 images slots 1 and 2 show, slot 3 hides and the add slot stays; with 3 the add
        // slot hides, so the picker cannot be reached for a fourth.
        val imgNum = imgList.size
        binding.rlImg1.isVisible = imgNum > 0
        binding.rlImg2.isVisible = imgNum > 1
        binding.rlImg3.isVisible = imgNum > 2
        binding.clAddImg.isVisible = imgNum <= 2
        // Every remaining image is redrawn, so after a delete the later images shift into earlier
        // slots.
        imgList.forEachIndexed { index, uri ->
            val file = UriUtils.uri2File(uri)
            updateImg(index, file)
        }

    }

    private fun updateImg(position: Int? = null, file: File) {
        // Only an existing regular file is loaded, and a position that is null or outside 0 to 2
        // draws nothing.
        if (FileUtils.isFile(file)) {
            val iv = when (position) {
                0 -> binding.ivBg1
                1 -> binding.ivBg2
                2 -> binding.ivBg3
                else -> null
            }
            iv?.let {
                GlideApp.with(this).load(file).transform(
                    CenterCrop(),
                    RoundedCorners(UIUtils.dp2px(this, 10))
                ).into(it)
            }
        }
    }

}
