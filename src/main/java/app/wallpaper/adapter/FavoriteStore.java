/*
 * Keeps the favorite wallpapers as one JSON array string under the key "WebList_Favorite" in the
 * private "PRODUCT_APP" SharedPreferences file. addFavorite and removeFavorite each load the whole
 * list, change it and save all of it back, so every change rewrites the stored string.
 * loadFavorites returns null when the key was never written, and the callers shown treat that as
 * an empty list. showFavoriteState reads the same list to set a heart button.
 */
package app.wallpaper.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;

import com.agcwallpaper.lionwallpaper.R;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;

import model.WallpaperItem;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

public final class FavoriteStore {
    public static void addFavorite(Context context, WallpaperItem wallpaperItem) {
        ArrayList<WallpaperItem> favorites = loadFavorites(context);
        if (favorites == null) {
            favorites = new ArrayList<>();
        }
        // There is no check for an existing equal item, so adding it twice stores it twice, and
        // one removeFavorite then drops only the first match.
        favorites.add(wallpaperItem);
        saveFavorites(context, favorites);
    }

    public static void removeFavorite(Context context, WallpaperItem wallpaperItem) {
        ArrayList<WallpaperItem> favorites = loadFavorites(context);
        // When nothing was ever saved, there is nothing to remove and nothing is written.
        if (favorites != null) {
            // ArrayList.remove(Object) finds the item through WallpaperItem.equals and removes
            // only the first match.
            favorites.remove(wallpaperItem);
            saveFavorites(context, favorites);
        }
    }

    public static void saveFavorites(Context context, ArrayList<WallpaperItem> favorites) {
        SharedPreferences prefs = context.getSharedPreferences("PRODUCT_APP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        Gson gson = new Gson();
        StringWriter writer = new StringWriter();
        try {
            // The writer is serialized using the list's runtime class. An IOException is rethrown
            // wrapped in JsonIOException.
            gson.toJson(favorites, favorites.getClass(), gson.newJsonWriter(writer));
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        // The list is stored as a JSON array, which loadFavorites reads back as WallpaperItem[].
        editor.putString("WebList_Favorite", writer.toString());
        // commit writes before returning; its boolean result is not checked.
        editor.commit();
    }

    public static ArrayList<WallpaperItem> loadFavorites(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PRODUCT_APP", Context.MODE_PRIVATE);
        ArrayList<WallpaperItem> favorites;

        // Only a missing key yields null; any stored value is parsed below.
        if (prefs.contains("WebList_Favorite")) {
            String jsonFavorites = prefs.getString("WebList_Favorite", null);
            Gson gson = new Gson();
            Object parsed = null;
            if (jsonFavorites != null) {
                JsonReader reader = new JsonReader(new StringReader(jsonFavorites));
                // isEmpty is cleared only after the first peek() returns, so only an EOFException
                // before that leaves parsed null without throwing.
                boolean isEmpty = true;
                // read leniently while parsing
                reader.setLenient(true);
                // Lenient parsing is on only for this read and is switched off in finally, so the
                // check for trailing content below runs in strict mode.
                try {
                    reader.peek();
                    isEmpty = false;
                    // Reading as WallpaperItem[] matches the array that saveFavorites writes from
                    // an ArrayList.
                    parsed = gson.getAdapter(TypeToken.get(WallpaperItem[].class)).read(reader);
                } catch (EOFException e) {
                    // an empty document yields null
                    if (!isEmpty) {
                        throw new JsonSyntaxException(e);
                    }
                } catch (IllegalStateException e) {
                    // Parse failures surface as the unchecked JsonSyntaxException, so callers such
                    // as addFavorite get a runtime exception rather than null.
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonSyntaxException(e);
                } catch (AssertionError e) {
                    // Gson's assertion errors are rethrown with a fixed prefix, with the original
                    // kept as the cause.
                    AssertionError error = new AssertionError("AssertionError (GSON 2.8.6): " + e.getMessage());
                    error.initCause(e);
                    throw error;
                } finally {
                    reader.setLenient(false);
                }
                // Once a value has been read, anything left before the end of input throws
                // JsonIOException; for example, "[...] [...]" fails on the second array.
                if (parsed != null) {
                    try {
                        // END_DOCUMENT marks the end of the document
                        if (reader.peek() != JsonToken.END_DOCUMENT) {
                            throw new JsonIOException("JSON document was not fully consumed.");
                        }
                    } catch (MalformedJsonException e) {
                        throw new JsonSyntaxException(e);
                    } catch (IOException e) {
                        throw new JsonIOException(e);
                    }
                }
            }
            WallpaperItem[] favoriteItems = (WallpaperItem[]) parsed;
            // Arrays.asList gives a fixed-size view, so it is copied into an ArrayList that
            // addFavorite and removeFavorite can grow and shrink.
            favorites = new ArrayList<>(Arrays.asList(favoriteItems));
        } else
            return null;

        return favorites;
    }

    /**
     * Shows on a viewer's heart button whether item is stored: tag "red" and the filled heart for
     * a favorite, else "gray" and the outline. A tap on the button reads the tag.
     */
    public static void showFavoriteState(Button button, WallpaperItem item) {
        ArrayList<WallpaperItem> favorites = loadFavorites(button.getContext());
        // contains matches through WallpaperItem.equals; a null list means nothing is stored.
        boolean favorite = favorites != null && favorites.contains(item);
        button.setTag(favorite ? "red" : "gray");
        button.setBackground(button.getResources().getDrawable(favorite ? R.drawable.ic_favorite_black_24dp : R.drawable.ic_favorite_border_black_24dp));
    }
}
