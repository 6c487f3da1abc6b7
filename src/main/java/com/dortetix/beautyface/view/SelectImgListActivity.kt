/*
 * Shows saved face images as a horizontal list at the bottom of the screen, where the user picks
 * one to merge, adds new ones, or deletes them in edit mode. initView wires the click handlers and
 * then calls controlFaceView(false); that first call builds the add-image header, and later calls
 * switch between edit and normal mode by removing or re-attaching that header and flipping the
 * adapter's isEdit flag. initData asks the view model for the list, and the observer passes each
 * result to the adapter. A bus event for a finished upload reloads the list, and a merge event
 * closes the screen.
 */
package com.dortetix.beautyface.view

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dortetix.base.BaseAdapter
import com.dortetix.base.extensions.isEmptyOrNull
import com.dortetix.base.extensions.singleClick
import com.dortetix.beautyface.BaseAppBVMActivity
import com.dortetix.beautyface.R
import com.dortetix.beautyface.databinding.ActivitySelectedImgListBinding
import com.dortetix.beautyface.exts.showToast
import com.dortetix.beautyface.model.FaceBean
import com.dortetix.beautyface.utils.ARouterUtils
import com.dortetix.beautyface.view.adapter.FaceImageAdapter
import com.dortetix.beautyface.viewmodel.SelectImgModel
import com.dortetix.common.constant.ConsLiveBus
import com.dortetix.common.extensions.observeNullable
import com.dortetix.common.utils.UIUtils
import com.dortetix.common.utils.livebus.LiveBus
import timber.log.Timber

//底部弹出列表
@Route(path = "/app/SelectImgListActivity")
class SelectImgListActivity : BaseAppBVMActivity<ActivitySelectedImgListBinding, SelectImgModel>(
    ActivitySelectedImgListBinding::inflate
) {

    /**
     * Filled from the "id" extra and passed to mergeFaceImg as its second argument.
     */
    @Autowired(name = "id")
    @JvmField
    var id_2: String = ""

    @Autowired
    @JvmField
    var fileType: String = ""

    /**
     * Backing list handed to the adapter when it is first created.
     */
    private val faceList: MutableList<FaceBean> = mutableListOf()

    private val faceImageAdapter: FaceImageAdapter by lazy {
        FaceImageAdapter(this, faceList)
    }
    /**
     * Header cell that holds the add action; it stays null until the first controlFaceView call
     * creates it, and then the same instance is removed and re-attached on each mode change.
     */
    private var addFaceView: FrameLayout? = null




    override fun createViewModel() = SelectImgModel()

    override fun initView(savedInstanceState: Bundle?) {
        Timber.e("chy---------我来了$id_2---$fileType")
        setDialogTheme(true)

        val params = binding.clMain.layoutParams
        window.setGravity(Gravity.BOTTOM)
        params.width = UIUtils.getScreenWidth(this)

        // Close-icon handler: checks the position against the adapter data, asks the view model to
        // delete by id, then removes the row locally. When the list held one item before removal,
        // the screen leaves edit mode first so the add header comes back.
        faceImageAdapter.setOnChildClickListener(R.id.iv_close, object :
            BaseAdapter.OnChildClickListener {
            override fun onChildClick(recyclerView: RecyclerView, childView: View, position: Int) {
                val list = faceImageAdapter.data
                if (position < list.size) {
                    val faceBean = list[position]
                    viewModel?.deleteFaceImg(faceBean.id)
                    if (list.size == 1) {
                        controlFaceView(false)
                    }
                    faceImageAdapter.removeItem(position)
                }
            }
        })

        binding.rcv.apply {
            layoutManager = LinearLayoutManager(this@SelectImgListActivity, RecyclerView.HORIZONTAL, false)
            adapter = faceImageAdapter
        }

        // This first call only builds the header and sets the normal-mode texts; the edit and
        // normal branches run from the second call on.
        controlFaceView(false)

        binding.ivBack.singleClick {
            this.finish()
        }

        binding.ivEdit.singleClick {
            controlFaceView(true)
        }

        binding.tvRecognition.singleClick {
            // The button label doubles as the mode flag: the generate label means normal mode and
            // any other text means edit mode, so the text set in controlFaceView must match this
            // literal.
            if (it.text == "立即生成") {
                val imgUrl = faceImageAdapter.getSelectUrl()
                if (imgUrl.isNullOrEmpty()) {
                    showToast("请选择要合成的图片")
                } else {
                    // Only reached when the adapter reports a non-empty selected URL; otherwise a
                    // toast is shown.
                    viewModel?.mergeFaceImg(fileType, this.id_2, imgUrl)
                }
            } else {
                controlFaceView(false)
            }
        }
    }

    /**
     * @param isEdit 是否时编辑模式
     */
    private fun controlFaceView(isEdit: Boolean) {
        if (addFaceView == null) {//第一次 添加人脸editView
            addFaceView =
                binding.rcv.addHeaderView(R.layout.item_add_face_img) as FrameLayout?
            addFaceView?.singleClick {
                // Blocks navigation once the adapter holds 5 or more images; with 5 stored, the
                // toast shows and no screen opens.
                if (faceImageAdapter.data.size >= 5) {
                    showToast("最多保存5张照片")
                    return@singleClick
                }
                ARouterUtils.jumpTo("/app/SelectImgActivity")
            }
            binding.tvTitle.text = "选择对应人脸"
            binding.tvTip.text = "上传图片大小不能超过 5M"
            binding.ivBack.visibility = View.VISIBLE
            binding.ivEdit.visibility = View.VISIBLE
        } else {
            if (isEdit) {
                binding.tvTitle.text = "编辑"
                binding.tvRecognition.text = "退出编辑"
                binding.tvTip.text = "点击删除按钮即可删除不想要的素材"
                binding.ivBack.visibility = View.INVISIBLE
                binding.ivEdit.visibility = View.INVISIBLE
                // Detaches the header only while it is attached, so entering edit mode twice does
                // not try to remove a view that is absent.
                if (addFaceView?.parent != null) {
                    addFaceView?.let {
                        binding.rcv.removeHeaderView(it)
                    }
                }
                faceImageAdapter.isEdit = true
                faceImageAdapter.notifyDataSetChanged()
            } else {
                binding.tvRecognition.text = "立即生成"
                faceImageAdapter.isEdit = false
                binding.tvTip.text = "上传图片大小不能超过 5M"
                binding.tvTitle.text = "选择对应人脸"
                binding.ivBack.visibility = View.VISIBLE
                binding.ivEdit.visibility = View.VISIBLE
                // Re-attaches the same header instance that was removed on entering edit mode.
                addFaceView?.let {
                    binding.rcv.addHeaderView(it)
                }
                faceImageAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Every close, including the one triggered by merge_success, plays the bottom exit animation
     * with no enter animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, com.dortetix.common.R.anim.bottomview_anim_exit)
    }

    override fun initData() {
        //初始化人脸列表
        viewModel?.getFaceImgList()

        binding.clBottom.singleClick {

        }
    }

    override fun initObserve() {
        // Each emission replaces the adapter data; an empty or null list sends the user straight
        // to the upload screen.
        viewModel?.faceBeanList?.observeNullable(this) {
            faceImageAdapter.setData(it as MutableList<FaceBean>?)
            if (isEmptyOrNull(it)) {
                ARouterUtils.jumpTo("/app/SelectImgActivity")
            }
        }

        // After an upload, selection resets to the first item and the list is fetched again, which
        // comes back through the observer above.
        LiveBus.get(ConsLiveBus.upload_face_success).observe(this) {
            faceImageAdapter.selectedPosition = 0
            viewModel?.getFaceImgList()
        }
        LiveBus.get(ConsLiveBus.merge_success).observe(this) {
            this.finish()
        }
    }
}
