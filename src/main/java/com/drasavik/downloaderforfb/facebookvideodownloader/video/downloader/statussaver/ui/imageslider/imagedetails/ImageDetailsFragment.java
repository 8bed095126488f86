/*
 * Fragment showing one image file. newInstance puts the model into the arguments, and onCreateView
 * loads that file into the inflated ImageView with Glide.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.ui.imageslider.imagedetails;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.R;
import com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader.statussaver.data.model.ImageModel;

import java.io.File;

import javax.inject.Inject;

import unnamed.AndroidSupportInjection;
import unnamed.ImageRepository;

/**
 * One page of the slider: the image given as "imageData".
 */
public class ImageDetailsFragment extends Fragment {
    @Inject
    public ImageRepository repository;

    /**
     * Use this factory, because onCreateView reads the image only from these arguments and fails
     * without them.
     */
    public static ImageDetailsFragment newInstance(ImageModel image) {
        Bundle args = new Bundle();
        args.putParcelable("imageData", image);
        ImageDetailsFragment fragment = new ImageDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the repository is set before any later
        // lifecycle code runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be an ImageView, or this cast fails.
        ImageView imageView = (ImageView) inflater.inflate(R.layout.fragment_image_details, container, false);
        ImageModel image = getArguments().getParcelable("imageData");
        // Glide.with(this) ties the load to the fragment's lifecycle, so the load stops when the
        // fragment is destroyed.
        Glide.with(this).load(new File(image.getPath())).into(imageView);
        return imageView;
    }
}
