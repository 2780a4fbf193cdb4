/*
 * Favourites tab: a two-column grid whose adapter is rebuilt from FavoriteStore on every onResume,
 * so favourites added or removed elsewhere show up when the user comes back.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.adapter.FavoriteAdapter;
import app.wallpaper.adapter.FavoriteStore;

import com.agcwallpaper.lionwallpaper.R;

import java.util.ArrayList;

import model.WallpaperItem;

/**
 * Favourites tab: the wallpapers kept in FavoriteStore, reloaded whenever the tab resumes.
 */
public class FavFragment extends Fragment {
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A null result is replaced by an empty list, so the adapter never gets null and the grid
        // simply shows nothing.
        ArrayList<WallpaperItem> favorites = FavoriteStore.loadFavorites(getContext());
        recyclerView.setAdapter(new FavoriteAdapter(requireActivity(),
                favorites != null ? favorites : new ArrayList<WallpaperItem>()));
    }
}
