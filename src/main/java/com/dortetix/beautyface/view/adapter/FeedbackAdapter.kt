/*
 * Renders feedback entries: the user's question, its creation time, an optional support reply, and
 * up to three attached images. Each bind looks up its views by id, fills the texts, and then picks
 * a branch by the number of image paths. That branch sets the visibility of the three image slots
 * and loads paths into the visible ones. Each branch sets all three slots, so a recycled row never
 * keeps slots shown from a previous item.
 */
package com.dortetix.beautyface.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dortetix.beautyface.R
import com.dortetix.beautyface.exts.loadGridImage
import com.dortetix.beautyface.model.FeedbackBean
import com.dortetix.common.adapter.AppAdapter

class FeedbackAdapter(
    context: Context
) : AppAdapter<FeedbackBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder()
    }

    inner class ViewHolder : AppViewHolder(R.layout.item_system_feedback_item){

        override fun onBindView(position: Int) {
            val item = getItem(position)
            // Views are looked up again on every bind rather than kept in holder fields.
            val cl_img = findViewById<ConstraintLayout>(R.id.cl_img)
            val tv_answer = findViewById<TextView>(R.id.tv_answer)
            val tv_create_time = findViewById<TextView>(R.id.tv_create_time)
            val tv_question = findViewById<TextView>(R.id.tv_question)
            val iv_bg1 = findViewById<ImageView>(R.id.iv_bg1)
            val iv_bg2 = findViewById<ImageView>(R.id.iv_bg2)
            val iv_bg3 = findViewById<ImageView>(R.id.iv_bg3)

            tv_question?.text = item.content

            tv_create_time?.text = item.created_at

            tv_answer?.text = item.kf_content

            // The reply is hidden when kf_content is null or empty, so unanswered feedback shows
            // only the question and time.
            if(item.kf_content.isNullOrEmpty()){
                tv_answer?.visibility = View.GONE
            }else{
                tv_answer?.visibility = View.VISIBLE
            }
            val path = item.path
            // A null path list counts as zero images, which hides the whole image block and leads
            // to the branch that hides every slot.
            val imgCount = path?.size ?: 0
            if(imgCount > 0){
                cl_img?.visibility = View.VISIBLE
            }else{
                cl_img?.visibility = View.GONE
            }
           // With three or more paths, the first three entries fill the three slots and any later
           // paths are not shown; path!! holds because a count above zero needs a non-null list.
           if(imgCount > 2){
               iv_bg1?.let {
                   it.visibility = View.VISIBLE
               }

               iv_bg1?.let {
                   image-> image.loadGridImage(path!![0])
               }

               iv_bg2?.let {
                   image-> image.loadGridImage(path!![1])
               }

               iv_bg3?.let {
                   image-> image.loadGridImage(path!![2])
               }
               iv_bg2?.let {
                   it.visibility = View.VISIBLE
               }
               iv_bg3?.let {
                   it.visibility = View.VISIBLE
               }
           }else if(imgCount > 2){
               iv_bg1?.let {
                   it.visibility = View.VISIBLE
               }
               iv_bg2?.let {
                   it.visibility = View.VISIBLE
               }
               iv_bg3?.let {
                   it.visibility = View.VISIBLE
               }
               iv_bg1?.let {
                   image -> image.loadGridImage(path!![0])
               }
               iv_bg2?.let {
                   image -> image.loadGridImage(path!![1])
               }
               iv_bg3?.let {
                   image -> image.loadGridImage(path!![2])
               }
           }else if(imgCount > 1){
               iv_bg1?.let {
                   it.visibility = View.VISIBLE
               }
               iv_bg2?.let {
                   it.visibility = View.VISIBLE
               }
               iv_bg3?.let {
                   it.visibility = View.GONE
               }

               iv_bg1?.let {
                   image -> image.loadGridImage(path!![0])
               }
               iv_bg2?.let {
                   image -> image.loadGridImage(path!![1])
               }
           }else if(imgCount > 0){
               iv_bg1?.let {
                   it.visibility = View.VISIBLE
               }
               iv_bg2?.let {
                   it.visibility = View.GONE
               }
               iv_bg3?.let {
                   it.visibility = View.GONE
               }

               iv_bg1?.let {
                   image -> image.loadGridImage(path!![0])
               }
           }else{
               iv_bg1?.let {
                   it.visibility = View.GONE
               }
               iv_bg2?.let {
                   it.visibility = View.GONE
               }
               iv_bg3?.let {
                   it.visibility = View.GONE
               }
           }

        }

    }

}
