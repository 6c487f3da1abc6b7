package com.dortetix.beautyface.manager

import com.google.gson.Gson
import com.dortetix.base.BaseApp
import com.dortetix.base.bean.MaterialBean
import com.dortetix.base.utils.AccountUtils
import com.dortetix.beautyface.BaseAppBVMActivity
import com.dortetix.beautyface.net.AppInterface
import com.dortetix.common.manager.ActivityManager
import com.dortetix.common.net.RetrofitClient
import com.dortetix.common.net.data.checkData
import com.orhanobut.hawk.Hawk
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Tracks in-progress merge tasks for the current user, polls the server until none remain, shows a
 * success prompt for each finished one, and keeps the pending list in Hawk so polling can resume
 * after a restart.
 */
object AppPollingManager {
    private const val SP_KEY_POLLING_PREFIX = "sp_key_polling_sp_"

    private val pollingEnabled = AtomicBoolean(false)

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others launched here, and
     * the handler logs a failed check instead of crashing the app. One coroutine runs at a time, so
     * the task list is never changed from two threads at once.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1) +
            CoroutineExceptionHandler { _, e -> Timber.e(e) })

    private var pollingJob: Job? = null

    private var lastTaskList = mutableListOf<MaterialBean>()

    private val delayQueryTime = 10 * 1000L
    /**
     * Checks one task up to three times, one second apart; after the third check a task still at
     * "process" is added and polled like a finished one.
     */
    fun checkMergeDetail(id: String?, needDelay: Boolean) {
        if (id.isNullOrEmpty()) return
        scope.launch {
            // 尝试3次
            if (needDelay) {
                delay(2 * 1000L)
            }
            for (i in 0..2) {
                val result = RetrofitClient.getInstance(BaseApp.context)
                    .getDefault(AppInterface::class.java)
                    .checkMergeDetail(id)
                    .checkData()
                if (result.data?.status == "process" && i < 2) { // 还在合成
                    delay(1 * 1000L)
                } else {
                    // Any other status, or "process" at the third check, starts polling; if the
                    // body has no data this throws inside the coroutine and the handler logs it.
                    lastTaskList.add(result.data!!)
                    startPolling()
                    break
                }
            }
        }
    }

    fun startPolling() {
        Timber.e("chy------000000")
        // Only one polling loop may run; a second call while enabled does nothing.
        if (!pollingEnabled.compareAndSet(false, true)) return
        Timber.e("chy------000000111111111")
        pollingJob = scope.launch {
            while (pollingEnabled.get() == true) {
                try {
                    val response = fetchTaskList()
                    saveToSp(response)
                    Timber.e("chy------11111111")
                    // 检查是否任务完成
                    if (response.isEmpty() && lastTaskList.isNotEmpty()) {
                        Timber.e("chy------旧任务全部完成，打印旧任务 ${lastTaskList.size} 个")

                        // Prompts run in their own coroutine, three seconds apart, so the loop can
                        // return without waiting for them. Tasks added meanwhile stay and are polled.
                        scope.launch {
                            // 旧任务全部完成了
                            val done = lastTaskList.toList()
                            done.forEach { bean ->
                                Timber.e("chy--------444444")
                                val activity = ActivityManager.getInstance().topActivity
                                activity?.let {
                                    Timber.e("chy--------55555555")
                                    if (it is BaseAppBVMActivity<*, *>) {
                                        Timber.e("chy------我来了" + Gson().toJson(bean))
                                        it.showMergeSuccess(materialBean = bean)
                                    }
                                }
                                Timber.e("chy------完成任务：$bean")
                                // The three-second gap keeps successive success prompts from
                                // stacking on the top activity.
                                delay(3 * 1000)
                            }
                            lastTaskList.removeAll(done)
                            saveToSp(lastTaskList)
                            Timber.e("chy------任务列表为空，停止轮询")
                            // 任务完成了，停止轮询
                            stopPolling() // 可选：是否停止轮询
                            if (lastTaskList.isNotEmpty()) startPolling()
                        }
                        return@launch
                    } else {
                        Timber.e("chy------222222222")
                        if (response.isNotEmpty()) {
                            // Finished tasks are found by equality of MaterialBean: the old
                            // entries no longer present in the response, whatever its size.
                            val diff = lastTaskList.filterNot { it in response }
                            if (diff.isNotEmpty()) {
                                Timber.e("chy------任务完成数：${diff.size} 个")

                                scope.launch {
                                    // 查看哪几个任务完成了
                                    diff.forEach { bean ->
                                        val activity = ActivityManager.getInstance().topActivity
                                        activity?.let {
                                            if (it is BaseAppBVMActivity<*, *>) {
                                                Timber.e("chy------我来了" + Gson().toJson(bean))
                                                it.showMergeSuccess(materialBean = bean)
                                            }
                                        }

                                        delay(3 * 1000)
                                        Timber.e("chy------完成任务：$bean")
                                    }
                                }
                            }

                            // The response becomes the baseline for the next comparison, including
                            // when it grew because new tasks were added.
                            lastTaskList = response

                            delay(delayQueryTime)


                        } else {
                            // Reached when both lists are empty, so nothing is left to report.
                            Timber.e("chy------任务列表为空，停止轮询")
                            // 任务完成了，停止轮询
                            stopPolling() // 可选：是否停止轮询
                        }
                    }
                } catch (e: Exception) {
                    Timber.e("chy------我崩溃了")
                    e.printStackTrace()
                    // On failure the loop waits the normal interval and retries rather than
                    // ending.
                    delay(delayQueryTime)
                }
            }
        }
    }

    private fun stopPolling() {
        pollingEnabled.set(false)
        pollingJob?.cancel()
        pollingJob = null
    }

    /**
     * Cancels what runs in the scope but not the scope itself, so the next user's merges are
     * checked and polled again; the last user's tasks are dropped with it.
     */
    private fun cancelAll() {
        pollingEnabled.set(false)
        scope.coroutineContext.cancelChildren()
        lastTaskList = mutableListOf()
    }

    private suspend fun fetchTaskList(): MutableList<MaterialBean> {
        return RetrofitClient.getInstance(BaseApp.context)
            .getDefault(AppInterface::class.java)
            .getProcessList()
            .checkData()
            .data?.toMutableList() ?: mutableListOf()
    }

    /**
     * The key is per user; with no logged-in user nothing is saved.
     */
    private fun saveToSp(list: List<MaterialBean>) {
        AccountUtils.getUserInfo()?.id?.let { userId ->
            val key = SP_KEY_POLLING_PREFIX + userId
            Hawk.put(key, list)
        }
    }

    /**
     * Resumes polling only when this user has tasks saved from an earlier session.
     */
    fun checkAndStartPollingIfNeeded() {
        AccountUtils.getUserInfo()?.id?.let { userId ->
            val key = SP_KEY_POLLING_PREFIX + userId
            val stored = Hawk.get<MutableList<MaterialBean>>(key, mutableListOf())

            if (stored.isNotEmpty()) {
                Timber.e("chy------检测到老任务 ${stored.size} 个，恢复打印流程")
                lastTaskList = stored
                startPolling()
            }
        }
    }

    fun clearTasksForUser() {
        // Cancels before deleting so a running loop cannot write the list back after deletion.
        cancelAll()
        AccountUtils.getUserInfo()?.id?.let { userId ->
            val key = SP_KEY_POLLING_PREFIX + userId
            Hawk.delete(key)
        }
    }
}
