/*
 * Shows the categories of the bundled wallpaper.json as a two-column grid and also publishes every
 * wallpaper of its "Data" array to the static WallpaperRepository.wallpapers. Both lists come from
 * one parse of the file by readAsset, which MoreFragment also calls. A read or parse error is
 * shown as a toast, and whatever was parsed before it is still used.
 */
package fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.adapter.WallpaperAdapter;
import app.wallpaper.adapter.WallpaperRepository;

import com.agcwallpaper.lionwallpaper.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import model.CategoryItem;
import model.WallpaperItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wallpapers tab: the category tiles of wallpaper.json. It also fills WallpaperRepository with
 * every wallpaper of the "Data" array.
 */
public class RecipeFragment extends Fragment {
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        ArrayList<CategoryItem> categories = new ArrayList<>();
        ArrayList<WallpaperItem> wallpapers = new ArrayList<>();
        try {
            JSONObject json = readAsset(getContext());
            JSONArray categoryArray = json.getJSONArray("Category");
            for (int i = 0; i < categoryArray.length(); i++) {
                JSONObject obj = categoryArray.getJSONObject(i);
                categories.add(new CategoryItem(obj.getString("title"), obj.getString("image")));
            }
            // Data is read only after every category has parsed; one bad category entry leaves the
            // wallpaper list empty.
            JSONArray data = json.getJSONArray("Data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject obj = data.getJSONObject(i);
                // Each wallpaper needs an id plus title and image strings; getInt also accepts a
                // numeric string such as "7", but "abc" throws.
                wallpapers.add(new WallpaperItem(obj.getInt("id"), obj.getString("title"), obj.getString("image")));
            }
        } catch (JSONException | IOException e) {
            Toast.makeText(getContext(), e.toString(), Toast.LENGTH_LONG).show();
        }
        // Assigned even after an error, so each view creation replaces the repository with
        // whatever parsed, possibly an empty list.
        WallpaperRepository.wallpapers = wallpapers;
        recyclerView.setAdapter(new WallpaperAdapter(getContext(), categories));
        return view;
    }

    /**
     * Reads and parses the bundled wallpaper.json.
     */
    public static JSONObject readAsset(Context context) throws IOException, JSONException {
        InputStream is = context.getAssets().open("wallpaper.json");
        byte[] buffer = new byte[is.available()];
        is.read(buffer);
        is.close();
        // Throws JSONException when the text is not a JSON object; both callers catch it and show
        // a toast.
        return new JSONObject(new String(buffer, StandardCharsets.UTF_8));
    }
}
