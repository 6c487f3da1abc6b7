/*
 * Top-level extensions, exposed to Java through the ExtensionKt class, that show a String or Int
 * as a toast and write text to Timber's debug log behind a fixed prefix. They also turn string,
 * colour and drawable resource ids into values through BaseApp.context, so no Context argument is
 * needed.
 */
@file:JvmName("ExtensionKt")

package com.dortetix.common.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.hjq.toast.ToastUtils
import com.dortetix.base.BaseApp
import java.io.File
import timber.log.Timber

    fun String.showToast(){
            ToastUtils.show(this)
        }

        fun Int.showToast(){
            ToastUtils.show(this)
        }

        fun String.log(){
            Timber.d("KeyboardApp====>$this")
        }

    fun CharSequence.log(){
        Timber.d("KeyboardApp====>$this")
    }

        fun Int.getResString():String = BaseApp.context.getString(this)

        fun Int.getResColor():Int = ContextCompat.getColor(BaseApp.context,this)
        fun Int.getResDrawable():Drawable? = ContextCompat.getDrawable(BaseApp.context,this)

        fun ImageView.loadImageUrl(url:String = ""){
        }

        fun ImageView.loadFileImage(url:File? = null){
        }

        fun ImageView.loadImageRes(id:Int){
        }
