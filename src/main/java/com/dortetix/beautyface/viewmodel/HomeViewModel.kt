/*
 * Loads the home and "mine" template lists, user info and face images through DataService, and
 * sends retry, delete and mark-read requests. Each request runs through the inherited launch
 * helper, and most calls pass an error block that undoes or reports a failure. Results reach the
 * UI through LiveData fields, GlobalEventBus or LiveBus. Both list loaders share nowPage,
 * pageSize, materialList and materialListSuccess, so an observer cannot tell which loader produced
 * a page.
 */
package com.dortetix.beautyface.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dortetix.base.bean.MaterialBean
import com.dortetix.base.utils.AccountUtils
import com.dortetix.beautyface.aop.annotations.SingleClick
import com.dortetix.beautyface.exts.showToast
import com.dortetix.beautyface.manager.AppPollingManager
import com.dortetix.beautyface.model.FaceBean
import com.dortetix.beautyface.net.DataService
import com.dortetix.beautyface.utils.GlobalEventBus
import com.dortetix.common.constant.ConsLiveBus
import com.dortetix.common.net.data.checkData
import com.dortetix.common.utils.livebus.LiveBus

class HomeViewModel : BaseEventUpViewModel() {
    //是否刷新成功
    var refreshComplete = false
    //我的页面合成显示编辑按钮
    var mineMergeEdit = MutableLiveData<Boolean>()
    var mineMergeDel = MutableLiveData<Int>()
    //image 图文模版  video 视频模版
    var fileType = "image"
    /**
     * Moves up before each load-more request and moves back down on failure, so a failed page is
     * requested again: a failed request for page 3 leaves 2, and the next load-more asks for 3.
     */
    var nowPage: Int = 1
    var materialList = MutableLiveData<MutableList<MaterialBean>>()
    var materialListSuccess= MutableLiveData<Boolean>()
    var pageSize: Int = 10

    var faceBeanList = MutableLiveData<List<FaceBean>>()

    /**
     * 模版
     * */
    fun getHomeMaterialList(isRefresh: Boolean, type: String, showLoading: Boolean? = false) {
        if (isRefresh) {
            nowPage = 1
        } else {
            nowPage++
        }
        launch({
            val result = checkData(DataService.getMaterialList(nowPage.toString(), pageSize, type))
            // Posts only the newly fetched page, not the pages joined together; if data is null,
            // null is posted while the success flag is still true.
            materialList.postValue(result.data?.toMutableList())
            materialListSuccess.postValue(true)
        }, error = {
            nowPage--
            materialListSuccess.postValue(false)
        },   isShowDialog = showLoading == true)
    }

    fun getMineMaterialList(isRefresh: Boolean, type: String){
        // With no token, no request is sent and an empty list is reported as a success. A
        // load-more call in this state leaves nowPage unchanged.
        if (AccountUtils.getUserInfo()?.token.isNullOrEmpty()) {
            if (isRefresh) {
                nowPage = 1
            }
            materialList.postValue(mutableListOf())
            materialListSuccess.postValue(true)
            return
        }
        if (isRefresh) {
            nowPage = 1
        } else {
            nowPage++
        }
        launch({
            val result = checkData(DataService.getMineMaterialList(nowPage.toString(), pageSize, type))
            //创建作品做标识
            refreshComplete = true
            materialList.postValue(result.data?.toMutableList())
            materialListSuccess.postValue(true)
        }, error = {
            nowPage--
            materialListSuccess.postValue(false)
        },  )
    }


    fun getUserInfo() {
        // Without a token, listeners are sent null so they can clear any shown user.
        if (AccountUtils.getUserInfo()?.token.isNullOrEmpty()) {
            GlobalEventBus.notifyRefreshUserInfo(null)
            return
        }
        launch({
            val userInfo = checkData(DataService.upDataUserInfo())
            if (userInfo.data != null) {
                GlobalEventBus.notifyRefreshUserInfo(userInfo.data!!)
            }
        }, error = {
            //发送下刷新的通知
            val userInfo = AccountUtils.getUserInfo()
            if (userInfo != null) {
                // If the refresh fails, the locally stored user is sent instead; if none is
                // stored, nothing is sent.
                GlobalEventBus.notifyRefreshUserInfo(userInfo)
            }
        }, true)
    }



    //重新生成视频或者图片
    fun retryMerge(id: String?, fileType: String?) {
        if (id == null || id.isEmpty()) {
            return
        }
        launch({
            checkData(DataService.retryMerge(id))
            // Image results get a single detail check; any other type, including null, restarts
            // polling.
            if (fileType == "image") {
                AppPollingManager.checkMergeDetail(id, false)
            } else {
                AppPollingManager.startPolling()
            }

            showToast("已重新合成，请稍后查看")
            LiveBus.get(ConsLiveBus.retry_merge_success).post(true)
        }, isShowDialog = true)
    }

    //删除我的合成
    fun delMyMerge(id: String?, itemPosition: Int) {
        if (id == null || id.isEmpty()) {
            return
        }
        launch({
            checkData(DataService.delMyMerge(id))
            showToast("已成功删除")
            // Posts the list position rather than the id, so the UI removes the row by index.
            mineMergeDel.postValue(itemPosition)
        }, error = {})
    }

    @SingleClick(1000L)
    fun getTikTokList(showLoading: Boolean){
        // Always loads the next page, using the type currently held in fileType.
        getHomeMaterialList(false, fileType, showLoading)
    }


    /**
     * 置已阅
     * */
    fun setFileRead(id: String?) {
        if (id == null || id.isEmpty()) {
            return
        }
        launch({
            // The result is not used, and no error block is given.
            checkData(DataService.setFileRead(id))
        })
    }

    /*
    * 获取用户的脸
    * */
    fun getFaceImgList(){
        launch({
            val faceList = checkData(DataService.getFaceImgList(10000))
            faceBeanList.postValue(faceList.data)
        }, {
            // On failure null is posted, so observers must treat null as an error rather than an
            // empty list.
            faceBeanList.postValue(null)
        }, isShowDialog = true)

    }
}
