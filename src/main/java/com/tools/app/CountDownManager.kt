/*
 * Runs countdowns as coroutines in an owner's lifecycleScope, which cancels them when that owner
 * is destroyed. startCountDown keeps at most one job per owner in jobs, cancelling the old job
 * before starting a new one. startCircleCountDown keeps one shared job that calls onTick(100) on
 * owners implementing TickListener.
 */
package com.tools.app

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

object CountDownManager {
    private val jobs = mutableMapOf<LifecycleOwner, Job?>()
    //取消计时器的Map

    private var circleJob: Job? = null //圆形水波界面计时器对象

    /**
     * 取消计时器
     */
    fun cancelJob(lifecycleOwner: LifecycleOwner) {
        jobs[lifecycleOwner]?.cancel()
    }

    /**
     * 停止圆形水波动画
     */
    fun cancelCircleCountDown() {
        //圆形水波
        circleJob?.cancel()
        circleJob=null
    }

    /**
     * 圆形水波倒计时
     */
    fun startCircleCountDown(lifecycleOwner: LifecycleOwner) {
        //停止之前的
        circleJob?.cancel()
        circleJob = lifecycleOwner.lifecycleScope.launch {
            flow {
                // 10天(毫秒)开始倒数,每隔100毫秒发送一个值
                for (i in 864000000L downTo 0L step 100L) {
                    emit(i)
                    delay(100L)
                }
            }
                .onEach {
                    //只有实现了TickListener的界面才能收到信息
                    if (lifecycleOwner is TickListener) {
                        lifecycleOwner.onTick(100L)
                    }
                }
                .collect()
        }
        val startedJob = circleJob
        startedJob?.invokeOnCompletion {
            // Checks identity so that an old job finishing after a restart does not clear the
            // newer job.
            if (circleJob === startedJob) circleJob = null
        }
    }

    fun startCountDown(
        lifecycleOwner: LifecycleOwner,
        total: Long,
        interval: Long,
        onTick: (Long) -> Unit,
        onFinish: (Boolean) -> Unit
    ) {
        cancelJob(lifecycleOwner)
        // Pauses while the owner is not resumed, so ticks stop in the background and the countdown
        // runs longer.
        val job = lifecycleOwner.lifecycleScope.launchWhenResumed {
            flow {
                // 从total倒数到0,每隔interval毫秒发送一个值
                for (i in total downTo 0L step interval) {
                    emit(i)
                    delay(interval)
                }
            }
                .onEach { onTick(it) }      //收到值之后
                .collect()
        }

        job.invokeOnCompletion {
            // Passes true when the job was cancelled and false when it finished normally.
            onFinish(it is CancellationException)
            if (jobs[lifecycleOwner] === job) {
                jobs[lifecycleOwner] = null
                jobs.remove(lifecycleOwner)
            }
        }
        jobs[lifecycleOwner] = job
    }

 //用于接受圆形
    interface TickListener {
        fun onTick(interval: Long)
    }
}
