/*
 * Builds a one-column list of the other apps in the bundled wallpaper.json "More" array, once,
 * when the view is created. Each entry needs title, image and link strings; a missing field or an
 * unreadable file stops parsing and shows the error as a toast.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.adapter.MoreAdapter;

import com.agcwallpaper.lionwallpaper.R;

import java.io.IOException;
import java.util.ArrayList;

import model.MoreItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * More tab: the other apps listed in wallpaper.json's "More" array.
 */
public class MoreFragment extends Fragment {
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ArrayList<MoreItem> items = new ArrayList<>();
        try {
            JSONArray more = RecipeFragment.readAsset(getContext()).getJSONArray("More");
            for (int i = 0; i < more.length(); i++) {
                JSONObject obj = more.getJSONObject(i);
                items.add(new MoreItem(obj.getString("title"), obj.getString("image"), obj.getString("link")));
            }
        } catch (JSONException | IOException e) {
            Toast.makeText(getContext(), e.toString(), Toast.LENGTH_LONG).show();
        }
        // Set outside the try so the list always gets an adapter, which is empty if the asset
        // could not be read.
        recyclerView.setAdapter(new MoreAdapter(getContext(), items));
        return view;
    }
}
