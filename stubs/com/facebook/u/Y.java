// Stand-in for the Facebook SDK: advertising-id info, a random id kept in SharedPreferences.
package com.facebook.u;

import android.content.Context;
import android.content.SharedPreferences;
import java.io.IOException;
import java.util.UUID;

public class Y {
    private final String id;

    private Y(String id) {
        this.id = id;
    }

    public static synchronized Y f(Context context) throws IOException {
        SharedPreferences prefs = context.getSharedPreferences("com.facebook.u.Y", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).apply();
        }
        return new Y(id);
    }

    public String getId() {
        return id;
    }
}
