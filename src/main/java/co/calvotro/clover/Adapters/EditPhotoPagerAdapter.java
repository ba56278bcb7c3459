package co.calvotro.clover.Adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import co.calvotro.clover.Fragments.EditPhotoImageFragment;
import co.calvotro.clover.ModelClasses.Photo;

import java.util.ArrayList;

/**
 * A state pager keeps only nearby fragments alive, creating each page again from the list.
 */
public class EditPhotoPagerAdapter extends FragmentStatePagerAdapter {

    ArrayList<Photo> photoList;

    public EditPhotoPagerAdapter(FragmentManager fm, ArrayList<Photo> photoList) {
        super(fm);
        this.photoList = photoList;
    }

    @Override
    public Fragment getItem(int i) {
        EditPhotoImageFragment fragment = new EditPhotoImageFragment();
        // The fields are set directly for callers that read them at once, and kept in the
        // arguments too, which the system restores when it recreates the fragment.
        fragment.photoPosition = i;

        String url = photoList.get(i).getUrl();
        fragment.imageUrl = url;
        Bundle args = new Bundle();
        args.putInt("photoPosition", i);
        args.putString("imageUrl", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return photoList.size();
    }
}
