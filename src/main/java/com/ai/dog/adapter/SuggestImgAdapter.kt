/*
 * Shows a list of bitmaps, one per row. setImags replaces the whole list and redraws every row,
 * and each holder finds its ImageView once when it is created.
 */
package com.ai.dog.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.ai.dog.R

class SuggestImgAdapter(val context: Context) :
    RecyclerView.Adapter<SuggestImgAdapter.CustomViewHolder>() {
    private val imags = mutableListOf<Bitmap>()
    override fun getItemCount(): Int {
        return imags.size
    }

    /**
     * The bitmaps are copied into the adapter's own list, so later changes to the caller's list do
     * not change what is shown. An empty list clears the display.
     */
    fun setImags(imagList: List<Bitmap>) {
        imags.clear()
        imags.addAll(imagList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        //加载图片
        holder.imgAlbum.setImageBitmap(imags[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        return CustomViewHolder(
            LayoutInflater.from(context).inflate(R.layout.listitem_suggest_img, parent, false)
        )
    }

    class CustomViewHolder(val rootView: View) : ViewHolder(rootView) {
        val imgAlbum = rootView.findViewById<ImageView>(R.id.img_album)
    }
}
