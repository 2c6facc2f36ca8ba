/*
 * Shows one gallery image in a zoomable view and loads it through Glide. newInstance stores the
 * GalleryImage as a JSON string in the arguments. onCreateView rebuilds the image from that
 * string, takes the controller of the hosting PhotoGalleryActivity, and requests the image with
 * the controller's access ID attached. onDestroyView then cancels that request.
 */
package com.ralrera.ralrera.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.ortiz.touchview.TouchImageView
import com.ralrera.ralrera.R
import com.ralrera.ralrera.activities.PhotoGalleryActivity
import com.ralrera.ralrera.controllers.interfaces.PhotoGalleryController
import com.ralrera.ralrera.library.util.diskCaching
import com.ralrera.ralrera.models.GalleryImage
import androidx.fragment.app.Fragment
import org.json.JSONObject

class PhotoGalleryPagerFragment : Fragment() {

    private lateinit var controller : PhotoGalleryController
    private lateinit var image : GalleryImage
    private lateinit var imageView : TouchImageView


    companion object {
        fun newInstance(image : GalleryImage) : PhotoGalleryPagerFragment {
            val fragment = PhotoGalleryPagerFragment()
            val args = Bundle()
            // The image is passed as JSON text, so GalleryImage must round-trip through encode()
            // and its JSONObject constructor.
            args.putString("fragment_data_key", image.encode().toString())
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_photo_gallery, container, false)
        val args = arguments
        // Without arguments the bare layout is returned and no image is loaded.
        if (args == null)
            return view
        val activity = activity as PhotoGalleryActivity
        val data = JSONObject(args.getString("fragment_data_key", ""))
        controller = activity.controller
        image = GalleryImage(data)
        imageView = view.findViewById(R.id.photo_gallery_image_view)
        // The access ID is appended as a query parameter, so url ".../p.jpg" with accessID 42 is
        // requested as ".../p.jpg?access_id=42".
        Glide.with(imageView)
             .load("${image.url}?access_id=${controller.accessID}")
             .diskCaching()
             .into(imageView)

        return view
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the Glide request bound to imageView so a pending load does not write into a
        // destroyed view.
        Glide.with(imageView).clear(imageView)
    }

}
